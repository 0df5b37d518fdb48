/*
 * An invitation card editor screen. onCreate reads the card text and a background choice from the
 * launching intent's extras, fills the card layout, and wires buttons that place picked photos,
 * stickers and typed text into fixed slot views. Other buttons restyle whatever view is held in
 * MultiTouchListener.view1, and the save and share actions render the card layout into a JPEG on
 * external storage. Counters (imageCount, emojiClicks, textClicks) step through the slot views in
 * a fixed order and wrap around. The static n and no open and close the two galleries. A photo
 * travels pickImage → ImagePickerActivity → onActivityResult → setImage → getImageFromStorage →
 * calculateInSampleSize.
 */
package com.torvivan.hindiinvitationcard;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.core.content.res.ResourcesCompat;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.OnColorSelectedListener;
import com.flask.colorpicker.builder.ColorPickerClickListener;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import com.podcopic.animationlib.library.AnimationType;
import com.podcopic.animationlib.library.StartSmartAnimation;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class CardMaking1 extends AppCompatActivity
{
    /**
     * Bound in onCreate; most get a click listener there that first plays a swing animation on the
     * button and then does its work.
     */
    Button back, help1,shareImg, italic1, normal1, clear1, center1, right1, txtclr1, bold1, imageBtn, textBtn, save1, stickersBtn, bgBtn, saveGallery, close;
    /**
     * imageCount cycles 1 to 5 over the photo slots. framepos indexes mImageIds and gridposition
     * indexes the background array. skip, skip1 and activity together pick which branch in
     * onCreate fills the card.
     */
    int imageCount,framepos, msgpos, startpos,gridposition,status,skip,skip1, activity;
    // Toggle counter for the background gallery
    public static int n;
    /**
     * Counts sticker picks 1 to 5, one per slot from ivImage5 to ivImage9, then wraps to 0.
     */
    int emojiClicks;

    /**
     * File path of a background image, decoded in onCreate only when activity is 2.
     */
    String path;
    /**
     * ivImage to ivImage4 receive picked photos through setImage, and ivImage5 to ivImage9 receive
     * stickers; each of the ten gets its own MultiTouchListener.
     */
    private ImageView ivImage, ivImage1, ivImage2,
            ivImage3, ivImage4,ivImage5, ivImage6, ivImage7, ivImage8,ivImage9;

    /**
     * textView to textView8 are filled in order by the text dialog.
     */
    TextView textView ,textView1 ,textView2 ,textView3 ,textView4 ;
    TextView textView5 ,textView6 ,textView7 ,textView8 ,textView9 ;
    /**
     * Description text view of the help popup, looked up each time the popup opens.
     */
    TextView helpdesc;
    /**
     * Its progress sets the text size of the view in MultiTouchListener.view1.
     */
    SeekBar seekBar1;
    /**
     * Card fields filled from the intent extras in onCreate.
     */
    TextView titleText, msgText, fromText, venueText;
    /**
     * Values from the intent extras; getString gives null for a missing key.
     */
    String title, msg, from, venue, date, time,name11,name22;
    TextView dateText, timeText, name1Text, name2Text;
    String enteredText;
    /**
     * Used as the context for the text dialog, its EditText and the colour picker.
     */
    final Context context = this;
    // Toggle counter for the sticker gallery
    public static int no;
    /**
     * Counts confirmed text entries 1 to 9, choosing which text slot gets the next entry.
     */
    int textClicks;
    /**
     * relativeLayout2 is the card itself: its background is the card background, and it is the
     * view rendered into every saved JPEG.
     */
    RelativeLayout relativeLayout1, relativeLayout2;
    /**
     * linearLayout1 and linearLayout2 are made visible whenever a gallery closes or a sticker is
     * picked.
     */
    LinearLayout linearLayout,linearLayout1,linearLayout2;
    /**
     * One Dialog reused for the help popup; its content is set again on each open.
     */
    Dialog mdialouge;
    /**
     * A single entry, so framepos must be 0 when it is used as an index.
     */
    Integer[] mImageIds = {R.array.imgarr0};
    /**
     * image is the sticker array indexed by sticker gallery positions; images is the background
     * array indexed by gridposition.
     */
    TypedArray image, images;
    /**
     * Background array behind the background gallery; positions from that gallery index it.
     */
    TypedArray image1;
    int imageArrayId;
    /**
     * Each confirmed text entry sets this to 0.
     */
    public static int temp=3;
    /**
     * gallery shows stickers and gallery1 shows backgrounds; both start hidden and are toggled by
     * their buttons.
     */
    Gallery gallery, gallery1;

    /**
     * Request code that onActivityResult matches to recognise a returning photo pick.
     */
    private static final int REQUEST_PICK_IMAGE = 1002;
    /**
     * Starts the picker activity; its result arrives in onActivityResult with the chosen file path
     * in the "image_path" extra.
     */
    public void pickImage() {
        Intent intent = new Intent(this, ImagePickerActivity.class);
        startActivityForResult(intent, REQUEST_PICK_IMAGE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only index 0 is checked, so the request must list the camera permission first. An
        // interrupted request delivers empty arrays, and indexing them throws
        // ArrayIndexOutOfBoundsException.
        if (permissions[0].equals(Manifest.permission.CAMERA) && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            pickImage();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a RESULT_OK carrying REQUEST_PICK_IMAGE adds a photo. A RESULT_OK with any other
        // code is ignored, and any other result, cancel included, only prints the failure line.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_PICK_IMAGE) {
                String imagePath = data.getStringExtra("image_path");
                // Set the selected image to the ImageView
                setImage(imagePath);
            }
        } else {
            System.out.println("Failed to load image");
        }
    }

    /**
     * onCreate must bind every view and fill the card before any listener can run, since the
     * listeners read these fields directly.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.card_making1);
        getSupportActionBar().hide();
        // getExtras gives null when the intent carries no extras, and the reads below would then
        // throw NullPointerException. A missing int key reads as 0.
        Bundle extras = getIntent().getExtras();

        framepos = extras.getInt("pos");
        msgpos = extras.getInt("lstpos");
        startpos = extras.getInt("position1");
        gridposition=extras.getInt("position");
        status=extras.getInt("status");
        skip=extras.getInt("skip");
        skip1=extras.getInt("skip1");
        activity=extras.getInt("activity");
        path=extras.getString("path");
        title = extras.getString("title");
        msg = extras.getString("msg");
        from = extras.getString("from");
        venue = extras.getString("venue");
        date = extras.getString("date");
        time = extras.getString("time");
        name11=extras.getString("name11");
        name22=extras.getString("name22");
        // mImageIds holds a single entry, so framepos must be 0; any other value throws
        // ArrayIndexOutOfBoundsException. imageArrayId is therefore R.array.imgarr0, the same
        // array the background gallery uses.
        imageArrayId = mImageIds[framepos];
        // Loaded before the branches below, because two of them read a background from it at
        // gridposition.
        images = getResources().obtainTypedArray(imageArrayId);

        /*************   For Sticker Button ************************************/
        gallery = findViewById(R.id.gallery1);
        // Sticker drawables; a fresh GallaryImageAdapter wraps this array each time the sticker
        // gallery opens.
        image = getResources().obtainTypedArray(R.array.emojiarr);
        /*************   For Background Button *********************************/
        gallery1 = findViewById(R.id.gallery2);
        // The same resource as images, read separately for the background gallery.
        image1 = getResources().obtainTypedArray(R.array.imgarr0);

        images= getResources().obtainTypedArray(imageArrayId);
        // Lookups must come before the listeners and the setOnTouchListener calls below, or those
        // calls would hit null fields.
        ivImage = findViewById(R.id.ivImage);
        ivImage1 = findViewById(R.id.ivImage1);
        ivImage2 = findViewById(R.id.ivImage2);
        ivImage3 = findViewById(R.id.ivImage3);
        ivImage4 = findViewById(R.id.ivImage4);
        ivImage5 = findViewById(R.id.ivImage5);
        ivImage6 = findViewById(R.id.ivImage6);
        ivImage7 = findViewById(R.id.ivImage7);
        ivImage8 = findViewById(R.id.ivImage8);
        ivImage9 = findViewById(R.id.ivImage9);
        textView = findViewById(R.id.tvText);
        textView1 = findViewById(R.id.tvText1);
        textView2 = findViewById(R.id.tvText2);
        textView3 = findViewById(R.id.tvText3);
        textView4 = findViewById(R.id.tvText4);
        textView5 = findViewById(R.id.tvText5);
        textView6 = findViewById(R.id.tvText6);
        textView7 = findViewById(R.id.tvText7);
        textView8 = findViewById(R.id.tvText8);
        textView9 = findViewById(R.id.tvText9);

        // Fields written by the branches below; each is draggable through its own
        // MultiTouchListener.
        titleText = findViewById(R.id.titletxt);
        msgText = findViewById(R.id.msgtxt);
        fromText = findViewById(R.id.fromtxt);
        venueText = findViewById(R.id.venuetxt);
        dateText = findViewById(R.id.datetxt);
        timeText = findViewById(R.id.timetxt);
        name1Text = findViewById(R.id.name1txt);
        name2Text = findViewById(R.id.name2txt);

        // Style buttons acting on MultiTouchListener.view1.
        txtclr1 = findViewById(R.id.textclr);
        textBtn = findViewById(R.id.txtbtn);
        bold1 = findViewById(R.id.bold);
        italic1 = findViewById(R.id.italic);
        normal1 = findViewById(R.id.normal);
        center1 = findViewById(R.id.center);
        right1 = findViewById(R.id.right);
        back = findViewById(R.id.backBtn);

        linearLayout = findViewById(R.id.linear);
        linearLayout1 = findViewById(R.id.linear1);
        linearLayout2 = findViewById(R.id.linear2);

        // relativeLayout1 is only looked up here; relativeLayout2 is the card.
        relativeLayout1 = findViewById(R.id.relativeLayout);
        relativeLayout2 = findViewById(R.id.relative);

        // Tapping the card hides both galleries and resets both toggles, so the next press of
        // either button opens its gallery.
        relativeLayout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gallery.setVisibility(View.GONE);
                gallery1.setVisibility(View.GONE);
                no = 0;
                n = 0;
            }
        });
        // Order matters: skip == 1 is tested before skip1 == 2, and both before activity. For
        // example skip = 1 with skip1 = 0 takes the second branch: text is filled but the inflated
        // background stays. skip = 0 with skip1 = 2 takes the third branch and sets only the
        // background.
        if (skip == 1 && skip1 == 2) {
            // Card is left as it is in this case
        }
        else if (skip == 1)
        {
            // The custom font is applied only to the date and time fields; the other fields keep
            // the layout's font.
            Typeface face= ResourcesCompat.getFont(this,R.font.marathi);

            titleText.setText(title);
            msgText.setText(msg);
            // Each label is prefixed to the value, and "\n" puts the value on the line below. The
            // from and venue labels in this branch differ from those in the last branch.
            fromText.setText("संयोजक,\n" + from);
            venueText.setText("शादी की जगह :\n" + venue);
            dateText.setText("तिथि :" + date);
            dateText.setTypeface(face);
            timeText.setText("समय :" + time);
            timeText.setTypeface(face);
            name1Text.setText(name11);
            name2Text.setText(name22);
        }

        else if (skip1 == 2) {
            // gridposition must index an entry of images; only the background changes, so the card
            // text keeps its layout defaults.
            relativeLayout2.setBackground(images.getDrawable(gridposition));
        }
        else if(activity==2)
        {
            // The file is decoded at full size, with none of the downscaling that
            // getImageFromStorage applies to photos.
            Bitmap selectedImage = BitmapFactory.decodeFile(path);
            // Set the captured image to the background of RelativeLayout
            Drawable backgroundImage = new BitmapDrawable(getResources(), selectedImage);
            relativeLayout2.setBackground(backgroundImage);
        }
        else {
            // The default branch sets both the background and all card text.
            relativeLayout2.setBackground(images.getDrawable(gridposition));

            Typeface face= ResourcesCompat.getFont(this,R.font.marathi);

            titleText.setText(title);
            msgText.setText(msg);
            fromText.setText("आपका विनम्र,\n" + from);
            venueText.setText("जगह :\n" + venue);
            dateText.setText("तिथि :" + date);
            dateText.setTypeface(face);
            timeText.setText("समय :" + time);
            timeText.setTypeface(face);
            name1Text.setText(name11);
            name2Text.setText(name22);
        }

        // The yes button saves and keeps the user on this screen, cancel only closes the dialog,
        // and the neutral button finishes the activity without saving.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(CardMaking1.this);
                alertDialogBuilder
                        .setMessage("यदि आप वापस जाना चाहते हैं, तो आप अपने द्वारा बनाए गए निमंत्रण पत्रिका को खो सकते हैं ... क्या आप इसे सेव्ह करना चाहते हैं?")
                        .setPositiveButton("हाँ ", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {

                                // Save the card as a JPEG image
                                relativeLayout2.setDrawingCacheEnabled(true);

                                // The save goes to a HindiInvitationCard folder at the root of
                                // external storage. mkdirs' result is not checked; if the folder
                                // is missing, opening the stream fails and the catch shows the
                                // failure toast.
                                File path = Environment.getExternalStorageDirectory();
                                File dir = new File(path.getAbsolutePath()+"/HindiInvitationCard/");
                                dir.mkdirs();

                                // createBitmap rejects a zero width or height, so this relies on
                                // the card being laid out before the button is pressed.
                                Bitmap b = Bitmap.createBitmap(relativeLayout2.getWidth(), relativeLayout2.getHeight(), Bitmap.Config.ARGB_8888);

                                Canvas canvas = new Canvas(b);
                                // Laying the card out at its own current bounds, then drawing,
                                // captures the background and every visible child at its present
                                // position, including dragged stickers and text.
                                relativeLayout2.layout(relativeLayout2.getLeft(), relativeLayout2.getTop(), relativeLayout2.getRight(), relativeLayout2.getBottom());
                                relativeLayout2.draw(canvas);
                                // Same naming scheme as the share and save buttons: the time in
                                // milliseconds, so a new card never writes over an earlier one.
                                String fileName = "Savedimg11-" + System.currentTimeMillis() + ".jpeg";


                                // The file is created inside dir with the timestamped name.
                                File file = new File(dir, fileName);

                                // Quality 100 is the highest JPEG setting, and JPEG keeps no
                                // alpha. The try-with-resources closes the stream on both success
                                // and failure.
                                try (FileOutputStream fOut = new FileOutputStream(file)) {
                                    b.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
                                    fOut.flush();
                                    Toast.makeText(getApplication(), "डिवाइस गैलरी में निमंत्रण पत्रिका को सफलतापूर्वक सेव्ह किया गया है", Toast.LENGTH_LONG).show();

                                } catch (Exception e) {
                                    Toast.makeText(getApplication(), "निमंत्रण पत्रिका सेव्ह नहीं हो सकी", Toast.LENGTH_LONG).show();
                                }
                                // Runs whether the write succeeded or not.
                                relativeLayout2.destroyDrawingCache();
                            }
                        })
                        .setNegativeButton("रद्द करें", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        })
                        .setNeutralButton("पीछे", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Leaves the screen with no save.
                                finish();
                            }
                        });

                AlertDialog alertDialog = alertDialogBuilder.create();
                alertDialog.show();
            }
        });

        imageBtn = findViewById(R.id.imgbtn);
        imageBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v)
            {
                // The photo button starts the picker without checking any permission;
                // onRequestPermissionsResult also calls pickImage once the camera permission is
                // granted.
                StartSmartAnimation.startAnimation(findViewById(R.id.imgbtn), AnimationType.Swing, 1000, 0, true);
                pickImage();
            }

        });

        stickersBtn = findViewById(R.id.emojibtn);
        stickersBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                StartSmartAnimation.startAnimation(findViewById(R.id.emojibtn), AnimationType.Swing, 1000, 0, true);
                // 1 opens the gallery and 2 closes it.
                no++;
                // no is static, so its count outlives this activity instance; tapping the card
                // also resets it to 0.
                if (no == 1) {
                    // A new adapter and item listener are installed on every opening.
                    gallery.setAdapter(new GallaryImageAdapter(CardMaking1.this, image));
                    gallery.setVisibility(View.VISIBLE);
                    // The gallery opens positioned at index 2 with 3 pixels between items.
                    gallery.setSelection(2);
                    gallery.setSpacing(3);

                    gallery.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                        // Picking a sticker leaves the gallery open, unlike picking a background.
                        public void onItemClick(AdapterView parent, View v, int position, long id) {
                            // Picks fill ivImage5 through ivImage9 in turn, and the fifth pick
                            // resets the counter. A sixth pick therefore replaces ivImage5's
                            // sticker: picks 1, 2, 3, 4, 5, 6 land in slots 5, 6, 7, 8, 9, 5.
                            emojiClicks++;
                            if (emojiClicks == 1) {
                                ivImage5.setVisibility(View.VISIBLE);
                                StartSmartAnimation.startAnimation(findViewById(R.id.ivImage5), AnimationType.Bounce, 2000, 0, true);
                                // The sticker is set as the view's background, not its image
                                // content.
                                ivImage5.setBackground(image.getDrawable(position));
                            } else if (emojiClicks == 2) {
                                ivImage6.setVisibility(View.VISIBLE);
                                StartSmartAnimation.startAnimation(findViewById(R.id.ivImage6), AnimationType.Bounce, 2000, 0, true);
                                ivImage6.setBackground(image.getDrawable(position));
                            } else if (emojiClicks == 3) {
                                ivImage7.setVisibility(View.VISIBLE);
                                StartSmartAnimation.startAnimation(findViewById(R.id.ivImage7), AnimationType.Bounce, 2000, 0, true);
                                ivImage7.setBackground(image.getDrawable(position));
                            } else if (emojiClicks == 4) {
                                ivImage8.setVisibility(View.VISIBLE);
                                StartSmartAnimation.startAnimation(findViewById(R.id.ivImage8), AnimationType.Bounce, 2000, 0, true);
                                ivImage8.setBackground(image.getDrawable(position));
                            } else if (emojiClicks == 5) {
                                ivImage9.setVisibility(View.VISIBLE);
                                StartSmartAnimation.startAnimation(findViewById(R.id.ivImage9), AnimationType.Bounce, 2000, 0, true);
                                ivImage9.setBackground(image.getDrawable(position));
                                emojiClicks = 0;
                            }
                            // Both layouts are shown after every pick, whichever slot was filled.
                            linearLayout2.setVisibility(View.VISIBLE);
                            linearLayout1.setVisibility(View.VISIBLE);
                        }
                    });
                } else if (no == 2) {
                    // The second press closes the gallery and returns no to 0, so the third press
                    // reopens it.
                    gallery.setVisibility(View.GONE);
                    linearLayout2.setVisibility(View.VISIBLE);
                    linearLayout1.setVisibility(View.VISIBLE);
                    no = 0;
                }
            }
        });

        bgBtn = findViewById(R.id.emojibtn1);
        bgBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                StartSmartAnimation.startAnimation(findViewById(R.id.emojibtn1), AnimationType.Swing, 1000, 0, true);
                // n is static and follows the same 1-open, 2-close toggle as no; a background pick
                // also resets it.
                n++;
                if (n == 1) {
                    // A new adapter and item listener are installed on every opening.
                    gallery1.setAdapter(new GallaryImageAdapter(CardMaking1.this, image1));
                    gallery1.setVisibility(View.VISIBLE);
                    gallery1.setSelection(2);
                    gallery1.setSpacing(3);

                    gallery1.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                        public void onItemClick(AdapterView parent, View v, int position, long id) {
                            // After a pick the gallery hides and n returns to 0, so the next
                            // button press reopens it.
                            relativeLayout2.setBackground(image1.getDrawable(position));
                            // The gallery closes right after one background pick.
                            gallery1.setVisibility(View.GONE);
                            linearLayout2.setVisibility(View.VISIBLE);
                            linearLayout1.setVisibility(View.VISIBLE);
                            n = 0;
                        }
                    });
                } else if (n == 2) {
                    gallery1.setVisibility(View.GONE);
                    linearLayout2.setVisibility(View.VISIBLE);
                    linearLayout1.setVisibility(View.VISIBLE);
                    n = 0;
                }
            }
        });

        // Each OK fills the next slot from textView to textView8. After the ninth entry the
        // counter resets, so the tenth entry overwrites textView. Cancel leaves the counter
        // unchanged.
        textBtn.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                StartSmartAnimation.startAnimation(findViewById(R.id.txtbtn), AnimationType.Swing, 1000, 0, true);
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle("टेक्स्ट संपादित करें");
                builder.setMessage("अपना टेक्स्ट यहां दर्ज करें");
                // Use an EditText view to get user input
                final EditText input = new EditText(context);
                // A fresh EditText per dialog, so each dialog starts empty.
                builder.setView(input);
                builder.setPositiveButton("ठीक", new DialogInterface.OnClickListener()
                {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        // The counter advances even for an empty entry, so an empty OK uses up a
                        // slot and shows a blank text view.
                        textClicks++;
                        // The text is read when OK is pressed, not as it is typed.
                        enteredText = input.getEditableText().toString();
                        if (textClicks == 1)
                        {
                            temp = 0;
                            textView.setVisibility(View.VISIBLE);
                            textView.setText(enteredText);
                        }
                        else if (textClicks == 2)
                        {
                            temp = 0;
                            textView1.setVisibility(View.VISIBLE);
                            textView1.setText(enteredText);
                        }
                        else if (textClicks == 3)
                        {
                            temp = 0;
                            textView2.setVisibility(View.VISIBLE);
                            textView2.setText(enteredText);
                        }
                        else if (textClicks == 4)
                        {
                            temp = 0;
                            textView3.setVisibility(View.VISIBLE);
                            textView3.setText(enteredText);
                        }
                        else if (textClicks == 5)
                        {
                            temp = 0;
                            textView4.setVisibility(View.VISIBLE);
                            textView4.setText(enteredText);
                        }
                        else if (textClicks == 6)
                        {
                            temp = 0;
                            textView5.setVisibility(View.VISIBLE);
                            textView5.setText(enteredText);
                        }
                        else if (textClicks == 7)
                        {
                            temp = 0;
                            textView6.setVisibility(View.VISIBLE);
                            textView6.setText(enteredText);
                        }
                        else if (textClicks == 8)
                        {
                            temp = 0;
                            textView7.setVisibility(View.VISIBLE);
                            textView7.setText(enteredText);
                        }
                        else if (textClicks == 9)
                        {
                            temp = 0;
                            textView8.setVisibility(View.VISIBLE);
                            textView8.setText(enteredText);
                            textClicks = 0;
                        }
                    }
                });
                builder.setNegativeButton("रद्द करें", new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
                builder.create().show();
            }
        });

        // Each view gets its own MultiTouchListener instance; the style, colour, size and clear
        // actions all act on MultiTouchListener.view1.
        ivImage.setOnTouchListener(new MultiTouchListener());
        ivImage1.setOnTouchListener(new MultiTouchListener());
        ivImage2.setOnTouchListener(new MultiTouchListener());
        ivImage3.setOnTouchListener(new MultiTouchListener());
        ivImage4.setOnTouchListener(new MultiTouchListener());
        ivImage5.setOnTouchListener(new MultiTouchListener());
        ivImage6.setOnTouchListener(new MultiTouchListener());
        ivImage7.setOnTouchListener(new MultiTouchListener());
        ivImage8.setOnTouchListener(new MultiTouchListener());
        ivImage9.setOnTouchListener(new MultiTouchListener());
        textView.setOnTouchListener(new MultiTouchListener());
        textView1.setOnTouchListener(new MultiTouchListener());
        textView2.setOnTouchListener(new MultiTouchListener());
        textView3.setOnTouchListener(new MultiTouchListener());
        textView4.setOnTouchListener(new MultiTouchListener());
        textView5.setOnTouchListener(new MultiTouchListener());
        textView6.setOnTouchListener(new MultiTouchListener());
        textView7.setOnTouchListener(new MultiTouchListener());
        textView8.setOnTouchListener(new MultiTouchListener());
        textView9.setOnTouchListener(new MultiTouchListener());
        titleText.setOnTouchListener(new MultiTouchListener());
        msgText.setOnTouchListener(new MultiTouchListener());
        fromText.setOnTouchListener(new MultiTouchListener());
        timeText.setOnTouchListener(new MultiTouchListener());
        dateText.setOnTouchListener(new MultiTouchListener());
        venueText.setOnTouchListener(new MultiTouchListener());
        name1Text.setOnTouchListener(new MultiTouchListener());
        name2Text.setOnTouchListener(new MultiTouchListener());

        txtclr1.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view) {
                StartSmartAnimation.startAnimation(findViewById(R.id.textclr), AnimationType.Swing, 1000, 0, true);
                // Opens the colour wheel; the chosen colour is applied in its OK handler.
                openDialog();
            }
        });

        bold1.setOnClickListener(new View.OnClickListener() {
            // Each style button counts its own presses in this no, which hides the shared one, so
            // a press of another button never counts as this button's second press.
            int no;
            // Called on each press of the bold button.
            @Override
            public void onClick(View view) {

                StartSmartAnimation.startAnimation(findViewById(R.id.bold), AnimationType.Swing, 1000, 0, true);
                // The first press applies bold and the second resets to normal.
                no++;
                // The count advances even when no text view is held. Example: a press with nothing
                // held sets no to 1 and shows the toast; selecting text and pressing again sets no
                // to 2 and applies NORMAL, not bold.
                if (no == 1) {
                    try {
                        // An ImageView in view1 makes the cast throw ClassCastException, and a
                        // null view1 makes setTypeface throw NullPointerException. The broad catch
                        // turns both into the toast.
                        TextView txtView = (TextView) MultiTouchListener.view1;
                        // defaultFromStyle returns the default font family, so a field using the
                        // custom font, such as date or time, loses it here.
                        txtView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    } catch (Exception e) {
                        Toast.makeText(CardMaking1.this, "कृपया टेक्स्ट सिलेक्ट करें", Toast.LENGTH_SHORT).show();
                    }
                } else if (no == 2) {
                    try {
                        TextView txtView = (TextView) MultiTouchListener.view1;
                        txtView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    } catch (Exception e) {
                        Toast.makeText(CardMaking1.this, "कृपया टेक्स्ट सिलेक्ट करें", Toast.LENGTH_SHORT).show();
                    }
                    no = 0;
                }
            }
        });

        // Same two-press cycle as bold, with its own counter: the first press sets italic and the
        // second sets normal.
        italic1.setOnClickListener(new View.OnClickListener() {
            int no;
            @Override
            public void onClick(View view) {

                StartSmartAnimation.startAnimation(findViewById(R.id.italic), AnimationType.Swing, 1000, 0, true);
                no++;
                if (no == 1) {
                    try {
                        TextView txtView = (TextView) MultiTouchListener.view1;
                        // Replaces any custom font with the default family in italic.
                        txtView.setTypeface(Typeface.defaultFromStyle(Typeface.ITALIC));
                    } catch (Exception e) {
                        Toast.makeText(CardMaking1.this, "कृपया टेक्स्ट सिलेक्ट करें", Toast.LENGTH_SHORT).show();
                    }
                } else if (no == 2) {
                    try {
                        TextView txtView = (TextView) MultiTouchListener.view1;
                        txtView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    } catch (Exception e) {
                        Toast.makeText(CardMaking1.this, "कृपया टेक्स्ट सिलेक्ट करें", Toast.LENGTH_SHORT).show();
                    }
                    no = 0;
                }
            }
        });

        // The first press sets bold italic and the second sets normal; the count is separate from
        // the bold and italic buttons.
        normal1.setOnClickListener(new View.OnClickListener() {
            int no;
            @Override
            public void onClick(View view) {

                StartSmartAnimation.startAnimation(findViewById(R.id.normal), AnimationType.Swing, 1000, 0, true);
                no++;
                if (no == 1) {
                    try {
                        TextView txtView = (TextView) MultiTouchListener.view1;
                        txtView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD_ITALIC));
                    } catch (Exception e) {
                        Toast.makeText(CardMaking1.this, "कृपया टेक्स्ट सिलेक्ट करें", Toast.LENGTH_SHORT).show();
                    }
                } else if (no == 2) {
                    try {
                        TextView txtView = (TextView) MultiTouchListener.view1;
                        txtView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    } catch (Exception e) {
                        Toast.makeText(CardMaking1.this, "कृपया टेक्स्ट सिलेक्ट करें", Toast.LENGTH_SHORT).show();
                    }
                    no = 0;
                }
            }
        });

        // The first press centres the text inside its view and the second removes the gravity; the
        // view's position on the card does not change.
        center1.setOnClickListener(new View.OnClickListener() {
            int no;
            @Override
            public void onClick(View view) {

                StartSmartAnimation.startAnimation(findViewById(R.id.center), AnimationType.Swing, 1000, 0, true);
                no++;
                if (no == 1) {
                    try {
                        TextView txtView = (TextView) MultiTouchListener.view1;
                        txtView.setGravity(Gravity.CENTER);
                    } catch (Exception e) {
                        Toast.makeText(CardMaking1.this, "कृपया टेक्स्ट सिलेक्ट करें", Toast.LENGTH_SHORT).show();
                    }
                } else if (no == 2) {
                    try {
                        TextView txtView = (TextView) MultiTouchListener.view1;
                        txtView.setGravity(Gravity.NO_GRAVITY);
                    } catch (Exception e) {
                        Toast.makeText(CardMaking1.this, "कृपया टेक्स्ट सिलेक्ट करें", Toast.LENGTH_SHORT).show();
                    }
                    no = 0;
                }
            }
        });

        // The first press aligns the text to the right edge of its view and the second removes the
        // gravity.
        right1.setOnClickListener(new View.OnClickListener() {
            int no;
            @Override
            public void onClick(View view) {

                StartSmartAnimation.startAnimation(findViewById(R.id.right), AnimationType.Swing, 1000, 0, true);
                no++;
                if (no == 1) {
                    try {
                        TextView txtView = (TextView) MultiTouchListener.view1;
                        txtView.setGravity(Gravity.RIGHT);
                    } catch (Exception e) {
                        Toast.makeText(CardMaking1.this, "कृपया टेक्स्ट सिलेक्ट करें", Toast.LENGTH_SHORT).show();
                    }
                } else if (no == 2) {
                    try {
                        TextView txtView = (TextView) MultiTouchListener.view1;
                        txtView.setGravity(Gravity.NO_GRAVITY);
                    } catch (Exception e) {
                        Toast.makeText(CardMaking1.this, "कृपया टेक्स्ट सिलेक्ट करें", Toast.LENGTH_SHORT).show();
                    }
                    no = 0;
                }
            }
        });

        seekBar1 = findViewById(R.id.seekbar);
        // Only progress changes matter; the start and stop callbacks do nothing.
        seekBar1.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                try {
                    TextView txtView = (TextView) MultiTouchListener.view1;
                    // setTextSize(float) reads the progress as scaled pixels; progress 0 gives
                    // size 0.
                    txtView.setTextSize(progress);
                } catch (Exception e) {
                    Toast.makeText(CardMaking1.this, "कृपया टेक्स्ट सिलेक्ट करें", Toast.LENGTH_SHORT).show();
                }
            }
        });

        clear1 = findViewById(R.id.clear);
        // A text view is emptied but stays in place. An ImageView fails the cast and is hidden
        // with GONE instead. A null view1 fails both steps and shows the toast.
        clear1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StartSmartAnimation.startAnimation(findViewById(R.id.clear), AnimationType.Swing, 1000, 0, true);
                try {
                    TextView txtView = (TextView) MultiTouchListener.view1;
                    txtView.setText("");
                } catch (Exception e) {
                    try {
                        MultiTouchListener.view1.setVisibility(View.GONE);
                    } catch (Exception e1) {
                        Toast.makeText(CardMaking1.this, "कृपया टेक्स्ट या छवि को सिलेक्ट करें", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        shareImg = findViewById(R.id.share);
        shareImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The share button writes a new JPEG with the same routine as the save paths, then
                // offers that file to other apps.
                StartSmartAnimation.startAnimation(findViewById(R.id.share), AnimationType.Swing, 1000, 0, true);

                // Save the card as a JPEG image before sharing it
                relativeLayout2.setDrawingCacheEnabled(true);

                // Same folder as every save path, so shared cards also appear with the saved ones.
                File path = Environment.getExternalStorageDirectory();
                File dir = new File(path.getAbsolutePath()+"/HindiInvitationCard/");
                dir.mkdirs();

                // Needs the card to be laid out, as in the save paths.
                Bitmap b = Bitmap.createBitmap(relativeLayout2.getWidth(), relativeLayout2.getHeight(), Bitmap.Config.ARGB_8888);

                Canvas canvas = new Canvas(b);
                relativeLayout2.layout(relativeLayout2.getLeft(), relativeLayout2.getTop(), relativeLayout2.getRight(), relativeLayout2.getBottom());
                relativeLayout2.draw(canvas);
                // The name uses the time in milliseconds, so a share never writes over a saved card.
                String fileName = "Savedimg11-" + System.currentTimeMillis() + ".jpeg";


                // The file is created inside dir with the timestamped name.
                File file = new File(dir, fileName);

                try (FileOutputStream fOut = new FileOutputStream(file)) {
                    b.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
                    fOut.flush();

                } catch (Exception e) {
                    Toast.makeText(getApplication(), "निमंत्रण पत्रिका शेयर नहीं हो सकी", Toast.LENGTH_LONG).show();
                    // Returning here skips both the cache cleanup and the share when the write
                    // fails; a successful write shows no toast.
                    return;
                }
                relativeLayout2.destroyDrawingCache();
                        Intent in = new Intent();
                        // The authority string must match a FileProvider declared for this app
                        // whose paths cover the save folder; otherwise getUriForFile throws
                        // IllegalArgumentException.
                        Uri photoURI = FileProvider.getUriForFile(CardMaking1.this, "com.torvivan.hindiinvitationcard.provider", file);
                        in.setAction(Intent.ACTION_SEND);
                        in.setType("image/*");
                        // Lets the receiving app read the content URI for this one share without
                        // any storage permission.
                        in.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        in.putExtra(Intent.EXTRA_STREAM, photoURI);
                        // The intent is started directly, so the system picks or asks for the
                        // target app.
                        startActivity(in);
            }
        });

        save1 = findViewById(R.id.save);
        // The save button only confirms first; the render-and-write routine matches the back
        // dialog's, with a slightly different success message.
        save1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                StartSmartAnimation.startAnimation(findViewById(R.id.save), AnimationType.Swing, 1000, 0, true);

                AlertDialog.Builder builder = new AlertDialog.Builder(CardMaking1.this);
                builder.setTitle("निमंत्रण कार्ड सेव्ह करें");
                builder.setMessage("क्या आप डिवाइस गैलरी में निमंत्रण पत्र सेव्ह करना चाहते हैं?");
                builder.setPositiveButton("हाँ ", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        // Save the card as a JPEG image
                        relativeLayout2.setDrawingCacheEnabled(true);

                        // The file goes to the same folder as the back-dialog and share paths.
                        File path = Environment.getExternalStorageDirectory();
                        File dir = new File(path.getAbsolutePath()+"/HindiInvitationCard/");
                        dir.mkdirs();

                        // Needs the card to be laid out, as in the other save paths.
                        Bitmap b = Bitmap.createBitmap(relativeLayout2.getWidth(), relativeLayout2.getHeight(), Bitmap.Config.ARGB_8888);

                        Canvas canvas = new Canvas(b);
                        relativeLayout2.layout(relativeLayout2.getLeft(), relativeLayout2.getTop(), relativeLayout2.getRight(), relativeLayout2.getBottom());
                        relativeLayout2.draw(canvas);
                        // The file name prefix is shared with the back-button dialog and share,
                        // but not with onBackPressed.
                        String fileName = "Savedimg11-" + System.currentTimeMillis() + ".jpeg";


                        File file = new File(dir, fileName);

                        try (FileOutputStream fOut = new FileOutputStream(file)) {
                            b.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
                            fOut.flush();
                            Toast.makeText(getApplication(), "डिवाइस गैलरी में आमंत्रण सफलतापूर्वक सेव्ह किया गया है", Toast.LENGTH_LONG).show();

                        } catch (Exception e) {
                            Toast.makeText(getApplication(), "निमंत्रण पत्रिका सेव्ह नहीं हो सकी", Toast.LENGTH_LONG).show();
                        }
                        // Runs whether the write succeeded or not.
                        relativeLayout2.destroyDrawingCache();
                    }
                });
                builder.setNegativeButton("रद्द करें ", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
                builder.show();
            }
        });

        saveGallery = findViewById(R.id.gallery);
        saveGallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                StartSmartAnimation.startAnimation(findViewById(R.id.gallery), AnimationType.Swing, 1000, 0, true);
                // Starts the Demo activity on top of this one; this screen stays on the back
                // stack.
                startActivity(new Intent(CardMaking1.this, Demo.class));
            }
        });

        mdialouge = new Dialog(this);
        help1 = findViewById(R.id.help);
        // The help button fills the reused dialog with the popup layout and shows it.
        help1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                StartSmartAnimation.startAnimation(findViewById(R.id.help), AnimationType.Swing, 1000, 0, true);
                // Setting the content again on each open inflates the popup anew, so helpdesc and
                // close must be looked up and the close listener set again every time.
                mdialouge.setContentView(R.layout.popup);
                helpdesc = mdialouge.findViewById(R.id.tv);
                // The help text is shown at 20 scaled pixels.
                helpdesc.setTextSize(20);
                close = mdialouge.findViewById(R.id.ib_close);
                close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mdialouge.dismiss();
                    }
                });
                mdialouge.getWindow().setBackgroundDrawableResource(R.drawable.rounded_corner);
                mdialouge.show();
            }
        });
    }

    /**
     * Photos fill ivImage through ivImage4 in turn, and the fifth resets the count, so a sixth
     * photo replaces the first slot's picture. If decoding fails, the slot still becomes visible
     * but gets a null bitmap.
     */
    private void setImage(String imagePath)
    {
        imageCount++;
        if (imageCount == 1) {
            ivImage.setVisibility(View.VISIBLE);
            ivImage.setImageBitmap(getImageFromStorage(imagePath));
        } else if (imageCount == 2) {
            ivImage1.setVisibility(View.VISIBLE);
            ivImage1.setImageBitmap(getImageFromStorage(imagePath));
        } else if (imageCount == 3) {
            ivImage2.setVisibility(View.VISIBLE);
            ivImage2.setImageBitmap(getImageFromStorage(imagePath));
        } else if (imageCount == 4) {
            ivImage3.setVisibility(View.VISIBLE);
            ivImage3.setImageBitmap(getImageFromStorage(imagePath));
        } else if (imageCount == 5) {
            ivImage4.setVisibility(View.VISIBLE);
            ivImage4.setImageBitmap(getImageFromStorage(imagePath));
            imageCount = 0;
        }
    }
    /**
     * Decodes in two passes: the first reads only the size, and the second decodes a copy scaled
     * down by the computed sample size. Returns null on IOException, which includes a missing file
     * through FileNotFoundException.
     */
    private Bitmap getImageFromStorage(String imagePath) {
        try {
            File imgFile = new File(imagePath);
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Read the image size first so the sample size can be computed
            options.inJustDecodeBounds = true;
            // With inJustDecodeBounds set, decodeFile allocates no pixels and only fills outWidth
            // and outHeight.
            BitmapFactory.decodeFile(imgFile.getAbsolutePath(), options);
            options.inJustDecodeBounds = false;
            // Both sides are checked against 512.
            final int REQUIRED_SIZE = 512; // Target width and height for downscaling
            options.inSampleSize = calculateInSampleSize(options, REQUIRED_SIZE, REQUIRED_SIZE);

            // The second pass decodes from a stream that try-with-resources closes after the
            // decode.
            try (FileInputStream fis = new FileInputStream(imgFile)) {
                return BitmapFactory.decodeStream(fis, null, options);
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns the largest power of two for which half of each side, divided by it, still exceeds
     * the required size. Example: 4000x3000 with 512 gives halves of 2000x1500. Size 1 passes, so
     * 2; 1000x750 passes, so 4; 500 fails, so the result is 4 and the decode is 1000x750. Because
     * of the &&, the smaller side ends the loop, and both decoded sides stay at least about the
     * required size.
     */
    private int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        // An image with both sides at or under the required size, or with unknown sides
        // (negative), keeps size 1. A 600x400 image enters the branch, but 300 is not over 512, so
        // it also gets 1.
        if (height > reqHeight || width > reqWidth) {
            final int halfHeight = height / 2;
            final int halfWidth = width / 2;

            while ((halfHeight / inSampleSize) > reqHeight && (halfWidth / inSampleSize) > reqWidth) {
                inSampleSize *= 2;
            }
        }

        return inSampleSize;
    }
    /**
     * The colour wheel dialog applies its result through the OK handler below.
     */
    private void openDialog()
    {
        // Only the OK button changes anything; the selection listener is empty, so moving around
        // the wheel gives no preview. The wheel opens on opaque green.
        ColorPickerDialogBuilder
                .with(context)
                .setTitle("रंग पसंद करो")
                .initialColor(Color.GREEN)
                .wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
                .density(12)
                .setOnColorSelectedListener(new OnColorSelectedListener() {
                    // Called as the wheel selection moves; its body is empty.
                    @Override
                    public void onColorSelected(int selectedColor) {
                    }
                })
                .setPositiveButton("ठीक", new ColorPickerClickListener() {
                    // Applies the colour chosen on the wheel when OK is pressed.
                    @Override
                    public void onClick(DialogInterface d, int selectedColor, Integer[] allColors)
                    {
                        // The OK handler colours the text of a held text view. An ImageView or a
                        // null view1 throws inside the try and shows the toast.
                        try {
                            TextView txtView = (TextView) MultiTouchListener.view1;
                            txtView.setTextColor(selectedColor);
                        } catch (Exception e) {
                            Toast.makeText(CardMaking1.this, "कृपया टेक्स्ट सिलेक्ट करें", Toast.LENGTH_SHORT).show();
                        }
                    }
                })
                .setNegativeButton("रद्द करें", new DialogInterface.OnClickListener() {
                    // Cancel does nothing here; the dialog still closes.
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .build()
                .show();
    }

    @Override
    public void onBackPressed() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(CardMaking1.this);
        alertDialogBuilder
                .setMessage("यदि आप वापस जाना चाहते हैं, तो आप अपने द्वारा बनाए गए निमंत्रण पत्रिका को खो सकते हैं ... क्या आप इसे सेव्ह करना चाहते हैं?")
                .setPositiveButton("हाँ ", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                        // Save the card as a JPEG image
                        relativeLayout2.setDrawingCacheEnabled(true);

                        // The same folder and render steps as the other save paths.
                        File path = Environment.getExternalStorageDirectory();
                        File dir = new File(path.getAbsolutePath()+"/HindiInvitationCard/");
                        dir.mkdirs();

                        Bitmap b = Bitmap.createBitmap(relativeLayout2.getWidth(), relativeLayout2.getHeight(), Bitmap.Config.ARGB_8888);

                        Canvas canvas = new Canvas(b);
                        relativeLayout2.layout(relativeLayout2.getLeft(), relativeLayout2.getTop(), relativeLayout2.getRight(), relativeLayout2.getBottom());
                        relativeLayout2.draw(canvas);
                         // This path alone names files with the hindiinvitation- prefix; the other
                         // three use Savedimg11-. Both include the time in milliseconds, so no
                         // save writes over another.
                         String fileName = "hindiinvitation-" + System.currentTimeMillis() + ".jpeg";

                        File file = new File(dir, fileName);

                        try (FileOutputStream fOut = new FileOutputStream(file)) {
                            b.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
                            fOut.flush();
                            Toast.makeText(getApplication(), "डिवाइस गैलरी में निमंत्रण पत्रिका को सफलतापूर्वक सेव्ह किया गया है", Toast.LENGTH_LONG).show();

                        } catch (Exception e) {
                            Toast.makeText(getApplication(), "निमंत्रण पत्रिका सेव्ह नहीं हो सकी", Toast.LENGTH_LONG).show();
                        }
                        // Runs whether the write succeeded or not.
                        relativeLayout2.destroyDrawingCache();
                    }
                })
                .setNegativeButton("रद्द करें", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                })
                .setNeutralButton("मुख्यपृष्ठ", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Starts MainActivity without finishing this activity, so this editor
                        // stays beneath it on the back stack.
                        Intent intent = new Intent(CardMaking1.this, MainActivity.class);
                        startActivity(intent);
                    }
                });
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }
}
