package uz.shift.colorpicker;

/**
 * The resource class for the color-picker library.
 */
public final class R {

  private R() {
    // Private constructor
  }

  public static final class attr {

    /**
     * The list of colors that should be displayed as available options in the picker.
     */
    public static final int colors = 2130968724;

    /**
     * The orientation of the view, either "horizontal" or "vertical".
     */
    public static final int orientation = 2130968944;

    /**
     * The position of the color that should be initially selected, where the colors in the "colors" attribute are
     * zero-indexed.
     */
    public static final int selectedColorIndex = 2130968986;

    private attr() {
      // Private constructor
    }
  }

  public static final class id {

    public static final int horizontal = 2131296499;
    public static final int vertical = 2131296862;

    private id() {
      // Private constructor
    }
  }

  public static final class styleable {

    public static final int LineColorPicker_colors = 0;
    public static final int LineColorPicker_orientation = 1;
    public static final int LineColorPicker_selectedColorIndex = 2;

    public static final int[] LineColorPicker = {
      2130968724, 2130968944, 2130968986
    };

    private styleable() {
      // Private constructor
    }
  }
}
