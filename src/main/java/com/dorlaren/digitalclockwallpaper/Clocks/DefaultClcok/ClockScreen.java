/*
 * Draws an information wallpaper of up to four stacked sections: device details, date and time,
 * battery, and memory and storage. Each section is a slanted labelled frame followed by its
 * content, with all drawing delegated to Component. Preferences load once in the constructor, and
 * each flag gates one section. One Paint object is passed through every Component call and keeps
 * whatever alignment, style and color the previous call left, so the order of calls within draw
 * matters.
 */
package com.dorlaren.digitalclockwallpaper.Clocks.DefaultClcok;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.view.View;

public class ClockScreen extends View {

    String font;

    boolean hasDeviceInfoVisible;
    boolean hasDateTimeVisible;
    boolean hasMemoryInfoVisible;
    boolean hasBatterInfoVisible;

    int backColor;

    int textColor;

    float fontFactor;

    private boolean shouldScale = false;

    public ClockScreen(Context context, boolean shouldScale) {
        this(context);
        this.shouldScale = shouldScale;
    }

    public ClockScreen(Context context) {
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

        // Computes (s + 5) / 10, so the default slider value 5 yields 1.0. Component multiplies
        // its density-scaled text sizes by this factor.
        fontFactor = prefs.getInt("seekBarPrefs", 5);
        fontFactor = fontFactor + 5;
        fontFactor = fontFactor / 10;
    }

    public void config(int backColor, int textColor) {
        this.backColor = backColor;
        this.textColor = textColor;
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);

        Paint paint = new Paint();
        paint.setColor(backColor);
        canvas.drawPaint(paint);
        paint.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/" + font));
        paint.setColor(textColor);

        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int screenWidth = displayMetrics.widthPixels;
        int screenHeight = displayMetrics.heightPixels;

        // Screen sizes were read before scaling, so layout fractions stay those of the full
        // display while the drawing shrinks about the origin.
        if (shouldScale)
            canvas.scale(0.87f, 0.67f);

        float currentHeight;

        // Section positions are fixed fractions of screen height, so a hidden section leaves an
        // empty band rather than shifting the others up.
        if (hasDeviceInfoVisible) {
            float leftMargin = screenWidth * 0.05f;

            currentHeight = 0.07f * screenHeight;
            Component.customRectangle(canvas, paint, leftMargin, currentHeight, displayMetrics, "Device Info", fontFactor);

            currentHeight = 0.14f * screenHeight;
            // Content starts at 3% of width, slightly left of the frame at 5%.
            leftMargin = screenWidth * 0.03f;
            // deviceInfo sets no alignment and relies on the LEFT alignment that customRectangle
            // has just applied.
            Component.deviceInfo(canvas, paint, leftMargin, currentHeight, displayMetrics, fontFactor);

        }

        if (hasDateTimeVisible) {
            currentHeight = 0.22f * screenHeight;
            Component.customRectangle(canvas, paint, screenWidth * 0.05f, currentHeight, displayMetrics, "Date Time", fontFactor);

            currentHeight = 0.3f * screenHeight;

            // time switches the paint to CENTER; the next customRectangle call resets it to LEFT.
            Component.time(canvas, paint, screenWidth * 0.05f, currentHeight, displayMetrics, fontFactor);
        }

        if (hasBatterInfoVisible) {
            currentHeight = 0.4f * screenHeight;
            Component.customRectangle(canvas, paint, screenWidth * 0.05f, currentHeight, displayMetrics, "Battery", fontFactor);
            currentHeight = 0.415f * screenHeight;

            // Both colors are passed because the gauge draws its track in the background color,
            // then its progress in the text color. The paint leaves this call anti-aliased.
            Component.chargingInfo(canvas, paint, screenWidth * 0.05f, currentHeight, displayMetrics, textColor, backColor, getContext(), fontFactor);
        }

        if (hasMemoryInfoVisible) {
            currentHeight = 0.69f * screenHeight;
            Component.customRectangle(canvas, paint, screenWidth * 0.05f, currentHeight, displayMetrics, "RAM and Storage", fontFactor);
            currentHeight = 0.75f * screenHeight;
            // Like deviceInfo, this call inherits LEFT alignment from the frame drawn just above
            // it.
            Component.ramAndStorage(canvas, paint, screenWidth * 0.05f, currentHeight, displayMetrics, getContext(), fontFactor);
        }
    }
}
