/*
 * Robolectric tests, with native graphics, of the template flow: the listing of USER templates in
 * SelectTemplateActivity and its options for each template, creating and modifying templates in
 * CreateWatermarkActivity, and picking a gallery image instead. They also cover DatabaseHandler's
 * ordering and deletion, and ViewTemplateCanvasFinal's drawing. setUp makes AsyncTasks run inline
 * and start idles the main looper, so each activity has loaded its list or template before the
 * test reads views. Every activity gets a videoPath of /v.mp4, which the tests expect to be
 * carried on to RalteRexActivity.
 */
package image.wm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;

import base.Activity.SelectTemplateActivity;
import base.Utility.Constants;

import com.tellezo.ralterex.R;

import image.wm.model.TemplateInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import ralteRex.RalteRexActivity;
import ralteRex.ViewTemplateCanvasFinal;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TemplatesTest {

    private DatabaseHandler db;

    @Before
    public void setUp() {
        // Replaces the AsyncTask executor with one that runs each task at once on the calling
        // thread, so background loading finishes synchronously.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        db = DatabaseHandler.getDbHandler(RuntimeEnvironment.getApplication());
    }

    private int insert(String type, String ratio, int texture, String text) {
        TemplateInfo info = new TemplateInfo();
        info.setTYPE(type);
        info.setRATIO(ratio);
        info.setTEXTURE(texture);
        info.setTEXT(text);
        // Returns the id the database assigns, which the tests compare against list order and
        // intent extras.
        return db.insertTemplateInfo(info);
    }

    private Bitmap draw(int id, TemplateInfo info, AsyncTask task) {
        // A 320x320 bitmap, so a 16:9 template gets a 320x180 area from y 70 to 250.
        return new ViewTemplateCanvasFinal(RuntimeEnvironment.getApplication(), 320, 320, 320, 320, task, true, 160)
                .getTemplateBitmap(id, info);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private <T extends Activity> T start(Class<T> cls, Intent intent) {
        // putExtra returns the same intent, so every started activity carries videoPath.
        T activity = Robolectric.buildActivity(cls, intent.putExtra("videoPath", "/v.mp4")).setup().get();
        idle();
        return activity;
    }

    private Intent option(SelectTemplateActivity activity, int viewId) {
        RecyclerView grid = activity.findViewById(R.id.createdWmList);
        // Tapping a cell opens the options dialog for that template; child 0 is the first template
        // shown, the newest.
        grid.getChildAt(0).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(viewId).performClick();
        idle();
        assertFalse(dialog.isShowing());
        // Null when the option starts no activity, as cancel and delete do.
        return shadowOf(activity).getNextStartedActivity();
    }

    private Intent save(CreateWatermarkActivity activity, String text) {
        ((EditText) activity.findViewById(R.id.edWatermarkText)).setText(text);
        activity.findViewById(R.id.btnSave).performClick();
        // Saving finishes the editor before the next screen is read.
        assertTrue(activity.isFinishing());
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void templateListShowsUserTemplatesAndOptions() {
        int older = insert("USER", "1:1", 0, "Old");
        insert("APP", "1:1", 1, "App");
        int newer = insert("USER", "16:9", 2, "New");
        SelectTemplateActivity activity = start(SelectTemplateActivity.class, new Intent());
        RecyclerView grid = activity.findViewById(R.id.createdWmList);
        // Only the two USER rows are listed; the APP template is left out.
        assertEquals(2, grid.getAdapter().getItemCount());
        View cell = grid.getChildAt(0);
        Bitmap drawn = ((BitmapDrawable) ((ImageView) cell.findViewById(R.id.imageWmDynamic)).getDrawable()).getBitmap();
        // The first cell holds the newest template, drawn at three times the cell's layout width.
        assertEquals(3 * cell.findViewById(R.id.root).getLayoutParams().width, drawn.getWidth());

        Intent select = option(activity, R.id.select);
        assertEquals(RalteRexActivity.class.getName(), select.getComponent().getClassName());
        assertEquals(newer, select.getIntExtra("templateId", 0));
        assertEquals("/v.mp4", select.getStringExtra("videoPath"));
        Intent modify = option(activity, R.id.modify);
        assertEquals(CreateWatermarkActivity.class.getName(), modify.getComponent().getClassName());
        assertEquals(newer, modify.getIntExtra("templateId", 0));
        // Modifying from the list passes loadUserFrame false, the same flag modifyKeepsTheId uses
        // to load an existing template.
        assertFalse(modify.getBooleanExtra("loadUserFrame", true));
        assertNull(option(activity, R.id.cancel));
        // Delete removes the first cell's template, the newer one, so only the older one remains
        // listed and stored.
        assertNull(option(activity, R.id.delete));
        assertEquals(1, grid.getAdapter().getItemCount());
        assertEquals(older, db.getTemplateListDes("USER").get(0).getTEMPLATE_ID());
    }

    @Test
    public void createSavesTemplateAndPngThenOpensEditor() {
        CreateWatermarkActivity activity = start(CreateWatermarkActivity.class,
                new Intent().putExtra("ratio", "1:1").putExtra("loadUserFrame", true));
        ImageView preview = activity.findViewById(R.id.watermarkPreview);
        Object before = preview.getDrawable();
        ((GridView) activity.findViewById(R.id.gridview)).performItemClick(null, 2, 2);
        assertNotSame(before, preview.getDrawable());
        Intent next = save(activity, "Hello");

        List<TemplateInfo> list = db.getTemplateListDes("USER");
        assertEquals(1, list.size());
        TemplateInfo info = list.get(0);
        assertEquals("Hello", info.getTEXT());
        assertEquals(2, info.getTEXTURE());
        File png = new File(info.getTEMP_PATH());
        // The PNG of the created watermark goes into the CreatedLogo save folder.
        assertEquals(Constants.getSaveFileLocation("CreatedLogo"), png.getParentFile());
        assertTrue(png.length() > 0);
        assertEquals(RalteRexActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(info.getTEMPLATE_ID(), next.getIntExtra("templateId", 0));
        assertEquals("/v.mp4", next.getStringExtra("videoPath"));
    }

    @Test
    public void modifyKeepsTheId() {
        int id = insert("USER", "1:1", 1, "Old");
        CreateWatermarkActivity activity = start(CreateWatermarkActivity.class,
                new Intent().putExtra("templateId", id).putExtra("loadUserFrame", false));
        assertEquals("Old", ((EditText) activity.findViewById(R.id.edWatermarkText)).getText().toString());
        Intent next = save(activity, "New");

        List<TemplateInfo> list = db.getTemplateListDes("USER");
        assertEquals(1, list.size());
        // Saving updates the row in place: there is still one USER template with the same id.
        assertEquals(id, list.get(0).getTEMPLATE_ID());
        assertEquals("New", list.get(0).getTEXT());
        assertEquals(id, next.getIntExtra("templateId", 0));
    }

    private Intent pickFromGallery(SelectTemplateActivity activity) {
        activity.findViewById(R.id.selectFromGallery).performClick();
        Intent picker = shadowOf(activity).getNextStartedActivity();
        // The started intent is a chooser; the pick intent for images sits under EXTRA_INTENT.
        Intent pick = picker.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals("image/*", pick.getType());
        // Returns the chooser itself, since receiveResult must be given the intent that was
        // started.
        return picker;
    }

    @Test
    public void galleryImageOpensEditorWithoutTemplate() {
        SelectTemplateActivity activity = start(SelectTemplateActivity.class, new Intent());
        Uri image = Uri.parse("content://media/external/images/media/7");
        shadowOf(activity).receiveResult(pickFromGallery(activity), Activity.RESULT_OK, new Intent().setData(image));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(RalteRexActivity.class.getName(), next.getComponent().getClassName());
        // -1 as templateId marks a watermark taken from the image in the intent's data.
        assertEquals(-1, next.getIntExtra("templateId", 0));
        assertEquals(image, next.getData());
        assertEquals("/v.mp4", next.getStringExtra("videoPath"));
    }

    @Test
    public void backingOutOfGalleryDoesNothing() {
        SelectTemplateActivity activity = start(SelectTemplateActivity.class, new Intent());
        shadowOf(activity).receiveResult(pickFromGallery(activity), Activity.RESULT_CANCELED, null);
        // A cancelled pick with no data starts nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void listIsNewestFirst() {
        int a = insert("USER", "1:1", 0, "a"), b = insert("USER", "1:1", 0, "b"), c = insert("USER", "1:1", 0, "c");
        List<TemplateInfo> list = db.getTemplateListDes("USER");
        assertEquals(c, list.get(0).getTEMPLATE_ID());
        assertEquals(b, list.get(1).getTEMPLATE_ID());
        assertEquals(a, list.get(2).getTEMPLATE_ID());
    }

    @Test
    public void deleteRemovesOnlyThatTemplate() {
        int a = insert("USER", "1:1", 0, "a"), b = insert("USER", "1:1", 0, "b"), c = insert("USER", "1:1", 0, "c");
        // Deleting the middle template leaves the others in newest-first order and makes its
        // lookup give null.
        db.deleteTemplateInfo(b);
        List<TemplateInfo> list = db.getTemplateListDes("USER");
        assertEquals(2, list.size());
        assertEquals(c, list.get(0).getTEMPLATE_ID());
        assertEquals(a, list.get(1).getTEMPLATE_ID());
        assertNull(db.getTemplateInfo(b));
    }

    @Test
    public void missingTemplateOrCancelledTaskDrawsNothing() {
        // 42 is not among the templates inserted here, so the lookup gives null and nothing is
        // drawn.
        assertNull(draw(42, null, null));
        AsyncTask task = new AsyncTask() {
            @Override
            protected Object doInBackground(Object[] objects) {
                return null;
            }
        };
        // Cancelled before drawing, so getTemplateBitmap returns null even though the template
        // exists.
        task.cancel(true);
        assertNull(draw(insert("USER", "1:1", 0, "a"), null, task));
    }

    @Test
    public void drawnTemplateShowsTextureAndText() throws Exception {
        int id = insert("USER", "16:9", 3, "RalteRex");
        Bitmap drawn = draw(id, null, null);
        // 16:9 in 320x320 puts the area at y 70 to 250; the corner pixel lies above it and stays
        // fully transparent.
        assertEquals(0, drawn.getPixel(0, 0) >>> 24);
        // Pixel (5, 160) lies inside the area, so the texture makes it opaque.
        assertEquals(255, drawn.getPixel(5, 160) >>> 24);
        TemplateInfo plain = db.getTemplateInfo(id);
        plain.setTEXT("");
        // The same template with empty text skips the text step, so the two bitmaps must differ.
        assertFalse(drawn.sameAs(draw(id, plain, null)));
        new File("target").mkdirs();
        // Saves the drawing as a PNG under target for viewing; nothing asserts on the file.
        try (FileOutputStream out = new FileOutputStream("target/template.png")) {
            drawn.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
