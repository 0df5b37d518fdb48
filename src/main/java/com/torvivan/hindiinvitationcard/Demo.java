/*
 * Builds a vertical list of the saved card images. It looks in two folders, one under the external
 * storage root and one under the public Pictures folder, and adds one ImageView per file ending in
 * ".jpeg", in the order listFiles returns them.
 */
package com.torvivan.hindiinvitationcard;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;

/**
 * The saved cards: every JPEG in the two HindiInvitationCard folders that the editors write.
 */
public class Demo extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.demo);
        LinearLayout cards = findViewById(R.id.cards);
        File[] folders = {
                new File(Environment.getExternalStorageDirectory(), "HindiInvitationCard"),
                new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "HindiInvitationCard"),
        };
        for (File folder : folders) {
            // listFiles gives null when the folder does not exist or cannot be read, so that
            // folder is skipped and the other one is still shown.
            File[] files = folder.listFiles();
            if (files == null) {
                continue;
            }
            for (File file : files) {
                // The match is exact and case-sensitive, so files ending in ".jpg" or ".JPEG" are
                // not listed.
                if (file.getName().endsWith(".jpeg")) {
                    ImageView card = new ImageView(this);
                    card.setAdjustViewBounds(true);
                    card.setPadding(8, 8, 8, 8);
                    card.setImageBitmap(BitmapFactory.decodeFile(file.getAbsolutePath()));
                    cards.addView(card);
                }
            }
        }
    }
}
