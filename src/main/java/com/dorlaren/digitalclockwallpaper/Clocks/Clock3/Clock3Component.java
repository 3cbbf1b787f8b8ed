/*
 * Draws the third clock face onto a caller's Canvas. It has a month-and-year tab, a row of weekday
 * names with today's underlined, and a large 12-hour time flanked by AM/PM and seconds. A bottom
 * row shows the battery level and the day of the month. Positions come from fractions of the
 * screen size, and the small Calendar helpers supply the current weekday, month, year and half of
 * the day.
 */
package com.dorlaren.digitalclockwallpaper.Clocks.Clock3;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.DisplayMetrics;

import com.dorlaren.digitalclockwallpaper.MyUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class Clock3Component {

    public static void time(final Canvas canvas, DisplayMetrics displayMetrics, float x, float y, Paint paint, Context context, float fontFactor)
    {
        int width = displayMetrics.widthPixels;
        int height = displayMetrics.heightPixels;

        // The seven weekday labels share the width between x and the right edge. With width 1080
        // and x 54, each column is (1080 - 54) / 7 ≈ 146.6 px wide, and each label starts at its
        // column's left edge.
        float databoxWidth = (width - x)/7.0f;

        String[] days    = new String[] {"SUN", "MON", "TUE", "WED", "THU", "FRI", "SAT"};
        String[] monthes = new String[] {"JAN", "FEB", "MAR", "APR", "MAY", "JUN", "JUL", "AUG", "SEP", "OCT", "NOV", "DEC"};

        // Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so day - 1 indexes the
        // days array.
        int day = getDayOfWeek();

        paint.setTextSize(16.5f * displayMetrics.density * fontFactor);
        paint.setStrokeWidth(1.2f * displayMetrics.density);

        // These two lines draw a slanted tab rising 0.042 of the height above y, which holds the
        // month and year text.
        canvas.drawLine( 0.53f * width, y, 0.58f*width, y -  0.042f * height, paint );
        canvas.drawLine( 0.58f * width, y - 0.042f * height, width - x, y -  0.042f * height, paint );
        // Calendar.MONTH is zero-based, which matches the array having January at index 0.
        canvas.drawText( monthes[getMonth()] + " - " + getYear() , 0.6f * width, y  - 0.016f * height, paint );
        canvas.drawLine( x, y, width - x, y, paint );
        for(int i = 0; i < 7; i++)
        {
            if(i == day - 1) paint.setUnderlineText(true);

            canvas.drawText( days[i] , (i*databoxWidth) + x  , y + 0.025f*height, paint );

            // Underlining is switched off right after each label so that only today's name carries
            // it.
            paint.setUnderlineText(false);
        }
        canvas.drawLine( x, y + 0.04f*height, width - x, y + 0.04f*height, paint );
        // The clock row sits at a fixed screen position, independent of y
        float centerY = 0.22f*height;
        String time = new SimpleDateFormat("hh:mm", Locale.getDefault()).format(new Date());
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(55 * displayMetrics.density * fontFactor);
        // The time baseline lands at 0.29 of the height (0.07 + 0.22), the same baseline that the
        // AM/PM and seconds text use.
        canvas.drawText(time  , width / 2.0f , 0.07f*height + centerY, paint);
        paint.setTextSize(28 * displayMetrics.density * fontFactor);
        paint.setTextAlign(Paint.Align.LEFT);
        canvas.drawText((isAM()? "- AM" : "- PM"), x, 0.07f*height + centerY, paint);
        paint.setTextAlign(Paint.Align.RIGHT);
        String sec = new SimpleDateFormat("ss", Locale.getDefault()).format(new Date());
        canvas.drawText(sec + " -", width - x, 0.07f*height + centerY, paint);
        paint.setTextAlign(Paint.Align.LEFT);

        centerY = 0.33f*height;
        canvas.drawLine( x, centerY, width - x, centerY, paint );
        canvas.drawLine( x, centerY + 0.04f*height, width - x, centerY + 0.04f*height, paint );

        paint.setTextSize(20 * displayMetrics.density * fontFactor);

        // A filled heart marks charging and an outline heart is shown otherwise, and the
        // percentage is cut to a whole number.
        if(MyUtils.isBatteryCharging(context))
         canvas.drawText("♥ " + (int)MyUtils.getBatteryPercentageFloat(context) , x, centerY + 0.027f*height, paint );
        else
         canvas.drawText("♡ " + (int)MyUtils.getBatteryPercentageFloat(context) , x, centerY + 0.027f*height, paint );

        paint.setTextAlign(Paint.Align.RIGHT);
        String date = new SimpleDateFormat("dd", Locale.getDefault()).format(new Date());
        canvas.drawText(date +  " " + days[getDayOfWeek() - 1] , width -x,         centerY + 0.027f*height, paint );
    }

    public static int getDayOfWeek()
    {
        return Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
    }

    public static int getMonth()
    {
        return Calendar.getInstance().get(Calendar.MONTH);
    }

    public static int getYear()
    {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    public static boolean isAM()
    {
        if(Calendar.getInstance().get(Calendar.AM_PM) == Calendar.AM)
            return true;
        else
            return false;
    }
}
