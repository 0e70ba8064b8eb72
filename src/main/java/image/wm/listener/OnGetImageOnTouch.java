package image.wm.listener;

import android.graphics.Bitmap;

/**
 * Implemented by the activity that hosts a picker fragment; type names what was picked, such as
 * "Texture".
 */
public interface OnGetImageOnTouch {
    void ongetPosition(int position, String type, String name, Bitmap bitmap, Bitmap maskBitmap,
                       String path, int color, String extra, String hide, boolean fromBilling);
}
