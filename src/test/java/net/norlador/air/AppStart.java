package net.norlador.air;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import java.io.FileOutputStream;
import java.util.List;

import org.junit.Test;

/**
 * The start: launches the manifest's launcher under Robolectric with the backend stand-in on
 * loopback, runs an optional script of user actions and prints the texts of each shown window (the
 * screen, then its dialogs and popups) with their view ids, and writes target/screen.png with the
 * windows drawn over each other (a real picture where native graphics loads, with
 * -Drobolectric.graphicsMode=NATIVE on x86_64).
 * Script (-Dscript), steps split by ';': tap:ID, tap:=TEXT (top-most window first), drag:ID=DX,DY
 * and drag:=TEXT=DX,DY (a finger from the middle of the view by DX,DY pixels), type:ID=TEXT,
 * enter:ID (the keyboard's action key), grant (the manifest's permissions, as the system settings
 * give them), pick:PATH (the image chosen in the gallery or camera that the app opened), back (to
 * the top-most window), wait. After each step the screen is printed once its animations end.
 * Not a *Test class, so `mvn test` skips it; README gives the command.
 */
public class AppStart extends Driver {

    @Test
    public void start() throws Exception {
        launch();
        print("start");
        String script = System.getProperty("script", "");
        for (String step : script.split(";")) {
            step = step.trim();
            if (step.isEmpty()) continue;
            try {
                if (step.startsWith("tap:=")) tap(byText(step.substring(5)));
                else if (step.startsWith("tap:")) tap(step.substring(4));
                else if (step.startsWith("drag:")) {
                    String what = step.substring(5, step.lastIndexOf('='));
                    String[] by = step.substring(step.lastIndexOf('=') + 1).split(",");
                    drag(what.startsWith("=") ? byText(what.substring(1)) : byId(what), Float.parseFloat(by[0]), Float.parseFloat(by[1]));
                }
                else if (step.startsWith("type:")) type(step.substring(5, step.indexOf('=')), step.substring(step.indexOf('=') + 1));
                else if (step.startsWith("enter:")) enter(step.substring(6));
                else if (step.equals("grant")) grant();
                else if (step.startsWith("pick:")) pick(new java.io.File(step.substring(5)));
                else if (step.equals("back")) back();
            } catch (AssertionError refused) {
                System.out.println("== " + step + " refused: " + refused.getMessage());
                break;
            }
            settle();
            follow();
            still();
            print(step);
        }
        screenshot();
    }

    private void print(String step) {
        System.out.println("== " + step + " -> " + top().getClass().getSimpleName()
                + (toast() != null ? " (toast: " + toast() + ")" : ""));
        System.out.print(screen());
    }

    /**
     * The windows drawn bottom-most first, each where the window manager puts it (kept inside the
     * screen), over a dim where it asks for one.
     */
    private void screenshot() {
        try {
            View screen = top().getWindow().getDecorView();
            int w = screen.getWidth() > 0 ? screen.getWidth() : 480, h = screen.getHeight() > 0 ? screen.getHeight() : 800;
            Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            List<View> windows = windows();
            for (int i = windows.size() - 1; i >= 0; i--) {
                View root = windows.get(i);
                WindowManager.LayoutParams lp = (WindowManager.LayoutParams) root.getLayoutParams();
                if ((lp.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) canvas.drawColor(((int) (lp.dimAmount * 255)) << 24);
                Rect at = new Rect();
                Gravity.apply(lp.gravity == 0 ? Gravity.TOP | Gravity.START : lp.gravity, root.getWidth(), root.getHeight(),
                        new Rect(0, 0, w, h), root == screen ? 0 : lp.x, root == screen ? 0 : lp.y, at);
                Gravity.applyDisplay(lp.gravity, new Rect(0, 0, w, h), at);
                canvas.save();
                canvas.translate(at.left, at.top);
                root.draw(canvas);
                canvas.restore();
            }
            try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("screenshot: target/screen.png");
        } catch (Throwable t) {
            System.out.println("no screenshot: " + t);
        }
    }
}
