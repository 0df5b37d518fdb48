/*
 * Runs every test twice, once for each editor class, each time through a fresh start screen so the
 * editor gets the extras a user would give it. The tests cover photos, stickers, backgrounds,
 * adding and styling text, touch gestures, clearing, sharing, saving, the back dialog, the
 * saved-card gallery and the help popup. They check the views, the toasts and the card folders.
 * Where the two editors differ, isCardMaking chooses the expectation: the sticker array, the
 * folder the save button writes to, how sharing starts, and whether leaving finishes the editor.
 */
package com.torvivan.hindiinvitationcard;

import static com.torvivan.hindiinvitationcard.AppHarness.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.flask.colorpicker.ColorPickerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collection;

/** Jobs 4-17, in both editors as the start screen opens them. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class EditorTest {
    /**
     * Toast texts are compared exactly, so any change to the editors' strings must be made here
     * too.
     */
    private static final String SELECT_TEXT = "कृपया टेक्स्ट सिलेक्ट करें";
    private static final String NOT_SAVED = "निमंत्रण पत्रिका सेव्ह नहीं हो सकी";
    private final Class<? extends Activity> editorClass;
    private Activity editor;
    private TextView title;

    /**
     * {0} puts the editor class in each test's name, so a failure shows which editor it happened
     * in.
     */
    @Parameters(name = "{0}")
    public static Collection<Object[]> editors() {
        return Arrays.asList(new Object[][]{{CardMaking.class}, {CardMaking1.class}});
    }

    public EditorTest(Class<? extends Activity> editorClass) {
        this.editorClass = editorClass;
    }

    @Before
    public void openEditor() throws Exception {
        // reset comes first, so static counters and view1 left by an earlier test do not carry
        // into this one.
        reset();
        editor = open(startMain(), editorClass);
        // title is the text that many tests select before pressing a style, colour, size or clear
        // button.
        title = editor.findViewById(R.id.titletxt);
    }

    private boolean isCardMaking() {
        return editorClass == CardMaking.class;
    }

    /** Opens the sticker strip and taps its first item. */
    private ImageView addSticker() {
        click(editor, R.id.emojibtn);
        ((Gallery) editor.findViewById(R.id.gallery1)).performItemClick(null, 0, 0);
        // Position 0, the first sticker, was tapped; idle lets its click work run before ivImage5
        // is checked.
        idle();
        ImageView sticker = editor.findViewById(R.id.ivImage5);
        assertEquals(View.VISIBLE, sticker.getVisibility());
        return sticker;
    }

    private void pressBackKey() {
        // A full DOWN then UP pair is sent, since the back key reaches onBackPressed on its
        // release.
        editor.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        editor.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle();
    }

    private void addText(String text) {
        click(editor, R.id.txtbtn);
        // The dialog's EditText is found by type in the dialog's view tree.
        find(dialog().getWindow().getDecorView(), EditText.class).setText(text);
        press(DialogInterface.BUTTON_POSITIVE);
    }

    private void assertCardImage(File file) {
        View card = editor.findViewById(R.id.relative);
        Bitmap image = BitmapFactory.decodeFile(file.getPath());
        // The image must match the card view's size exactly, so the whole laid-out card was drawn.
        assertEquals(card.getWidth(), image.getWidth());
        assertEquals(card.getHeight(), image.getHeight());
        // The card's white background, not an empty bitmap.
        assertTrue(Color.red(image.getPixel(2, 2)) > 200 && Color.green(image.getPixel(2, 2)) > 200);
    }

    @Test
    public void pickedPhotosFillThePhotoSlotsInTurn() throws Exception {
        click(editor, R.id.imgbtn);
        pickImage(editor, png(editor, "one.png", 30, 20, Color.RED));
        click(editor, R.id.imgbtn);
        pickImage(editor, png(editor, "two.png", 30, 20, Color.BLUE));

        ImageView first = editor.findViewById(R.id.ivImage);
        ImageView second = editor.findViewById(R.id.ivImage1);
        assertEquals(View.VISIBLE, first.getVisibility());
        // Checking pixel (1, 1) proves each slot got its own photo, not just a visible view.
        assertEquals(Color.RED, ((BitmapDrawable) first.getDrawable()).getBitmap().getPixel(1, 1));
        assertEquals(View.VISIBLE, second.getVisibility());
        assertEquals(Color.BLUE, ((BitmapDrawable) second.getDrawable()).getBitmap().getPixel(1, 1));

        // A large photo is decoded at a reduced size.
        click(editor, R.id.imgbtn);
        pickImage(editor, png(editor, "big.png", 2048, 1536, Color.GREEN));
        ImageView third = editor.findViewById(R.id.ivImage2);
        // The 2048-pixel-wide photo must come back 1024 wide, so it was decoded at half size.
        assertEquals(1024, ((BitmapDrawable) third.getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void cancelledPickerLeavesTheCardAlone() {
        click(editor, R.id.imgbtn);
        // With no image the picker gives RESULT_CANCELED, and the first photo slot stays hidden.
        pickImage(editor, null);

        assertEquals(View.GONE, editor.findViewById(R.id.ivImage).getVisibility());
    }

    @Test
    public void stickersFromTheStripGoOnTheCardInTurnAndTheButtonClosesIt() {
        Gallery strip = editor.findViewById(R.id.gallery1);
        click(editor, R.id.emojibtn);
        assertEquals(View.VISIBLE, strip.getVisibility());
        // The taps fill ivImage5 and then ivImage6. Each item's drawable goes into the view's
        // background, not its image.
        strip.performItemClick(null, 1, 1);
        strip.performItemClick(null, 2, 2);

        // The two editors use different sticker arrays: emojiarr1 in CardMaking and emojiarr in
        // CardMaking1.
        TypedArray stickers = editor.getResources().obtainTypedArray(isCardMaking() ? R.array.emojiarr1 : R.array.emojiarr);
        ImageView first = editor.findViewById(R.id.ivImage5);
        ImageView second = editor.findViewById(R.id.ivImage6);
        assertEquals(View.VISIBLE, first.getVisibility());
        assertTrue(sameImage(stickers.getDrawable(1), first.getBackground()));
        assertEquals(View.VISIBLE, second.getVisibility());
        assertTrue(sameImage(stickers.getDrawable(2), second.getBackground()));

        click(editor, R.id.emojibtn);
        assertEquals(View.GONE, strip.getVisibility());
    }

    @Test
    public void backgroundFromTheStripChangesTheCardAndClosesTheStrip() {
        Gallery strip = editor.findViewById(R.id.gallery2);
        // emojibtn is pressed before emojibtn1, the order a user takes to reach the background
        // strip.
        click(editor, R.id.emojibtn);
        click(editor, R.id.emojibtn1);
        assertEquals(View.VISIBLE, strip.getVisibility());
        strip.performItemClick(null, 3, 3);

        TypedArray imgarr0 = editor.getResources().obtainTypedArray(R.array.imgarr0);
        // Item 3 of imgarr0 becomes the background of the card layout.
        assertTrue(sameImage(imgarr0.getDrawable(3), editor.findViewById(R.id.relative).getBackground()));
        assertEquals(View.GONE, strip.getVisibility());
    }

    @Test
    public void addedTextGoesIntoTheNextTextViewAndCancelAddsNone() {
        addText("पहला");
        addText("दूसरा");
        click(editor, R.id.txtbtn);
        find(dialog().getWindow().getDecorView(), EditText.class).setText("तीसरा");
        // Cancel with text typed in must leave the third text view hidden.
        press(DialogInterface.BUTTON_NEGATIVE);

        TextView first = editor.findViewById(R.id.tvText);
        TextView second = editor.findViewById(R.id.tvText1);
        assertEquals(View.VISIBLE, first.getVisibility());
        assertEquals("पहला", first.getText().toString());
        assertEquals(View.VISIBLE, second.getVisibility());
        assertEquals("दूसरा", second.getText().toString());
        assertEquals(View.GONE, editor.findViewById(R.id.tvText2).getVisibility());
    }

    @Test
    public void touchedPieceFollowsOneFingerAndScalesAndTurnsWithTwo() {
        ImageView sticker = addSticker();
        // Three seconds of looper time run first, so delayed main-thread work already queued is
        // done. view1 is then cleared, so the check below proves that the touch set it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        MultiTouchListener.view1 = null;

        touch(sticker, MotionEvent.ACTION_DOWN, 10, 10);
        touch(sticker, MotionEvent.ACTION_MOVE, 30, 50);
        touch(sticker, MotionEvent.ACTION_UP, 30, 50);
        assertSame(sticker, MultiTouchListener.view1);
        // The finger goes from (10, 10) to (30, 50), so the sticker moves by (20, 40).
        assertEquals(20, sticker.getTranslationX(), 0.01);
        assertEquals(40, sticker.getTranslationY(), 0.01);

        // Two fingers 20 apart side by side, then the second goes 40 below the first.
        touch(sticker, MotionEvent.ACTION_DOWN, 10, 10);
        // Pointer index 1 goes into the action's upper bits, so the listener's getActionIndex
        // reads 1.
        touch(sticker, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 10, 10, 30, 10);
        touch(sticker, MotionEvent.ACTION_MOVE, 10, 10, 10, 50);
        // The distance goes from 20 to 40, doubling a scale of 1, and the angle goes from 0 to 90
        // degrees.
        assertEquals(2, sticker.getScaleX(), 0.01);
        assertEquals(2, sticker.getScaleY(), 0.01);
        assertEquals(90, sticker.getRotation(), 0.01);
    }

    @Test
    public void styleButtonsStyleTheSelectedTextAndASecondPressUndoes() {
        select(title);
        click(editor, R.id.bold);
        // Each style button toggles: a second press of the same button goes back to NORMAL.
        assertEquals(Typeface.BOLD, title.getTypeface().getStyle());
        click(editor, R.id.bold);
        assertEquals(Typeface.NORMAL, title.getTypeface().getStyle());
        click(editor, R.id.italic);
        assertEquals(Typeface.ITALIC, title.getTypeface().getStyle());
        click(editor, R.id.italic);
        // italic is pressed a second time first, so the button with id normal starts from plain
        // text and gives BOLD_ITALIC.
        click(editor, R.id.normal);
        assertEquals(Typeface.BOLD_ITALIC, title.getTypeface().getStyle());
        click(editor, R.id.normal);
        assertEquals(Typeface.NORMAL, title.getTypeface().getStyle());

        click(editor, R.id.center);
        assertEquals(Gravity.CENTER, title.getGravity());
        click(editor, R.id.center);
        // A second press of center goes back to TOP | START.
        assertEquals(Gravity.TOP | Gravity.START, title.getGravity());
        click(editor, R.id.right);
        // Only the horizontal bits are checked for right.
        assertEquals(Gravity.RIGHT, title.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);

        // A press of one button is no second press of another.
        click(editor, R.id.bold);
        assertEquals(Typeface.BOLD, title.getTypeface().getStyle());
        click(editor, R.id.italic);
        assertEquals(Typeface.ITALIC, title.getTypeface().getStyle());
        // The sticker strip still opens after all these style presses.
        click(editor, R.id.emojibtn);
        assertEquals(View.VISIBLE, editor.findViewById(R.id.gallery1).getVisibility());
    }

    @Test
    public void textActionsAskForATextWhenNoneIsSelected() {
        click(editor, R.id.textclr);
        press(DialogInterface.BUTTON_POSITIVE);
        // OK in the colour dialog with no text selected gives the toast.
        assertEquals(SELECT_TEXT, ShadowToast.getTextOfLatestToast());

        ShadowToast.reset();
        ((SeekBar) editor.findViewById(R.id.seekbar)).setProgress(30);
        // Moving the seek bar with no text selected is enough for the toast.
        assertEquals(SELECT_TEXT, ShadowToast.getTextOfLatestToast());

        ShadowToast.reset();
        click(editor, R.id.bold);
        assertEquals(SELECT_TEXT, ShadowToast.getTextOfLatestToast());

        // A sticker is no text either.
        click(editor, R.id.bold);
        select(addSticker());
        ShadowToast.reset();
        click(editor, R.id.center);
        // center with a sticker selected gives the same toast as no selection at all.
        assertEquals(SELECT_TEXT, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pickedColourColoursTheSelectedText() {
        select(title);
        click(editor, R.id.textclr);
        // The colour wheel is found by type inside the dialog.
        ColorPickerView wheel = find(dialog().getWindow().getDecorView(), ColorPickerView.class);
        // The wheel's right edge is pure red.
        float x = wheel.getWidth() - 1, y = wheel.getHeight() / 2f;
        touch(wheel, MotionEvent.ACTION_DOWN, x, y);
        touch(wheel, MotionEvent.ACTION_UP, x, y);
        press(DialogInterface.BUTTON_POSITIVE);

        // Once OK is pressed, the text takes the colour touched on the wheel.
        assertEquals(Color.RED, title.getCurrentTextColor());
    }

    @Test
    public void seekBarSizesTheSelectedText() {
        select(title);
        ((SeekBar) editor.findViewById(R.id.seekbar)).setProgress(30);

        // A progress of 30 means 30 sp, worked out with the same display metrics the text view
        // uses.
        float thirtySp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 30, editor.getResources().getDisplayMetrics());
        assertEquals(thirtySp, title.getTextSize(), 0.01);
    }

    @Test
    public void clearEmptiesATextHidesAStickerAndAsksWhenNothingIsSelected() {
        click(editor, R.id.clear);
        // With nothing selected, clear asks for a text or an image, a different toast from
        // SELECT_TEXT.
        assertEquals("कृपया टेक्स्ट या छवि को सिलेक्ट करें", ShadowToast.getTextOfLatestToast());

        select(title);
        click(editor, R.id.clear);
        assertEquals("", title.getText().toString());
        // Clear empties a text but leaves it visible, while a sticker is hidden.
        assertEquals(View.VISIBLE, title.getVisibility());

        ImageView sticker = addSticker();
        select(sticker);
        click(editor, R.id.clear);
        assertEquals(View.GONE, sticker.getVisibility());
    }

    @Test
    public void shareSendsAJpegOfTheCardThroughTheFileProvider() throws Exception {
        click(editor, R.id.share);

        Intent started = shadowOf(editor).getNextStartedActivity();
        // CardMaking wraps the send intent in a chooser, so it is taken from EXTRA_INTENT;
        // CardMaking1 starts ACTION_SEND directly.
        Intent send = isCardMaking() ? (Intent) started.getParcelableExtra(Intent.EXTRA_INTENT) : started;
        assertEquals(isCardMaking() ? Intent.ACTION_CHOOSER : Intent.ACTION_SEND, started.getAction());
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        // This flag gives the receiving app read access to the content URI.
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        assertEquals("com.torvivan.hindiinvitationcard.provider", uri.getAuthority());

        // The card goes to the Pictures folder in CardMaking and to the external storage folder in
        // CardMaking1.
        File folder = isCardMaking() ? picturesFolder() : externalFolder();
        File[] shared = cards(folder);
        assertEquals(1, shared.length);
        // The URI must name the file just written, which must be the only card in the folder.
        assertTrue(uri.getPath().endsWith("/" + shared[0].getName()));
        assertCardImage(shared[0]);
    }

    @Test
    public void saveWritesTheCardOnYesAndNothingOnCancel() {
        File folder = isCardMaking() ? picturesFolder() : externalFolder();
        click(editor, R.id.save);
        // Cancel in the save dialog writes no file.
        press(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(0, cards(folder).length);

        click(editor, R.id.save);
        press(DialogInterface.BUTTON_POSITIVE);
        File[] saved = cards(folder);
        assertEquals(1, saved.length);
        // Saved cards start with Savedimg11-, and the toast is matched only on a part of its text.
        assertTrue(saved[0].getName().startsWith("Savedimg11-"));
        assertTrue(ShadowToast.getTextOfLatestToast().contains("सफलतापूर्वक सेव्ह"));
        assertCardImage(saved[0]);
        if (isCardMaking()) {
            // Only CardMaking asks the media scanner to index the file, and the first broadcast
            // carries its file URI.
            Intent scan = shadowOf(editor.getApplication()).getBroadcastIntents().get(0);
            assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
            assertEquals(Uri.fromFile(saved[0]), scan.getData());
        }
    }

    @Test
    public void newCardsKeepTheCardsSavedBefore() throws IOException {
        // Fifty cards of each name saved before: every name that a pick of 0 to 49 gives.
        for (File folder : new File[]{picturesFolder(), externalFolder()}) {
            // mkdirs must succeed, which proves the folders did not exist before.
            assertTrue(folder.mkdirs());
            for (int i = 0; i < 50; i++) {
                assertTrue(new File(folder, "Savedimg11-" + i + ".jpeg").createNewFile());
                assertTrue(new File(folder, "hindiinvitation-" + i + ".jpeg").createNewFile());
            }
        }
        click(editor, R.id.save);
        press(DialogInterface.BUTTON_POSITIVE);
        // Robolectric's clock moves on by a millisecond, so the share is written at a later time
        // than the save.
        SystemClock.sleep(1);
        click(editor, R.id.share);
        pressBackKey();
        press(DialogInterface.BUTTON_POSITIVE);

        // 200 earlier files plus the three new ones from save, share and the back-dialog save:
        // none of the earlier files was overwritten.
        assertEquals(203, cards(picturesFolder()).length + cards(externalFolder()).length);
    }

    @Test
    public void failedWritesSaySoAndShareNothing() throws IOException {
        // Files where the card folders should be, so no card can be written.
        for (File folder : new File[]{picturesFolder(), externalFolder()}) {
            // The parent folders are made, then a plain file takes each card folder's name, so no
            // folder can be made there and every write fails.
            folder.getParentFile().mkdirs();
            assertTrue(folder.createNewFile());
        }
        click(editor, R.id.share);
        // A failed write starts no share activity.
        assertNull(shadowOf(editor).getNextStartedActivity());
        assertEquals("निमंत्रण पत्रिका शेयर नहीं हो सकी", ShadowToast.getTextOfLatestToast());

        click(editor, R.id.save);
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(NOT_SAVED, ShadowToast.getTextOfLatestToast());
        pressBackKey();
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(NOT_SAVED, ShadowToast.getTextOfLatestToast());
        click(editor, R.id.backBtn);
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(NOT_SAVED, ShadowToast.getTextOfLatestToast());
        // Four toasts in all, one from share and three from saving, so no other toast, such as a
        // success message, was shown.
        assertEquals(4, ShadowToast.shownToastCount());
    }

    @Test
    public void backButtonsLeaveStayOrSaveAsTheDialogSays() throws Exception {
        click(editor, R.id.backBtn);
        // In the back dialog, neutral leaves, negative stays and positive saves.
        press(DialogInterface.BUTTON_NEUTRAL);
        assertTrue(editor.isFinishing());

        // openEditor runs again, giving a new start screen and editor after the first editor
        // finished.
        openEditor();
        pressBackKey();
        press(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(editor.isFinishing());
        // In both editors the back dialog saves to the external storage folder, whichever folder
        // the save button uses.
        assertEquals(0, cards(externalFolder()).length);

        pressBackKey();
        press(DialogInterface.BUTTON_POSITIVE);
        File[] saved = cards(externalFolder());
        assertEquals(1, saved.length);
        // A back-dialog save is named hindiinvitation- plus a number, unlike the save button's
        // Savedimg11-.
        assertTrue(saved[0].getName().matches("hindiinvitation-\\d+\\.jpeg"));
        assertCardImage(saved[0]);

        pressBackKey();
        press(DialogInterface.BUTTON_NEUTRAL);
        assertEquals(MainActivity.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
        // Both editors start MainActivity, but only CardMaking finishes as well.
        assertEquals(isCardMaking(), editor.isFinishing());
    }

    @Test
    public void galleryShowsTheSavedCards() {
        click(editor, R.id.save);
        press(DialogInterface.BUTTON_POSITIVE);
        pressBackKey();
        // Two cards now exist, one from the save button and one from the back dialog.
        press(DialogInterface.BUTTON_POSITIVE);
        click(editor, R.id.gallery);

        Intent intent = shadowOf(editor).getNextStartedActivity();
        assertEquals(Demo.class.getName(), intent.getComponent().getClassName());
        Demo demo = Robolectric.buildActivity(Demo.class, intent).setup().get();
        LinearLayout cards = demo.findViewById(R.id.cards);
        // Demo shows both cards, whichever of its two folders each one was written to.
        assertEquals(2, cards.getChildCount());
        assertTrue(((ImageView) cards.getChildAt(0)).getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void helpOpensThePopupAndCloseClosesIt() {
        click(editor, R.id.help);
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup.isShowing());
        // The popup's text view must hold some text.
        assertFalse(((TextView) popup.findViewById(R.id.tv)).getText().toString().isEmpty());

        // ib_close dismisses the popup.
        popup.findViewById(R.id.ib_close).performClick();
        idle();
        assertFalse(popup.isShowing());
    }
}
