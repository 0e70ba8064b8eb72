/*
 * Feeds a grid with one ImageView per drawable resource id in images. getItem returns the resource
 * id itself, and getItemId returns the position.
 */
package image.wm.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import base.Utility.ImageUtils;

/**
 * Grid cells showing one drawable each.
 */
public class FrameAdapter extends BaseAdapter {
    Context context;
    int[] images;

    public FrameAdapter(Context context, int[] images) {
        this.context = context;
        this.images = images;
    }

    @Override
    public int getCount() {
        return images.length;
    }

    @Override
    public Object getItem(int i) {
        return images[i];
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The cast holds because this adapter only ever creates ImageViews. Only a new cell gets
        // the 64 dp square size and the centre crop; a recycled cell keeps them and just swaps its
        // drawable.
        ImageView imageView = (ImageView) convertView;
        if (imageView == null) {
            imageView = new ImageView(context);
            int size = ImageUtils.dpToPx(context, 64);
            imageView.setLayoutParams(new AbsListView.LayoutParams(size, size));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        imageView.setImageResource(images[position]);
        return imageView;
    }
}
