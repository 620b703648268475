/*
 * Generates a four-character image captcha and checks answers against it. createBitmap picks a
 * fresh code on each call, replacing the previous one, and draws it on a 200×80 white bitmap.
 * match compares input with the code drawn last, so it fails until createBitmap has run at least
 * once.
 */
package com.net.feimiaoquan.redirect.resolverB.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.Random;

/**
 * 图片验证码：createBitmap 生成新的随机验证码并画成带干扰线的图片，match 校验用户输入
 */
public class TextureCheckCode {
    private static final char[] CHARS = "23456789abcdefghjkmnpqrstuvwxyzABCDEFGHJKLMNPQRSTUVWXYZ".toCharArray();
    private static final int CODE_LENGTH = 4;
    private static final int WIDTH = 200, HEIGHT = 80;
    private static final int LINE_COUNT = 5;

    private Random random = new Random();
    private String code = "";

    public Bitmap createBitmap() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < CODE_LENGTH; i++) {
            sb.append(CHARS[random.nextInt(CHARS.length)]);
        }
        code = sb.toString();

        Bitmap bmp = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(HEIGHT * 0.6f);
        paint.setFakeBoldText(true);
        // Splits the width into five slots for four characters: 200 / 5 = 40, so the base x is 20,
        // 60, 100 and 140, plus up to 9 pixels of jitter.
        float charWidth = WIDTH / (float) (CODE_LENGTH + 1);
        for (int i = 0; i < CODE_LENGTH; i++) {
            paint.setColor(randomColor());
            float x = charWidth * (i + 0.5f) + random.nextInt(10);
            // Baseline y is 52 plus 0 to 15, which keeps it between 52 and 67 within the 80-pixel
            // height.
            float y = HEIGHT * 0.65f + random.nextInt(HEIGHT / 5);
            // save and restore keep each random rotation, from −20 to 19 degrees around the
            // baseline point, from carrying over to the next character.
            canvas.save();
            canvas.rotate(random.nextInt(40) - 20, x, y);
            canvas.drawText(String.valueOf(code.charAt(i)), x, y, paint);
            canvas.restore();
        }
        paint.setStrokeWidth(2);
        for (int i = 0; i < LINE_COUNT; i++) {
            paint.setColor(randomColor());
            canvas.drawLine(random.nextInt(WIDTH), random.nextInt(HEIGHT), random.nextInt(WIDTH), random.nextInt(HEIGHT), paint);
        }
        return bmp;
    }

    private int randomColor() {
        // Each channel stays below 160, which keeps text and lines darker than the white
        // background.
        return Color.rgb(random.nextInt(160), random.nextInt(160), random.nextInt(160));
    }

    /**
     * 输入与当前验证码是否一致；还没生成验证码时不通过
     */
    public boolean match(String input, boolean ignoreCase) {
        if (input == null || code.length() == 0) return false;
        // The input is trimmed but the stored code is not, so " aB3k " matches "aB3k".
        return ignoreCase ? code.equalsIgnoreCase(input.trim()) : code.equals(input.trim());
    }
}
