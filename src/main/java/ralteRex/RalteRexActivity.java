/*
 * Reads the video's size and duration, gets the watermark bitmap, and shows it as a draggable
 * ImageView over a VideoView scaled to fit sourceFrame. The colour, hue and transparency controls
 * only change a preview filter on that ImageView. On apply, the on-screen position and size are
 * converted to video pixels, the tinted bitmap is saved, and everything is packed into a
 * VideoProperty for RalteRexService. fitVideo reads the bitmap's aspect, so it runs after the
 * watermark is loaded and after sourceFrame's first layout.
 */
package ralteRex;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import base.Activity.MainActivity;
import base.BaseActivity;
import base.Utility.Constants;

import com.tellezo.ralterex.R;
import com.tellezo.ralterex.databinding.ActivityRalteRexBinding;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import ralteRex.Model.VideoProperty;
import uz.shift.colorpicker.OnColorChangedListener;
import video.picker.VideoFileActivity;

/**
 * Places the watermark on the video: the user drags it over the video, styles it and picks its
 * transition; apply hands the job to RalteRexService and goes back home. The intent carries
 * videoPath and templateId; templateId -1 means the watermark is the image at the intent's data.
 */
public class RalteRexActivity extends BaseActivity {

    /**
     * The transition icons, indexed by TransitionMode mode like R.array.transition_names.
     */
    static final int[] TRANSITION_ICONS = {R.drawable.ic_mode_default, R.drawable.ic_mode_left,
            R.drawable.ic_mode_right, R.drawable.ic_mode_top, R.drawable.ic_mode_bottom,
            R.drawable.ic_mode_diagonal_left, R.drawable.ic_mode_diagonal_right,
            R.drawable.ic_mode_diagonal_bottom_left, R.drawable.ic_mode_diagonal_bottom_right,
            R.drawable.ic_mode_zigzag, R.drawable.ic_mode_zigzag_reverse};

    ActivityRalteRexBinding binding;
    String videoPath;
    Bitmap watermark;
    ImageView logo;
    MediaPlayer mediaPlayer;
    /**
     * Width and height as the video plays, after any rotation swap; the duration is in whole
     * seconds.
     */
    int videoWidth, videoHeight, videoDuration;
    /**
     * 0 while the watermark is untinted.
     */
    int tintColor;
    boolean muted;
    /**
     * The finger-to-container offset recorded at ACTION_DOWN, so the watermark moves with the
     * finger instead of jumping its corner to the touch point.
     */
    private float dX, dY;

    @Override
    public void setBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_video_watermark);
    }

    @Override
    public void init() {
        videoPath = getIntent().getStringExtra("videoPath");
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        retriever.setDataSource(videoPath);
        // These are the stored frame dimensions, before rotation is taken into account.
        videoWidth = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
        videoHeight = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
        String rotation = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
        long duration = Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
        try {
            retriever.release();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // A portrait video is stored sideways with rotation 90 or 270 and plays upright.
        if ("90".equals(rotation) || "270".equals(rotation)) {
            int width = videoWidth;
            videoWidth = videoHeight;
            videoHeight = width;
        }
        // Rounds to the nearest second: 61499 ms gives 61 and 61500 ms gives 62. The duration
        // label gets the exact milliseconds.
        videoDuration = Math.round(duration / 1000f);
        binding.textVideoduration.setText(VideoFileActivity.getDurationString(duration));

        // The default of -1 gives the image-at-intent-data case when the extra is missing.
        int templateId = getIntent().getIntExtra("templateId", -1);
        if (templateId == -1) {
            try {
                watermark = BitmapFactory.decodeStream(getContentResolver().openInputStream(getIntent().getData()));
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        } else {
            // Drawn square at a third of the video's shorter side, in the video's own pixels.
            int size = Math.min(videoWidth, videoHeight) / 3;
            // For a 1920×1080 video the size is 1080 / 3 = 360, so the bitmap is 360×360 in video
            // pixels, not screen pixels.
            watermark = new ViewTemplateCanvasFinal(this, size, size, size, size, null, false,
                    getResources().getDisplayMetrics().densityDpi).getTemplateBitmap(templateId, null);
        }
        logo = new ImageView(this);
        // FIT_XY stretches the bitmap to the layout params that fitVideo sets. Those params keep
        // the bitmap's aspect, so the image is not distorted.
        logo.setScaleType(ImageView.ScaleType.FIT_XY);
        logo.setImageBitmap(watermark);
        binding.logoContainer.addView(logo);
        // The listener is on the container, so a drag moves the container with the logo inside it,
        // and apply reads the container's position.
        binding.logoContainer.setOnTouchListener(dragListener);

        // Color.BLACK is 0xFF000000 rather than 0, so choosing black still tints.
        binding.colorPicker.setColors(new int[]{Color.WHITE, Color.BLACK, Color.RED, 0xFFFF9800,
                Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE, 0xFF9C27B0});
        binding.colorPicker.setOnColorChangedListener(new OnColorChangedListener() {
            @Override
            public void onColorChanged(int c) {
                tintColor = c;
                updatePreview();
            }
        });
        SeekBar.OnSeekBarChangeListener seekBarListener = new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Both seek bars share this listener, and updatePreview reads both bars' progress,
                // so a change on either one redraws hue and transparency together.
                updatePreview();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        };
        binding.transSeekBar.setOnSeekBarChangeListener(seekBarListener);
        binding.hueSeekBar.setOnSeekBarChangeListener(seekBarListener);

        // Position == TransitionMode mode.
        binding.transitionSpinner.setAdapter(new CustomAdapter(this, TRANSITION_ICONS,
                getResources().getStringArray(R.array.transition_names)));

        binding.videoView.setVideoPath(videoPath);
        // The MediaPlayer exists only once the video is prepared. setVolume runs here so that a
        // mute toggled before then takes effect.
        binding.videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mediaPlayer = mp;
                setVolume();
            }
        });
        // sourceFrame has its size only after the first layout.
        binding.sourceFrame.post(new Runnable() {
            @Override
            public void run() {
                fitVideo();
            }
        });
    }

    @Override
    public void setToolbar() {
        binding.txtheader.setText(R.string.place_watermark);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_bck:
            case R.id.cancel:
                finish();
                break;
            case R.id.mute:
                muted = !muted;
                binding.mute.setText(muted ? R.string.unmute : R.string.mute);
                setVolume();
                break;
            case R.id.preview:
                // Starts again from the beginning each time instead of resuming.
                binding.videoView.seekTo(0);
                binding.videoView.start();
                break;
            case R.id.btn_up_down1:
                // Flips the panel and its arrow together: an up arrow while the panel is hidden, a
                // down arrow while it is shown.
                boolean shown = binding.clrStkr.getVisibility() == View.VISIBLE;
                binding.clrStkr.setVisibility(shown ? View.GONE : View.VISIBLE);
                binding.btnUpDown1.setImageResource(shown ? android.R.drawable.arrow_up_float : android.R.drawable.arrow_down_float);
                break;
            case R.id.btn_txtColor1:
                // INVISIBLE rather than GONE, so the picker keeps its space in the layout when
                // hidden.
                binding.colorPicker.setVisibility(binding.colorPicker.getVisibility() == View.VISIBLE ? View.INVISIBLE : View.VISIBLE);
                break;
            case R.id.btn_resetclrs:
                // Resets tint and hue but leaves transparency as it is.
                tintColor = 0;
                binding.hueSeekBar.setProgress(0);
                updatePreview();
                break;
            case R.id.apply:
                apply();
                break;
        }
    }

    /**
     * Sizes the video to fit sourceFrame at its aspect and puts the watermark, a third of the
     * video's width, in its middle.
     */
    private void fitVideo() {
        int width = binding.sourceFrame.getWidth();
        // First fits to width, then to height if the result is too tall. For a frame 1080 wide and
        // 1600 tall, a 1920×1080 video gives height 1080·1080/1920 = 607, which fits. A 1080×1920
        // video gives 1920, so height becomes 1600 and width 1600·1080/1920 = 900.
        int height = width * videoHeight / videoWidth;
        if (height > binding.sourceFrame.getHeight()) {
            height = binding.sourceFrame.getHeight();
            width = height * videoWidth / videoHeight;
        }
        binding.videoView.setDimensions(width, height);
        binding.videoView.requestLayout();
        // With width 900 the logo is 300 wide, its height follows the bitmap's aspect, and the
        // container sits at x = (900 − 300) / 2 = 300.
        int logoWidth = width / 3;
        int logoHeight = logoWidth * watermark.getHeight() / watermark.getWidth();
        logo.setLayoutParams(new RelativeLayout.LayoutParams(logoWidth, logoHeight));
        binding.logoContainer.setX((width - logoWidth) / 2f);
        binding.logoContainer.setY((height - logoHeight) / 2f);
    }

    /**
     * Drags the watermark, whole, over the video with the guide lines shown.
     */
    private final View.OnTouchListener dragListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    // Uses raw screen coordinates, which stay steady while the view itself moves
                    // under the finger.
                    dX = view.getX() - event.getRawX();
                    dY = view.getY() - event.getRawY();
                    binding.guidelines.setShowGuidelines(true);
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Clamps the view inside txtIconRel between 0 and the width difference. If the
                    // view is wider than txtIconRel, x stays pinned at 0.
                    view.setX(Math.max(0, Math.min(event.getRawX() + dX, binding.txtIconRel.getWidth() - view.getWidth())));
                    view.setY(Math.max(0, Math.min(event.getRawY() + dY, binding.txtIconRel.getHeight() - view.getHeight())));
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    binding.guidelines.setShowGuidelines(false);
                    break;
            }
            // Consumes every event so that the MOVE and UP events following a DOWN keep arriving
            // here.
            return true;
        }
    };

    /**
     * Shows the tint, hue and transparency on the watermark as the render will draw them.
     */
    private void updatePreview() {
        ColorMatrix matrix = tintMatrix();
        // postConcat makes the hue matrix act on the already tinted colour, matching the order the
        // saved PNG and the render use. Alpha goes on the view rather than into the matrix.
        matrix.postConcat(hueMatrix(binding.hueSeekBar.getProgress()));
        logo.setColorFilter(new ColorMatrixColorFilter(matrix));
        logo.setAlpha(opacity());
    }

    /**
     * Opacity from trans_seekBar's transparency percentage: 1 is fully opaque.
     */
    private float opacity() {
        // For example, progress 25 gives an opacity of 0.75.
        return 1 - binding.transSeekBar.getProgress() / 100f;
    }

    /**
     * Multiplies each channel by the tint's, so a white watermark takes the tint's colour.
     */
    private ColorMatrix tintMatrix() {
        ColorMatrix matrix = new ColorMatrix();
        // For example, tint 0xFFFF9800 scales red by 1, green by 152/255 ≈ 0.6 and blue by 0.
        // Alpha stays at 1, and with no tint the matrix stays the identity.
        if (tintColor != 0)
            matrix.setScale(Color.red(tintColor) / 255f, Color.green(tintColor) / 255f, Color.blue(tintColor) / 255f, 1);
        return matrix;
    }

    /**
     * Turns the hue about the grey axis by the given degrees; like ffmpeg's hue filter, 120 turns
     * red to green.
     */
    private static ColorMatrix hueMatrix(float degrees) {
        // At 0 degrees c = 1 and s = 0, and every row reduces to the identity. Each row's
        // coefficients add up to 1 at any angle, so greys stay grey.
        float c = (float) Math.cos(Math.toRadians(degrees));
        float s = (float) Math.sin(Math.toRadians(degrees));
        return new ColorMatrix(new float[]{
                0.213f + c * 0.787f - s * 0.213f, 0.715f - c * 0.715f - s * 0.715f, 0.072f - c * 0.072f + s * 0.928f, 0, 0,
                0.213f - c * 0.213f + s * 0.143f, 0.715f + c * 0.285f + s * 0.140f, 0.072f - c * 0.072f - s * 0.283f, 0, 0,
                0.213f - c * 0.213f - s * 0.787f, 0.715f - c * 0.715f + s * 0.715f, 0.072f + c * 0.928f + s * 0.072f, 0, 0,
                0, 0, 0, 1, 0});
    }

    private void setVolume() {
        if (mediaPlayer != null) {
            // Runs both when the player is prepared and on every toggle. Before preparation only
            // the muted flag changes.
            float volume = muted ? 0 : 1;
            mediaPlayer.setVolume(volume, volume);
        }
    }

    /**
     * Starts the render with the watermark's place and size mapped to the video's own pixels,
     * then goes home, which shows the progress. An empty delay or slide time starts nothing.
     */
    private void apply() {
        String delay = binding.edDelay.getText().toString();
        String slideTime = binding.edDuration.getText().toString();
        if (delay.isEmpty() || slideTime.isEmpty()) {
            Toast.makeText(this, R.string.enter_delay_slide, Toast.LENGTH_SHORT).show();
            return;
        }
        // Uses the width ratio alone, which works because fitVideo keeps the view at the video's
        // aspect. A video 1920 wide shown 1080 wide gives 1.78, so a logo at x 300 lands at about
        // x 533.
        float scale = (float) videoWidth / binding.videoView.getWidth();
        VideoProperty videoProperty = new VideoProperty();
        videoProperty.setSource_Path(videoPath);
        videoProperty.setWatermark_path(saveWatermark());
        videoProperty.setDest_path(new File(Constants.getSaveFileLocation(""), System.currentTimeMillis() + ".mp4").getAbsolutePath());
        videoProperty.setPos_x(binding.logoContainer.getX() * scale);
        videoProperty.setPos_y(binding.logoContainer.getY() * scale);
        // The size comes from the logo ImageView, and the position from its container.
        videoProperty.setWidth(logo.getWidth() * scale);
        videoProperty.setHeight(logo.getHeight() * scale);
        videoProperty.setHue(binding.hueSeekBar.getProgress());
        videoProperty.setTransparency(opacity());
        videoProperty.setTotal_duration(videoDuration);
        // The spinner position is the transition mode, in the same order as TRANSITION_ICONS.
        videoProperty.setMode(binding.transitionSpinner.getSelectedItemPosition());
        videoProperty.setAnim_type(binding.animReverse.isChecked() ? 2 : 1);
        videoProperty.setDelay(Integer.parseInt(delay));
        videoProperty.setComplete_time(Integer.parseInt(slideTime));
        startService(new Intent(this, RalteRexService.class).putExtra("videoProperty", videoProperty));
        // CLEAR_TOP brings back an existing MainActivity and drops the activities above it.
        startActivity(new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        finish();
    }

    /**
     * Writes the watermark with its tint to a PNG in the cache and returns its path; hue and
     * transparency are the render's.
     */
    private String saveWatermark() {
        // Draws into a new bitmap of the same size, so the tint is applied once here and watermark
        // stays untinted for later previews.
        Bitmap bitmap = Bitmap.createBitmap(watermark.getWidth(), watermark.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(tintMatrix()));
        new Canvas(bitmap).drawBitmap(watermark, 0, 0, paint);
        File file = new File(getCacheDir(), "watermark_" + System.currentTimeMillis() + ".png");
        try {
            FileOutputStream out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file.getAbsolutePath();
    }

    /**
     * Scans the running services for one whose class name matches. On newer Android versions
     * getRunningServices lists only the caller's own services.
     */
    public static boolean isMyServiceRunning(Class<?> serviceClass, Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }
}
