/*
 * Draws the four panels of the second clock face (date and time, build properties, battery level,
 * and memory and storage) straight onto a caller's Canvas. Every size comes from the screen's
 * pixel width and height. Text sizes are also scaled by density and the caller's fontFactor. All
 * methods write into one shared Paint and leave its style, alignment, size or alpha changed, so
 * what a later method sees depends on which ones ran before it. For example, memoryInfo puts alpha
 * back to 255 after batteryInfo lowers it.
 */
package com.dorlaren.digitalclockwallpaper.Clocks.Clock2;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.util.DisplayMetrics;

import com.dorlaren.digitalclockwallpaper.MyUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Clock2Component {
    /**
     * Draws a bordered time panel whose outer box spans from x to width - x and reaches 0.16 of
     * the screen height below y, with a small labelled box in its top-left corner. With height
     * 2000 the panel runs from y to y + 320 px.
     */
    public static void time(final Canvas canvas, DisplayMetrics displayMetrics, float x, float y, Paint paint, float fontFactor)
    {
        int width = displayMetrics.widthPixels;
        int height = displayMetrics.heightPixels;

        paint.setTextSize(16 * displayMetrics.density * fontFactor);
        paint.setStrokeWidth(2 * displayMetrics.density);
        paint.setStyle(Paint.Style.FILL);

        canvas.drawText( "Date Time", x + 0.055f * width, y + 0.0375f * height, paint );
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawRoundRect(x + 0.04f * width,  y + 0.015f * height, x + 0.30f * width, y + 0.047f * height, 10, 10, paint);
        canvas.drawRoundRect(x ,  y , width - x, y + 0.16f * height, 10, 10, paint);

        paint.setStyle(Paint.Style.FILL);
        // The time baseline sits 0.11 of the height below y and the date 0.03 of the height under
        // it, both centred on the screen width rather than on x.
        float tempTop = y + 0.11f * height;
        String date = new SimpleDateFormat("yyyy-MM-dd EEEE", Locale.getDefault()).format(new Date());
        // The pattern uses the 12-hour hh field and has no AM/PM marker, and each format call
        // reads the current time separately.
        String time = new SimpleDateFormat("hh : mm : ss", Locale.getDefault()).format(new Date());
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(45 * displayMetrics.density * fontFactor);
        canvas.drawText(time, width / 2.0f, tempTop, paint );
        paint.setTextSize(16 * displayMetrics.density * fontFactor);
        canvas.drawText( date, width / 2.0f, tempTop + height * 0.03f, paint );

    }

    /**
     * Draws a titled panel listing Build fields; the outer box reaches 0.29 of the height below y,
     * and the title's box is inset 0.20 of the width on each side.
     */
    public static void deviceInfo(final Canvas canvas, DisplayMetrics displayMetrics, float x, float y, Paint paint, float fontFactor)
    {
        int width = displayMetrics.widthPixels;
        int height = displayMetrics.heightPixels;
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setStyle(Paint.Style.STROKE);
        paint.setTextSize(20 * displayMetrics.density * fontFactor);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawText( "Device Info", width / 2.0f, y + 0.055f * width, paint );
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawRoundRect(x ,  y , width - x, y + 0.29f * height, 10, 10, paint);
        canvas.drawRoundRect(0.20f * width ,  y , width - 0.20f * width, y + 0.08f * width, 10, 10, paint);

        paint.setStyle(Paint.Style.FILL);
        // Info lines start at a fixed screen position, independent of y
        float tempY = 0.33f * height;
        paint.setTextSize(13 * displayMetrics.density * fontFactor);
        canvas.drawText( "OS Version = "+  Build.VERSION.SDK_INT, width / 2.0f, tempY , paint );
        // Each following line steps down 0.0189 of the height, so eleven lines starting at 0.33
        // end near 0.33 + 10 × 0.0189 ≈ 0.519 of the height, inside a box that ends at y + 0.29 of
        // the height.
        canvas.drawText( "Release = "+  Build.VERSION.RELEASE, width / 2.0f, tempY += 0.0189f * height, paint );
        canvas.drawText( "Product = "+  Build.PRODUCT, width / 2.0f, tempY += 0.0189f * height, paint);
        canvas.drawText( "Brand = "+  Build.BRAND, width / 2.0f, tempY += 0.0189f * height, paint);
        canvas.drawText( "CPU ABI = "+  Build.CPU_ABI, width / 2.0f, tempY += 0.0189f * height, paint);
        canvas.drawText( "Manufacturer = "+  Build.MANUFACTURER, width / 2.0f, tempY += 0.0189f * height, paint );
        canvas.drawText( "Serial = "+  Build.SERIAL, width / 2.0f, tempY += 0.0189f * height, paint );
        canvas.drawText( "User = "+  Build.USER, width / 2.0f, tempY += 0.0189f * height, paint );
        canvas.drawText( "Host = "+  Build.HOST, width / 2.0f, tempY += 0.0189f * height, paint );
        canvas.drawText( "Hardware = "+  Build.HARDWARE, width / 2.0f, tempY += 0.0189f * height, paint );
        canvas.drawText( "Api Level = "+  Build.VERSION.SDK_INT, width / 2.0f, tempY += 0.0189f * height, paint );
    }

    /**
     * Draws a bordered row with a battery label and a horizontal bar whose filled length is half
     * the screen width times the charge fraction.
     */
    public static void batteryInfo(final Canvas canvas, DisplayMetrics displayMetrics, float x, float y, Paint paint, Context context, float fontFactor)
    {
        int width = displayMetrics.widthPixels;
        int height = displayMetrics.heightPixels;
        // The battery bar sits at a fixed screen position, independent of y
        float tempY = 0.585f * height;
        paint.setStyle(Paint.Style.STROKE);

        canvas.drawRoundRect(x ,  y , width - x, y + 0.055f * height, 10, 10, paint);

        paint.setStyle(Paint.Style.FILL);

        float tempX = x + 0.37f * width;
        // For width 1080 and 60 percent the fill is 0.5 × 1080 × 0.6 = 324 px.
        float value = 0.500f * width * (MyUtils.getBatteryPercentageFloat(context)/100);

        canvas.drawRoundRect(tempX ,  tempY , tempX + value, tempY + 0.007f*height, 10, 10, paint);

        paint.setTextSize(16 * displayMetrics.density * fontFactor);
        paint.setTextAlign(Paint.Align.LEFT);
        canvas.drawText( "\u26A1" + " Battery " + MyUtils.getBatteryPercentage(context), x + 0.03f * width, tempY + 0.0085f * height, paint );
        // The full-length track is drawn after the fill at alpha 70, so it also lies over the
        // filled part, and the lowered alpha stays on the Paint for whatever draws next.
        paint.setAlpha(70);
        canvas.drawRoundRect(tempX  ,  tempY , tempX + 0.500f * width, tempY + 0.007f*height, 10, 10, paint);
    }

    /**
     * Draws two side-by-side boxes, RAM on the left and internal storage on the right, with each
     * text line centred near its box's middle.
     */
    public static void memoryInfo(final Canvas canvas, DisplayMetrics displayMetrics, float x, float y, Paint paint, Context context, float fontFactor)
    {
        int width = displayMetrics.widthPixels;
        int height = displayMetrics.heightPixels;

        // Undoes the alpha 70 that batteryInfo leaves on the shared Paint.
        paint.setAlpha(255);

        paint.setStyle(Paint.Style.STROKE);
        canvas.drawRoundRect(x ,  y , 0.48f*width , y + 0.08f*height, 10, 10, paint);
        canvas.drawRoundRect(0.52f*width, y, width - x  , y + 0.08f*height, 10, 10, paint);

        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(mi);
        long totalRam = mi.totalMem;
        long freeRam = mi.availMem;
        // Used RAM is total memory minus what the system reports as available.
        long usedRam = totalRam - freeRam;

        paint.setTextAlign(Paint.Align.CENTER);
        paint.setStyle(Paint.Style.FILL);

        paint.setTextSize(15 * displayMetrics.density * fontFactor);
        float tempY = y + 0.03f * height;

        String mem = "Total Ram: " +MyUtils.bytesToHuman(totalRam);
        canvas.drawText( mem, 0.26f *width, tempY, paint );
        mem = "Used Ram: " +MyUtils.bytesToHuman(usedRam);
        tempY += height * 0.030f;
        canvas.drawText( mem, 0.26f *width, tempY, paint );

        mem = "Total Space: " + MyUtils.getTotalInternalMemorySize();
        canvas.drawText( mem, 0.736f*width, tempY, paint );
        mem = "Available Space: " + MyUtils.getAvailableInternalMemorySize();
        // Stepping back up puts Available Space on the first row, level with Total Ram, and Total
        // Space on the second row, level with Used Ram.
        tempY += - height * 0.030f;
        canvas.drawText( mem, 0.736f *width, tempY , paint );
    }
}
