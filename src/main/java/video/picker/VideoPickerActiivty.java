/*
 * Queries the media store for every external video, newest modified first, and groups the rows by
 * folder name into folderList while a non-cancelable progress dialog shows. The grouping runs in
 * GetFolderListAsync's background step. Only after it returns does the main thread hand folderList
 * to a VideoFolderAdapter, and show textView when no folder was found. Folders follow the order of
 * their first, and so newest, video.
 */
package video.picker;

import android.app.ProgressDialog;
import android.database.Cursor;
import android.databinding.DataBindingUtil;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import base.BaseActivity;

import com.tellezo.ralterex.R;
import com.tellezo.ralterex.databinding.ActivityVideoPickerBinding;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import video.picker.adapter.VideoFolderAdapter;

/**
 * Lists the device's video folders from the media store, newest video's folder first. Tapping a
 * folder opens its videos in VideoFileActivity.
 */
public class VideoPickerActiivty extends BaseActivity {
    ActivityVideoPickerBinding binding;
    /**
     * Filled off the main thread by getFolderData and read in onPostExecute; each entry is a
     * folder name with its videos in query order.
     */
    ArrayList<Map.Entry<String, ArrayList<VideoInfo>>> folderList = new ArrayList<>();

    @Override
    public void setBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_video_picker);
    }

    @Override
    public void init() {
        binding.videoList.setLayoutManager(new LinearLayoutManager(this));
        new GetFolderListAsync().execute();
    }

    @Override
    public void setToolbar() {
        setToolbarTitle(getString(R.string.select_video));
        setToolbarBack(true);
    }

    @Override
    public void onClick(View view) {

    }

    private class GetFolderListAsync extends AsyncTask<String, String, String> {
        ProgressDialog ringProgressDialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            ringProgressDialog = new ProgressDialog(VideoPickerActiivty.this);
            ringProgressDialog.setMessage(getResources().getString(R.string.please_wait));
            ringProgressDialog.setCancelable(false);
            ringProgressDialog.setIndeterminate(true);
            ringProgressDialog.show();
        }

        @Override
        protected String doInBackground(String... args) {
            getFolderData();
            return null;
        }

        @Override
        protected void onPostExecute(String lines) {
            super.onPostExecute(lines);
            ringProgressDialog.dismiss();
            // Runs only after doInBackground has returned, so the adapter gets the finished list.
            binding.videoList.setAdapter(new VideoFolderAdapter(folderList, VideoPickerActiivty.this));
            binding.textView.setVisibility(folderList.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Reads every video and groups them by folder, keeping the order of the query.
     */
    public void getFolderData() {
        // The cursor reads columns by index below, so this order (title, path, duration, folder)
        // must match those indices.
        String[] projection = {
                MediaStore.Video.VideoColumns.TITLE, MediaStore.Video.VideoColumns.DATA,
                MediaStore.Video.VideoColumns.DURATION, MediaStore.Video.VideoColumns.BUCKET_DISPLAY_NAME
        };
        Cursor cursor = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection,
                null, null, MediaStore.Video.Media.DATE_MODIFIED + " DESC");
        LinkedHashMap<String, ArrayList<VideoInfo>> folders = new LinkedHashMap<>();
        // A null cursor leaves the map empty, so nothing is added and textView shows.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String folder = cursor.getString(3);
                // A LinkedHashMap keeps insertion order, so folders appear in the order of their
                // newest video; a null folder name forms one group keyed by null.
                if (!folders.containsKey(folder)) {
                    folders.put(folder, new ArrayList<VideoInfo>());
                }
                folders.get(folder).add(new VideoInfo(cursor.getString(0), cursor.getString(1), cursor.getLong(2)));
            }
            cursor.close();
        }
        folderList.addAll(folders.entrySet());
    }
}
