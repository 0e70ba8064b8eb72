/*
 * Robolectric tests, with native graphics on a 360x640 dp xhdpi screen, of RalteRexActivity:
 * placing and styling a watermark over a faked video, then checking the VideoProperty it sends to
 * the started service. start fakes the video's metadata and launches the editor. apply fills in
 * the delay and slide time, presses apply and reads the parcel from the service intent. Further
 * tests cover the message for an empty slide time, the transition spinner rows and
 * isMyServiceRunning.
 */
package ralteRex;

import static android.media.MediaMetadataRetriever.METADATA_KEY_DURATION;
import static android.media.MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT;
import static android.media.MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION;
import static android.media.MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import base.Activity.MainActivity;
import base.Utility.Constants;
import base.Utility.TransitionMode;

import com.tellezo.ralterex.R;
import com.tellezo.ralterex.databinding.ActivityRalteRexBinding;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;

import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import image.wm.DatabaseHandler;
import image.wm.model.TemplateInfo;

import ralteRex.Model.VideoProperty;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RalteRexActivityTest {

    /**
     * Gives each test fresh files for the clip and the gallery image, removed afterwards.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private String videoPath;

    /**
     * Opens the editor on a 640x360 video of 2.6 s stored with the given rotation, with the
     * template templateId or, for -1, a white 200x100 gallery image as the watermark.
     */
    private RalteRexActivity start(String rotation, int templateId) throws Exception {
        // An empty file; the shadow retriever reports the metadata added for this path.
        videoPath = folder.newFile("clip.mp4").getAbsolutePath();
        ShadowMediaMetadataRetriever.addMetadata(videoPath, METADATA_KEY_VIDEO_WIDTH, "640");
        ShadowMediaMetadataRetriever.addMetadata(videoPath, METADATA_KEY_VIDEO_HEIGHT, "360");
        ShadowMediaMetadataRetriever.addMetadata(videoPath, METADATA_KEY_VIDEO_ROTATION, rotation);
        ShadowMediaMetadataRetriever.addMetadata(videoPath, METADATA_KEY_DURATION, "2600");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RalteRexActivity.class)
                .putExtra("videoPath", videoPath).putExtra("templateId", templateId);
        if (templateId == -1) {
            // The gallery image is 200x100, so the watermark keeps a 2:1 shape.
            File png = folder.newFile("logo.png");
            Bitmap logo = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
            logo.eraseColor(Color.WHITE);
            try (FileOutputStream out = new FileOutputStream(png)) {
                logo.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            intent.setData(Uri.fromFile(png));
        }
        RalteRexActivity activity = Robolectric.buildActivity(RalteRexActivity.class, intent).setup().get();
        // Idling runs what the activity posted to the main looper during setup, before the test
        // reads its views.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static VideoProperty apply(RalteRexActivity activity, String delay, String slideTime) {
        activity.binding.edDelay.setText(delay);
        activity.binding.edDuration.setText(slideTime);
        activity.binding.apply.performClick();
        Intent service = shadowOf(activity).getNextStartedService();
        // Null when apply started no service, as after invalid input.
        return service == null ? null : (VideoProperty) service.getParcelableExtra("videoProperty");
    }

    private static void touch(View view, int action, float x, float y) {
        // Down and event times of 0 and no meta state; only the action and position are set.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    @Test
    public void applyRendersTheStyledWatermarkWhereItWasDraggedAndGoesHome() throws Exception {
        RalteRexActivity activity = start("0", -1);
        ActivityRalteRexBinding b = activity.binding;
        // 2600 ms shows as 00:02, whole seconds only.
        assertEquals("00:02", b.textVideoduration.getText().toString());
        touch(b.logoContainer, MotionEvent.ACTION_DOWN, 10, 10);
        // A move far past the screen pushes the logo into the bottom right corner of the video.
        touch(b.logoContainer, MotionEvent.ACTION_MOVE, 2000, 2000);
        touch(b.logoContainer, MotionEvent.ACTION_UP, 2000, 2000);
        // The third of nine cells is red.
        touch(b.colorPicker, MotionEvent.ACTION_UP, b.colorPicker.getWidth() * 2.5f / 9, 5);
        // Transparency progress 25 gives 0.75 in the property: one minus a quarter.
        b.transSeekBar.setProgress(25);
        b.hueSeekBar.setProgress(90);
        b.transitionSpinner.setSelection(TransitionMode.TOP);
        // Reverse checked gives anim type 2; unchecked, as in the portrait test, gives 1.
        b.animReverse.setChecked(true);

        VideoProperty p = apply(activity, "2", "4");

        assertEquals(videoPath, p.getSource_Path());
        // The white gallery image is tinted to the picked colour, so its first pixel reads pure
        // red.
        assertEquals(Color.RED, ImageIO.read(new File(p.getWatermark_path())).getRGB(0, 0));
        assertEquals(Constants.getSaveFileLocation(""), new File(p.getDest_path()).getParentFile());
        // The output goes into the root of the save location, with an mp4 name.
        assertTrue(p.getDest_path().endsWith(".mp4"));
        // Dragged into the bottom right corner: a third of the width, at the image's 2:1.
        assertEquals(640, p.getPos_x() + p.getWidth(), 1);
        assertEquals(360, p.getPos_y() + p.getHeight(), 1);
        // 640 / 3 is about 213 pixels wide, so about 107 high at 2:1; with the right edge at 640,
        // pos_x is about 427.
        assertEquals(640 / 3f, p.getWidth(), 3);
        assertEquals(p.getWidth() / 2, p.getHeight(), 2);
        assertEquals(90, p.getHue());
        assertEquals(0.75f, p.getTransparency(), 0.001);
        // The 2.6 s clip counts as 3 here, though it is shown as 00:02.
        assertEquals(3, p.getTotal_duration());
        assertEquals(TransitionMode.TOP, p.getMode());
        assertEquals(2, p.getAnim_type());
        assertEquals(2, p.getDelay());
        assertEquals(4, p.getComplete_time());
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // Home opens with FLAG_ACTIVITY_CLEAR_TOP set, while the editor finishes.
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aPortraitVideoMapsToItsUprightPixelsInOnePass() throws Exception {
        TemplateInfo template = new TemplateInfo();
        template.setTYPE("USER");
        template.setRATIO("1:1");
        template.setTEXT("Rex");
        // Rotation 90 turns the stored 640x360 into an upright 360x640 frame.
        RalteRexActivity activity = start("90", DatabaseHandler.getDbHandler(RuntimeEnvironment.getApplication()).insertTemplateInfo(template));
        // The video view takes the upright 360:640 shape, not the stored 640:360.
        assertEquals(360f / 640, (float) activity.binding.videoView.getWidth() / activity.binding.videoView.getHeight(), 0.01);

        VideoProperty p = apply(activity, "0", "5");

        // The square template centred, a third of the upright width.
        assertEquals(120, p.getWidth(), 2);
        assertEquals(p.getWidth(), p.getHeight(), 1);
        // Centred in upright pixels with no second mapping: (360 - 120) / 2 = 120 across and (640
        // - 120) / 2 = 260 down.
        assertEquals((360 - p.getWidth()) / 2, p.getPos_x(), 1);
        assertEquals((640 - p.getHeight()) / 2, p.getPos_y(), 1);
        assertEquals(TransitionMode.DEFAULT, p.getMode());
        assertEquals(1, p.getAnim_type());
    }

    @Test
    public void anEmptySlideTimeShowsAMessageAndStartsNothing() throws Exception {
        RalteRexActivity activity = start("0", -1);

        // The delay is valid but the slide time is empty, so apply starts no service.
        assertNull(apply(activity, "2", ""));
        assertEquals(activity.getString(R.string.enter_delay_slide), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void theSpinnerHasOneRowPerModeInModeOrder() throws Exception {
        SpinnerAdapter adapter = start("0", -1).binding.transitionSpinner.getAdapter();

        // ZIGZAGREVERSE is the last mode constant, so there is one row per mode and each mode
        // constant is also its row position.
        assertEquals(TransitionMode.ZIGZAGREVERSE + 1, adapter.getCount());
        assertEquals("From left", rowText(adapter, TransitionMode.LEFT));
        assertEquals("Diagonal from bottom right", rowText(adapter, TransitionMode.DIAGONALBOTTOMRIGHT));
        assertEquals("Zigzag reverse", rowText(adapter, TransitionMode.ZIGZAGREVERSE));
    }

    private static String rowText(SpinnerAdapter adapter, int position) {
        // Reads the label of the drop-down row, the text a user sees for that mode.
        return ((TextView) adapter.getDropDownView(position, null, null).findViewById(R.id.textView)).getText().toString();
    }

    @Test
    public void isMyServiceRunningAnswersFromTheRunningServices() {
        Context context = RuntimeEnvironment.getApplication();
        ActivityManager.RunningServiceInfo info = new ActivityManager.RunningServiceInfo();
        info.service = new ComponentName(context, RalteRexService.class);
        // Only RalteRexService is reported as running.
        shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).setServices(Collections.singletonList(info));

        assertTrue(RalteRexActivity.isMyServiceRunning(RalteRexService.class, context));
        // Service.class is not in that list, so the answer is false.
        assertFalse(RalteRexActivity.isMyServiceRunning(Service.class, context));
    }
}
