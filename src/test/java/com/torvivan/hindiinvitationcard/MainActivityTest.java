/*
 * Runs every test twice through the parameterized runner, once with CardMaking and once with
 * CardMaking1 as the editor. Each test starts from reset() and a new MainActivity. It then sets
 * the form through the gallery, the noText and noBackground boxes or the photo button, gets the
 * editor from open, and checks the editor's card background and text fields.
 */
package com.torvivan.hindiinvitationcard;

import static com.torvivan.hindiinvitationcard.AppHarness.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.CheckBox;
import android.widget.Gallery;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;

import java.util.Arrays;
import java.util.Collection;

/** Jobs 1-3: the start screen, and the editors it opens in each of their modes. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Compared by identity where the two editors are expected to differ: the sign-off prefix and
     * the two name fields.
     */
    private final Class<? extends Activity> editorClass;
    private MainActivity main;

    /**
     * Each row is one run of the whole class, so every test executes twice; the name pattern
     * labels each run with its editor class.
     */
    @Parameters(name = "{0}")
    public static Collection<Object[]> editors() {
        return Arrays.asList(new Object[][]{{CardMaking.class}, {CardMaking1.class}});
    }

    public MainActivityTest(Class<? extends Activity> editorClass) {
        this.editorClass = editorClass;
    }

    @Before
    public void start() throws Exception {
        reset();
        main = startMain();
    }

    private TextView text(Activity editor, int id) {
        return editor.findViewById(id);
    }

    /**
     * Drawables from separate lookups are distinct objects, so the tests compare this background
     * with a gallery entry through sameImage rather than by equality.
     */
    private Drawable cardBackground(Activity editor) {
        return editor.findViewById(R.id.relative).getBackground();
    }

    @Test
    public void launcherStartsTheFormAndTheEditorShowsTheChosenBackgroundAndDetails() {
        Intent launch = main.getPackageManager().getLaunchIntentForPackage(main.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        Gallery backgrounds = main.findViewById(R.id.backgrounds);
        TypedArray imgarr0 = main.getResources().obtainTypedArray(R.array.imgarr0);
        assertEquals(imgarr0.length(), backgrounds.getAdapter().getCount());

        // Clicks position 1 with id 1 and no view, which chooses the second background; index 1 of
        // imgarr0 is then the expected image.
        backgrounds.performItemClick(null, 1, 1);
        Activity editor = open(main, editorClass);

        assertTrue(sameImage(imgarr0.getDrawable(1), cardBackground(editor)));
        assertEquals("शुभ विवाह", text(editor, R.id.titletxt).getText().toString());
        assertEquals("आप सादर आमंत्रित हैं", text(editor, R.id.msgtxt).getText().toString());
        // Only the sign-off line differs between the editors: CardMaking prefixes it with संयोजक,
        // and CardMaking1 with आपका विनम्र.
        String from = editorClass == CardMaking.class ? "संयोजक,\n" : "आपका विनम्र,\n";
        assertEquals(from + "शर्मा परिवार", text(editor, R.id.fromtxt).getText().toString());
        assertEquals("जगह :\nराम भवन", text(editor, R.id.venuetxt).getText().toString());
        assertEquals("तिथि :12/02/2027", text(editor, R.id.datetxt).getText().toString());
        assertEquals("समय :7 बजे", text(editor, R.id.timetxt).getText().toString());
        // assertSame checks identity, so these pass only when the date and time views hold the
        // very Typeface object that getFont returns here.
        assertSame(ResourcesCompat.getFont(editor, R.font.marathi), text(editor, R.id.datetxt).getTypeface());
        assertSame(ResourcesCompat.getFont(editor, R.font.marathi), text(editor, R.id.timetxt).getTypeface());
        if (editorClass == CardMaking1.class) {
            assertEquals("राहुल", text(editor, R.id.name1txt).getText().toString());
            assertEquals("प्रिया", text(editor, R.id.name2txt).getText().toString());
        }
    }

    @Test
    public void noTextKeepsTheDetailsOffTheCard() {
        ((Gallery) main.findViewById(R.id.backgrounds)).performItemClick(null, 2, 2);
        ((CheckBox) main.findViewById(R.id.noText)).setChecked(true);
        // Index 2 is chosen first, so this shows that noText drops the text but keeps the picked
        // background.
        Activity editor = open(main, editorClass);

        TypedArray imgarr0 = main.getResources().obtainTypedArray(R.array.imgarr0);
        assertTrue(sameImage(imgarr0.getDrawable(2), cardBackground(editor)));
        assertEquals("", text(editor, R.id.titletxt).getText().toString());
        assertEquals("", text(editor, R.id.fromtxt).getText().toString());
    }

    @Test
    public void noBackgroundKeepsTheDetailsOnAPlainCard() {
        ((CheckBox) main.findViewById(R.id.noBackground)).setChecked(true);
        Activity editor = open(main, editorClass);

        // A missing background is recognised only as one that is not a BitmapDrawable, so a colour
        // drawable and null both satisfy this check.
        assertFalse(cardBackground(editor) instanceof BitmapDrawable);
        assertEquals("शुभ विवाह", text(editor, R.id.titletxt).getText().toString());
        assertEquals("तिथि :12/02/2027", text(editor, R.id.datetxt).getText().toString());
    }

    @Test
    public void neitherBackgroundNorTextLeavesTheCardAsLaidOut() {
        ((CheckBox) main.findViewById(R.id.noBackground)).setChecked(true);
        ((CheckBox) main.findViewById(R.id.noText)).setChecked(true);
        Activity editor = open(main, editorClass);

        assertFalse(cardBackground(editor) instanceof BitmapDrawable);
        assertEquals("", text(editor, R.id.titletxt).getText().toString());
    }

    @Test
    public void pickedPhotoBecomesTheBackground() throws Exception {
        main.findViewById(R.id.photoBtn).performClick();
        // A 40 by 30 photo in one colour: a width of 40 and that colour at pixel (5, 5) show the
        // editor received this bitmap.
        pickImage(main, png(main, "photo.png", 40, 30, 0xFF3366CC));
        Activity editor = open(main, editorClass);

        BitmapDrawable background = (BitmapDrawable) cardBackground(editor);
        assertEquals(40, background.getBitmap().getWidth());
        assertEquals(0xFF3366CC, background.getBitmap().getPixel(5, 5));
    }
}
