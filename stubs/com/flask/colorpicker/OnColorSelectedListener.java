// Stand-in for the colour picker library, which is not served here: written from this app's calls.
package com.flask.colorpicker;

public interface OnColorSelectedListener {
    void onColorSelected(int selectedColor);
}
