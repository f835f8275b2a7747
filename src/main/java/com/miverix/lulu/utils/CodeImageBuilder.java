/*
 * Draws a 120 by 48 pixel picture of a random four-character check code and keeps that code on one
 * shared instance. getCode() gives the code of the latest createBitmap() call, and returns null
 * before the first one.
 */
package com.miverix.lulu.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.Random;

/**
 * Draws the picture of a check code of four letters and digits for the member to type in;
 * getCode() is the code of the last picture drawn.
 */
public class CodeImageBuilder {

    /**
     * Each of the four positions is one of these 32 characters, picked by random.nextInt.
     */
    private static final String CHARS = "23456789ABCDEFGHJKLMNPQRSTUVWXYZ";
    private static final int WIDTH = 120;
    private static final int HEIGHT = 48;

    private static final CodeImageBuilder INSTANCE = new CodeImageBuilder();

    private final Random random = new Random();
    private String code;

    public static CodeImageBuilder getInstance() {
        return INSTANCE;
    }

    public Bitmap createBitmap() {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < 4; i++) {
            builder.append(CHARS.charAt(random.nextInt(CHARS.length())));
        }
        code = builder.toString();
        Bitmap bitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(HEIGHT * 0.6f);
        for (int i = 0; i < code.length(); i++) {
            // Each colour component stays below 150, so every character is dark enough to read on
            // the white ground.
            paint.setColor(Color.rgb(random.nextInt(150), random.nextInt(150), random.nextInt(150)));
            // Characters start 10 pixels in and sit 25 apart, so x is 10, 35, 60 and 85; the text
            // is 28.8 pixels high on a baseline at 33.6 of the 48 pixels.
            canvas.drawText(String.valueOf(code.charAt(i)), 10 + i * (WIDTH - 20) / 4, HEIGHT * 0.7f, paint);
        }
        return bitmap;
    }

    public String getCode() {
        return code;
    }
}
