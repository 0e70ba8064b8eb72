package base.Utility;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import com.tellezo.ralterex.R;

import java.io.File;

public class Constants {

    /**
     * The textures a watermark can be filled with.
     */
    public static final int[] Imageid1 = {R.drawable.texture1, R.drawable.texture2, R.drawable.texture3,
            R.drawable.texture4, R.drawable.texture5, R.drawable.texture6};

    /**
     * Asks the media scanner to index a finished video.
     */
    public static void refreshVideo(Context context, String path) {
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(path))));
    }

    /**
     * The folder under the app's "ralteRex" folder on external storage, created if missing.
     */
    public static File getSaveFileLocation(String folder) {
        File dir = new File(new File(Environment.getExternalStorageDirectory(), "ralteRex"), folder);
        dir.mkdirs();
        return dir;
    }

    public static void freeMemory() {
        System.runFinalization();
        Runtime.getRuntime().gc();
        System.gc();
    }
}
