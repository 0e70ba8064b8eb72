/*
 * Shows a three-column grid of videos and lets the user delete files from it. init reads the mode
 * extra once into fromSavedVideo. It then either takes the passed list directly or fills the list
 * on a worker thread through GetVideosListAsync and getVideosData before attaching the adapter.
 * Both paths hand the same videoInfoList object to VideoFileAdapter, whose delete callback leads
 * to deleteDialog. Deleting removes the item from that shared list, so the activity and the grid
 * stay in step, and setDefaultLayout shows the empty-list text whenever the list is empty.
 */
package video.picker;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import base.BaseActivity;

import com.tellezo.ralterex.R;
import com.tellezo.ralterex.databinding.ActivityVideoPickerBinding;

import java.io.File;
import java.util.ArrayList;

import video.picker.adapter.VideoFileAdapter;

/**
 * Lists videos in one of two modes, chosen by the "fromSavedVideo" extra. In picker mode it shows
 * the list passed in under "videoPath". In saved mode it queries the media store for the
 * "ralteRex" folder and allows deletion.
 */
public class VideoFileActivity extends BaseActivity {
    /**
     * Set in setBinding; init and every later method reach the views through it, so setBinding
     * must run before init.
     */
    ActivityVideoPickerBinding binding;
    ArrayList<String> videoList = new ArrayList<>();
    /**
     * Shared with the adapter by reference, so removals here followed by notifyItemRemoved are
     * what the grid shows. In saved mode getVideosData appends to this list, which starts empty.
     */
    ArrayList<VideoInfo> videoInfoList = new ArrayList<>();
    /**
     * Defaults to false, so a missing extra means picker mode; setToolbar also reads it to choose
     * the title.
     */
    boolean fromSavedVideo = false;

    @Override
    public void setBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_video_picker);
    }

    @Override
    public void init() {
        fromSavedVideo = getIntent().getBooleanExtra("fromSavedVideo", false);
        binding.videoList.setLayoutManager(new GridLayoutManager(this, 3));
        if (!fromSavedVideo) {
            videoInfoList = getIntent().getParcelableArrayListExtra("videoPath");
            binding.videoList.setAdapter(new VideoFileAdapter(videoInfoList, this,fromSavedVideo, new VideoFileAdapter.DeleteClick() {
                @Override
                public void onDelete(int position) {
                    deleteDialog(position);
                }
            }));
            setDefaultLayout();
        } else {
            // Runs the media-store query off the main thread; the adapter and the empty-text state
            // are set only in onPostExecute, once the list is filled.
            new GetVideosListAsync().execute();

        }

    }

    public void deleteDialog(int pos) {

        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.back_dialog);
        TextView dialogTitle = dialog.findViewById(R.id.txtapp);
        TextView dialogMsg = dialog.findViewById(R.id.txt2);
        Button buttonno = dialog.findViewById(R.id.btn_no);
        Button buttonyes = dialog.findViewById(R.id.btn_yes);
        dialogMsg.setText(getResources().getString(R.string.delete_confirm));
        dialogTitle.setText(getResources().getString(R.string.delete));
        buttonno.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        buttonyes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

                // The file goes first; only if File.delete returns true are the list, the grid and
                // the empty text updated, so a failed delete leaves everything as it was.
                File fDelete = new File(videoInfoList.get(pos).path);

                if (fDelete.delete()) {
                    // Removing before notifyItemRemoved keeps the adapter's count equal to the
                    // list size when the grid reacts. Example: with 3 items and pos 1, the list
                    // drops to 2 and the middle cell is removed.
                    videoInfoList.remove(pos);
                    binding.videoList.getAdapter().notifyItemRemoved(pos);
                    setDefaultLayout();
                    // Asks the media scanner to recheck the deleted path so the media store can
                    // drop its entry and later saved-mode queries stop returning it.
                    sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(fDelete)));
                }
            }
        });
        dialog.show();
    }

    public void setDefaultLayout() {
        if (videoInfoList.size() > 0) {
            binding.textView.setVisibility(View.GONE);
        } else {
            binding.textView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * The String type parameters carry nothing: doInBackground ignores its arguments and returns
     * null, and all results go into videoInfoList.
     */
    private class GetVideosListAsync extends AsyncTask<String, String, String> {
        ProgressDialog ringProgressDialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            ringProgressDialog = new ProgressDialog(VideoFileActivity.this);
            ringProgressDialog.setMessage(getResources().getString(R.string.please_wait));
            ringProgressDialog.setCancelable(false);
            ringProgressDialog.setIndeterminate(true);
            ringProgressDialog.show();
        }

        @Override
        protected String doInBackground(String... args) {
            getVideosData(VideoFileActivity.this);
            return null;
        }

        @Override
        protected void onPostExecute(String lines) {
            super.onPostExecute(lines);
            try {
                ringProgressDialog.dismiss();
            binding.videoList.setAdapter(new VideoFileAdapter(videoInfoList, VideoFileActivity.this,fromSavedVideo, new VideoFileAdapter.DeleteClick() {
                @Override
                public void onDelete(int position) {
                    deleteDialog(position);
                }
            }));
            setDefaultLayout();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Appends matching videos to videoInfoList without clearing it, so each call adds the rows
     * again; it runs on the worker thread before the adapter exists.
     */
    public void getVideosData(Context c) {
        ContentResolver cr = c.getContentResolver();
        Uri uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        String orderBy = MediaStore.Video.Media.DATE_MODIFIED + " DESC";
        String[] projection = {
                MediaStore.Video.VideoColumns.TITLE,
                MediaStore.Video.VideoColumns.DATA, MediaStore.Video.VideoColumns.DURATION
        };

        // "like" with no wildcard matches only the bucket named "ralteRex". Results come
        // newest first by modification date.
        Cursor cursor = cr.query(uri, projection, MediaStore.Video.Media.BUCKET_DISPLAY_NAME + " like?", new String[]{"ralteRex"}, orderBy);
        // A null cursor or zero rows adds nothing, leaving the list empty so setDefaultLayout
        // shows the empty text.
        if (cursor != null && cursor.getCount() > 0) {


            while (cursor.moveToNext()) {
                String title = cursor.getString(cursor.getColumnIndex(MediaStore.Video.VideoColumns.TITLE));
                String path = cursor.getString(cursor.getColumnIndex(MediaStore.Video.VideoColumns.DATA));
                long duration = cursor.getLong(cursor.getColumnIndex(MediaStore.Video.VideoColumns.DURATION));
                videoInfoList.add(new VideoInfo(title, path, duration));
            }
        }

        if (cursor != null) {
            cursor.close();
        }


    }

    /**
     * Gives mm:ss, or hh:mm:ss when the hour part is not zero, each part padded to two digits.
     * Example: 3725000 ms gives second 5, minute 62 % 60 = 2, hour 1, so 01:02:05; 125000 ms gives
     * 02:05. Hours wrap at 24.
     */
    public static String getDurationString(long durationInMillis) {

        long second = (durationInMillis / 1000) % 60;
        long minute = (durationInMillis / (1000 * 60)) % 60;
        long hour = ((durationInMillis / (1000 * 60 * 60)) % 24);




        String hours = hour < 10 ? "0" + hour : hour + "";
        String min = minute < 10 ? "0" + minute : minute + "";
        String sec = second < 10 ? "0" + second : second + "";

        if (hour != 0) {
            return hours + ":" + min + ":" + sec;
        } else {
            return min + ":" + sec;
        }

    }


    /**
     * Picks the title from fromSavedVideo, so it matches the mode only once init has read the
     * extra.
     */
    @Override
    public void setToolbar() {
        if (fromSavedVideo) {
            setToolbarTitle(getString(R.string.saved_video));
        } else {
            setToolbarTitle(getString(R.string.select_video));
        }
        setToolbarBack(true);
    }
}
