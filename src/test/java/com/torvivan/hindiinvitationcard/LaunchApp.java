/*
 * Renders the start screen off-device and saves it as an image. Robolectric takes MainActivity
 * through its launch lifecycle. The window's decor view is then drawn onto a Canvas backed by an
 * ARGB_8888 bitmap of exactly the view's size, and the bitmap is written out as a lossless PNG.
 */
package com.torvivan.hindiinvitationcard;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * The start command (README): launches MainActivity as Android would and writes a PNG of its
 * screen to target/screenshots/MainActivity.png. Its name keeps it out of the test suite.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {
    @Test
    public void launch() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View screen = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File file = new File("target/screenshots/MainActivity.png");
        // Creates target/screenshots under the working directory when it is absent; without it,
        // FileOutputStream would throw FileNotFoundException.
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Start screen written to " + file.getAbsolutePath());
    }
}
