/*
 * Scales dp by screen density, rounding: 16 dp at 2.75 is 44 px.
 */
package base.Utility;

import android.content.Context;

public class ImageUtils {

    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
