package base.Utility;

import android.content.Context;
import android.util.Log;

import com.github.hiteshsondhi88.libffmpeg.ExecuteBinaryResponseHandler;
import com.github.hiteshsondhi88.libffmpeg.FFmpeg;

import ralteRex.Model.VideoProperty;

/**
 * Builds and runs the ffmpeg command that puts the watermark on the video.
 */
public class NativeUtils {

    /**
     * Returns the FFmpeg instance ready to execute, taking the shared one when ffmpeg is null.
     */
    public static FFmpeg loadFFmpeg(Context context, FFmpeg ffmpeg, String tag) {
        Log.i(tag, "loadFFmpeg: ffmpeg ready");
        return ffmpeg != null ? ffmpeg : FFmpeg.getInstance(context);
    }

    /**
     * Input 0 is the source video and input 1 the watermark image, scaled to width x height with
     * the hue (degrees) and transparency (opacity, 1 fully visible) applied, then split into the
     * labels the mode's overlay chain reads ([scale], plus [scale2] for a double pass, [scale2]
     * and [scale3] for a single zigzag, [scale2] to [scale6] for a double zigzag). The chain's
     * output is encoded with H.264; the source's audio, if any, is copied.
     */
    public static void executeWatermarkCommand(Context context, VideoProperty videoProperty, FFmpeg ffmpeg, ExecuteBinaryResponseHandler handler, String tag) {
        int mode = videoProperty.getMode();
        int animType = videoProperty.getAnim_type();
        boolean zigzag = mode == TransitionMode.ZIGZAG || mode == TransitionMode.ZIGZAGREVERSE;
        // DEFAULT is a static overlay that reads only [scale], whatever the anim_type.
        int copies = zigzag ? (animType == 1 ? 3 : 6)
                : (animType == 1 || mode == TransitionMode.DEFAULT ? 1 : 2);
        StringBuilder filter = new StringBuilder("[1]scale=" + (int) videoProperty.getWidth() + ":"
                + (int) videoProperty.getHeight() + ",hue=h=" + videoProperty.getHue()
                + ",format=rgba,colorchannelmixer=aa=" + videoProperty.getTransparency()
                + ",split=" + copies + "[scale]");
        for (int i = 2; i <= copies; i++)
            filter.append("[scale").append(i).append("]");
        filter.append(";").append(TransitionMode.getTransitionValueByMode(mode, animType,
                videoProperty.getPos_x(), videoProperty.getPos_y(), videoProperty.getDelay(),
                videoProperty.getComplete_time(), (int) videoProperty.getWidth(),
                (int) videoProperty.getHeight())).append("[out]");
        String[] cmd = {"-y", "-i", videoProperty.getSource_Path(), "-i", videoProperty.getWatermark_path(),
                "-filter_complex", filter.toString(), "-map", "[out]", "-map", "0:a?",
                "-c:v", "libx264", "-pix_fmt", "yuv420p", "-c:a", "copy", videoProperty.getDest_path()};
        Log.i(tag, "executeWatermarkCommand: " + filter);
        ffmpeg.execute(cmd, handler);
    }
}
