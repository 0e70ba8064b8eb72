package uz.shift.colorpicker;

/**
 * Stand-in for the color-picker library's listener (the library is not served). Called with the
 * colour the user picked in a LineColorPicker.
 */
public interface OnColorChangedListener {
    void onColorChanged(int c);
}
