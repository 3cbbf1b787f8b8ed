/*
 * A full-screen View that paints the third clock face. When built, it reads colours, a font,
 * visibility flags and a text-size setting from the "sharedPrefs" store. Each draw fills the
 * background, sets the typeface and text colour on one Paint, and hands that Paint to
 * Clock3Component.time.
 */
package com.dorlaren.digitalclockwallpaper.Clocks.Clock3;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.view.View;

public class ClockScreen3 extends View {

    private boolean shouldScale = false;
    float fontFactor;

    int backColor, textColor;
    String font;
    boolean hasDeviceInfoVisible;
    boolean hasDateTimeVisible;
    boolean hasMemoryInfoVisible;
    boolean hasBatterInfoVisible;

    public ClockScreen3(Context context) {
        super(context);
        SharedPreferences settings = context.getSharedPreferences("sharedPrefs",Context.MODE_PRIVATE);

        backColor=settings.getInt("backgroundPrefs",Color.BLACK);
        textColor=settings.getInt("textColorPrefs",Color.GREEN);
        font=settings.getString("fontPrefs","digital_font.ttf");
        hasDeviceInfoVisible = settings.getBoolean("deviceInfoPrefs",true);
        hasDateTimeVisible = settings.getBoolean("dateTimePrefs",true);
        hasMemoryInfoVisible = settings.getBoolean("MemoryInfoPrefs",true);
        hasBatterInfoVisible = settings.getBoolean("batteryPrefs",true);
        int fontSeekBar = settings.getInt("seekBarPrefs",5);
        // The default seek-bar value 5 gives a multiplier of (5 + 5) / 10 = 1.0.
        fontFactor = (fontSeekBar + 5.0f)/ 10.0f;

    }

    public ClockScreen3(Context context, boolean shouldScale)
    {
        this(context);
        this.shouldScale = shouldScale;
    }

    /**
     * Replaces the colours read from preferences. They take effect from the next draw, since this
     * method does not request a redraw itself.
     */
    public void config(int backColor, int textColor){
        this.backColor=backColor;
        this.textColor=textColor;
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);

        Paint paint = new Paint();
        paint.setColor(backColor);
        canvas.drawPaint(paint);
        Typeface typeface = Typeface.createFromAsset(getContext().getAssets(),"fonts/"+font);
        paint.setTypeface(typeface);
        paint.setColor(textColor);

        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int width = displayMetrics.widthPixels;
        int height = displayMetrics.heightPixels;

        // Applied after the background fill so that only the clock content shrinks, to 87% of
        // width and 67% of height.
        if (shouldScale) {
           canvas.scale(0.87f, 0.67f);
        }
        // x is the horizontal margin and y the vertical position.
        float x = 0.05f * width;
        float y = 0.175f *  height;
        // Only the date-time flag decides whether anything beyond the background is drawn.
        if(hasDateTimeVisible) Clock3Component.time( canvas,  displayMetrics, x, y, paint, getContext(), fontFactor);

    }

}
