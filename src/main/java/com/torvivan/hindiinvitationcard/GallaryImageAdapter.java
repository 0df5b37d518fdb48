/*
 * Feeds a Gallery from a TypedArray of drawables. The count is the array's length, an item is its
 * drawable, and the id is just the position. Each cell is a new square ImageView that holds the
 * drawable at that position.
 */
package com.torvivan.hindiinvitationcard;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

/**
 * Shows each drawable of a TypedArray as a small square in a Gallery strip.
 */
public class GallaryImageAdapter extends BaseAdapter {
    private final Context context;
    private final TypedArray images;

    public GallaryImageAdapter(Context context, TypedArray images) {
        this.context = context;
        this.images = images;
    }

    @Override
    public int getCount() {
        return images.length();
    }

    @Override
    public Object getItem(int position) {
        return images.getDrawable(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView = new ImageView(context);
        // 56 dp turned into pixels: at density 2.0 that is 112 px a side, and the cast drops any
        // fraction.
        int size = (int) (56 * context.getResources().getDisplayMetrics().density);
        imageView.setLayoutParams(new Gallery.LayoutParams(size, size));
        // FIT_XY stretches the drawable to the square without keeping its aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setImageDrawable(images.getDrawable(position));
        return imageView;
    }
}
