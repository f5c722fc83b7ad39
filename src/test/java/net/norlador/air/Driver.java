package net.norlador.air;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.StubBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * Drives the app as a user would, under Robolectric, against the backend stand-in: starts the
 * manifest's launcher, follows the activities the app starts, finds views by id name or text,
 * taps and types, and waits for the network results to reach the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class Driver {

    protected final List<ActivityController<? extends Activity>> stack = new ArrayList<>();

    @Before
    public void startBackend() {
        StubBackend.start();
        StubBackend.reset();
        Constant.userProfileBean = null;
    }

    /** Closes the activities a test opened, so none of them hears the next test's events. */
    @After
    public void closeActivities() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            try {
                stack.get(i).pause().stop().destroy();
            } catch (RuntimeException ignored) {
            }
        }
    }

    /** The manifest's launcher, as the system starts it. */
    protected Activity launch() {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return open(intent);
    }

    @SuppressWarnings("unchecked")
    protected Activity open(Intent intent) {
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent).setup();
            stack.add(c);
            settle();
            return c.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    protected Activity top() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            Activity a = stack.get(i).get();
            if (!a.isFinishing() && !a.isDestroyed()) return a;
        }
        throw new AssertionError("no activity left");
    }

    /** Opens the activity that the app started last, if any; returns the top activity. */
    protected Activity follow() {
        settle();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        for (ActivityController<? extends Activity> c : stack) {
            Intent n = shadowOf(c.get()).getNextStartedActivity();
            if (n != null) next = n;
        }
        if (next != null && next.getComponent() != null
                && next.getComponent().getPackageName().equals(RuntimeEnvironment.getApplication().getPackageName())) {
            return open(next);
        }
        return top();
    }

    /** Runs the main looper until the background work has had time to answer. */
    protected void settle() {
        for (int i = 0; i < 25; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected void until(BooleanSupplier condition) {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) settle();
        if (!condition.getAsBoolean()) throw new AssertionError("timed out");
    }

    protected View byId(String idName) {
        Activity a = top();
        int id = a.getResources().getIdentifier(idName, "id", a.getPackageName());
        View v = find(a.getWindow().getDecorView().getRootView(), x -> x.getId() == id && x.isShown());
        if (v == null) v = find(a.getWindow().getDecorView().getRootView(), x -> x.getId() == id);
        if (v == null) throw new AssertionError("no view " + idName + " in " + a.getClass().getSimpleName());
        return v;
    }

    protected View byText(String text) {
        View v = find(top().getWindow().getDecorView().getRootView(),
                x -> x instanceof TextView && x.isShown() && text.contentEquals(((TextView) x).getText()));
        if (v == null) throw new AssertionError("no text " + text + " in " + top().getClass().getSimpleName());
        return v;
    }

    protected static View find(View root, java.util.function.Predicate<View> p) {
        if (p.test(root)) return root;
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                View v = find(g.getChildAt(i), p);
                if (v != null) return v;
            }
        }
        return null;
    }

    protected void tap(String idName) {
        tap(byId(idName));
    }

    protected void tap(View v) {
        v.performClick();
        settle();
    }

    protected void type(String idName, String text) {
        ((EditText) byId(idName)).setText(text);
    }

    protected String text(String idName) {
        return ((TextView) byId(idName)).getText().toString();
    }

    protected String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Every shown text of the top activity, "id: text" a line. */
    protected String screen() {
        StringBuilder sb = new StringBuilder();
        Activity a = top();
        collect(a.getWindow().getDecorView().getRootView(), a, sb);
        return sb.toString();
    }

    private static void collect(View v, Activity a, StringBuilder sb) {
        if (!v.isShown()) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            String id = "-";
            try {
                if (v.getId() > 0) id = a.getResources().getResourceEntryName(v.getId());
            } catch (android.content.res.Resources.NotFoundException ignored) {
            }
            sb.append(id).append(": ").append(((TextView) v).getText()).append('\n');
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), a, sb);
        }
    }
}
