package com.dorlaren.digitalclockwallpaper;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Environment;
import android.os.StatFs;

import java.util.Locale;

/**
 * Battery and storage readings shared by the clock faces. Battery values come from the sticky
 * ACTION_BATTERY_CHANGED intent, storage values from StatFs of the data directory.
 */
public class MyUtils {

    static Intent batteryIntent(Context context) {
        // With a null receiver this only returns the sticky battery intent; no receiver is
        // registered.
        return context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
    }

    /**
     * The battery level from 0 to 100: EXTRA_LEVEL out of EXTRA_SCALE.
     */
    public static float getBatteryPercentageFloat(Context context) {
        Intent battery = batteryIntent(context);
        int level = battery.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
        int scale = battery.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
        return level * 100f / scale;
    }

    public static String getBatteryPercentage(Context context) {
        return (int) getBatteryPercentageFloat(context) + "%";
    }

    /**
     * A full battery still on the charger counts as charging.
     */
    public static boolean isBatteryCharging(Context context) {
        int status = batteryIntent(context).getIntExtra(BatteryManager.EXTRA_STATUS, -1);
        return status == BatteryManager.BATTERY_STATUS_CHARGING
                || status == BatteryManager.BATTERY_STATUS_FULL;
    }

    /**
     * Bytes in binary units with two decimals, such as "512 B" or "1.50 GB".
     */
    public static String bytesToHuman(long bytes) {
        if (bytes < 1024) return bytes + " B";
        int unit = (63 - Long.numberOfLeadingZeros(bytes)) / 10;
        return String.format(Locale.US, "%.2f %cB", (double) bytes / (1L << (10 * unit)), "KMGTPE".charAt(unit - 1));
    }

    static StatFs dataStat() {
        return new StatFs(Environment.getDataDirectory().getPath());
    }

    public static long getTotalInternalMemorySizeLong() {
        return dataStat().getTotalBytes();
    }

    public static long getUsedInternalMemorySizeLong() {
        StatFs stat = dataStat();
        return stat.getTotalBytes() - stat.getAvailableBytes();
    }

    public static String getTotalInternalMemorySize() {
        return bytesToHuman(getTotalInternalMemorySizeLong());
    }

    public static String getAvailableInternalMemorySize() {
        return bytesToHuman(dataStat().getAvailableBytes());
    }

    public static String getUsedInternalMemorySize() {
        return bytesToHuman(getUsedInternalMemorySizeLong());
    }
}
