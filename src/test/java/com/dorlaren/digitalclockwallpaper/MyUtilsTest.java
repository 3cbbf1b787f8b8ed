/*
 * Checks the battery and storage helpers against values set in Robolectric. Each sticky battery
 * broadcast replaces the last one, so each sendBattery call sets what the next read sees.
 * ShadowStatFs stats are registered for the data directory path that MyUtils queries.
 */
package com.dorlaren.digitalclockwallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowStatFs;

@RunWith(RobolectricTestRunner.class)
public class MyUtilsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private void sendBattery(int level, int scale, int status) {
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, level)
                .putExtra(BatteryManager.EXTRA_SCALE, scale)
                .putExtra(BatteryManager.EXTRA_STATUS, status));
    }

    @Test
    public void batteryLevelIsLevelOutOfScale() {
        // 30 out of a scale of 200 is 15%, which shows the scale is divided out rather than taken
        // as 100.
        sendBattery(30, 200, BatteryManager.BATTERY_STATUS_DISCHARGING);
        assertEquals(15f, MyUtils.getBatteryPercentageFloat(app), 0.001f);
        assertEquals("15%", MyUtils.getBatteryPercentage(app));
    }

    @Test
    public void chargingWhileChargingOrFullOnly() {
        sendBattery(50, 100, BatteryManager.BATTERY_STATUS_CHARGING);
        assertTrue(MyUtils.isBatteryCharging(app));
        // A full battery also counts as charging; discharging is the case expected to be false.
        sendBattery(100, 100, BatteryManager.BATTERY_STATUS_FULL);
        assertTrue(MyUtils.isBatteryCharging(app));
        sendBattery(50, 100, BatteryManager.BATTERY_STATUS_DISCHARGING);
        assertFalse(MyUtils.isBatteryCharging(app));
    }

    @Test
    public void bytesToHumanUsesBinaryUnits() {
        assertEquals("1023 B", MyUtils.bytesToHuman(1023));
        // 1024 has 53 leading zeros, so 63 - 53 = 10 and 10 / 10 gives unit 1, which is KB.
        assertEquals("1.00 KB", MyUtils.bytesToHuman(1024));
        // 3 << 19 is 1,572,864 bytes; its highest bit is 20, giving unit 2, and 1,572,864 / 2^20 =
        // 1.50 MB.
        assertEquals("1.50 MB", MyUtils.bytesToHuman(3L << 19));
        assertEquals("3.00 GB", MyUtils.bytesToHuman(3L << 30));
    }

    @Test
    public void storageUsedIsTotalLessAvailable() {
        // 1000 blocks of 4096 bytes, 300 free and 250 of them available to apps.
        ShadowStatFs.registerStats(Environment.getDataDirectory().getPath(), 1000, 300, 250);
        assertEquals(4096000L, MyUtils.getTotalInternalMemorySizeLong());
        assertEquals(750 * 4096L, MyUtils.getUsedInternalMemorySizeLong());
        // 4,096,000 / 1,048,576 = 3.906, shown as 3.91 MB. The 250 available blocks are 1,024,000
        // bytes, whose highest bit is 19, so KB: 1000.00. Used is 3,072,000 / 1,048,576 = 2.93 MB.
        assertEquals("3.91 MB", MyUtils.getTotalInternalMemorySize());
        assertEquals("1000.00 KB", MyUtils.getAvailableInternalMemorySize());
        assertEquals("2.93 MB", MyUtils.getUsedInternalMemorySize());
    }
}
