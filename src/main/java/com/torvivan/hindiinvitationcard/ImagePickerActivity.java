/*
 * Has no screen of its own. onCreate fires the system's GET_CONTENT request, and onActivityResult
 * streams the chosen content into the app's private files folder. It then always finishes, so the
 * caller gets its answer as soon as the system picker returns.
 */
package com.torvivan.hindiinvitationcard;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Asks Android for an image, copies it into a file of the app and hands that file's path back
 * under "image_path". Nothing picked gives RESULT_CANCELED.
 */
public class ImagePickerActivity extends AppCompatActivity {
    private static final int REQUEST_GET_CONTENT = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Asked once: a screen made anew (turned, say) waits for the same answer.
        if (savedInstanceState == null) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            startActivityForResult(intent, REQUEST_GET_CONTENT);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null && data.getData() != null) {
            // The millisecond timestamp gives each copy its own name, so an earlier pick is not
            // overwritten by a later one.
            File file = new File(getFilesDir(), "picked-" + System.currentTimeMillis());
            try (InputStream in = getContentResolver().openInputStream(data.getData());
                 OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int count;
                // read returns -1 at the end of the stream, which ends the loop. Each chunk of up
                // to 8192 bytes is written as soon as it is read.
                while ((count = in.read(buffer)) > 0) {
                    out.write(buffer, 0, count);
                }
                // The result is set only after the whole copy. If an IOException is thrown the
                // result is never set, so the caller gets the default RESULT_CANCELED, the same as
                // when nothing is picked.
                setResult(RESULT_OK, new Intent().putExtra("image_path", file.getAbsolutePath()));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        finish();
    }
}
