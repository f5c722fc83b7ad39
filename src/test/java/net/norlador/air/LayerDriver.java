package net.norlador.air;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.google.gson.Gson;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

import net.norlador.air.bean.LoginBean;
import net.norlador.air.data.LoginAuthSource;
import net.norlador.air.utils.PreferenceUtil;

import retrofit2.HttpException;
import rx.Observable;

/**
 * Base of the layer tests: runs an Observable that answers on the main thread to its end, logs in
 * as LoginFragment does, records the calls a presenter makes on its View, switches the network off.
 */
public abstract class LayerDriver extends Driver {

    protected static final Gson GSON = new Gson();

    /** The calls the recorded views received: method name, then its arguments. */
    protected final List<Object[]> calls = new ArrayList<>();

    /** Runs the main looper, its clock moving so that frames come, until the condition holds (10 s at most). */
    protected void await(BooleanSupplier condition) {
        for (int i = 0; i < 2000; i++) {
            tick(5);
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        throw new AssertionError("timed out; calls: " + names());
    }

    /** The last value, or the error the Observable ended with. */
    private Object run(Observable<?> observable) {
        Object[] box = new Object[2];
        observable.subscribe(v -> box[0] = v, e -> box[1] = box[0] = e, () -> box[1] = true);
        await(() -> box[1] != null);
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
        if (!(result instanceof HttpException)) throw new AssertionError("no HTTP error: " + result);
        return ((HttpException) result).code();
    }

    protected void login(String mobile, String password) {
        LoginBean bean = new LoginBean();
        bean.setPrincipal(mobile);
        bean.setCredential(password);
        PreferenceUtil.commitString("token", get(new LoginAuthSource().getAuth(bean)).getToken());
    }

    protected void login() {
        login("13800138000", "12345678");
    }

    /** A query map from key, value pairs. */
    protected static HashMap<String, String> query(String... pairs) {
        HashMap<String, String> map = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) map.put(pairs[i], pairs[i + 1]);
        return map;
    }

    protected static String json(Object bean) {
        return GSON.toJson(bean);
    }

    protected static <T> T bean(String json, Class<T> type) {
        return GSON.fromJson(json, type);
    }

    /** A View that records each call it receives in calls. */
    @SuppressWarnings("unchecked")
    protected <V> V view(Class<V> type) {
        return (V) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            if (method.getDeclaringClass() == Object.class) return method.invoke(this, args);
            List<Object> call = new ArrayList<>(Arrays.asList(args == null ? new Object[0] : args));
            call.add(0, method.getName());
            synchronized (calls) {
                calls.add(call.toArray());
            }
            return null;
        });
    }

    /** Waits for a call of this method, drops the calls up to it, returns its arguments. */
    protected Object[] next(String method) {
        Object[][] found = new Object[1][];
        await(() -> {
            synchronized (calls) {
                for (int i = 0; i < calls.size() && found[0] == null; i++) {
                    if (method.equals(calls.get(i)[0])) {
                        found[0] = Arrays.copyOfRange(calls.get(i), 1, calls.get(i).length);
                        calls.subList(0, i + 1).clear();
                    }
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** The names of the calls received so far. */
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

    /** No active network from now on: NetUtil says there is none. */
    protected static void offline() {
        shadowOf((ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }
}
