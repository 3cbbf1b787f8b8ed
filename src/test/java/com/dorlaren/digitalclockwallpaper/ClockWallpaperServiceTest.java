/*
 * Runs the wallpaper engine under Robolectric with native graphics, drawing onto a screen-sized
 * bitmap through a proxy surface holder. Results are checked by counting pixels of the saved
 * background and text colours. Each test starts with fixed battery, memory and storage readings
 * and a navy background with yellow text. A frame is counted each time the engine locks a canvas,
 * so advancing the main looper's clock shows how the one-second redraw loop runs. Faces are
 * rebuilt by hiding and showing the engine again.
 */
package com.dorlaren.digitalclockwallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.BatteryManager;
import android.os.Environment;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;
import android.widget.ListView;

import com.dorlaren.digitalclockwallpaper.Clocks.Clock2.ClockScreen2;
import com.dorlaren.digitalclockwallpaper.Clocks.Clock3.ClockScreen3;
import com.dorlaren.digitalclockwallpaper.Clocks.Clock4.ClockScreen4;
import com.dorlaren.digitalclockwallpaper.Clocks.Clock5.ClockScreen5;
import com.dorlaren.digitalclockwallpaper.Clocks.DefaultClcok.ClockScreen;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowStatFs;

import java.lang.reflect.Proxy;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ClockWallpaperServiceTest {
    /**
     * countPixels compares whole ARGB ints, so only pixels of exactly these colours count, not
     * blended text edges.
     */
    private static final int BACK = Color.rgb(0, 0, 128);
    private static final int TEXT = Color.YELLOW;
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = app.getSharedPreferences(SettingActivity.SHARED_PREFS, Context.MODE_PRIVATE);
    private Bitmap bitmap;
    /**
     * Incremented by the proxy on each lockCanvas call, so it counts every frame the engine
     * starts.
     */
    private int frames;

    /** What a phone gives: the sticky battery intent, memory info and storage stats. */
    static void givePhoneState(Application app) {
        // Sticky, so the registerReceiver(null, ...) call in MyUtils gets it back: 80 out of 100,
        // charging.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 80)
                .putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING)
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, 315));
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        memoryInfo.totalMem = 4L << 30;
        memoryInfo.availMem = 1L << 30;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memoryInfo);
        // Data directory stats: 1,000,000 blocks, 400,000 free and 300,000 available.
        ShadowStatFs.registerStats(Environment.getDataDirectory().getPath(), 1000000, 400000, 300000);
    }

    @Before
    public void setUp() {
        givePhoneState(app);
        // commit stores the colours synchronously, before any face is built in the test.
        prefs.edit().putInt(SettingActivity.BACKGROUND_PREFS, BACK).putInt(SettingActivity.TEXT_COLOR_PREFS, TEXT).commit();
        DisplayMetrics metrics = app.getResources().getDisplayMetrics();
        // One bitmap per test instance; every frame lands on it, so callers erase it before a draw
        // they want to measure.
        bitmap = Bitmap.createBitmap(metrics.widthPixels, metrics.heightPixels, Bitmap.Config.ARGB_8888);
    }

    /** The engine as Android runs it, drawing on a surface that stands in for the device's. */
    private ClockWallpaperService.ClockEngine engine() {
        // The proxy answers only what the engine needs: lockCanvas returns a new Canvas over the
        // bitmap, boolean methods return false and everything else returns null, so
        // unlockCanvasAndPost does nothing.
        SurfaceHolder surface = (SurfaceHolder) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{SurfaceHolder.class}, (proxy, method, args) -> {
                    if (method.getName().equals("lockCanvas")) {
                        frames++;
                        return new Canvas(bitmap);
                    }
                    return method.getReturnType() == boolean.class ? false : null;
                });
        ClockWallpaperService service = Robolectric.setupService(ClockWallpaperService.class);
        // Anonymous subclass of the inner engine, bound to a service set up by Robolectric, that
        // replaces only getSurfaceHolder.
        return service.new ClockEngine() {
            @Override
            public SurfaceHolder getSurfaceHolder() {
                return surface;
            }
        };
    }

    /**
     * Visits every pixel, width times height getPixel calls.
     */
    private int countPixels(int color) {
        int count = 0;
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                if (bitmap.getPixel(x, y) == color) count++;
            }
        }
        return count;
    }

    /**
     * Showing builds a face from the current settings and draws one frame synchronously.
     * Destroying the engine at once removes the queued next frame, so it cannot draw over the
     * bitmap later.
     */
    private ClockWallpaperService.ClockEngine drawOnce() {
        bitmap.eraseColor(Color.TRANSPARENT);
        ClockWallpaperService.ClockEngine engine = engine();
        engine.onVisibilityChanged(true);
        engine.onDestroy();
        return engine;
    }

    /** Shows the engine again, as Android does after the settings screen, and counts text pixels. */
    private int textPixelsWhenShownAgain(ClockWallpaperService.ClockEngine engine) {
        // Hiding removes the pending redraw; showing again creates a new face from the current
        // settings and draws it straight away, so the count is of one fresh frame.
        engine.onVisibilityChanged(false);
        bitmap.eraseColor(Color.TRANSPARENT);
        engine.onVisibilityChanged(true);
        return countPixels(TEXT);
    }

    @Test
    public void eachFaceChosenInTheListIsDrawnInSavedColours() {
        Class<?>[] faces = {ClockScreen.class, ClockScreen2.class, ClockScreen3.class, ClockScreen4.class, ClockScreen5.class};
        for (int face = 0; face < 5; face++) {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            ListView listView = activity.findViewById(R.id.listView);
            // performItemClick runs the list's click listener, which saves the index; drawOnce
            // then reads that index through the engine.
            listView.performItemClick(listView.getChildAt(face), face, face);
            assertEquals(faces[face], drawOnce().clockScreen.getClass());
            int text = countPixels(TEXT);
            int back = countPixels(BACK);
            assertTrue("face " + (face + 1) + " text", text > 100);
            assertTrue("face " + (face + 1) + " background", back > bitmap.getWidth() * bitmap.getHeight() / 3);
        }
    }

    @Test
    public void sectionSwitchedOffOrBiggerFontDrawsDifferently() {
        ClockWallpaperService.ClockEngine engine = engine();
        int full = textPixelsWhenShownAgain(engine);
        prefs.edit().putBoolean(SettingActivity.DATE_TIME_PREFS, false).commit();
        int withoutTime = textPixelsWhenShownAgain(engine);
        prefs.edit().putBoolean(SettingActivity.DATE_TIME_PREFS, true).putInt(SettingActivity.SEEK_BAR_PREFS, 15).commit();
        int bigFont = textPixelsWhenShownAgain(engine);
        // Relative bounds: switching the date-time section off must remove over 20% of the text
        // pixels, and a bigger font must add over 20%.
        assertTrue(full + " > " + withoutTime, withoutTime < full * 0.8);
        assertTrue(bigFont + " > " + full, bigFont > full * 1.2);
    }

    @Test
    public void fourthFaceBatteryFillGrowsFromItsLeftEdge() {
        // Only level and scale are sent, so this sticky intent replaces the one from setUp and
        // carries no status extra.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 10).putExtra(BatteryManager.EXTRA_SCALE, 100));
        // Index 3 is the fourth face in createClockScreen.
        prefs.edit().putInt(SettingActivity.CLOCK_PREFS, 3).commit();
        drawOnce();
        // A pixel row through the battery bar, at 45.7% of the bitmap height.
        int y = (int) (bitmap.getHeight() * 0.457f);
        // The fill starts at 7.7% of width; at 10% charge it covers a tenth of the bar from there.
        assertEquals(BACK, bitmap.getPixel((int) (bitmap.getWidth() * 0.068f), y));
        assertEquals(TEXT, bitmap.getPixel((int) (bitmap.getWidth() * 0.1f), y));
        // 14% of the width lies past the end of the tenth-full fill, so the background shows
        // there.
        assertEquals(BACK, bitmap.getPixel((int) (bitmap.getWidth() * 0.14f), y));
    }

    @Test
    public void drawsEverySecondWhileVisibleAndStopsWhenHidden() {
        ClockWallpaperService.ClockEngine engine = engine();
        // The first frame is drawn synchronously inside onVisibilityChanged.
        engine.onVisibilityChanged(true);
        assertEquals(1, frames);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // Five seconds of looper time run five delayed redraws, one each second: 1 + 5 = 6.
        assertEquals(6, frames);
        engine.onVisibilityChanged(false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // Hiding removed the pending redraw and cleared visible, so no frames follow.
        assertEquals(6, frames);
        engine.onVisibilityChanged(true);
        engine.onDestroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // Showing draws one more frame (7); onDestroy clears visible and removes the callback, so
        // nothing runs after it.
        assertEquals(7, frames);
    }
}
