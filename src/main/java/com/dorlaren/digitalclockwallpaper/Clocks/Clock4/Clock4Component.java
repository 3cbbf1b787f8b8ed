/*
 * Draws three panels of a clock wallpaper onto a caller's Canvas: a date and time panel, a battery
 * panel, and a RAM and storage panel. Every method is static. Each places shapes and text as
 * fractions of the screen size from DisplayMetrics, offset by the caller's marginX and marginY,
 * with text sizes scaled by density and fontFactor. All three share the one Paint they are given
 * and change its color, style, alignment, size and stroke width without restoring them. Each
 * therefore sets what it needs before drawing, except that time starts with the Paint's current
 * color. Battery and memory figures are read from the system on every call.
 */
package com.dorlaren.digitalclockwallpaper.Clocks.Clock4;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.BatteryManager;
import android.util.DisplayMetrics;

import com.dorlaren.digitalclockwallpaper.MyUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class Clock4Component {

    // creating method for function of date time
    public static void time(Canvas canvas, DisplayMetrics metrics, float marginX, float marginY, Paint paint, int textColor, int backColor, float fontFactor){
        // Draws the date box at marginY and the time box at a fixed 27% of screen height. The
        // first rounded rectangle uses whatever color the Paint already has, which the caller sets
        // to textColor. Example on a 1080x2400 screen with marginY at 17.5%: the date box spans y
        // 420 to 612 and the time box spans y 648 to 936.
        int widthPx = metrics.widthPixels;
        int heightPx = metrics.heightPixels;


        // Right-aligned labels end 7% in from the right edge, for example at x 1004.4 on a
        // 1080-pixel-wide screen, inside the box that ends at widthPx minus marginX.
        float dateMargin = 0.07f;

        // day and month labels
        String[] days = new String[] { "SUN", "MON","TUE","WED","THU","FRI","SAT" };
        // Indexed directly by Calendar.MONTH, which counts from 0 for January.
        String[] months = new String[] { "JAN", "FEB","MAR","APR","MAY","JUN","JUL","AUG","SEP","OCT","NOV","DEC" };
        // Two-digit day of month such as 05, formatted from the current time on each call.
        SimpleDateFormat dayFormat = new SimpleDateFormat("dd", Locale.getDefault());

        // date rectangle
        paint.setTextSize(16 * metrics.density * fontFactor);
        canvas.drawRoundRect(marginX,
                marginY,
                widthPx-marginX,
                marginY+(heightPx*0.08f),
                10,
                10,
                paint);
        // Text after this point is drawn in the background color so it shows against the filled
        // box.
        paint.setColor(backColor);

        paint.setTextSize(25 * metrics.density * fontFactor);
        canvas.drawText("Date",
                marginX+(widthPx*0.02f),
                marginY+(heightPx*0.06f),
                paint);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(50 * metrics.density * fontFactor);
        // Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 gives an
        // index from 0 to 6 into days.
        canvas.drawText(
                dayFormat.format(new Date()) + ' ' + days[getDayOfWeek()-1],
                widthPx/2f,
                marginY+(heightPx*0.06f),
                paint);
        // Month and year are stacked at the right: the month at 3% of height below marginY, and
        // the year on the same baseline as the day.
        paint.setTextAlign(Paint.Align.RIGHT);
        paint.setTextSize(25 * metrics.density * fontFactor);
        canvas.drawText(months[getMonth()],
                (widthPx-(widthPx*dateMargin)),
                marginY+(heightPx*0.03f),
                paint);
        canvas.drawText(String.valueOf(getYear()),
                (widthPx-(widthPx*dateMargin)),
                marginY+(heightPx*0.06f),
                paint);


        // time rectangle
        paint.setColor(textColor);
        // timeTop does not depend on marginY, so moving the date box leaves the time box where it
        // is.
        float timeTop = (heightPx*0.27f);
        canvas.drawRoundRect(marginX,
                timeTop,
                widthPx-marginX,
                timeTop + (heightPx * 0.12f),
                10,
                10,
                paint);
        paint.setTextSize(70 * metrics.density * fontFactor);
        paint.setColor(backColor);
        paint.setTextAlign(Paint.Align.LEFT);
        // hh gives a 12-hour value from 01 to 12, and the AM or PM label is drawn separately from
        // isAM.
        SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm", Locale.getDefault());
        canvas.drawText(
                timeFormat.format(new Date()),
                marginX+(widthPx*0.02f),
                timeTop+(heightPx*0.087f),
                paint);

        paint.setTextAlign(Paint.Align.RIGHT);
        paint.setTextSize(30 * metrics.density * fontFactor);
        // Seconds are right-aligned below the AM/PM label, on the same baseline as the hours and
        // minutes.
        canvas.drawText(
                new SimpleDateFormat("ss", Locale.getDefault()).format(new Date()),
                (widthPx-(widthPx*dateMargin)),
                timeTop+(heightPx*0.087f),
                paint);
        paint.setTextSize(25 * metrics.density * fontFactor);
        canvas.drawText(isAM() ? "AM" : "PM",
                (widthPx-(widthPx*dateMargin)),
                timeTop + (heightPx * 0.048f),
                paint);
    }

    // creating method for battery
    public static void battery(Canvas canvas, DisplayMetrics metrics, float marginX, float marginY, Paint paint, int textColor, int backColor, Context context, float fontFactor){
        // Draws an outlined battery icon whose inner bar grows with the charge level, and beside
        // it a filled box with the level and temperature. The border ends at 55% of width and the
        // cap spans 54.8% to 57%, so the cap overlaps the border's right edge.
        int widthPx = metrics.widthPixels;
        int heightPx = metrics.heightPixels;


        // battery border
        paint.setColor(backColor);
        // Stroke width is scaled by density only, not by fontFactor.
        paint.setStrokeWidth(4 * metrics.density);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(textColor);
        canvas.drawRoundRect(marginX + (widthPx * 0.009f),
                marginY+(heightPx*0.006f),
                widthPx * 0.55f,
                marginY+(heightPx*0.108f),
                25,
                25,
                paint);
        // filled battery persentage
        paint.setStyle(Paint.Style.FILL);
        // The right edge is measured from the fill's left edge, reaching 53% of width when full.
        float fillLeft = marginX + (widthPx * 0.027f);
        // Example on a 1080-pixel-wide screen with marginX 54: fillLeft is 83.16 and the full span
        // is 572.4 minus 83.16, or 489.24, so at 50% the bar ends at x 327.78.
        canvas.drawRoundRect(fillLeft,
                marginY+(heightPx*0.015f),
                fillLeft + MyUtils.getBatteryPercentageFloat(context)/100*(widthPx * 0.53f - fillLeft),
                marginY+(heightPx*0.099f),
                0,
                0,
                paint);
        // cap of battery
        canvas.drawRoundRect(widthPx * 0.548f,
                marginY+(heightPx*0.036f),
                widthPx * 0.57f,
                marginY+(heightPx*0.078f),
                0,
                0,
                paint);
        // battery percentage and temperature
        paint.setStyle(Paint.Style.FILL);
        // The info box runs from 60% of width to widthPx minus marginX, and the text center at
        // 77.5% is its midpoint when marginX is 5% of width.
        canvas.drawRoundRect(widthPx * 0.6f,
                marginY+(heightPx*0.006f),
                widthPx-marginX,
                marginY+(heightPx*0.108f),
                10,
                10,
                paint);
        paint.setColor(backColor);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(23 * metrics.density * fontFactor);
        canvas.drawText("Level "+(MyUtils.getBatteryPercentage(context)), widthPx * 0.775f, marginY+(heightPx*0.049f), paint);
        canvas.drawText(batteryTemperature(context), widthPx * 0.775f, marginY+(heightPx*0.082f), paint);

    }


    // creating method for RAM and Storage info
    public static void ramAndMemoryInfo(Canvas canvas, DisplayMetrics metrics, float marginX, float marginY, Paint paint, int textColor, int backColor, Context context, float fontFactor){
        // Draws one filled box split into a RAM half and a storage half. Each half has a label,
        // total and used text, a whole-number percentage and a ring gauge.
        int widthPx = metrics.widthPixels;
        int heightPx = metrics.heightPixels;


        // drawing rectangle to show RAM and Memory information
        paint.setColor(textColor);
        canvas.drawRoundRect(marginX,
                marginY,
                widthPx-marginX,
                marginY + (heightPx * 0.13f),
                10,
                10,
                paint);

        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        manager.getMemoryInfo(memoryInfo);
        long totalRAM = memoryInfo.totalMem;
        // availMem is the memory the system counts as available, so used is the remainder. For 4
        // GiB total and 1 GiB available, usedRAM is 3 GiB and the percentage is 75.
        long usedRAM = totalRAM - memoryInfo.availMem;
        float usedRAMPercentage = (float) (100 * usedRAM) / totalRAM;

        paint.setColor(backColor);
        paint.setTextAlign(Paint.Align.LEFT);
        paint.setTextSize(30 * metrics.density * fontFactor);
        canvas.drawText("RAM",
                marginX + (widthPx * 0.0200f),
                marginY + (heightPx * 0.050f),
                paint);
        paint.setTextSize(15 * metrics.density * fontFactor);
        canvas.drawText("To. " + MyUtils.bytesToHuman(totalRAM),
                marginX + (widthPx * 0.0200f),
                marginY + (heightPx * 0.080f),
                paint);
        canvas.drawText("Used " + MyUtils.bytesToHuman(usedRAM),
                marginX + (widthPx * 0.0200f),
                marginY + (heightPx * 0.100f),
                paint);

        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(25 * metrics.density * fontFactor);
        // The int cast truncates, so 74.9 is shown as 74%.
        canvas.drawText(
                (int)usedRAMPercentage+"%",
                marginX + widthPx * 0.32f,
                marginY + (heightPx * 0.075f),
                paint);

        // These byte counts feed only the storage percentage; the labels below use the separately
        // formatted strings from MyUtils.
        long totalStorage = MyUtils.getTotalInternalMemorySizeLong();
        long usedStorage = MyUtils.getUsedInternalMemorySizeLong();

        RectF ramOval = new RectF();
        // The ring spans 22% to 42% of width past marginX, so its middle matches the percentage
        // text centered at 32%.
        ramOval.set(marginX + (widthPx * 0.22f),
                marginY + (heightPx * 0.015f),
                marginX + (widthPx * 0.42f),
                marginY + (heightPx * 0.115f));
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(backColor);
        paint.setStrokeWidth(8 * metrics.density);

        paint.setAntiAlias(true);
        float usedStoragePercentage = (float) (100 * usedStorage )/ totalStorage;

        // A full ring in the background color at 8 dp forms the track, and the thinner used arc
        // drawn next lies on top of it.
        canvas.drawArc (ramOval,
                0 ,
                360 ,
                false,
                paint);
        // used RAM arc in the text color
        paint.setColor(textColor);
        paint.setStrokeWidth(4 * metrics.density);
        // The arc starts at 270 degrees, the top of the oval, since angles run clockwise from 3
        // o'clock. It sweeps 360 times the fraction used, so 75% sweeps 270 degrees.
        canvas.drawArc(ramOval,
                270,
                360 * usedRAMPercentage/100f,
                false,
                paint);
        // Style goes back to FILL because text drawn with STROKE would be outlined.
        paint.setColor(backColor);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.LEFT);
        paint.setTextSize(30 * metrics.density * fontFactor);
        canvas.drawText("Space",
                marginX + (widthPx * 0.47f),
                marginY + (heightPx * 0.050f),
                paint);
        paint.setTextSize(15 * metrics.density * fontFactor);
        canvas.drawText("To. "+MyUtils.getTotalInternalMemorySize(),
                marginX + (widthPx * 0.47f),
                marginY + (heightPx * 0.080f),
                paint);
        canvas.drawText("Used "+MyUtils.getUsedInternalMemorySize(),
                marginX + (widthPx * 0.47f),
                marginY + (heightPx * 0.100f),
                paint);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(25 * metrics.density * fontFactor);
        // usage percentage
        canvas.drawText(
                (int)usedStoragePercentage+"%",
                marginX + widthPx * 0.77f,
                marginY + (heightPx * 0.075f),
                paint);

        // Same ring layout as RAM, shifted to 67%–87% of width so its middle matches the text
        // centered at 77%.
        RectF storageOval = new RectF();
        storageOval.set(marginX + (widthPx * 0.67f),
                marginY + (heightPx * 0.015f),
                marginX + (widthPx * 0.87f),
                marginY + (heightPx * 0.115f));
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(backColor);
        paint.setStrokeWidth(8 * metrics.density);
        paint.setAntiAlias(true);
        canvas.drawArc (storageOval,  // oval
                0 ,
                360 ,
                false,
                paint);
        paint.setColor(textColor);
        paint.setStrokeWidth(4 * metrics.density);
        canvas.drawArc(storageOval,
                270,
                360*usedStoragePercentage/100f,
                false,
                paint);
    }

    // method for battery temperature
    public static String batteryTemperature(Context context)
    {
        // Passing a null receiver returns the last sticky ACTION_BATTERY_CHANGED intent without
        // registering anything.
        IntentFilter iFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        Intent battery = context.registerReceiver(null, iFilter);
        // EXTRA_TEMPERATURE is in tenths of a degree Celsius, so 312 becomes 31.2, and a missing
        // extra gives 0.
        int temp = battery.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0);
        float temperature = ((float) temp / 10);

        return "Temp " + temperature+ " °C";
    }

    /**
     * Each helper reads a new Calendar, so each value reflects the moment it is called.
     */
    public static int getDayOfWeek(){
        return Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
    }

    public static int getMonth(){
        return Calendar.getInstance().get(Calendar.MONTH);
    }

    public static int getYear(){
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    public static boolean isAM(){
        // True from midnight until just before noon.
        return Calendar.getInstance().get(Calendar.AM_PM) == Calendar.AM;
    }
}
