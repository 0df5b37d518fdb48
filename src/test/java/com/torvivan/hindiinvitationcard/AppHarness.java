/*
 * Test helpers that drive the real activities under Robolectric. reset clears static state between
 * tests, and startMain fills the start screen with VALUES. open presses an editor button and
 * builds the editor from the intent the start screen fired, and pickImage plays both the picker
 * activity and the system picker. The other helpers send made-up touches, find views and dialogs,
 * and point at the two card folders, the same ones Demo reads. Each click is followed by idle, so
 * work posted to the main looper has run before anything is asserted.
 */
package com.torvivan.hindiinvitationcard;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.Map;

/** Starts the screens as the app joins them, and works them as a user would. */
final class AppHarness {
    /**
     * FIELDS and VALUES are parallel arrays: VALUES[i] is typed into the EditText FIELDS[i], so
     * both must keep the same length and order.
     */
    static final int[] FIELDS = {R.id.titleEdit, R.id.msgEdit, R.id.fromEdit, R.id.venueEdit,
            R.id.dateEdit, R.id.timeEdit, R.id.name1Edit, R.id.name2Edit};
    static final String[] VALUES = {"शुभ विवाह", "आप सादर आमंत्रित हैं", "शर्मा परिवार", "राम भवन",
            "12/02/2027", "7 बजे", "राहुल", "प्रिया"};

    private AppHarness() {
    }

    /** Clears what the screens keep in static fields, and lays out storage as on a device. */
    static void reset() throws ReflectiveOperationException {
        CardMaking.no = 0;
        CardMaking1.no = 0;
        CardMaking1.n = 0;
        MultiTouchListener.view1 = null;
        // The Pictures folder is placed at the external storage root, so both card folders sit in
        // the same test storage.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        // FileProvider keeps its roots for the life of the process; each test has new folders.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        // sCache is a private static field of FileProvider, so it is reached by reflection. If the
        // library has no field by that name, getDeclaredField throws and reset fails.
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    static MainActivity startMain() {
        // setup runs the activity through create, start and resume and makes it visible, so its
        // views exist before they are filled.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (int i = 0; i < FIELDS.length; i++) {
            ((EditText) main.findViewById(FIELDS[i])).setText(VALUES[i]);
        }
        return main;
    }

    /** Presses the editor's button on the start screen and starts what it asked for. */
    static <T extends Activity> T open(MainActivity main, Class<T> editor) {
        main.findViewById(editor == CardMaking.class ? R.id.openCard : R.id.openWeddingCard).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        // The started intent must name the expected editor, so pressing the wrong button fails
        // here rather than later in the editor.
        assertEquals(editor.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(editor, intent).setup().get();
        idle();
        return activity;
    }

    /**
     * Runs ImagePickerActivity as the screen that asked for it would, answers its system picker
     * with the file (or nothing), and hands its result back to that screen.
     */
    static void pickImage(Activity caller, File image) {
        // Takes the request the caller started for a result, so the caller's photo button must
        // have been clicked just before.
        Intent request = shadowOf(caller).getNextStartedActivityForResult().intent;
        assertEquals(ImagePickerActivity.class.getName(), request.getComponent().getClassName());
        ActivityController<ImagePickerActivity> picker = Robolectric.buildActivity(ImagePickerActivity.class, request).setup();
        Intent getContent = shadowOf(picker.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, getContent.getAction());
        assertEquals("image/*", getContent.getType());
        // A null file plays a user who backs out: RESULT_CANCELED with no data, so the picker
        // finishes without setting a result.
        shadowOf(picker.get()).receiveResult(getContent, image == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK,
                image == null ? null : new Intent().setData(android.net.Uri.fromFile(image)));
        // The picker's final code and intent go to the caller as if the system had delivered them.
        shadowOf(caller).receiveResult(request, shadowOf(picker.get()).getResultCode(), shadowOf(picker.get()).getResultIntent());
        idle();
    }

    /** Writes a small PNG of one colour. */
    static File png(Activity activity, String name, int width, int height, int color) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(activity.getCacheDir(), name);
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    static AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    static void press(int button) {
        dialog().getButton(button).performClick();
        idle();
    }

    /** A touch event with one pointer per x, y pair, sent to the view. */
    static void touch(View view, int action, float... xy) {
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        long now = SystemClock.uptimeMillis();
        // Pointer i gets id i. action may carry a pointer index in its upper bits, as the tests'
        // ACTION_POINTER_DOWN does.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    /** Selects the view as a user does, by touching it. */
    static void select(View view) {
        // The DOWN is what sets MultiTouchListener.view1; the UP ends the gesture.
        touch(view, MotionEvent.ACTION_DOWN, 1, 1);
        touch(view, MotionEvent.ACTION_UP, 1, 1);
    }

    /**
     * Searches depth first, in child order. Returns the root itself when it matches, and null when
     * nothing below it does.
     */
    static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Compares pixels, not drawable objects. expected must be a BitmapDrawable or the cast throws,
     * while an actual of any other kind just gives false.
     */
    static boolean sameImage(Drawable expected, Drawable actual) {
        return actual instanceof BitmapDrawable
                && ((BitmapDrawable) expected).getBitmap().sameAs(((BitmapDrawable) actual).getBitmap());
    }

    /** The JPEG cards in a folder, none when it does not exist. */
    static File[] cards(File folder) {
        // The name filter keeps other files in the folder out of the count.
        File[] files = folder.listFiles((dir, name) -> name.endsWith(".jpeg"));
        return files == null ? new File[0] : files;
    }

    static File externalFolder() {
        return new File(Environment.getExternalStorageDirectory(), "HindiInvitationCard");
    }

    static File picturesFolder() {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "HindiInvitationCard");
    }
}
