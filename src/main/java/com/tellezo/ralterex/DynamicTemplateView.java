/*
 * Shows a placeholder, renders a template bitmap on a background AsyncTask, then swaps in the
 * result or a fallback image. setViewParams supplies the context, size and template that the task
 * reads, so it belongs before loading starts; without a template the fallback image appears. The
 * shared viewAsyncState field stops onAttachedToWindow and startLoadingView from starting a second
 * task while one runs or after one completes.
 */
package com.tellezo.ralterex;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.util.DisplayMetrics;

import image.wm.CustomView.ViewAsyncState;
import image.wm.model.TemplateInfo;

import ralteRex.ViewTemplateCanvasFinal;

public class DynamicTemplateView extends AppCompatImageView {


    //declare
    private int mWidth, mHeight;
    private Context mContext;
    private UpdateViewAsync updateViewAsync = new UpdateViewAsync();
    private ViewAsyncState viewAsyncState = ViewAsyncState.INITIALIZED;
    private TemplateInfo mTemplateInfo;


    //constructor
    public DynamicTemplateView(Context context) {
        super(context);
    }

    public DynamicTemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    public DynamicTemplateView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setViewParams(Context context, int width, int height, TemplateInfo templateInfo) {
        mContext = context;
        mWidth = width;
        mHeight = height;
        mTemplateInfo = templateInfo;
    }

    public void startLoadingView() {
        // A fresh task is created on every start because an AsyncTask instance can be executed
        // only once.
        if (viewAsyncState !=ViewAsyncState.ISRUNNING && viewAsyncState !=ViewAsyncState.COMPLETE) {
            setImageResource(R.drawable.img_placeholder);
            updateViewAsync =new UpdateViewAsync();
            viewAsyncState = ViewAsyncState.ISRUNNING;
            updateViewAsync.execute();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (viewAsyncState !=ViewAsyncState.ISRUNNING && viewAsyncState !=ViewAsyncState.COMPLETE) {
            setImageResource(R.drawable.img_placeholder);
            updateViewAsync =new UpdateViewAsync();
            viewAsyncState = ViewAsyncState.ISRUNNING;
            updateViewAsync.execute();
            // A quarter of the width on each side shrinks the placeholder; width 200 gives 50 on
            // every side, reset to 0 when a bitmap arrives.
            setPadding(mWidth / 4, mWidth / 4, mWidth / 4, mWidth / 4);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        if (updateViewAsync != null) {
            updateViewAsync.cancel(true);
            updateViewAsync.onCancelled();
        }
        // Any state other than ISRUNNING or COMPLETE lets the next attach start a new task, so a
        // re-attached view renders again even if an earlier task had finished.
        viewAsyncState = ViewAsyncState.CANCELLED;
    }

    class UpdateViewAsync extends AsyncTask<Void, Void, Bitmap> {

        @Override
        protected Bitmap doInBackground(Void... voids) {
            viewAsyncState = ViewAsyncState.ISRUNNING;
            // Both Exception and Error are caught, so a failed render returns null and the
            // fallback image is shown.
            try {
                if (mTemplateInfo != null) {

                    // The canvas gets three times the view size, e.g. 600 by 900 for a 200 by 300
                    // view, plus the view size itself and the default density.
                    ViewTemplateCanvasFinal viewTemplateBitmap =new ViewTemplateCanvasFinal(mContext, mWidth * 3, mHeight * 3, mWidth, mHeight, this, true, DisplayMetrics.DENSITY_DEFAULT);
                    return viewTemplateBitmap.getTemplateBitmap(mTemplateInfo.getTEMPLATE_ID(), null);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } catch (Error e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            super.onPostExecute(bitmap);
            if (bitmap != null) {
                setPadding(0,0,0,0);
                setImageBitmap(bitmap);
            } else {
                setImageResource(R.drawable.no_image);
            }
            viewAsyncState = ViewAsyncState.COMPLETE;
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            viewAsyncState = ViewAsyncState.DETACHEDFROMWINDOW;
        }
    }
}
