/*
 * Builds a random code from digits, letters or both, draws it with per-character colour, boldness
 * and vertical jitter plus three random lines, and sets the bitmap on a weakly held ImageView. The
 * setters chain on the one process-wide object from build(), so their settings last between
 * callers. into() records the view and draws; later createCode() calls redraw into the same view.
 * getCode() returns the last code, for checking what the user types.
 */
package com.im.zhsy.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.widget.ImageView;

import java.lang.ref.WeakReference;
import java.util.Random;

/**
 * Picture captcha: draws a random code on a bitmap (with noise lines) into an ImageView. One shared
 * instance keeps the settings, the target view and the current code; createCode() draws a new one.
 */
public class RxCaptcha {

    public enum TYPE {
        NUMBER, LETTER, CHARS
    }

    private static final String NUMBERS = "0123456789";
    private static final String LETTERS = "abcdefghijkmnpqrstuvwxyzABCDEFGHJKLMNPQRSTUVWXYZ";

    /**
     * Created lazily, under the class lock in build().
     */
    private static RxCaptcha instance;

    private final Random random = new Random();
    private int codeLength = 4;
    private int fontSize = 40;
    private int backColor = Color.WHITE;
    private int width = 180;
    private int height = 120;
    private TYPE type = TYPE.CHARS;
    /**
     * A weak reference lets the view of a closed screen be collected. createCode then skips
     * drawing but still makes a code.
     */
    private WeakReference<ImageView> targetRef;
    private String code;

    /**
     * Synchronized, so concurrent first calls cannot create two objects.
     */
    public static synchronized RxCaptcha build() {
        if (instance == null) {
            instance = new RxCaptcha();
        }
        return instance;
    }

    /**
     * Sets both how many characters are drawn and the horizontal step between them.
     */
    public RxCaptcha codeLength(int length) {
        codeLength = length;
        return this;
    }

    public RxCaptcha fontSize(int size) {
        fontSize = size;
        return this;
    }

    public RxCaptcha backColor(int color) {
        backColor = color;
        return this;
    }

    public RxCaptcha size(int width, int height) {
        this.width = width;
        this.height = height;
        return this;
    }

    public RxCaptcha type(TYPE type) {
        this.type = type;
        return this;
    }

    public void into(ImageView imageView) {
        targetRef = new WeakReference<>(imageView);
        createCode();
    }

    /** Makes a new code and draws it into the last target view. */
    public String createCode() {
        // CHARS joins the two alphabets: 10 + 48 = 58 characters to pick from.
        String chars = type == TYPE.NUMBER ? NUMBERS : type == TYPE.LETTER ? LETTERS : NUMBERS + LETTERS;
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < codeLength; i++) {
            sb.append(chars.charAt(random.nextInt(chars.length())));
        }
        code = sb.toString();
        // With no view, or a collected one, the code is still returned and kept for getCode().
        ImageView view = targetRef != null ? targetRef.get() : null;
        if (view != null) {
            view.setImageBitmap(draw());
        }
        return code;
    }

    public String getCode() {
        return code;
    }

    private Bitmap draw() {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(backColor);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(fontSize);
        // Splits the width into codeLength + 1 slots. With the defaults, 180 / 5 = 36, so
        // characters start at x = 18, 54, 90 and 126.
        float step = (float) width / (codeLength + 1);
        for (int i = 0; i < code.length(); i++) {
            // Each channel is kept below 150, so the text is never lighter than rgb(149,149,149).
            paint.setColor(Color.rgb(random.nextInt(150), random.nextInt(150), random.nextInt(150)));
            paint.setFakeBoldText(random.nextBoolean());
            // Baseline = middle + fontSize/3, jittered within [-height/12, height/12). For height
            // 120 and font 40 that is 60 + 13.3 + [0,20) − 10, i.e. 63.3 to 83.3. Math.max keeps
            // nextInt's bound positive when height is below 6, where it would otherwise throw.
            float y = height / 2f + fontSize / 3f + random.nextInt(Math.max(1, height / 6)) - height / 12f;
            canvas.drawText(String.valueOf(code.charAt(i)), step * (i + 0.5f), y, paint);
        }
        // Three full-range colour lines, drawn after the text so they cross it.
        for (int i = 0; i < 3; i++) {
            paint.setColor(Color.rgb(random.nextInt(256), random.nextInt(256), random.nextInt(256)));
            canvas.drawLine(random.nextInt(width), random.nextInt(height), random.nextInt(width), random.nextInt(height), paint);
        }
        return bitmap;
    }
}
