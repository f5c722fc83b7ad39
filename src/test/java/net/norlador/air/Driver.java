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

import net.norlador.air.ui.activity.LauncherActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowPausedLooper;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

/**
 * Drives the app as a user would, under Robolectric, against the backend stand-in: starts the
 * manifest's launcher, follows the activities the app starts, finds views by id name or text,
 * taps and types, and waits for the network results to reach the main looper. As on the phone,
 * a started activity gets a copy of the intent made at the call, each activity that comes to the
 * front gets the window focus, and the media provider answers the camera's file scan.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Driver.CopiedIntents.class)
public abstract class Driver {

    /**
     * Starts activities with a parcelled copy of the Intent, as the system does at the call, so a
     * started screen gets its extras as they were then (FlyTaxiDetailActivity empties the route
     * list it has just handed on).
     */
    @Implements(android.app.Instrumentation.class)
    public static class CopiedIntents extends ShadowInstrumentation {
        @Implementation
        @Override
        protected android.app.Instrumentation.ActivityResult execStartActivity(android.content.Context who,
                android.os.IBinder contextThread, android.os.IBinder token, Activity target, Intent intent,
                int requestCode, android.os.Bundle options) {
            android.os.Parcel parcel = android.os.Parcel.obtain();
            try {
                intent.writeToParcel(parcel, 0);
                parcel.setDataPosition(0);
                return super.execStartActivity(who, contextThread, token, target,
                        Intent.CREATOR.createFromParcel(parcel), requestCode, options);
            } finally {
                parcel.recycle();
            }
        }
    }

    /**
     * Stand-in for the phone's media provider (a host service), as far as the platform uses it: a
     * camera intent's file output is scanned before the camera starts, and the scan hands back
     * the file's own URI.
     */
    public static class MediaScan extends android.content.ContentProvider {
        @Override
        public android.os.Bundle call(String method, String path, android.os.Bundle extras) {
            android.os.Bundle out = new android.os.Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, android.net.Uri.fromFile(new java.io.File(path)));
            return out;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public android.database.Cursor query(android.net.Uri uri, String[] projection, String selection, String[] args, String order) {
            return null;
        }

        @Override
        public String getType(android.net.Uri uri) {
            return null;
        }

        @Override
        public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues values) {
            return null;
        }

        @Override
        public int delete(android.net.Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(android.net.Uri uri, android.content.ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    protected final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final java.util.Set<ActivityController<? extends Activity>> stopped = new java.util.HashSet<>();
    private final java.util.Map<ActivityController<? extends Activity>, Object[]> opener = new java.util.HashMap<>();

    @Before
    public void startBackend() {
        // Frames come every 16 ms of the main looper's clock, as on a device, instead of at once:
        // a screen that asks for a layout in every frame then costs time rather than a hang.
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(java.time.Duration.ofMillis(16));
        Robolectric.setupContentProvider(MediaScan.class, android.provider.MediaStore.AUTHORITY);
        StubBackend.start();
        StubBackend.reset();
        Constant.userProfileBean = null;
    }

    /** Ends the activities still running, so none of them hears the next test's events. */
    @After
    public void closeActivities() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> c = stack.get(i);
            if (c.get().isDestroyed()) continue;
            if (!stopped.contains(c)) c.pause().stop();
            c.destroy();
        }
    }

    /**
     * Logs the seed user 13800138000 in through the UI, from the home screen (launched, its ad
     * closed, if nothing runs yet): the me tab's order centre is a login gate that opens LauncherActivity; the login
     * form returns to the home screen.
     */
    protected void login() {
        if (stack.isEmpty()) home();
        tap("ll_home_me");
        tap("rl_order_center");
        follow();
        signIn("13800138000", "12345678");
    }

    /**
     * Answers, as the user's choice there, the outside screen (a system picker, the camera) that
     * the top activity started last for a result.
     */
    protected void answer(int resultCode, Intent data) {
        settle();
        ShadowActivity a = shadowOf(top());
        ShadowActivity.IntentForResult r = a.getNextStartedActivityForResult();
        a.getNextStartedActivity();
        a.receiveResult(r.intent, resultCode, data);
        settle();
    }

    /** Pulls the view (a pull-to-refresh frame) down from its top, finger down, drag, release. */
    protected void pull(String idName) {
        View v = byId(idName);
        drag(v, v.getWidth() / 2f, 10, 0, 400);
    }

    /**
     * Drags a finger across the window from the point (x, y) of the view by (dx, dy): down, ten
     * moves, release.
     */
    protected void drag(View v, float x, float y, float dx, float dy) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        x += at[0];
        y += at[1];
        long t = android.os.SystemClock.uptimeMillis();
        View root = v.getRootView();
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            root.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + i * 16, android.view.MotionEvent.ACTION_MOVE,
                    x + dx * i / 10, y + dy * i / 10, 0));
        }
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 200, android.view.MotionEvent.ACTION_UP, x + dx, y + dy, 0));
        settle();
    }

    /** Fills in the login form of the LauncherActivity on top and logs in, back to the asker. */
    protected void signIn(String user, String password) {
        type("et_username", user);
        type("et_compile", password);
        tap("btn_login");
        until(() -> !(top() instanceof LauncherActivity));
    }

    /** The home screen as a user meets it after the start: launched, its popup ad closed with 关闭. */
    protected Activity home() {
        launch();
        until(() -> windows().size() > 1);
        tap(byText("关闭"));
        return top();
    }

    /** The manifest's launcher, as the system starts it. */
    protected Activity launch() {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return open(intent);
    }

    protected Activity open(Intent intent) {
        return open(intent, null);
    }

    /**
     * Starts the activity as the system would: the one below pauses and loses the window focus,
     * the new one comes up and, once drawn, gets the focus, the one below stops. A request (the
     * opener's started intent, with its request code) gets the activity's result when it finishes.
     */
    @SuppressWarnings("unchecked")
    private Activity open(Intent intent, ShadowActivity.IntentForResult request) {
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> below = live();
            if (below != null) focus(below.pause(), false);
            ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent).setup();
            if (below != null) {
                below.stop();
                stopped.add(below);
                if (request != null && request.requestCode >= 0) opener.put(c, new Object[]{below, request.intent});
            }
            stack.add(c);
            settle();
            focus(c, true);
            settle();
            return c.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Gives or takes the activity's window focus as the window manager does, through its view
     * root; the main looper delivers it at the next settle.
     */
    private static void focus(ActivityController<? extends Activity> c, boolean hasFocus) {
        android.view.ViewRootImpl root = c.get().getWindow().getDecorView().getViewRootImpl();
        if (root != null) ((org.robolectric.shadows.ShadowViewRootImpl) org.robolectric.shadow.api.Shadow.extract(root)).callWindowFocusChanged(hasFocus);
    }

    private ActivityController<? extends Activity> live() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            Activity a = stack.get(i).get();
            if (!a.isFinishing() && !a.isDestroyed()) return stack.get(i);
        }
        return null;
    }

    /**
     * Ends the activities that finished (each hands its result to its opener) and brings the one
     * now on top back to the front, with the window focus.
     */
    @SuppressWarnings("unchecked")
    private boolean lifecycle() {
        boolean changed = false;
        for (ActivityController<? extends Activity> c : new ArrayList<>(stack)) {
            Activity a = c.get();
            if (!a.isFinishing() || a.isDestroyed()) continue;
            if (!stopped.contains(c)) c.pause();
            Object[] o = opener.remove(c);
            if (o != null) {
                shadowOf(((ActivityController<? extends Activity>) o[0]).get())
                        .receiveResult((Intent) o[1], shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
            }
            ActivityController<? extends Activity> front = live();
            if (front != null && stopped.remove(front)) focus(front.restart().resume(), true);
            if (!stopped.remove(c)) c.stop();
            c.destroy();
            changed = true;
        }
        return changed;
    }

    protected Activity top() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            Activity a = stack.get(i).get();
            if (!a.isFinishing() && !a.isDestroyed()) return a;
        }
        throw new AssertionError("no activity left");
    }

    /**
     * Opens the activity that the app started last, if it is one of the app's; returns the top
     * activity. An outside screen (the system settings, a picker) stays asked for, to be answered.
     */
    protected Activity follow() {
        settle();
        ShadowActivity from = shadowOf(top());
        ShadowActivity.IntentForResult next = from.peekNextStartedActivityForResult();
        if (next == null || next.intent.getComponent() == null
                || !next.intent.getComponent().getPackageName().equals(RuntimeEnvironment.getApplication().getPackageName())) {
            return top();
        }
        while (from.getNextStartedActivityForResult() != null) {
            // older starts are dropped
        }
        while (from.getNextStartedActivity() != null) {
            // the same starts, as plain intents
        }
        return open(next.intent, next);
    }

    /**
     * Runs the main looper until the background work has had time to answer; its clock moves on
     * with the real time waited, so posted delays (auto refresh, countdowns) come due.
     */
    protected void settle() {
        for (int i = 0; i < 25; i++) {
            tick(20);
            draw();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        tick(0);
        if (lifecycle()) settle();
    }

    /**
     * Settles until no animation runs any more (5 s of the looper's clock at most, for one that
     * never ends), as a user sees a screen once it stands still.
     */
    protected void still() {
        for (int i = 0; i < 10 && animating(); i++) settle();
    }

    /** Whether an animator, or a view animation in a shown window, is running. */
    private boolean animating() {
        List<?> callbacks = org.robolectric.util.ReflectionHelpers.getField(android.animation.AnimationHandler.getInstance(), "mAnimationCallbacks");
        for (Object callback : callbacks) {
            if (callback != null) return true;
        }
        for (View w : windows()) {
            if (find(w, x -> x.getAnimation() != null && x.getAnimation().hasStarted() && !x.getAnimation().hasEnded()) != null) return true;
        }
        return false;
    }

    /** Lets ms of the main looper's clock pass, as a user waits (delayed refreshes, debounces). */
    protected void waitMs(long ms) {
        tick((int) ms);
        settle();
    }

    /**
     * Runs the main looper for ms of its clock, a millisecond at a time: the tasks due run (at most
     * 100 a millisecond, so a task that posts itself again at once, like a scroller waiting for
     * time to pass, sees it pass), then the clock moves on.
     */
    protected static void tick(int ms) {
        ShadowPausedLooper looper = (ShadowPausedLooper) shadowOf(Looper.getMainLooper());
        for (int t = 0; t <= ms; t++) {
            for (int n = 0; n < 100 && !looper.isIdle(); n++) looper.runOneTask();
            if (t < ms) ShadowSystemClock.advanceBy(java.time.Duration.ofMillis(1));
        }
    }

    /**
     * Draws the top activity's shown windows (its screen, dialogs and popups), as frames on a
     * device would: scrolling that moves on in draw (a pager turning its page, a wheel coming to
     * rest) goes on. With native graphics the frame is the screen's size, so that no view is left
     * out of it.
     */
    private void draw() {
        if (live() == null) return;
        View decor = top().getWindow().getDecorView();
        if (!org.robolectric.shadows.ShadowView.useRealGraphics()) {
            for (View w : windows()) w.draw(new android.graphics.Canvas());
            return;
        }
        if (frame == null || frame.getWidth() != decor.getWidth() || frame.getHeight() != decor.getHeight()) {
            frame = android.graphics.Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()),
                    android.graphics.Bitmap.Config.ARGB_8888);
        }
        for (View w : windows()) w.draw(new android.graphics.Canvas(frame));
    }

    private android.graphics.Bitmap frame;

    protected void until(BooleanSupplier condition) {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) settle();
        if (!condition.getAsBoolean()) {
            throw new AssertionError("timed out on " + top().getClass().getSimpleName() + ", last toast " + toast());
        }
    }

    /**
     * The shown windows, top-most first: the dialogs and popup windows over the top activity, then
     * the activity's own.
     */
    protected List<View> windows() {
        View decor = top().getWindow().getDecorView();
        List<View> all = org.robolectric.util.ReflectionHelpers.getField(android.view.WindowManagerGlobal.getInstance(), "mViews");
        List<View> out = new ArrayList<>();
        for (int i = all.size() - 1; i >= 0 && out.indexOf(decor) < 0; i--) {
            if (all.get(i).isShown()) out.add(all.get(i));
        }
        if (out.indexOf(decor) < 0) out.add(decor);
        return out;
    }

    /** The view of that id name: in the top-most window that shows it, on screen first. */
    protected View byId(String idName) {
        Activity a = top();
        int own = a.getResources().getIdentifier(idName, "id", a.getPackageName());
        // else a platform view's (a wheel's numberpicker_input)
        int id = own != 0 ? own : a.getResources().getIdentifier(idName, "id", "android");
        // on screen first (a pager's other pages are shown but off screen), then shown, then any
        View v = null;
        for (View w : windows()) {
            if (v == null) v = find(w, x -> x.getId() == id && x.isShown() && x.getGlobalVisibleRect(new android.graphics.Rect()));
        }
        for (View w : windows()) {
            if (v == null) v = find(w, x -> x.getId() == id && x.isShown());
        }
        if (v == null) v = find(a.getWindow().getDecorView().getRootView(), x -> x.getId() == id);
        if (v == null) throw new AssertionError("no view " + idName + " in " + a.getClass().getSimpleName());
        return v;
    }

    /** The shown text view of exactly that text, in the top-most window that shows it. */
    protected View byText(String text) {
        for (View w : windows()) {
            View v = find(w, x -> x instanceof TextView && x.isShown() && text.contentEquals(((TextView) x).getText()));
            if (v != null) return v;
        }
        throw new AssertionError("no text " + text + " in " + top().getClass().getSimpleName());
    }

    /** The shown text view of exactly that text, a list on screen scrolled through to it as a user looks for it. */
    protected View seek(String text) {
        return seek(x -> x instanceof TextView && text.contentEquals(((TextView) x).getText()));
    }

    /** The shown view that matches, a list on screen scrolled through to it as a user looks for it. */
    protected View seek(java.util.function.Predicate<View> match) {
        View screen = top().getWindow().getDecorView();
        View v = find(screen, x -> x.isShown() && match.test(x));
        List<android.support.v7.widget.RecyclerView> lists = new ArrayList<>();
        find(screen, x -> x instanceof android.support.v7.widget.RecyclerView && x.isShown()
                && lists.add((android.support.v7.widget.RecyclerView) x) && false);
        for (android.support.v7.widget.RecyclerView list : lists) {
            for (int i = 0; v == null && i < list.getAdapter().getItemCount(); i++) {
                v = find(rowAt(list, i), x -> x.isShown() && match.test(x));
            }
        }
        if (v == null) throw new AssertionError("no such view in " + top().getClass().getSimpleName());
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

    /**
     * Taps the view as a finger does: a view that is not shown, has no area, lies in a window under
     * a dialog, or lies outside its window once its scrolling parents have brought it into view
     * can't be tapped. The touch lands at the middle of its visible part, on the top-most view
     * there that takes clicks (the view, a control under its word, or the row that holds it); an
     * enabled one is clicked, a list's row is clicked as the list's item.
     */
    protected void tap(View v) {
        android.graphics.Rect r = reach(v, "tap");
        View root = v.getRootView();
        View target = hit(root, r.centerX(), r.centerY());
        if (target == null) throw new AssertionError("can't tap " + name(v) + ": nothing there takes a touch");
        if (target instanceof android.widget.AdapterView) {
            android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) target;
            View row = v;
            while (row.getParent() != list) row = (View) row.getParent();
            int position = list.getPositionForView(row);
            list.performItemClick(row, position, list.getItemIdAtPosition(position));
        } else if (target.isEnabled()) {
            target.performClick();
        }
        settle();
    }

    /** Drags a finger from the middle of the view's visible part by (dx, dy), if a finger can reach it as for a tap. */
    protected void drag(View v, float dx, float dy) {
        android.graphics.Rect r = reach(v, "drag");
        int[] at = new int[2];
        v.getLocationInWindow(at);
        drag(v, r.exactCenterX() - at[0], r.exactCenterY() - at[1], dx, dy);
    }

    /**
     * The visible part of the view in its window, brought into view by its scrolling parents;
     * refused (an AssertionError naming the action) where a finger can't reach it.
     */
    private android.graphics.Rect reach(View v, String action) {
        String name = name(v);
        if (!v.isShown()) throw new AssertionError("can't " + action + " " + name + ": not shown");
        if (v.getWidth() == 0 || v.getHeight() == 0) throw new AssertionError("can't " + action + " " + name + ": no area");
        android.graphics.Rect r = new android.graphics.Rect();
        View root = v.getRootView();
        // a dialog (a window that is focusable and touch-modal) takes every touch
        for (View w : windows()) {
            if (w == root) break;
            int flags = ((android.view.WindowManager.LayoutParams) w.getLayoutParams()).flags;
            if ((flags & (android.view.WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                    | android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)) == 0) {
                throw new AssertionError("can't " + action + " " + name + ": under a dialog");
            }
        }
        // brought into view by its scrolling parents; a moving screen (a refresh ending) is waited for
        for (int i = 0; i < 10 && !(v.getGlobalVisibleRect(r) && r.intersect(0, 0, root.getWidth(), root.getHeight())); i++) {
            v.requestRectangleOnScreen(new android.graphics.Rect(0, 0, v.getWidth(), v.getHeight()), true);
            settle();
        }
        if (!(v.getGlobalVisibleRect(r) && r.intersect(0, 0, root.getWidth(), root.getHeight()))) {
            throw new AssertionError("can't " + action + " " + name + ": outside its window");
        }
        return r;
    }

    /** Taps the list's row at that position, scrolled to as a user scrolls. */
    protected void tapItem(android.widget.AdapterView<?> list, int position) {
        list.setSelection(position);
        settle();
        tap(list.getChildAt(position - list.getFirstVisiblePosition()));
    }

    /** The top-most view under the point (in window coordinates) that takes clicks, as touches are handed down. */
    private static View hit(View v, int x, int y) {
        android.graphics.Rect r = new android.graphics.Rect();
        if (v.getVisibility() != View.VISIBLE || !v.getGlobalVisibleRect(r) || !r.contains(x, y)) return null;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = g.getChildCount() - 1; i >= 0; i--) {
                View h = hit(g.getChildAt(i), x, y);
                if (h != null) return h;
            }
        }
        return v.isClickable() || v instanceof android.widget.AdapterView ? v : null;
    }

    private static String name(View v) {
        try {
            if (v.getId() > 0) return v.getResources().getResourceEntryName(v.getId());
        } catch (android.content.res.Resources.NotFoundException ignored) {
            // a view without a resource id
        }
        return v instanceof TextView ? "\"" + ((TextView) v).getText() + "\"" : v.getClass().getSimpleName();
    }

    /** Presses the back key: the top-most window that takes keys (a dialog, a focusable popup, else the screen) gets it. */
    protected void back() {
        for (View w : windows()) {
            if ((((android.view.WindowManager.LayoutParams) w.getLayoutParams()).flags
                    & android.view.WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE) != 0) continue;
            long t = android.os.SystemClock.uptimeMillis();
            w.dispatchKeyEvent(new android.view.KeyEvent(t, t, android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK, 0));
            w.dispatchKeyEvent(new android.view.KeyEvent(t, t, android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK, 0));
            break;
        }
        settle();
    }

    /** Presses the keyboard's action key on the text field, which has the focus then, as the IME does. */
    protected void enter(String idName) {
        TextView box = (TextView) byId(idName);
        box.requestFocus();
        int action = box.getImeOptions() & android.view.inputmethod.EditorInfo.IME_MASK_ACTION;
        box.onEditorAction(action == android.view.inputmethod.EditorInfo.IME_ACTION_UNSPECIFIED
                ? android.view.inputmethod.EditorInfo.IME_ACTION_DONE : action);
        settle();
    }

    /**
     * Gives the app the permissions its manifest asks for, as the system settings would (before the
     * start too): a pending permission request is answered granted, and the settings page that the
     * app opened returns.
     */
    protected void grant() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        try {
            shadowOf(app).grantPermissions(app.getPackageManager().getPackageInfo(app.getPackageName(),
                    android.content.pm.PackageManager.GET_PERMISSIONS).requestedPermissions);
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            throw new AssertionError(e);
        }
        if (live() == null) return;
        ShadowActivity a = shadowOf(top());
        ShadowActivity.PermissionsRequest request = a.getLastRequestedPermission();
        if (request != null && !answered.contains(request)) {
            answered.add(request);
            top().onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                    new int[request.requestedPermissions.length]);
        }
        ShadowActivity.IntentForResult settings = a.peekNextStartedActivityForResult();
        if (settings != null && android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS.equals(settings.intent.getAction())) {
            answer(Activity.RESULT_CANCELED, null);
        }
        settle();
    }

    private final List<ShadowActivity.PermissionsRequest> answered = new ArrayList<>();

    /**
     * Answers the outside screen that the app started last for a result (the gallery, the camera)
     * with the image file as the user's choice: the camera writes it where it was asked to.
     */
    protected void pick(java.io.File image) {
        settle();
        ShadowActivity.IntentForResult asked = shadowOf(top()).peekNextStartedActivityForResult();
        if (asked == null) throw new AssertionError("nothing asks for an image on " + top().getClass().getSimpleName());
        android.net.Uri out = asked.intent.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        if (out == null) {
            answer(Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(image)));
            return;
        }
        try {
            java.nio.file.Files.copy(image.toPath(), new java.io.File(out.getPath()).toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
        answer(Activity.RESULT_OK, new Intent());
    }

    protected void type(String idName, String text) {
        ((EditText) byId(idName)).setText(text);
    }

    protected String text(String idName) {
        return ((TextView) byId(idName)).getText().toString();
    }

    /** The texts (view textId) of every row of a list, read as the user scrolls through it. */
    protected List<String> rows(String listId, String textId) {
        android.support.v7.widget.RecyclerView list = (android.support.v7.widget.RecyclerView) byId(listId);
        int id = list.getResources().getIdentifier(textId, "id", top().getPackageName());
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            out.add(((TextView) rowAt(list, i).findViewById(id)).getText().toString());
        }
        if (list.findViewHolderForAdapterPosition(0) == null) {
            list.scrollToPosition(0);
            settle();
        }
        return out;
    }

    /** The list's row at that position, scrolled to first where it isn't laid out. */
    protected View rowAt(android.support.v7.widget.RecyclerView list, int position) {
        if (list.findViewHolderForAdapterPosition(position) == null) {
            list.scrollToPosition(position);
            settle();
        }
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    protected String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Every shown text, "id: text" a line, of each shown window top-most first; a dialog's or a
     * popup's lines come under a "[dialog]" or "[popup]" line, then the screen's under "[screen]".
     */
    protected String screen() {
        StringBuilder sb = new StringBuilder();
        Activity a = top();
        List<View> windows = windows();
        for (View w : windows) {
            int type = ((android.view.WindowManager.LayoutParams) w.getLayoutParams()).type;
            if (w == a.getWindow().getDecorView()) {
                if (windows.size() > 1) sb.append("[screen]\n");
            } else {
                sb.append(type == android.view.WindowManager.LayoutParams.TYPE_APPLICATION ? "[dialog]\n" : "[popup]\n");
            }
            collect(w, a, sb);
        }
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
