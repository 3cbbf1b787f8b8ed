/*
 * Static drawing helpers for the sections of the default clock view, each writing onto a Canvas
 * with a Paint supplied by the caller. Text sizes scale with display density and the caller's
 * fontFactor, and positions are fractions of the display's pixel size. The helpers change the
 * shared Paint's style, size, alignment, stroke width and color without restoring them, so each
 * call sees what the previous one left.
 */
package com.dorlaren.digitalclockwallpaper.Clocks.DefaultClcok;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.DisplayMetrics;

import com.dorlaren.digitalclockwallpaper.MyUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Component
{
    /**
     * Draws a frame 40% of screen width wide and 4% of screen height tall, with its top-left
     * corner at (left, top), and writes the label inside it. It also resets the paint to FILL and
     * LEFT alignment for the content helpers that follow.
     */
    public static void customRectangle(Canvas canvas,Paint paint,float left, float top,DisplayMetrics displayMetrics,
                                       String label,float fontFactor)
    {
        int screenWidth=displayMetrics.widthPixels;
        int screenHeight=displayMetrics.heightPixels;
        float factor=0.04f;


        float rectWidth=0.4f*screenWidth;
        float rectHeight=factor*screenHeight;

        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(20.0f*displayMetrics.density *fontFactor);
        paint.setStrokeWidth(1.8f*displayMetrics.density);
        paint.setTextAlign(Paint.Align.LEFT);

        // Slanted label frame: top edge, bottom edge shifted right, then both sides
        canvas.drawLine(left,top,left+rectWidth,top, paint);
        canvas.drawLine(left +20, top + rectHeight, left + rectWidth+20, top + rectHeight, paint);

        canvas.drawLine(left, top, left +20, top + rectHeight, paint);
        canvas.drawLine(left+rectWidth, top, left + rectWidth+20, top + rectHeight, paint);

        // The label starts 10% into the frame with its baseline 67.5% down. On a 1080 by 2400
        // display the frame is 432 by 96 pixels, giving an x offset of 43.2 and a baseline 64.8
        // below top.
        canvas.drawText(label, left + rectWidth *0.1f,top + rectHeight *.675f,paint);
    }


    /**
     * Writes eight Build fields as four rows of two columns, with the left column at left and the
     * right column 20 pixels past the screen's horizontal middle. Alignment is inherited from the
     * caller's paint.
     */
    public static void deviceInfo(Canvas canvas,Paint paint,float left,float top,DisplayMetrics displayMetrics,float fontFactor)
    {

        paint.setTextSize(12.0f*displayMetrics.density*fontFactor);
        float coefficient=0.016f;

        int screenWidth=displayMetrics.widthPixels;
        int screenHeight=displayMetrics.heightPixels;

        float currentHeight=top;

        canvas.drawText("OS Version = " + Build.VERSION.SDK_INT,left ,currentHeight, paint);
        canvas.drawText("Release = " + Build.VERSION.RELEASE,screenWidth/2f+20 ,currentHeight, paint);

        // Rows are 1.6% of screen height apart, 38.4 pixels on a 2400-pixel-tall display, and top
        // itself is the first baseline.
        currentHeight=top+coefficient*screenHeight;
        canvas.drawText("Product = " + Build.PRODUCT,left ,currentHeight, paint);
        canvas.drawText("Brand = " + Build.BRAND,screenWidth/2f+20 ,currentHeight, paint);

        currentHeight=currentHeight+coefficient*screenHeight;
        canvas.drawText("Manufacturer = " + Build.MANUFACTURER,left ,currentHeight, paint);
        canvas.drawText("CPU ABI = " + Build.CPU_ABI,screenWidth/2f+20 ,currentHeight, paint);

        currentHeight=currentHeight+coefficient*screenHeight;
        canvas.drawText("User = " + Build.USER,left ,currentHeight, paint);
        canvas.drawText("Host = " + Build.HOST,screenWidth/2f+20 ,currentHeight, paint);
    }


    /**
     * Draws the date with the full localized weekday name, then a 12-hour time with seconds
     * beneath it. Both lines are centered on the screen's horizontal middle.
     */
    public static void time(Canvas canvas,Paint paint,float left,float top,DisplayMetrics displayMetrics,float fontFactor)
    {
        int screenWidth=displayMetrics.widthPixels;
        int screenHeight=displayMetrics.heightPixels;

        paint.setTextSize(19.0f*displayMetrics.density*fontFactor);
        String formattedDate=new SimpleDateFormat("yyyy-MM-dd EEEE",
                Locale.getDefault()).format(new Date());
        String formattedTime = new SimpleDateFormat("hh : mm : ss",
                Locale.getDefault()).format(new Date());

        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(formattedDate,screenWidth/2f,top ,paint);
        paint.setTextSize(62.0f*displayMetrics.density*fontFactor);

        // The time baseline is 7.5% of screen height below the date baseline, 180 pixels on a
        // 2400-pixel display.
        canvas.drawText(formattedTime,screenWidth/2f,top +screenHeight*0.075f,paint);
    }

    /**
     * Draws a circular battery gauge below the section top with the percentage text inside it,
     * plus a label to its right while charging. The paint is left in FILL style and anti-aliased.
     */
    public static void chargingInfo(Canvas canvas,Paint paint,float left,float top,DisplayMetrics displayMetrics,
                                    int textColor,int backColor,Context context,float fontFactor)
    {
        int screenWidth=displayMetrics.widthPixels;
        int screenHeight=displayMetrics.heightPixels;

        RectF oval = new RectF();
        float margin=0.05f*screenHeight;
        float radius=0.20f*screenHeight;
        // Builds a bounding square of side 0.2 × screen height, pushed down by 0.05 × height. On a
        // 2400-pixel display it is 480 pixels wide and spans from top + 120 to top + 600.
        oval.set(left , top +margin, radius +left,top +margin +radius);

        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(backColor);
        paint.setStrokeWidth(6.0f*displayMetrics.density);
        paint.setAntiAlias(true);
        // A full circle in the background color forms the track beneath the progress arc.
        canvas.drawArc(oval, 0, 360, false, paint);

        // Progress arc starting at the top, sized by battery level
        paint.setColor(textColor);
        // Canvas angles run clockwise from three o'clock, so 270 is twelve o'clock; a battery
        // level of 75 sweeps 270 degrees.
        canvas.drawArc(oval, 270, MyUtils.getBatteryPercentageFloat(context)*360f/100f, false, paint);

        paint.setStrokeWidth(2.0f*displayMetrics.density);

        paint.setTextAlign(Paint.Align.CENTER);

        paint.setStyle(Paint.Style.FILL);

        paint.setColor(textColor);
        paint.setTextSize(40.0f*displayMetrics.density*fontFactor);

        // Centered horizontally on the gauge, since left + 0.10 × height is the square's middle.
        // The baseline is at top + 0.16 × height, just below the circle's center at top + 0.15 ×
        // height.
        canvas.drawText(MyUtils.getBatteryPercentage(context),left +screenHeight*0.10f,top+screenHeight*0.16f, paint);

        if (MyUtils.isBatteryCharging(context))
        {
            paint.setStyle(Paint.Style.FILL);
            paint.setTextSize(32.0f*displayMetrics.density*fontFactor);
            paint.setTextAlign(Paint.Align.LEFT);
            // Left-aligned at 52% of screen width, on the percentage text's baseline.
            canvas.drawText("\u26a1 Charging",0.52f*screenWidth,top+screenHeight*0.16f, paint);
        }
    }


    /**
     * Lists total and used RAM from ActivityManager.MemoryInfo, then total and available internal
     * storage, one row every 1.6% of screen height. Used RAM is total minus currently available
     * memory, and alignment is inherited from the paint.
     */
    public static void ramAndStorage(Canvas canvas, Paint paint,float left, float top, DisplayMetrics displayMetrics,Context context,float fontFactor)
    {
        int screenWidth=displayMetrics.widthPixels;
        int screenHeight=displayMetrics.heightPixels;

        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryInfo);

        long totalMemory = memoryInfo.totalMem; // total RAM
        long usedMemory = memoryInfo.totalMem - memoryInfo.availMem; // used RAM

        paint.setTextSize(12.0f*displayMetrics.density*fontFactor);
        // The first row sits one spacing below top, whereas deviceInfo writes its first row at top
        // itself.
        float currentHeight=top+0.016f*screenHeight;

        canvas.drawText("Total RAM = " + MyUtils.bytesToHuman(totalMemory),left,currentHeight , paint);
        currentHeight=currentHeight+0.016f*screenHeight;
        canvas.drawText("Used Ram = "+MyUtils.bytesToHuman(usedMemory),left ,currentHeight, paint);
        currentHeight=currentHeight+0.016f*screenHeight;
        canvas.drawText("Total Storage = "+MyUtils.getTotalInternalMemorySize(),left,currentHeight,paint);
        currentHeight=currentHeight+0.016f*screenHeight;
        canvas.drawText("Available Storage = "+MyUtils.getAvailableInternalMemorySize(),left,currentHeight,paint);
    }

    void test(Canvas canvas,Paint paint,float left,float top,DisplayMetrics displayMetrics)
    {



        TextPaint textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(16.0f*displayMetrics.density);
        textPaint.setColor(Color.BLACK);

        StaticLayout staticLayout = new StaticLayout("This is some text. This is some text. This is some text. This is some text. This is some text. This is some text."
                , textPaint, displayMetrics.widthPixels ,Layout.Alignment.ALIGN_NORMAL, 1, 0, false);

        float height= staticLayout.getHeight();

        RectF rectF = new RectF(left, top, left + displayMetrics.widthPixels, top + height);
        canvas.drawRoundRect(rectF, 6, 6, paint);

        canvas.save();
        canvas.translate(left,top); //position of text
        staticLayout.draw(canvas);
        canvas.restore();
    }

    /**
     * Returns the tight glyph box measured from the baseline. Its top is negative for text above
     * the baseline, and rect.height() gives the height.
     */
    static Rect getTextBounds(String text, Paint paint)
    {
        Rect rect = new Rect();
        paint.getTextBounds(text, 0, text.length(), rect);

        return rect;
    }
}
