package net.norlador.air;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.google.gson.Gson;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

import net.norlador.air.bean.LoginBean;
import net.norlador.air.data.LoginAuthSource;
import net.norlador.air.utils.PreferenceUtil;

import retrofit2.HttpException;
import rx.Observable;

/**
 * Base of the layer tests (data sources, presenters, adapters): runs an Observable that answers on
 * the main thread to its end, logs in as LoginFragment does (token in PreferenceUtil "token"),
 * stands in for a presenter's View by recording its calls, and switches the network off.
 */
public abstract class LayerDriver extends Driver {

    protected static final Gson GSON = new Gson();

    /** The calls the recorded views received, in order: method name, then its arguments. */
    protected final List<Object[]> calls = new ArrayList<>();

    /** Idles the main looper until the condition holds (10 s at most). */
    protected void await(BooleanSupplier condition) {
        for (int i = 0; i < 2000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        throw new AssertionError("timed out; calls: " + names());
    }

    /** Subscribes and waits for the end: the last value, or the error (Throwable) it ended with. */
    private Object run(Observable<?> observable) {
        Object[] box = new Object[1];
        boolean[] done = {false};
        observable.subscribe(v -> box[0] = v, e -> {
            box[0] = e;
            done[0] = true;
        }, () -> done[0] = true);
        await(() -> done[0]);
        return box[0];
    }

    @SuppressWarnings("unchecked")
    protected <T> T get(Observable<T> observable) {
        Object result = run(observable);
        if (result instanceof Throwable) throw new AssertionError((Throwable) result);
        return (T) result;
    }

    /** The HTTP status the call failed with. */
    protected int fails(Observable<?> observable) {
        Object result = run(observable);
        if (!(result instanceof HttpException)) throw new AssertionError("expected an HTTP error, got " + result);
        return ((HttpException) result).code();
    }

    /** Logs in through POST account/auth and keeps the token where LoginFragment keeps it. */
    protected String login(String mobile, String password) {
        LoginBean bean = new LoginBean();
        bean.setPrincipal(mobile);
        bean.setCredential(password);
        String token = get(new LoginAuthSource().getAuth(bean)).getToken();
        PreferenceUtil.commitString("token", token);
        return token;
    }

    protected String login() {
        return login("13800138000", "12345678");
    }

    protected static String json(Object bean) {
        return GSON.toJson(bean);
    }

    protected static <T> T bean(String json, Class<T> type) {
        return GSON.fromJson(json, type);
    }

    /** A View of this interface that records each call it receives in calls. */
    @SuppressWarnings("unchecked")
    protected <V> V view(Class<V> type) {
        return (V) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            if (method.getDeclaringClass() == Object.class) return method.invoke(this, args);
            Object[] call = new Object[1 + (args == null ? 0 : args.length)];
            call[0] = method.getName();
            if (args != null) System.arraycopy(args, 0, call, 1, args.length);
            synchronized (calls) {
                calls.add(call);
            }
            return null;
        });
    }

    /** Waits for the first call of this method not yet taken, drops the calls up to it and returns its arguments. */
    protected Object[] next(String method) {
        Object[][] found = new Object[1][];
        await(() -> {
            synchronized (calls) {
                for (int i = 0; i < calls.size(); i++) {
                    if (method.equals(calls.get(i)[0])) {
                        found[0] = Arrays.copyOfRange(calls.get(i), 1, calls.get(i).length);
                        calls.subList(0, i + 1).clear();
                        return true;
                    }
                }
                return false;
            }
        });
        return found[0];
    }

    /** The names of the calls received so far, e.g. "[showLoading, hideLoading, success]". */
    protected String names() {
        List<Object> names = new ArrayList<>();
        synchronized (calls) {
            for (Object[] call : calls) names.add(call[0]);
        }
        return names.toString();
    }

    protected static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** No active network from now on (NetUtil then says none). */
    protected static void offline() {
        shadowOf((ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }
}
