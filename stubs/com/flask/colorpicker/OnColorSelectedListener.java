// Stand-in for the colour picker library com.flask.colorpicker, which no reachable registry serves:
// only the members that the editors call, written for this app.
package com.flask.colorpicker;

public interface OnColorSelectedListener {
    void onColorSelected(int selectedColor);
}
