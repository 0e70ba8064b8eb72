/*
 * Plays the video whose path arrives as the videoPath extra and lets the user share that file.
 * Playback starts as soon as the VideoView is prepared, and the media controller is attached only
 * once the player reports a video size. A click runs the share flow: a blocking progress dialog,
 * then a worker thread that builds an ACTION_SEND chooser with a FileProvider content URI for the
 * file. If that fails, a toast says so.
 */
package base.Activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.media.MediaPlayer;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.MediaController;
import android.widget.Toast;

import base.BaseActivity;

import com.tellezo.ralterex.R;
import com.tellezo.ralterex.databinding.ActivityVideoShareViewBinding;

import java.io.File;

public class VideoViewShareActivity extends BaseActivity {

    ActivityVideoShareViewBinding binding;
    String videoPath;
    MediaController mediacontroller;

    @Override
    public void setBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_video_share_view);
    }

    @Override
    public void init() {
        mediacontroller = new MediaController(this);
        videoPath = getIntent().getStringExtra("videoPath");
        // The same string is parsed as a URI here and used as a plain file path when sharing.
        binding.videoView.setVideoURI(Uri.parse(videoPath));
        binding.videoView.requestFocus();
        binding.videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                mediaPlayer.start();
                mediaPlayer.setOnVideoSizeChangedListener(new VideoSizeChanged());

            }

            // Attaching the controller here rather than in onPrepared waits until the video has
            // dimensions. The controller shows for 2000 ms, and start is called again so playback
            // continues after a size change.
            class VideoSizeChanged implements MediaPlayer.OnVideoSizeChangedListener {
                @Override
                public void onVideoSizeChanged(MediaPlayer mediaPlayer, int width, int height) {

                    binding.videoView.setMediaController(mediacontroller);
                    mediacontroller.setAnchorView(binding.videoView);
                    mediaPlayer.start();
                    mediacontroller.show(2000);
                }
            }
        });
        binding.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {

            }
        });
        // Returning false falls back to VideoView's default error handling instead of consuming
        // the error here.
        binding.videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {

                return false;
            }
        });
    }

    @Override
    public void setToolbar() {

        setToolbarTitle(getString(R.string.share));
        setToolbarBack(true);
    }

    @Override
    public void onClick(View view) {

        // The clicked view is not checked, so every click wired to this handler shares. The dialog
        // cannot be cancelled, and the worker dismisses it after either outcome.
        final ProgressDialog ringProgressDialog = ProgressDialog.show(this, "", getString(R.string.plzwait), true);

        ringProgressDialog.setCancelable(false);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Intent share = new Intent(Intent.ACTION_SEND);
                    // Lets the receiving app read the content URI without needing storage
                    // permission of its own.
                    share.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    File videoFileToShare = new File(videoPath);
                    share.setType("video/*");
                    share.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
                    // The authority must match the provider declared as package name plus
                    // ".provider". getUriForFile throws for files outside its configured paths,
                    // and the catch below tells the user that sharing failed.
                    share.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(getApplicationContext(), getApplicationContext().getPackageName() + ".provider", videoFileToShare));
                    startActivity(Intent.createChooser(share, getResources().getString(R.string.share_via)));
                } catch (Exception ex) {
                    // The catch runs on the worker thread, so the toast is posted to the UI
                    // thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(VideoViewShareActivity.this, R.string.failed, Toast.LENGTH_SHORT).show();
                        }
                    });
                }
                ringProgressDialog.dismiss();
            }
        }).start();
    }
}
