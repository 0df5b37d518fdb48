/*
 * Builds an invitation card on a full-screen layout. onCreate reads the starting intent's extras
 * to choose the card background and to fill the title, message, organiser, venue, date and time
 * fields, then binds every button. Photos, stickers and typed text go into fixed overlay slots
 * picked by counter fields that wrap back to the first slot once the last is used, and each
 * overlay gets its own MultiTouchListener. The style, alignment, size, color and clear controls
 * all act on the view held in the static MultiTouchListener.view1. Save, share and both back
 * dialogs draw the card layout into a bitmap and write it as a JPEG, and share then hands that
 * file out through a FileProvider URI.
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
import java.io.OutputStream;

/**
 * Every view field and every listener is set up in onCreate, so the fields below hold null until
 * it runs. The instance counters start at 0 for each new activity, while no and temp are static
 * and keep their values across instances.
 */
public class CardMaking extends AppCompatActivity  {
/**
 * ivImage to ivImage4 receive picked photos through setImage, and ivImage5 to ivImage9 receive
 * stickers from the sticker strip; each slot is shown only when it is filled.
 */
private ImageView ivImage, ivImage1, ivImage2, ivImage3, ivImage4, ivImage5, ivImage6, ivImage7, ivImage8, ivImage9;
/**
 * The text dialog fills textView to textView8 in turn, while all ten get a MultiTouchListener in
 * onCreate.
 */
TextView  textView, textView1, textView2, textView3, textView4, textView5, textView6, textView7, textView8, textView9;
/**
 * Filled from the title, msg, from, venue, date and time extras in two of the onCreate setup
 * branches.
 */
TextView  titleText, msgText, fromText, venueText, dateText, timeText;
Button txtclr1;
Button textBtn;
Button save1,clear1;
Button close,bgBtn;
Button help1;
TextView helpdesc;
LinearLayout linearLayout,linearLayout1,linearLayout2;
RelativeLayout relativeLayout1, relativeLayout2;
Button bold1;
Button italic1;
Button normal1;
Button center1;
Button right1;
Button back;
/**
 * Read from the extras; together with activity they choose which of the five setup branches in
 * onCreate runs.
 */
int skip,skip1;
SeekBar seekBar1;
/**
 * A value of 2 makes onCreate decode the file at path as the card background, unless skip or skip1
 * picked an earlier branch.
 */
int activity;
String path;
Button saveGallery;
Button imageBtn;
Button stickersBtn;
/**
 * Static, so it is shared by every instance of this activity and onCreate does not reset it; only
 * tapping the card or a second sticker-button press sets it back to 0.
 */
static int no;
// Toggle counter for the background gallery
int n;
/**
 * Counts picked photos from 1 to 5 to choose a slot in setImage, and drops back to 0 after the
 * fifth.
 */
int imageCount;
/**
 * Counts sticker picks from 1 to 5 to choose among ivImage5 to ivImage9, and drops back to 0 after
 * the fifth.
 */
int emojiClickCount;
/**
 * Counts confirmed text entries from 1 to 9 to choose among textView to textView8, and drops back
 * to 0 after the ninth.
 */
int textClickCount;
int secondaryCount;
int counter;
Button shareImg;
/**
 * Public and static, starting at 3; each confirmed text entry sets it to 0, and any class reading
 * CardMaking.temp sees that value.
 */
public static int temp = 3;
private static final int ZOOM = 2;
private static final int NONE = 0;
private static final int DRAG = 1;
    /**
     * Request code sent with the picker launch in pickImage and matched again in onActivityResult.
     */
    private static final int REQUEST_PICK_IMAGE = 1002;
/**
 * image backs the sticker strip and image1 the background strip; the position tapped in each strip
 * indexes the matching array.
 */
TypedArray image,image1;
private float oldDist = 1f;
private float distance = 0f;
private float newRot = 0f;
    String title,msg,from,venue,date,time;
    Dialog mdialouge;
    final Context context = this;
    /**
     * Holds one array resource, so framepos from the extras must be 0; any other value throws
     * ArrayIndexOutOfBoundsException when onCreate indexes it.
     */
    Integer[] mImageIds = {
            R.array.imgarr0,
    };
    TypedArray images;
    /**
     * Read from the extras; gridposition indexes the frame array chosen through framepos, and the
     * other positions are only stored.
     */
    int imageArrayId,framepos,msgpos,startpos,gridposition;
    Gallery gallery;
    Gallery gallery1;
    int status;
    /**
     * Holds the most recent text confirmed in the text dialog and is overwritten by each OK.
     */
    String  enteredText;
    Button left1;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.card_making);
        getSupportActionBar().hide();
        // Assumes the starting intent carries extras: getExtras returns null otherwise, and the
        // first getInt then throws NullPointerException. Missing int keys read as 0 and missing
        // string keys as null.
        Bundle b = getIntent().getExtras();
        framepos = b.getInt("pos");
        msgpos = b.getInt("lstpos");
        startpos = b.getInt("position1");
        gridposition = b.getInt("position");
        status = b.getInt("status");
        skip = b.getInt("skip");
        skip1 = b.getInt("skip1");
        activity = b.getInt("activity");
        path = b.getString("path");
        title = b.getString("title");
        msg = b.getString("msg");
        from = b.getString("from");
        venue = b.getString("venue");
        date = b.getString("date");
        time = b.getString("time");


        // With framepos 0 this resolves to R.array.imgarr0, the same array the background strip
        // loads into image1.
        imageArrayId = mImageIds[framepos];
        images = getResources().obtainTypedArray(imageArrayId);

        gallery = findViewById(R.id.gallery1);
        // The sticker strip draws its items from this array, and the position tapped in that strip
        // indexes it.
        image = getResources().obtainTypedArray(R.array.emojiarr1);

        gallery1 = findViewById(R.id.gallery2);
        // The background strip draws its items from this array, and a tap there sets the drawable
        // at that position as the card background.
        image1 = getResources().obtainTypedArray(R.array.imgarr0);

        images = getResources().obtainTypedArray(imageArrayId);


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


        textView =findViewById(R.id.tvText);
        textView1=findViewById(R.id.tvText1);
        textView2=findViewById(R.id.tvText2);
        textView3=findViewById(R.id.tvText3);
        textView4=findViewById(R.id.tvText4);
        textView5=findViewById(R.id.tvText5);
        textView6=findViewById(R.id.tvText6);
        textView7=findViewById(R.id.tvText7);
        textView8=findViewById(R.id.tvText8);
        textView9=findViewById(R.id.tvText9);

        titleText= findViewById(R.id.titletxt);
        msgText = findViewById(R.id.msgtxt);
        fromText = findViewById(R.id.fromtxt);
        venueText = findViewById(R.id.venuetxt);
        dateText = findViewById(R.id.datetxt);
        timeText = findViewById(R.id.timetxt);

        txtclr1 = findViewById(R.id.textclr);
        textBtn = findViewById(R.id.txtbtn);
        bold1 = findViewById(R.id.bold);
        italic1 = findViewById(R.id.italic);
        normal1 = findViewById(R.id.normal);
        center1 = findViewById(R.id.center);
        right1 = findViewById(R.id.right);
        back=findViewById(R.id.backBtn);

        linearLayout=findViewById(R.id.linear);
        linearLayout1=findViewById(R.id.linear1);
        linearLayout2=findViewById(R.id.linear2);

        relativeLayout1 = findViewById(R.id.relativeLayout);
        relativeLayout2 = findViewById(R.id.relative);
        // Tapping the card's empty area closes both picker strips. It also resets their toggle
        // counters, so the next press of either button opens its strip.
        relativeLayout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gallery.setVisibility(View.GONE);
                gallery1.setVisibility(View.GONE);
                no = 0;
                n = 0;
            }
        });


      // The extras pick one of five setups, tested in this order. skip 1 with skip1 2 keeps the
      // layout as inflated; skip 1 alone fills the text fields over the layout's own background;
      // skip1 2 alone sets the background with no text; activity 2 uses the file at path as
      // background; anything else sets both background and text. For example skip 0, skip1 2,
      // activity 2 takes the third branch, so path is never read.
      if (skip == 1 && skip1 == 2){

          }
        else if (skip == 1){
            // Only the date and time fields get this font; the other four keep the typeface set in
            // the layout.
            Typeface typeface = ResourcesCompat.getFont(this, R.font.marathi);
            titleText.setText(title);
            msgText.setText(msg);
            // A label is joined in front of each value; if an extra is missing, string
            // concatenation shows the word null after the label, while setText(null) on the title
            // and message fields just shows empty text.
            fromText.setText("संयोजक,\n"+ from);
            venueText.setText("जगह :\n"+venue );
            dateText.setText("तिथि :" +date);
            dateText. setTypeface(typeface);
            timeText.setText("समय :"+time );
            timeText. setTypeface(typeface);
           }
            else if(skip1 == 2)
        {
            // gridposition indexes the frame array that framepos selected through mImageIds.
            Drawable drawBg = images.getDrawable(gridposition);
            relativeLayout2.setBackground(drawBg);
        }
        else if (activity == 2){
            // The file is decoded at full size, unlike the downsampled photo overlays. decodeFile
            // returns null when the file cannot be decoded, and the BitmapDrawable built from it
            // then draws nothing.
            Bitmap d = BitmapFactory.decodeFile(path);
            BitmapDrawable imgbk = new BitmapDrawable(getResources(), d);
            relativeLayout2.setBackground(imgbk);

        } else {
            Drawable drawBg = images.getDrawable(gridposition);
            relativeLayout2.setBackground(drawBg);
            Typeface typeface = ResourcesCompat.getFont(this, R.font.marathi);
            titleText.setText(title);
            msgText.setText(msg);
            fromText.setText("संयोजक,\n"+from );
            venueText.setText("जगह :\n"+venue );
            dateText.setText("तिथि :" +date);
            dateText. setTypeface(typeface);
            timeText.setText("समय :"+time);
            timeText. setTypeface(typeface);

        }

        // Offers three choices: yes saves the card and stays on this screen, cancel closes the
        // dialog, and the neutral button closes this activity without saving.
        back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(CardMaking.this);
                builder.setMessage("यदि आप वापस जाना चाहते हैं, तो आप अपने द्वारा बनाए गए निमंत्रण पत्रिका को खो सकते हैं ... क्या आप इसे सेव्ह करना चाहते हैं?");
                builder.setPositiveButton("हाँ ", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        relativeLayout2.setDrawingCacheEnabled(true); //Enable to get cachemap of a view

                        // Writes to a HindiInvitationCard folder at the root of external storage,
                        // not under Pictures as the save and share buttons do; mkdirs returns
                        // false when the folder already exists, and that result is ignored.
                        File root = Environment.getExternalStorageDirectory();
                        File cachePath = new File(root.getAbsolutePath() + "/HindiInvitationCard/"); //Create a new folder HindiInvitationCard IN SD Card
                        cachePath.mkdirs(); //make sure directory exists

                        // The bitmap takes the card's current size; if the card has not been laid
                        // out yet, its width or height is 0 and createBitmap throws
                        // IllegalArgumentException.
                        Bitmap overlayBitmap = Bitmap.createBitmap(relativeLayout2.getWidth(), relativeLayout2.getHeight(), Bitmap.Config.ARGB_8888);
                        Canvas canvas = new Canvas(overlayBitmap);
                        // Lays the card out again at its current bounds, then draw paints its
                        // background and visible children onto the canvas, so overlays set to GONE
                        // are left out of the image.
                        relativeLayout2.layout(relativeLayout2.getLeft(),relativeLayout2.getTop(),relativeLayout2.getRight(),relativeLayout2.getBottom());
                        relativeLayout2.draw(canvas);

                        // The name uses the current time in milliseconds, so a new card never
                        // writes over one saved before.
                        final long time = System.currentTimeMillis();
                        String filename = "Savedimg11-"+ time +".jpeg";

                        File file = new File(cachePath, filename);
                        // try-with-resources closes the stream on both paths, and catching
                        // Exception turns any failure while writing into the failure toast instead
                        // of a crash.
                        try (OutputStream fout = new FileOutputStream(file)) {
                            overlayBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fout); //Filter and extension type
                            fout.flush();
                            Toast.makeText(getApplication(), "डिवाइस गैलरी में निमंत्रण पत्रिका को सफलतापूर्वक सेव्ह किया गया है", Toast.LENGTH_LONG).show();
                        } catch (Exception e) {
                            Toast.makeText(getApplication(), "निमंत्रण पत्रिका सेव्ह नहीं हो सकी", Toast.LENGTH_LONG).show();
                        }
                        relativeLayout2.destroyDrawingCache();
                    }
                });
                builder.setNegativeButton("रद्द करें", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
                // Closes this activity at once, so anything not saved is lost.
                builder.setNeutralButton("पीछे", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                });
                builder.show();
            }
        });
        imageBtn = findViewById(R.id.imgbtn);
        // Plays a swing animation on the button and then starts the picker; the chosen photo comes
        // back through onActivityResult.
        imageBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartSmartAnimation.startAnimation(findViewById(R.id.imgbtn), AnimationType.Swing, 1000L, 0L, true);
                pickImage();
            }
        });

        relativeLayout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gallery.setVisibility(View.GONE);
                gallery1.setVisibility(View.GONE);
                no = 0;
                n = 0;
            }
        });
        stickersBtn =findViewById(R.id.emojibtn);
        stickersBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartSmartAnimation.startAnimation(findViewById(R.id.emojibtn), AnimationType.Swing, 1000L, 0L, true);
                // no counts the sticker button's presses: a first press opens the strip, a second
                // closes it. Tapping the card resets it to 0.
                no++;
                if(no == 1){
                    // A new adapter and a new item listener are set each time the strip opens, and
                    // it opens preselected at position 2 with 3 pixels between items.
                    gallery.setAdapter(new GallaryImageAdapter(CardMaking.this,image));
                    gallery.setVisibility(View.VISIBLE);
                    gallery.setSelection(2);
                    gallery.setSpacing(3);
                    gallery.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view,
                                                int position, long id) {
                            // Each pick goes into the next of five slots, ivImage5 to ivImage9,
                            // and the fifth pick resets the count, so the sixth pick replaces the
                            // sticker in ivImage5. The tapped drawable becomes the slot's
                            // background, not its image content, and the strip stays open for
                            // further picks.
                            emojiClickCount++;
                            if(emojiClickCount == 1)
                            {
                                ivImage5.setVisibility(View.VISIBLE);
                                StartSmartAnimation.startAnimation(findViewById(R.id.ivImage5), AnimationType.Bounce, 2000L, 0L, true);
                                ivImage5.setBackground(image.getDrawable(position));
                            }
                            else if(emojiClickCount == 2){
                                ivImage6.setVisibility(View.VISIBLE);
                                StartSmartAnimation.startAnimation(findViewById(R.id.ivImage6), AnimationType.Bounce, 2000L, 0L, true);
                                ivImage6.setBackground(image.getDrawable(position));
                            }
                            else if (emojiClickCount == 3){
                                ivImage7.setVisibility(View.VISIBLE);
                                StartSmartAnimation.startAnimation(findViewById(R.id.ivImage7), AnimationType.Bounce, 2000L, 0L, true);
                                ivImage7.setBackground(image.getDrawable(position));
                            }
                            else if (emojiClickCount == 4){
                                ivImage8.setVisibility(View.VISIBLE);
                                StartSmartAnimation.startAnimation(findViewById(R.id.ivImage8), AnimationType.Bounce, 2000L, 0L, true);
                                ivImage8.setBackground(image.getDrawable(position));
                            }
                            else if (emojiClickCount == 5){
                                ivImage9.setVisibility(View.VISIBLE);
                                StartSmartAnimation.startAnimation(findViewById(R.id.ivImage9), AnimationType.Bounce, 2000L, 0L, true);
                                ivImage9.setBackground(image.getDrawable(position));
                                emojiClickCount = 0;
                            }

                            linearLayout2.setVisibility(View.VISIBLE);
                            linearLayout1.setVisibility(View.VISIBLE);
                        }
                    });
                }else if (no==2){
                    gallery.setVisibility(View.GONE);
                    linearLayout2.setVisibility(View.VISIBLE);
                    linearLayout1.setVisibility(View.VISIBLE);
                    no=0;
                }
            }
        });
        bgBtn = findViewById(R.id.emojibtn1);
        bgBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartSmartAnimation.startAnimation(findViewById(R.id.emojibtn1), AnimationType.Swing, 1000L, 0L, true);
                // n toggles the background strip the same way no toggles the sticker strip, but it
                // is per instance, and picking a background also resets it.
                n++;
                if(n == 1){
                    gallery1.setAdapter(new GallaryImageAdapter(CardMaking.this,image1));
                    gallery1.setVisibility(View.VISIBLE);
                    gallery1.setSelection(2);
                    gallery1.setSpacing(3);
                    gallery1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view,
                                                int position, long id) {
                            // The tapped drawable replaces whatever background onCreate set,
                            // including a photo loaded from path; the strip then closes and n goes
                            // back to 0 so the next press reopens it.
                            relativeLayout2.setBackground(image1.getDrawable(position));
                            gallery1.setVisibility(View.GONE);
                            linearLayout2.setVisibility(View.VISIBLE);
                            linearLayout1.setVisibility(View.VISIBLE);
                            n = 0;
                        }
                    });
                }else if (n==2){
                    gallery1.setVisibility(View.GONE);
                    linearLayout2.setVisibility(View.VISIBLE);
                    linearLayout1.setVisibility(View.VISIBLE);
                    n=0;
                }
            }
        });

        textBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Each press builds a new dialog with a new EditText, so the field always starts
                // empty.
                StartSmartAnimation.startAnimation(findViewById(R.id.txtbtn), AnimationType.Swing, 1000L, 0L, true);

                AlertDialog.Builder alert = new AlertDialog.Builder(context);

                alert.setTitle("टेक्स्ट संपादित करें");
                alert.setMessage("अपना टेक्स्ट यहां दर्ज करें");

                // Set an EditText view to get user input
                final EditText input = new EditText(context);

                alert.setView(input);

                alert.setPositiveButton("ठीक", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        // The counter moves only on OK, so cancelling leaves the next slot
                        // unchanged. Nine OKs fill textView to textView8 in order and the ninth
                        // resets the count, so the tenth OK rewrites textView. Empty input still
                        // uses up a slot and shows an empty text view.
                        textClickCount++;
                        enteredText = input.getEditableText().toString();

                        if(textClickCount == 1)
                        {
                            // temp is public and static, so this 0 is what any other class reading
                            // CardMaking.temp sees.
                            temp=0;
                            textView.setVisibility(View.VISIBLE);
                            textView.setText(enteredText);
                        }
                       else if(textClickCount == 2){
                            temp=0;
                            textView1.setVisibility(View.VISIBLE);
                            textView1.setText(enteredText);
                        }
                        else if(textClickCount == 3){
                            temp=0;
                            textView2.setVisibility(View.VISIBLE);
                            textView2.setText(enteredText);
                        }
                        else if(textClickCount == 4){
                            temp=0;
                            textView3.setVisibility(View.VISIBLE);
                            textView3.setText(enteredText);
                        }
                        else if(textClickCount == 5){
                            temp=0;
                            textView4.setVisibility(View.VISIBLE);
                            textView4.setText(enteredText);
                        }
                        else if(textClickCount == 6){
                            temp=0;
                            textView5.setVisibility(View.VISIBLE);
                            textView5.setText(enteredText);
                        }
                        else if(textClickCount == 7){
                            temp=0;
                            textView6.setVisibility(View.VISIBLE);
                            textView6.setText(enteredText);
                        }
                        else if(textClickCount == 8){
                            temp=0;
                            textView7.setVisibility(View.VISIBLE);
                            textView7.setText(enteredText);
                        }

                        else if(textClickCount == 9){
                            temp=0;
                            textView8.setVisibility(View.VISIBLE);
                            textView8.setText(enteredText);
                            textClickCount = 0;
                        }

                    }
                });

                alert.setNegativeButton("रद्द करें", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
                AlertDialog dialog = alert.create();
                dialog.show();
            }

        });

        // Each overlay slot and each of the six card fields gets its own MultiTouchListener
        // instance. The controls below do not track a selection of their own; they act on
        // MultiTouchListener.view1, a static field of that class.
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

        // Plays a swing animation, then opens the color wheel, which on OK applies the chosen
        // color to the text of MultiTouchListener.view1.
        txtclr1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartSmartAnimation.startAnimation(findViewById(R.id.textclr), AnimationType.Swing, 1000L, 0L, true);

                        openDialog();
            }
        });

        // The first press makes the view in MultiTouchListener.view1 bold and the second sets it
        // back to normal. If view1 is null the call throws NullPointerException, and if it is not
        // a TextView the cast throws ClassCastException; both land in the catch, which shows a
        // toast asking the user to select text, and the press is still counted.
        bold1.setOnClickListener(new View.OnClickListener() {
            // Each style button counts its own presses in this no, which hides the shared one, so
            // a press of another button never counts as this button's second press.
            int no;
            @Override
            public void onClick(View v) {
                // The count belongs to the button, not to any text: after one press on text A, a
                // press made once text B is selected sets B to normal rather than bold.
                no++;

                StartSmartAnimation.startAnimation(findViewById(R.id.bold), AnimationType.Swing, 1000L, 0L, true);

                // defaultFromStyle returns the default font family with the given style, so a
                // field using the marathi font loses that font when styled here.
                if(no==1){try
                {
                    ((TextView)MultiTouchListener.view1).setTypeface(Typeface.defaultFromStyle
                            (Typeface.BOLD));
                }catch(Exception e)
                {
                    Toast.makeText(CardMaking.this, "कृपया टेक्स्ट सिलेक्ट करें", Toast.LENGTH_SHORT).show();
                }
                } else if(no ==2){
                    try
                    {
                        ((TextView)MultiTouchListener.view1).setTypeface(Typeface.defaultFromStyle
                                (Typeface.NORMAL));
                    }catch(Exception e)
                    {
                        Toast.makeText(CardMaking.this, "कृपया टेक्स्ट सिलेक्ट करें", Toast.LENGTH_SHORT).show();
                    }
                    no=0;
                }
            }
        });
        // The same two-press toggle as bold, applying ITALIC and then NORMAL, with its own
        // counter.
        italic1.setOnClickListener(new View.OnClickListener() {
            int no;

            @Override
            public void onClick(View v) {
                no++;

                StartSmartAnimation.startAnimation(findViewById(R.id.italic), AnimationType.Swing, 1000L, 0L, true);

                if(no==1){try
                {
                    ((TextView)MultiTouchListener.view1).setTypeface(Typeface.defaultFromStyle
                            (Typeface.ITALIC));

                }catch(Exception e){Toast.makeText(CardMaking.this, "कृपया टेक्स्ट सिलेक्ट करें", Toast.LENGTH_SHORT).show();}
                } else if(no ==2){
                    try
                    {
                        ((TextView)MultiTouchListener.view1).setTypeface(Typeface.defaultFromStyle
                                (Typeface.NORMAL));

                    }catch(Exception e){Toast.makeText(CardMaking.this, "कृपया टेक्स्ट सिलेक्ट करें", Toast.LENGTH_SHORT).show();}
                    no=0;
                }
            }
        });

        // Despite its name, the first press applies BOLD_ITALIC and the second NORMAL, again with
        // its own counter and the same toast on failure.
        normal1.setOnClickListener(new View.OnClickListener() {
            int no;

            @Override
            public void onClick(View v) {
                no++;

                StartSmartAnimation.startAnimation(findViewById(R.id.normal), AnimationType.Swing, 1000L, 0L, true);
                if(no==1){try
                {
                    ((TextView)MultiTouchListener.view1).setTypeface(Typeface.defaultFromStyle
                            (Typeface.BOLD_ITALIC));
                }catch(Exception e){Toast.makeText(CardMaking.this, "कृपया टेक्स्ट सिलेक्ट करें", Toast.LENGTH_SHORT).show();}
                } else if(no ==2){
                    try
                    {
                        ((TextView)MultiTouchListener.view1).setTypeface(Typeface.defaultFromStyle
                                (Typeface.NORMAL));
                    }catch(Exception e){Toast.makeText(CardMaking.this, "कृपया टेक्स्ट सिलेक्ट करें", Toast.LENGTH_SHORT).show();}
                    no=0;
                }

            }
        });

        center1.setOnClickListener(new View.OnClickListener() {
            int no;

            @Override
            public void onClick(View v) {
                no++;

                StartSmartAnimation.startAnimation(findViewById(R.id.center), AnimationType.Swing, 1000L, 0L, true);

                // Alignment set by the center and right buttons is not tracked jointly. For
                // example, center once sets CENTER, right once sets RIGHT, and center again then
                // clears to NO_GRAVITY because its own counter has reached 2.
                if(no==1){
                    try
                    {
                        ((TextView)MultiTouchListener.view1).setGravity(Gravity.CENTER);
                    }catch(Exception e){Toast.makeText(CardMaking.this, "कृपया टेक्स्ट सिलेक्ट करें", Toast.LENGTH_SHORT).show();}
                } else if(no ==2){
                    try
                    {
                        ((TextView)MultiTouchListener.view1).setGravity(Gravity.NO_GRAVITY);
                    }catch(Exception e){Toast.makeText(CardMaking.this, "कृपया टेक्स्ट सिलेक्ट करें", Toast.LENGTH_SHORT).show();}
                    no=0;
                }

            }
        });

        // First press aligns the text of MultiTouchListener.view1 to the right, second clears its
        // gravity to NO_GRAVITY, with its own counter.
        right1.setOnClickListener(new View.OnClickListener() {
            int no;

            @Override
            public void onClick(View v) {
                no++;

                StartSmartAnimation.startAnimation(findViewById(R.id.right), AnimationType.Swing, 1000L, 0L, true);

                if(no==1){try
                {
                    ((TextView)MultiTouchListener.view1).setGravity(Gravity.RIGHT);
                }catch(Exception e){Toast.makeText(CardMaking.this, "कृपया टेक्स्ट सिलेक्ट करें", Toast.LENGTH_SHORT).show();}
                } else if(no ==2){
                    try
                    {
                        ((TextView)MultiTouchListener.view1).setGravity(Gravity.NO_GRAVITY);
                    }catch(Exception e){Toast.makeText(CardMaking.this, "कृपया टेक्स्ट सिलेक्ट करें", Toast.LENGTH_SHORT).show();}
                    no=0;
                }

            }
        });
        seekBar1 = findViewById(R.id.seekbar);
        // setTextSize(float) takes scaled pixels, so progress 24 gives 24sp and progress 0 gives
        // size 0. fromUser is not checked, so any progress change resizes the view, and with no
        // text view in view1 a toast appears for every step of a drag.
        seekBar1.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                try
                {
                    ((TextView)MultiTouchListener.view1).setTextSize(progress);
                }catch(Exception e){Toast.makeText(CardMaking.this, "कृपया टेक्स्ट सिलेक्ट करें", Toast.LENGTH_SHORT).show();}

            }

            // Left empty, since the listener interface requires both tracking callbacks.
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        clear1 = findViewById(R.id.clear);
        clear1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartSmartAnimation.startAnimation(findViewById(R.id.clear), AnimationType.Swing, 1000L, 0L, true);

                // A text view is emptied but stays in place. Any other view, such as a photo or
                // sticker, makes the cast throw and is hidden with GONE instead, which also keeps
                // it out of saved images. If view1 is null, both attempts throw and only the toast
                // appears.
                try {((TextView) MultiTouchListener.view1).setText("");
                } catch (Exception e) {
                    try{
                        MultiTouchListener.view1.setVisibility(View.GONE);
                    }catch(Exception f)
                    {Toast.makeText(CardMaking.this, "कृपया टेक्स्ट या छवि को सिलेक्ट करें", Toast.LENGTH_SHORT).show();}

                }
            }
        });
        shareImg=findViewById(R.id.share);
        shareImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartSmartAnimation.startAnimation(findViewById(R.id.share), AnimationType.Swing, 1000L, 0L, true);
                relativeLayout2.setDrawingCacheEnabled(true); //Enable to get cachemap of a view

                // Share writes into the same Pictures folder as the save button, but does not ask
                // the media scanner to index the file.
                File root = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);

                File cachePath = new File(root, "HindiInvitationCard"); //Create a new folder HindiInvitationCard IN SD Card
                if (!cachePath.exists()) {
                    cachePath.mkdirs(); //make sure directory exists
                }

                Bitmap overlayBitmap = Bitmap.createBitmap(relativeLayout2.getWidth(), relativeLayout2.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(overlayBitmap);
                relativeLayout2.layout(relativeLayout2.getLeft(),relativeLayout2.getTop(),relativeLayout2.getRight(),relativeLayout2.getBottom());
                relativeLayout2.draw(canvas);

                final long time = System.currentTimeMillis();
                String filename = "Savedimg11-"+ time +".jpeg";
                File file = new File(cachePath, filename);

                // On IOException the handler returns before any share intent is built, so no
                // chooser opens for a file that failed to write.
                try (OutputStream fout = new FileOutputStream(file)) {
                    overlayBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fout); //Filter and extension type
                    fout.flush();
                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(getApplication(), "निमंत्रण पत्रिका शेयर नहीं हो सकी", Toast.LENGTH_LONG).show();
                    return;
                }

                relativeLayout2.destroyDrawingCache();

                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.setType("image/*");
                // The authority must match a FileProvider declared in the manifest whose paths
                // cover this folder; otherwise getUriForFile throws IllegalArgumentException.
                Uri uri=FileProvider.getUriForFile(CardMaking.this,"com.torvivan.hindiinvitationcard.provider",file);
                shareIntent.putExtra(Intent.EXTRA_STREAM,uri);
                // Lets the app the user picks read this one content URI.
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(Intent.createChooser(shareIntent,"Share image via"));

            }
        });


        save1 = findViewById(R.id.save);
        save1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartSmartAnimation.startAnimation(findViewById(R.id.save), AnimationType.Swing, 1000L, 0L, true);
                AlertDialog.Builder builder = new AlertDialog.Builder(CardMaking.this);
                builder.setTitle("निमंत्रण कार्ड सेव्ह करें");
                builder.setMessage("क्या आप डिवाइस गैलरी में निमंत्रण पत्र सेव्ह करना चाहते हैं?");
                builder.setPositiveButton("हाँ ", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                        relativeLayout2.setDrawingCacheEnabled(true); //Enable to get cachemap of a view

                        // Saving goes to the HindiInvitationCard folder under the public Pictures
                        // directory, the same folder share uses.
                        File root = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES); //to create path for saving image
                        File cachePath = new File(root, "HindiInvitationCard"); //Create a new folder HindiInvitationCard IN SD Card
                        if (!cachePath.exists()) {
                            cachePath.mkdirs(); //make sure directory exists
                        }

                        Bitmap overlayBitmap = Bitmap.createBitmap(relativeLayout2.getWidth(), relativeLayout2.getHeight(), Bitmap.Config.ARGB_8888);
                        Canvas canvas = new Canvas(overlayBitmap);
                        relativeLayout2.layout(relativeLayout2.getLeft(),relativeLayout2.getTop(),relativeLayout2.getRight(),relativeLayout2.getBottom());
                        relativeLayout2.draw(canvas);

                        final long time = System.currentTimeMillis();
                        String filename = "Savedimg11-"+ time +".jpeg";

                        File file = new File(cachePath, filename);

                        // Only IOException is caught here, whereas the two back-dialog saves catch
                        // every Exception.
                        try (OutputStream fout = new FileOutputStream(file)) {
                            overlayBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fout); //Filter and extension type
                            fout.flush();

                            // This asks the media scanner to index the new file so it appears in
                            // the device gallery. It runs only after the write ends without an
                            // IOException.
                            CardMaking.this.sendBroadcast( new Intent( Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile( file )));
                            Toast.makeText(getApplication(), "डिवाइस गैलरी में आमंत्रण सफलतापूर्वक सेव्ह किया गया है", Toast.LENGTH_LONG).show();
                        } catch (IOException e) {
                            e.printStackTrace();
                            Toast.makeText(getApplication(), "निमंत्रण पत्रिका सेव्ह नहीं हो सकी", Toast.LENGTH_LONG).show();
                        }
                        relativeLayout2.destroyDrawingCache();
                    }
                });
                builder.setNegativeButton("रद्द करें", new DialogInterface.OnClickListener() {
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
            public void onClick(View v) {
                StartSmartAnimation.startAnimation(findViewById(R.id.gallery), AnimationType.Swing, 1000L, 0L, true);
                // Opens the Demo activity with no extras; this screen stays on the back stack
                // underneath it.
                Intent intent = new Intent(CardMaking.this,Demo.class);
                startActivity(intent);
            }
        });
        // One Dialog is created here and reused for every help press; each press sets its content
        // again, which inflates a new popup and binds the close button found in it.
        mdialouge = new Dialog(this);
        help1=findViewById(R.id.help);
        help1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartSmartAnimation.startAnimation(findViewById(R.id.help), AnimationType.Swing, 1000L, 0L, true);
                mdialouge.setContentView(R.layout.popup);
                helpdesc = mdialouge.findViewById(R.id.tv);
                close = mdialouge.findViewById(R.id.ib_close);
                close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mdialouge.dismiss();
                    }
                });
                // Gives the popup window the rounded_corner drawable as its background before it
                // is shown.
                mdialouge.getWindow().setBackgroundDrawableResource(R.drawable.rounded_corner);
                mdialouge.show();

            }
        });
    }
    /**
     * Starts ImagePickerActivity for a result under REQUEST_PICK_IMAGE; it is also called again
     * when the camera permission is granted.
     */
    public void pickImage() {
        startActivityForResult(new Intent(this, ImagePickerActivity.class), REQUEST_PICK_IMAGE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for this request code is handled; the picker must return the
        // chosen file's path in the image_path extra, and data must not be null at this point.
        if (resultCode == RESULT_OK && requestCode == REQUEST_PICK_IMAGE) {
            setImage(data.getStringExtra("image_path"));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the first permission in the result is checked; when it is CAMERA and granted, the
        // pick starts again.
        if (permissions[0].equals(Manifest.permission.CAMERA)) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                pickImage();
            }
        }
    }

    /**
     * Places each picked photo in the next of five slots, ivImage to ivImage4; the fifth resets
     * imageCount, so the sixth photo replaces the first. The slot is made visible even when
     * decoding returns null, which leaves it empty.
     */
    private void setImage(String s) {
        imageCount++;
        if(imageCount == 1)
        {
            ivImage.setVisibility(View.VISIBLE);
            ivImage.setImageBitmap(getImageFromStorage(s));
        }
        else if(imageCount == 2){
            ivImage1.setVisibility(View.VISIBLE);
            ivImage1.setImageBitmap(getImageFromStorage(s));
        }
        else if (imageCount == 3){
            ivImage2.setVisibility(View.VISIBLE);
            ivImage2.setImageBitmap(getImageFromStorage(s));
        }
        else if (imageCount == 4){
            ivImage3.setVisibility(View.VISIBLE);
            ivImage3.setImageBitmap(getImageFromStorage(s));
        }
        else if (imageCount == 5){
            ivImage4.setVisibility(View.VISIBLE);
            ivImage4.setImageBitmap(getImageFromStorage(s));
            imageCount = 0;
        }
    }

    /**
     * Decodes in two passes: the first, with inJustDecodeBounds set, only reads the image size
     * into options, and the second decodes pixels shrunk by calculateInSampleSize toward 512 by
     * 512. Returns null on IOException, such as a missing file, and decodeStream also returns null
     * for data it cannot decode. A null path makes new File throw NullPointerException, which this
     * catch does not handle.
     */
    private Bitmap getImageFromStorage(String path) {
        try {
            File f = new File(path);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(f.getAbsolutePath(), options);
            // Must be cleared before the second decode; left set, decodeStream would again read
            // only the size and return no bitmap.
            options.inJustDecodeBounds = false;
            options.inSampleSize = calculateInSampleSize(options, 512, 512);

            try (FileInputStream fis = new FileInputStream(f)) {
                return BitmapFactory.decodeStream(fis, null, options);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }
    /**
     * Doubles the sample size while both half-dimensions divided by it still exceed the request,
     * so whenever it grows past 1 both decoded sides stay above the request. For a 4000 by 3000
     * image: halves 2000 and 1500 give 2, then 1000 and 750 give 4, then 500 fails, so 4 is
     * returned and the photo decodes at 1000 by 750. A 600 by 600 image, or a failed bounds read
     * leaving sizes at -1, returns 1.
     */
    private int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight){
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        if(height > reqHeight || width > reqWidth){
            final int halfHeight = height/2;
            final int halfWidth = width/2;

            while((halfHeight / inSampleSize) > reqHeight && (halfWidth / inSampleSize) > reqWidth){
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }

   /**
    * Builds a flower-style color wheel with density 12. On OK the chosen color becomes the text
    * color of MultiTouchListener.view1, with the same select-text toast when view1 is null or not
    * a TextView; cancel does nothing.
    */
   private void openDialog() {
       // The wheel opens on opaque green. Moving the wheel does nothing by itself;
       // the chosen color is applied only when OK is pressed.
       ColorPickerDialogBuilder
               .with(context)
               .setTitle("रंग पसंद करो")
               .initialColor(Color.GREEN)
               .wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
               .density(12)
               .setOnColorSelectedListener(new OnColorSelectedListener() {
                   @Override
                   public void onColorSelected(int selectedColor) {
                   }
               })
               .setPositiveButton("ठीक", new ColorPickerClickListener() {
                   @Override
                   public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {

                       //to set color of text
                       try{((TextView) MultiTouchListener.view1).setTextColor(selectedColor);
                       }catch(Exception e){
                           Toast.makeText(CardMaking.this,"कृपया टेक्स्ट सिलेक्ट करें",Toast.LENGTH_SHORT).show();
                       }

                   }
               })
               .setNegativeButton("रद्द करें", new DialogInterface.OnClickListener() {
                   @Override
                   public void onClick(DialogInterface dialog, int which) {
                   }
               }).build().show();
   }

    /**
     * Replaces the default back action with a three-way dialog, so back never leaves this screen
     * directly: yes saves and stays, cancel closes the dialog, and the neutral button opens
     * MainActivity and then finishes this one.
     */
    @Override
    public void onBackPressed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(CardMaking.this);
        builder.setMessage("यदि आप वापस जाना चाहते हैं, तो आप अपने द्वारा बनाए गए निमंत्रण पत्रिका को खो सकते हैं ... क्या आप इसे सेव्ह करना चाहते हैं?");
        builder.setPositiveButton("हाँ ", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                relativeLayout2.setDrawingCacheEnabled(true); //Enable to get cachemap of a view

                // Like the back button's dialog, this save targets the HindiInvitationCard folder
                // at the root of external storage and does not ask the media scanner to index the
                // file.
                File root = Environment.getExternalStorageDirectory();
                File cachePath = new File(root.getAbsolutePath() + "/HindiInvitationCard/"); //Create a new folder HindiInvitationCard IN SD Card
                cachePath.mkdirs(); //make sure directory exists

                Bitmap overlayBitmap = Bitmap.createBitmap(relativeLayout2.getWidth(), relativeLayout2.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(overlayBitmap);
                relativeLayout2.layout(relativeLayout2.getLeft(),relativeLayout2.getTop(),relativeLayout2.getRight(),relativeLayout2.getBottom());
                relativeLayout2.draw(canvas);

                final long time = System.currentTimeMillis();
                // The back-key save uses the hindiinvitation- prefix with the time in milliseconds,
                // unlike the Savedimg11- names used elsewhere.
                String filename = "hindiinvitation-"+ time +".jpeg";

                File file = new File(cachePath, filename);
                // Any Exception while writing, not only IOException, ends in the failure toast,
                // and the drawing cache is released afterwards on both paths.
                try (OutputStream fout = new FileOutputStream(file)) {
                    overlayBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fout); //Filter and extension type
                    fout.flush();
                    Toast.makeText(getApplication(), "डिवाइस गैलरी में निमंत्रण पत्रिका को सफलतापूर्वक सेव्ह किया गया है", Toast.LENGTH_LONG).show();
                } catch (Exception e) {
                    Toast.makeText(getApplication(), "निमंत्रण पत्रिका सेव्ह नहीं हो सकी", Toast.LENGTH_LONG).show();
                }
                relativeLayout2.destroyDrawingCache();

                              }
        });
        builder.setNegativeButton("रद्द करें", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        builder.setNeutralButton("मुख्यपृष्ठ", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Starts MainActivity as a new activity with no intent flags, then finishes this
                // screen so back from there does not return to it.
                Intent intent = new Intent(CardMaking.this, MainActivity.class);
                startActivity(intent);
                finish();
            }
        });
        builder.show();

    }
}
