// Stand-in for the colour picker library com.flask.colorpicker, which no reachable registry serves:
// only the members that the editors call, written for this app.
package com.flask.colorpicker.builder;

import android.content.DialogInterface;

public interface ColorPickerClickListener {
    void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors);
}
