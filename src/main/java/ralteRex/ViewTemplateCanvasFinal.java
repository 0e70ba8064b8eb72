package ralteRex;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.AsyncTask;

import base.Utility.Constants;

import image.wm.DatabaseHandler;
import image.wm.model.TemplateInfo;

/**
 * Draws a template into a Bitmap of width x height: its texture fills the largest centred area of
 * the template's ratio, and its text is centred on that area and shrunk to fit its width. The view
 * size, thumbnail flag and density are accepted for the callers' sake; the drawing needs only the
 * bitmap size.
 */
public class ViewTemplateCanvasFinal {

    private Context mContext;
    private int mWidth, mHeight;
    private AsyncTask mTask;

    public ViewTemplateCanvasFinal(Context context, int width, int height, int viewWidth, int viewHeight, AsyncTask task, boolean forThumb, int density) {
        mContext = context;
        mWidth = width;
        mHeight = height;
        mTask = task;
    }

    /**
     * Draws templateInfo, or when it is null the stored template with templateId. Gives null when
     * there is no such template or the task was cancelled.
     */
    public Bitmap getTemplateBitmap(int templateId, TemplateInfo templateInfo) {
        if (templateInfo == null) {
            templateInfo = DatabaseHandler.getDbHandler(mContext).getTemplateInfo(templateId);
        }
        if (templateInfo == null || isCancelled()) {
            return null;
        }

        // "16:9" in a 320x320 bitmap gives a 320x180 area in the middle.
        String[] ratio = templateInfo.getRATIO().split(":");
        float rw = Float.parseFloat(ratio[0]), rh = Float.parseFloat(ratio[1]);
        float areaW = Math.min(mWidth, mHeight * rw / rh), areaH = areaW * rh / rw;
        RectF area = new RectF((mWidth - areaW) / 2, (mHeight - areaH) / 2, (mWidth + areaW) / 2, (mHeight + areaH) / 2);

        Bitmap texture = BitmapFactory.decodeResource(mContext.getResources(), Constants.Imageid1[templateInfo.getTEXTURE()]);
        if (isCancelled()) {
            return null;
        }
        // The texture's middle part at the area's ratio is stretched over the area.
        float scale = Math.max(areaW / texture.getWidth(), areaH / texture.getHeight());
        int cropW = (int) (areaW / scale), cropH = (int) (areaH / scale);
        int left = (texture.getWidth() - cropW) / 2, top = (texture.getHeight() - cropH) / 2;

        Bitmap bitmap = Bitmap.createBitmap(mWidth, mHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawBitmap(texture, new Rect(left, top, left + cropW, top + cropH), area, new Paint(Paint.FILTER_BITMAP_FLAG));
        texture.recycle();

        String text = templateInfo.getTEXT();
        if (text != null && !text.isEmpty()) {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(Color.WHITE);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(areaH / 3);
            paint.setShadowLayer(areaH / 60 + 1, 0, 0, Color.BLACK);
            float maxWidth = areaW * 0.9f;
            if (paint.measureText(text) > maxWidth) {
                paint.setTextSize(paint.getTextSize() * maxWidth / paint.measureText(text));
            }
            float baseline = area.centerY() - (paint.ascent() + paint.descent()) / 2;
            canvas.drawText(text, area.centerX(), baseline, paint);
        }
        return bitmap;
    }

    private boolean isCancelled() {
        return mTask != null && mTask.isCancelled();
    }
}
