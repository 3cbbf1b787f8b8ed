/*
 * A View that paints the wallpaper background and then the date and time, battery and memory
 * panels from Clock4Component, each only if its stored preference is on. Colors, font and text
 * scale are read from SharedPreferences once in the constructor, and config can replace the colors
 * afterwards.
 */
package com.dorlaren.digitalclockwallpaper.Clocks.Clock4;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.view.View;

public class ClockScreen4 extends View {

    /**
     * When true, draw shrinks everything after the background to 87% width and 67% height, toward
     * the top-left corner.
     */
    private boolean shouldScale = false;
    int backColor, textColor;
    String font;
    boolean hasDeviceInfoVisible, hasDateTimeVisible, hasMemoryInfoVisible, hasBatterInfoVisible;
    float fontFactor;

    public ClockScreen4(Context context){
        super(context);
        SharedPreferences spf = context.getSharedPreferences("sharedPrefs", Context.MODE_PRIVATE);
        backColor = spf.getInt("backgroundPrefs", Color.BLACK);
        textColor = spf.getInt("textColorPrefs", Color.GREEN);
        font = spf.getString("fontPrefs", "digital_font.ttf");
        hasDeviceInfoVisible = spf.getBoolean("deviceInfoPrefs", true);
        hasDateTimeVisible = spf.getBoolean("dateTimePrefs", true);
        hasMemoryInfoVisible = spf.getBoolean("MemoryInfoPrefs", true);
        hasBatterInfoVisible = spf.getBoolean("batteryPrefs", true);
        // The slider value maps to (value + 5) / 10, so the default 5 gives 1.0, 0 gives 0.5 and
        // 15 gives 2.0.
        fontFactor = spf.getInt("seekBarPrefs", 5);
        fontFactor = (fontFactor+5)/10;
    }

    public ClockScreen4(Context context, boolean shouldScale){
        this(context);
        this.shouldScale = shouldScale;
    }

    /**
     * Only stores the colors, which take effect on the next draw.
     */
    public void config(int backColor, int textColor){
        this.backColor = backColor;
        this.textColor = textColor;
    }

    @Override
    public void draw(Canvas canvas){
        super.draw(canvas);

        // A fresh Paint each frame means the state left by one frame's panels does not carry into
        // the next.
        Paint paint = new Paint();

        paint.setColor(backColor);
        canvas.drawPaint(paint);

        paint.setTypeface(Typeface.createFromAsset(getContext().getAssets(),"fonts/"+font));
        // time draws its first box with this color without setting it.
        paint.setColor(textColor);

        DisplayMetrics metrics = this.getResources().getDisplayMetrics();
        int widthPx = metrics.widthPixels;
        int heightPx = metrics.heightPixels;

        if(shouldScale){
            canvas.scale(0.87f, 0.67f);
        }

        // Panel positions come from the display size, not this View's size: on a 2400-pixel-high
        // screen the panels start at y 420, 960 and 1260.
        float marginX = 0.05f*widthPx;

        // creating date time content
        float timeMarginY = (0.175f)*heightPx;
        if(hasDateTimeVisible){
            Clock4Component.time(canvas, metrics, marginX, timeMarginY, paint, textColor, backColor, fontFactor);
        }

        // creating battery content
        float batteryMarginY = heightPx*0.400f;
        if(hasBatterInfoVisible){
            Clock4Component.battery(canvas, metrics, marginX, batteryMarginY, paint, textColor, backColor, getContext(), fontFactor);
        }

        // creating RAM Info Content
        float memoryMarginY = (0.525f)*heightPx;
        if(hasMemoryInfoVisible){
            Clock4Component.ramAndMemoryInfo(canvas, metrics, marginX, memoryMarginY, paint, textColor, backColor, getContext(), fontFactor);
        }
    }
}
