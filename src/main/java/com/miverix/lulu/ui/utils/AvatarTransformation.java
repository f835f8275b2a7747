/*
 * Cuts an image to the largest centred square, paints that square through a BitmapShader as a
 * circle on a new ARGB_8888 bitmap, then recycles the inputs, as Picasso expects when a
 * transformation returns a new bitmap.
 */
package com.miverix.lulu.ui.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

import com.squareup.picasso.Transformation;

/**
 * Picasso transformation that cuts an avatar to the largest centred circle.
 */
public class AvatarTransformation implements Transformation {

    @Override
    public Bitmap transform(Bitmap source) {
        int size = Math.min(source.getWidth(), source.getHeight());
        // For a 300×200 source, size is 200 and the x offset is (300−200)/2 = 50, so columns 50 to
        // 249 are kept.
        Bitmap squared = Bitmap.createBitmap(source, (source.getWidth() - size) / 2,
                (source.getHeight() - size) / 2, size, size);
        Bitmap result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(squared, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        new Canvas(result).drawCircle(size / 2f, size / 2f, size / 2f, paint);
        // For an already square source, createBitmap can return the source itself, which is
        // recycled just below.
        if (squared != source) {
            squared.recycle();
        }
        source.recycle();
        return result;
    }

    @Override
    public String key() {
        // Picasso builds its cache key from this constant, so it must change whenever the output
        // changes.
        return "avatar-circle";
    }
}
