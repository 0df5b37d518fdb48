/*
 * Collects the card's text fields and the choice of background, then sends them all as extras to
 * whichever editor button is pressed. The background is either a position in the imgarr0 strip
 * (activity 0) or a photo copied by ImagePickerActivity (activity 2, with its path). The last
 * choice made wins, and it is kept in fields, so later presses of either editor button send the
 * same choice.
 */
package com.torvivan.hindiinvitationcard;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Gallery;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The start screen: the card's details, its background, and the two editors.
 */
public class MainActivity extends AppCompatActivity {
    private static final int REQUEST_PICK_IMAGE = 1002;
    EditText titleEdit, msgEdit, fromEdit, venueEdit, dateEdit, timeEdit, name1Edit, name2Edit;
    CheckBox noBackground, noText;
    /**
     * position is the strip index and activity says which source is current: 0 for the strip, 2
     * for a picked photo. Both start at 0, so with no choice made the strip's first item is sent.
     */
    int position, activity;
    /**
     * Null until a photo is picked. It stays set after a later strip pick, so only activity tells
     * which source is current.
     */
    String path;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        titleEdit = findViewById(R.id.titleEdit);
        msgEdit = findViewById(R.id.msgEdit);
        fromEdit = findViewById(R.id.fromEdit);
        venueEdit = findViewById(R.id.venueEdit);
        dateEdit = findViewById(R.id.dateEdit);
        timeEdit = findViewById(R.id.timeEdit);
        name1Edit = findViewById(R.id.name1Edit);
        name2Edit = findViewById(R.id.name2Edit);
        noBackground = findViewById(R.id.noBackground);
        noText = findViewById(R.id.noText);

        Gallery backgrounds = findViewById(R.id.backgrounds);
        backgrounds.setAdapter(new GallaryImageAdapter(this, getResources().obtainTypedArray(R.array.imgarr0)));
        backgrounds.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
                // A background from the strip takes the place of a picked photo.
                position = pos;
                activity = 0;
            }
        });
        findViewById(R.id.photoBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(MainActivity.this, ImagePickerActivity.class), REQUEST_PICK_IMAGE);
            }
        });
        findViewById(R.id.openCard).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openEditor(CardMaking.class);
            }
        });
        findViewById(R.id.openWeddingCard).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openEditor(CardMaking1.class);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == REQUEST_PICK_IMAGE) {
            // Only a successful result for this request counts. A cancelled pick leaves the
            // earlier choice as it was.
            path = data.getStringExtra("image_path");
            activity = 2;
        }
    }

    private void openEditor(Class<?> editor) {
        Intent intent = new Intent(this, editor);
        // pos is always 0 from this screen.
        intent.putExtra("pos", 0);
        intent.putExtra("position", position);
        // The two check boxes go out as different numbers: 1 for skip and 2 for skip1, with 0 for
        // either when unchecked.
        intent.putExtra("skip", noBackground.isChecked() ? 1 : 0);
        intent.putExtra("skip1", noText.isChecked() ? 2 : 0);
        intent.putExtra("activity", activity);
        intent.putExtra("path", path);
        intent.putExtra("title", titleEdit.getText().toString());
        intent.putExtra("msg", msgEdit.getText().toString());
        intent.putExtra("from", fromEdit.getText().toString());
        intent.putExtra("venue", venueEdit.getText().toString());
        intent.putExtra("date", dateEdit.getText().toString());
        intent.putExtra("time", timeEdit.getText().toString());
        intent.putExtra("name11", name1Edit.getText().toString());
        intent.putExtra("name22", name2Edit.getText().toString());
        startActivity(intent);
    }
}
