/*
 * Lists the five clock faces as a single-choice list whose checked row mirrors the saved face
 * index. Tapping a row stores its position in the shared settings and rebuilds the preview at
 * once. One static factory builds faces both for the preview here (scaled) and for the live
 * wallpaper (unscaled), reading the index from the settings on each call. The preview is also
 * rebuilt on every resume, so changes made in the settings screen appear on return.
 */
package com.dorlaren.digitalclockwallpaper;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.dorlaren.digitalclockwallpaper.Clocks.Clock2.ClockScreen2;
import com.dorlaren.digitalclockwallpaper.Clocks.Clock3.ClockScreen3;
import com.dorlaren.digitalclockwallpaper.Clocks.Clock4.ClockScreen4;
import com.dorlaren.digitalclockwallpaper.Clocks.Clock5.ClockScreen5;
import com.dorlaren.digitalclockwallpaper.Clocks.DefaultClcok.ClockScreen;

/**
 * The launcher: a list of the clock faces, a preview of the chosen one, and buttons for the
 * settings and for setting the live wallpaper.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * Order matters: a row's position is the stored index, and createClockScreen maps indexes 1 to
     * 4 to the numbered faces.
     */
    private static final String[] CLOCK_NAMES = {"Default clock", "Clock 2", "Clock 3", "Clock 4", "Clock 5"};

    /** The face chosen in the list, 0 for the first. */
    static int chosenClock(Context context) {
        return context.getSharedPreferences(SettingActivity.SHARED_PREFS, MODE_PRIVATE)
                .getInt(SettingActivity.CLOCK_PREFS, 0);
    }

    /**
     * Creates the face chosen in the settings. The faces read the settings once, so a new one is
     * needed to show changed settings.
     */
    public static View createClockScreen(Context context, boolean shouldScale) {
        // Any index other than 1 to 4, including the default 0, gives the default face.
        switch (chosenClock(context)) {
            case 1: return new ClockScreen2(context, shouldScale);
            case 2: return new ClockScreen3(context, shouldScale);
            case 3: return new ClockScreen4(context, shouldScale);
            case 4: return new ClockScreen5(context, shouldScale);
            default: return new ClockScreen(context, shouldScale);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ListView listView = findViewById(R.id.listView);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_single_choice, CLOCK_NAMES));
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        // Checks the saved face when the screen opens; with nothing saved this is row 0.
        listView.setItemChecked(chosenClock(this), true);
        listView.setOnItemClickListener((adapterView, view, i, l) -> {
            // apply writes to disk later, but the in-memory preferences change at once, so
            // showClock below already reads the new index.
            getSharedPreferences(SettingActivity.SHARED_PREFS, MODE_PRIVATE).edit()
                    .putInt(SettingActivity.CLOCK_PREFS, i).apply();
            showClock();
        });
        findViewById(R.id.setting_button).setOnClickListener(view ->
                startActivity(new Intent(this, SettingActivity.class)));
        findViewById(R.id.wallpaper_button).setOnClickListener(view ->
                startActivity(new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER)
                        .putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                                new ComponentName(this, ClockWallpaperService.class))));
    }

    @Override
    protected void onResume() {
        super.onResume();
        showClock();
    }

    void showClock() {
        FrameLayout clockView = findViewById(R.id.clock_view);
        // Clearing first keeps exactly one face in the frame, whatever was shown before.
        clockView.removeAllViews();
        clockView.addView(createClockScreen(this, true));
    }
}
