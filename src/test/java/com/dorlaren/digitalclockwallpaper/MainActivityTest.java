/*
 * Drives MainActivity through Robolectric's activity controller, after giving it the fixed
 * battery, memory and storage readings that the faces draw. The tests tap list rows and buttons,
 * then check the stored face index, the preview frame's single child, and the intents passed to
 * startActivity, which Robolectric records instead of launching.
 */
package com.dorlaren.digitalclockwallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.dorlaren.digitalclockwallpaper.Clocks.Clock4.ClockScreen4;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void setUp() {
        ClockWallpaperServiceTest.givePhoneState(RuntimeEnvironment.getApplication());
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    @Test
    public void choosingAFaceSavesItAndPreviewsIt() {
        ListView listView = activity.findViewById(R.id.listView);
        // With no saved index the first row is checked.
        assertEquals(0, listView.getCheckedItemPosition());
        // Row 3 is the fourth face; the listener saves the position and rebuilds the preview
        // straight away.
        listView.performItemClick(listView.getChildAt(3), 3, 3);
        assertEquals(3, activity.getSharedPreferences(SettingActivity.SHARED_PREFS, Context.MODE_PRIVATE)
                .getInt(SettingActivity.CLOCK_PREFS, 0));
        FrameLayout clockView = activity.findViewById(R.id.clock_view);
        assertEquals(1, clockView.getChildCount());
        assertTrue(clockView.getChildAt(0) instanceof ClockScreen4);
    }

    @Test
    public void settingsButtonStartsSettingsAndPreviewIsRebuiltOnReturn() {
        FrameLayout clockView = activity.findViewById(R.id.clock_view);
        View before = clockView.getChildAt(0);
        activity.findViewById(R.id.setting_button).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), started.getComponent().getClassName());
        // Takes the activity back through onResume, which calls showClock again.
        controller.pause().stop().restart().start().resume();
        assertEquals(1, clockView.getChildCount());
        // A new view rather than the old one re-added, and still one child because the frame is
        // cleared first.
        assertNotSame(before, clockView.getChildAt(0));
    }

    @Test
    public void wallpaperButtonAsksForChooserNamingTheService() {
        activity.findViewById(R.id.wallpaper_button).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, started.getAction());
        // The extra must name this app's service component for the system chooser.
        assertEquals(new ComponentName(activity, ClockWallpaperService.class),
                started.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
    }
}
