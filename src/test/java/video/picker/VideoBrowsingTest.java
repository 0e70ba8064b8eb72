package video.picker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.VideoView;

import base.Activity.SelectTemplateActivity;
import base.Activity.VideoViewShareActivity;

import com.tellezo.ralterex.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * Exercises the folder picker, a folder's video grid, the saved-videos list and the player's share
 * action against a fake "media" content provider whose rows describe files each test creates under
 * external storage. setUp makes AsyncTask work run inline and installs the provider, video adds a
 * file with its row, and cell lays a RecyclerView out before fetching a row's view so texts and
 * clicks can be checked. Navigation is checked through the next started-activity intent
 * Robolectric records, which start can replay into the target activity.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoBrowsingTest {
    /** The device's media store: title, _data, duration, bucket_display_name, date_modified. */
    final List<Object[]> rows = new ArrayList<>();

    @Before
    public void setUp() {
        // AsyncTask background work runs on the calling thread, so lists are filled by the time
        // setup returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Queries to the "media" authority, which MediaStore URIs use, land here.
        ShadowContentResolver.registerProviderInternal("media", new ContentProvider() {
            @Override
            public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
                List<String> columns = List.of("title", "_data", "duration", "bucket_display_name", "date_modified");
                MatrixCursor cursor = new MatrixCursor(projection);
                List<Object[]> sorted = new ArrayList<>(rows);
                // Newest date_modified first: modified 30, 20 and 10 in folders give a.mp4, b.mp4
                // and c.mp4 in that order.
                sorted.sort((a, b) -> Long.compare((Long) b[4], (Long) a[4]));
                for (Object[] row : sorted) {
                    // With selection arguments, the first is taken as a folder name and rows of
                    // other buckets are dropped; the selection text itself is ignored.
                    if (args != null && !args[0].equals(row[3])) continue;
                    Object[] values = new Object[projection.length];
                    // Each requested column is looked up by name; one missing from columns gives
                    // index -1 and throws.
                    for (int i = 0; i < projection.length; i++) values[i] = row[columns.indexOf(projection[i])];
                    cursor.addRow(values);
                }
                return cursor;
            }

            @Override public boolean onCreate() { return true; }
            @Override public String getType(Uri uri) { return null; }
            @Override public Uri insert(Uri uri, ContentValues values) { return null; }
            @Override public int delete(Uri uri, String s, String[] a) { return 0; }
            @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
        });
    }

    /** A video file the test made, and its media store row. */
    File video(String folder, String name, long duration, long modified) throws Exception {
        File file = new File(new File(Environment.getExternalStorageDirectory(), folder), name);
        file.getParentFile().mkdirs();
        // The file must be new, so each folder and name pair can be used once per test; it stays
        // empty.
        assertTrue(file.createNewFile());
        rows.add(new Object[]{name, file.getPath(), duration, folder, modified});
        return file;
    }

    /** The cell at position, after laying the list out. */
    static View cell(RecyclerView list, int position) {
        // Without measure and layout the list creates no view holders and the lookup below returns
        // null; 1080x1920 fits every row these tests add.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    Activity start(Class<? extends Activity> type, Intent intent) {
        // setClass replaces any component already on the intent, so an intent started by one
        // screen can be replayed into the chosen activity.
        return Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type)).setup().get();
    }

    static String title(Activity activity) {
        return ((AppCompatActivity) activity).getSupportActionBar().getTitle().toString();
    }

    Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Opens the picker and taps the folder at position; gives the intent it started. */
    Intent pickFolder(int position) {
        Activity picker = start(VideoPickerActiivty.class, new Intent());
        cell(picker.findViewById(R.id.videoList), position).performClick();
        return next(picker);
    }

    void folders() throws Exception {
        // Camera holds two videos and Movies one; Camera's a.mp4 is the newest row, so Camera
        // lists first, with a.mp4 before c.mp4.
        video("Camera", "a.mp4", 65_000, 30);
        video("Movies", "b.mp4", 3_725_000, 20);
        video("Camera", "c.mp4", 5_000, 10);
    }

    @Test
    public void pickVideoListsFoldersAndOpensOne() throws Exception {
        folders();
        Activity picker = start(VideoPickerActiivty.class, new Intent());
        RecyclerView list = picker.findViewById(R.id.videoList);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Camera", text(cell(list, 0), R.id.folderName));
        assertEquals("Movies", text(cell(list, 1), R.id.folderName));
        // textView is the empty-list message, hidden once any folder is listed.
        assertEquals(View.GONE, picker.findViewById(R.id.textView).getVisibility());
        assertEquals("Select video", title(picker));

        Intent intent = pickFolder(0);
        assertEquals(VideoFileActivity.class.getName(), intent.getComponent().getClassName());
        // The folder's videos travel as a parcelable list in the "videoPath" extra.
        ArrayList<VideoInfo> videos = intent.getParcelableArrayListExtra("videoPath");
        assertEquals(2, videos.size());
        assertEquals("a.mp4", videos.get(0).title);
        assertEquals("c.mp4", videos.get(1).title);
    }

    @Test
    public void folderVideosShowDurationsAndOpenTemplates() throws Exception {
        folders();
        Activity grid = start(VideoFileActivity.class, pickFolder(1));
        RecyclerView list = grid.findViewById(R.id.videoList);
        assertEquals(1, list.getAdapter().getItemCount());
        View cell = cell(list, 0);
        // 3_725_000 ms is 3725 s, that is 1 h 2 min 5 s, shown as 01:02:05.
        assertEquals("01:02:05", text(cell, R.id.duration));
        // Delete is offered only when listing saved videos.
        assertEquals(View.GONE, cell.findViewById(R.id.deleteFile).getVisibility());
        assertEquals("Select video", title(grid));

        cell.performClick();
        Intent intent = next(grid);
        assertEquals(SelectTemplateActivity.class.getName(), intent.getComponent().getClassName());
        // rows.get(1) is b.mp4, the Movies row in insertion order.
        assertEquals(rows.get(1)[1], intent.getStringExtra("videoPath"));
    }

    Activity saved() {
        // fromSavedVideo switches the activity to the saved-videos list, which shows only the
        // ralteRex folder below.
        return start(VideoFileActivity.class, new Intent().putExtra("videoPath", "").putExtra("fromSavedVideo", true));
    }

    void tapDelete(RecyclerView list, int position, int button) {
        cell(list, position).findViewById(R.id.deleteFile).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(button).performClick();
        // Runs the work posted by the dialog's button before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void savedVideosNewestFirstDeleteAndOpen() throws Exception {
        File older = video("ralteRex", "old.mp4", 3_725_000, 10);
        File newer = video("ralteRex", "new.mp4", 65_000, 20);
        // other.mp4 is the newest file but lies in Camera, so the saved list must leave it out.
        video("Camera", "other.mp4", 1_000, 30);
        Activity activity = saved();
        assertEquals("Saved videos", title(activity));
        RecyclerView list = activity.findViewById(R.id.videoList);
        assertEquals(2, list.getAdapter().getItemCount());
        // 65_000 ms is 65 s, shown as 01:05 with no hour part; new.mp4, modified later, comes
        // first.
        assertEquals("01:05", text(cell(list, 0), R.id.duration));
        assertEquals("01:02:05", text(cell(list, 1), R.id.duration));
        assertEquals(View.VISIBLE, cell(list, 0).findViewById(R.id.deleteFile).getVisibility());

        // Yes deletes the file, drops its row and sends a scan request for the deleted path.
        tapDelete(list, 0, R.id.btn_yes);
        assertFalse(newer.exists());
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("01:02:05", text(cell(list, 0), R.id.duration));
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, sent.get(sent.size() - 1).getAction());
        assertEquals(Uri.fromFile(newer), sent.get(sent.size() - 1).getData());

        cell(list, 0).performClick();
        Intent intent = next(activity);
        assertEquals(VideoViewShareActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(older.getPath(), intent.getStringExtra("videoPath"));
    }

    @Test
    public void deleteNoOrOfAMissingFileKeepsTheList() throws Exception {
        File file = video("ralteRex", "a.mp4", 1_000, 10);
        video("ralteRex", "b.mp4", 2_000, 20);
        RecyclerView list = saved().findViewById(R.id.videoList);
        // No leaves both the file and the list as they were.
        tapDelete(list, 1, R.id.btn_no);
        assertTrue(file.exists());
        assertEquals(2, list.getAdapter().getItemCount());

        // Removing the file behind the app's back makes Yes hit the missing-file case, which keeps
        // the row and sends no broadcast.
        assertTrue(file.delete());
        tapDelete(list, 1, R.id.btn_yes);
        assertEquals(2, list.getAdapter().getItemCount());
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().isEmpty());
    }

    @Test
    public void noVideosShowTheEmptyText() {
        // No rows are registered, so both screens list nothing.
        Activity picker = start(VideoPickerActiivty.class, new Intent());
        assertEquals(0, ((RecyclerView) picker.findViewById(R.id.videoList)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, picker.findViewById(R.id.textView).getVisibility());
        assertEquals(View.VISIBLE, saved().findViewById(R.id.textView).getVisibility());
    }

    @Test
    public void playAndShareThroughTheFileProvider() throws Exception {
        File file = video("ralteRex", "a.mp4", 1_000, 10);
        Activity player = start(VideoViewShareActivity.class, new Intent().putExtra("videoPath", file.getPath()));
        // The player takes the file path as its video URI unchanged.
        assertEquals(file.getPath(), shadowOf((VideoView) player.findViewById(R.id.videoView)).getVideoURIString());

        View videoView = player.findViewById(R.id.videoView);
        ((ViewGroup) videoView.getParent()).getChildAt(1).performClick();
        Intent chooser = null;
        // The chooser may be started after the click returns, so this polls up to 100 times every
        // 50 ms, 5 s in all.
        for (int i = 0; i < 100 && chooser == null; i++) {
            Thread.sleep(50);
            chooser = next(player);
        }
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("video/*", share.getType());
        Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // The share goes through the app's file provider under the saved_videos path, keeping the
        // file name.
        assertEquals("content://com.tellezo.ralterex.provider/saved_videos/a.mp4", uri.toString());
    }
}
