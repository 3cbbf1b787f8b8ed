/*
 * Draws a full-screen clock face: a large hour-and-minute reading, a horizontal rule, then a date
 * column beside a weekday column. The constructor reads colors, font file, visibility flags and a
 * text-size setting from the "sharedPrefs" store once. Draw reads those fields on every pass, so
 * changes made through config show on the next draw. Of the four flags, only the date-time flag
 * affects what draw renders. All positions come from the display's pixel size rather than the
 * view's bounds.
 */
package com.dorlaren.digitalclockwallpaper.Clocks.Clock5;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.view.View;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class ClockScreen5 extends View {

    String font;

    boolean hasDeviceInfoVisible;
    boolean hasDateTimeVisible;
    boolean hasMemoryInfoVisible;
    boolean hasBatterInfoVisible;

    int backColor;
    int textColor;

    float fontFactor;

    /**
     * Set only through the two-argument constructor, after this(context) has already loaded the
     * preferences.
     */
    private boolean shouldScale=false;

    public ClockScreen5(Context context, boolean shouldScale) {
        this(context);
        this.shouldScale=shouldScale;
    }

    public ClockScreen5(Context context) {
        super(context);

        SharedPreferences prefs = context.getSharedPreferences(
                "sharedPrefs", Context.MODE_PRIVATE);

        backColor = prefs.getInt("backgroundPrefs", Color.BLACK);
        textColor = prefs.getInt("textColorPrefs", Color.GREEN);

        font = prefs.getString("fontPrefs", "digital_font.ttf");
        hasDeviceInfoVisible = prefs.getBoolean("deviceInfoPrefs", true);
        hasDateTimeVisible = prefs.getBoolean("dateTimePrefs", true);
        hasMemoryInfoVisible = prefs.getBoolean("MemoryInfoPrefs", true);
        hasBatterInfoVisible = prefs.getBoolean("batteryPrefs", true);

        // Maps the stored slider value s to (s + 5) / 10 in float: the default 5 gives 1.0, 0
        // gives 0.5 and 15 gives 2.0. Every text size in draw is multiplied by it.
        fontFactor=prefs.getInt("seekBarPrefs", 5);
        fontFactor=fontFactor+5;
        fontFactor=fontFactor/10;
    }

    /**
     * Overrides the preference colors without invalidating the view; the new colors appear on the
     * next draw call.
     */
    public void config(int backColor, int textColor) {
        this.backColor = backColor;
        this.textColor = textColor;
    }


    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);

        Paint paint = new Paint();
        paint.setColor(backColor);
        // The background is painted before any scaling, so it covers the whole canvas even when
        // later drawing is shrunk.
        canvas.drawPaint(paint);
        paint.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/" + font));
        paint.setColor(textColor);

        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();

        // Shrinks everything drawn afterwards to 87% width and 67% height, scaled about the canvas
        // origin.
        if (shouldScale)
            canvas.scale(0.87f, 0.67f);

        int screenWidth = displayMetrics.widthPixels;
        int screenHeight = displayMetrics.heightPixels;

        float currentHeight=0.3f*screenHeight;

        String[] weekDays={"SUN","MON","TUE","WED","THU","FRI","SAT"};

        if(hasDateTimeVisible){
            // Sizes here are raw pixels times fontFactor, not density-scaled. "hh" is the 12-hour
            // clock with no AM/PM marker.
            paint.setTextSize(200.f*fontFactor);
            String formattedTime = new SimpleDateFormat("hh : mm",
                    Locale.getDefault()).format(new Date());
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(formattedTime, screenWidth/2f, currentHeight, paint);

            // The rule is drawn in the text color just below the time baseline, inset 50 pixels
            // from each screen edge.
            canvas.drawLine(50, 0.338f * screenHeight, screenWidth- 50, 0.338f *screenHeight, paint);


            // Labels sit 30 pixels and values 105 pixels below this line; on a 2000-pixel-tall
            // display that puts them at 730 and 805.
            currentHeight = 0.35f * screenHeight;
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(30.0f*fontFactor);
            canvas.drawText("Date", screenWidth/4f+20, currentHeight + 30, paint);

            paint.setTextSize(80.0f*fontFactor);
            formattedTime = new SimpleDateFormat("dd.MM",
                    Locale.getDefault()).format(new Date());
            canvas.drawText(formattedTime, screenWidth/4f+20, currentHeight + 105, paint);

            paint.setTextSize(30.0f*fontFactor);
            canvas.drawText("Day", (float) (screenWidth * .7 + 20), currentHeight + 30, paint);

            paint.setTextSize(80.0f*fontFactor);
            // Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1
            // indexes weekDays in the same order.
            canvas.drawText(weekDays[getDayOfWeek()-1], (float) (screenWidth * .7 + 20), currentHeight + 105, paint);
        }
    }





    public int getDayOfWeek() {
        Calendar calendar = Calendar.getInstance();
        return calendar.get(Calendar.DAY_OF_WEEK);
    }


    /**
     * Calendar.MONTH is zero-based, so January returns 0.
     */
    public int getMonth()
    {
        Calendar calendar = Calendar.getInstance();
        return calendar.get(Calendar.MONTH);
    }

    public int getYear()
    {
        Calendar calendar = Calendar.getInstance();
        return calendar.get(Calendar.YEAR);
    }

    /**
     * True from midnight until noon in the default time zone.
     */
    public boolean isAM()
    {
        Calendar calendar = Calendar.getInstance();
        return calendar.get(Calendar.AM_PM) == Calendar.AM;
    }

}
