package net.norlador.air;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;

import org.junit.Test;

/**
 * The start: launches the manifest's launcher under Robolectric with the backend stand-in on
 * loopback, runs an optional script of user actions and prints each shown screen's texts with
 * their view ids, and writes target/screen.png (a real picture where native graphics loads, with
 * -Drobolectric.graphicsMode=NATIVE on x86_64).
 * Script (-Dscript), steps split by ';': tap:ID, tap:=TEXT, type:ID=TEXT, back, wait, follow.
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
            if (step.startsWith("tap:=")) tap(byText(step.substring(5)));
            else if (step.startsWith("tap:")) tap(step.substring(4));
            else if (step.startsWith("type:")) type(step.substring(5, step.indexOf('=')), step.substring(step.indexOf('=') + 1));
            else if (step.equals("back")) top().onBackPressed();
            settle();
            follow();
            print(step);
        }
        screenshot(top());
    }

    private void print(String step) {
        System.out.println("== " + step + " -> " + top().getClass().getSimpleName()
                + (toast() != null ? " (toast: " + toast() + ")" : ""));
        System.out.print(screen());
    }

    private static void screenshot(Activity a) {
        try {
            View root = a.getWindow().getDecorView().getRootView();
            int w = root.getWidth() > 0 ? root.getWidth() : 480, h = root.getHeight() > 0 ? root.getHeight() : 800;
            Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("screenshot: target/screen.png");
        } catch (Throwable t) {
            System.out.println("no screenshot: " + t);
        }
    }
}
