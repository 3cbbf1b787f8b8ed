/*
 * A full-screen View that paints the second clock face. The constructor reads colours, a font
 * name, panel visibility flags and a text-size setting from the "sharedPrefs" store once. Each
 * draw then fills the background and calls the Clock2Component panels in a fixed top-to-bottom
 * order with one shared Paint. The optional scaled mode shrinks the content after the background
 * is filled.
 */
package com.dorlaren.digitalclockwallpaper.Clocks.Clock2;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.view.View;

public class ClockScreen2 extends View {
    private boolean shouldScale = false;
    float fontFactor;

    int backColor, textColor;
    String font;
    boolean hasDeviceInfoVisible;
    boolean hasDateTimeVisible;
    boolean hasMemoryInfoVisible;
    boolean hasBatterInfoVisible;

    public ClockScreen2(Context context) {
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
        // Maps the seek-bar value to a text multiplier: the default 5 gives 1.0, 0 gives 0.5 and
        // 15 gives 2.0.
        fontFactor = (fontSeekBar + 5.0f)/ 10.0f;
    }

    public ClockScreen2(Context context, boolean shouldScale)
    {
      this(context);
      this.shouldScale = shouldScale;
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);

        Paint paint = new Paint();
        paint.setColor(backColor);
        canvas.drawPaint(paint);
        // The typeface is loaded from the assets fonts folder on every draw, using the stored file
        // name.
        Typeface typeface = Typeface.createFromAsset(getContext().getAssets(),"fonts/"+font);
        paint.setTypeface(typeface);
        paint.setColor(textColor);

        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int width = displayMetrics.widthPixels;
        int height = displayMetrics.heightPixels;

         // Scaling after drawPaint keeps the background covering the whole canvas while the panels
         // shrink toward the top-left corner to 87% of width and 67% of height.
         if (shouldScale) {
            canvas.scale(0.87f, 0.67f);
         }

        // The margin and top go into the components' x and y parameters in that order.
        float top = 0.07f * height;
        float margin = width * 0.05f;

        if(hasDateTimeVisible) Clock2Component.time( canvas,  displayMetrics, margin, top, paint, fontFactor);
        // Each panel gets its own fixed fraction of the screen height whether or not the panels
        // above it are shown, so hiding one leaves a gap rather than moving the rest up.
        top = 0.25f * height;
        if(hasDeviceInfoVisible)  Clock2Component.deviceInfo( canvas,  displayMetrics, margin, top, paint, fontFactor);
        top = 0.56f * height;
        if(hasBatterInfoVisible)  Clock2Component.batteryInfo( canvas,  displayMetrics, margin, top, paint, getContext(), fontFactor);
        top = 0.637f * height;
        if(hasMemoryInfoVisible)  Clock2Component.memoryInfo( canvas,  displayMetrics, margin, top, paint, getContext(), fontFactor);

    }
}
