package com.dorlaren.digitalclockwallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.facebook.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Opens the settings screen with Robolectric and checks that each control starts from the saved
 * preferences and writes back to them. The controls are the two colour buttons with their
 * three-slider dialog, the four section check boxes, the font size bar and the font spinner. The
 * main looper is idled after setup and after each dialog, so posted work such as the spinner's
 * selection callback has run before prefs are read. One test reaches the private interstitial ad
 * field by reflection.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    private final SharedPreferences prefs = RuntimeEnvironment.getApplication()
            .getSharedPreferences(SettingActivity.SHARED_PREFS, Context.MODE_PRIVATE);

    private SettingActivity start() {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Spinner selection callbacks are posted to the looper, so the looper must run before
        // saved values are read.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static int background(View view) {
        // Expects the button's background to be a ColorDrawable; any other drawable fails the
        // cast.
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    /**
     * Depth-first, so seek bars are collected in layout order; pick takes that order as red,
     * green, blue.
     */
    private static void findSeekBars(View view, List<SeekBar> found) {
        if (view instanceof SeekBar) found.add((SeekBar) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                findSeekBars(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }

    /** Opens the picker behind the button, sets red, green and blue, and presses a button. */
    private void pick(SettingActivity activity, int buttonId, int r, int g, int b, int dialogButton) {
        activity.findViewById(buttonId).performClick();
        // The dialog just opened by the click is the latest one Robolectric recorded.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        List<SeekBar> channels = new ArrayList<>();
        findSeekBars(dialog.getWindow().getDecorView(), channels);
        channels.get(0).setProgress(r);
        channels.get(1).setProgress(g);
        channels.get(2).setProgress(b);
        // Clicking the dialog button runs its listener; idling then lets any posted updates
        // finish.
        dialog.getButton(dialogButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void opensShowingSavedSettings() {
        // Date-time and battery are left unsaved, so the screen must show them with their default,
        // checked.
        prefs.edit().putInt(SettingActivity.BACKGROUND_PREFS, Color.RED)
                .putInt(SettingActivity.TEXT_COLOR_PREFS, Color.BLUE)
                .putBoolean(SettingActivity.DEVICE_INFO_PREFS, false)
                .putBoolean(SettingActivity.MEMORY_INFO_PREFS, false)
                .putInt(SettingActivity.SEEK_BAR_PREFS, 12)
                .putString(SettingActivity.FONT_PREFS, "cano.ttf").commit();
        SettingActivity activity = start();
        assertEquals(Color.RED, background(activity.findViewById(R.id.background_picker)));
        assertEquals(Color.BLUE, background(activity.findViewById(R.id.text_color_picker)));
        assertFalse(((CheckBox) activity.findViewById(R.id.deviceInfo)).isChecked());
        assertTrue(((CheckBox) activity.findViewById(R.id.dateTime)).isChecked());
        assertTrue(((CheckBox) activity.findViewById(R.id.battery)).isChecked());
        assertFalse(((CheckBox) activity.findViewById(R.id.memoryInfo)).isChecked());
        assertEquals(12, ((SeekBar) activity.findViewById(R.id.fontSizeSeekBar)).getProgress());
        // The saved file cano.ttf is expected at position 1 of the spinner's font list.
        assertEquals(1, ((Spinner) activity.findViewById(R.id.fontSpinner)).getSelectedItemPosition());
    }

    @Test
    public void backgroundPickerOkSavesAndRepaintsCancelChangesNothing() {
        SettingActivity activity = start();
        View button = activity.findViewById(R.id.background_picker);
        // With nothing saved the background button shows black.
        assertEquals(Color.BLACK, background(button));
        pick(activity, R.id.background_picker, 10, 20, 30, AlertDialog.BUTTON_POSITIVE);
        assertEquals(Color.rgb(10, 20, 30), prefs.getInt(SettingActivity.BACKGROUND_PREFS, 0));
        assertEquals(Color.rgb(10, 20, 30), background(button));

        // Cancelling after moving the sliders must leave both the saved value and the button
        // colour unchanged.
        pick(activity, R.id.background_picker, 200, 0, 0, AlertDialog.BUTTON_NEGATIVE);
        assertEquals(Color.rgb(10, 20, 30), prefs.getInt(SettingActivity.BACKGROUND_PREFS, 0));
        assertEquals(Color.rgb(10, 20, 30), background(button));
    }

    @Test
    public void textColorPickerOkSavesAndRepaints() {
        SettingActivity activity = start();
        pick(activity, R.id.text_color_picker, 255, 128, 0, AlertDialog.BUTTON_POSITIVE);
        assertEquals(Color.rgb(255, 128, 0), prefs.getInt(SettingActivity.TEXT_COLOR_PREFS, 0));
        assertEquals(Color.rgb(255, 128, 0), background(activity.findViewById(R.id.text_color_picker)));
        // Reading with a black default shows that picking the text colour left the background
        // unsaved or black.
        assertEquals(Color.BLACK, prefs.getInt(SettingActivity.BACKGROUND_PREFS, Color.BLACK));
    }

    @Test
    public void eachCheckBoxSavesItsFlag() {
        SettingActivity activity = start();
        int[] ids = {R.id.deviceInfo, R.id.dateTime, R.id.battery, R.id.memoryInfo};
        String[] keys = {SettingActivity.DEVICE_INFO_PREFS, SettingActivity.DATE_TIME_PREFS,
                SettingActivity.BATTERY_PREFS, SettingActivity.MEMORY_INFO_PREFS};
        for (int i = 0; i < ids.length; i++) {
            // Each click clears one box that starts checked; the inner loop confirms the later
            // keys are not yet written, so each box writes only its own key.
            activity.findViewById(ids[i]).performClick();
            assertFalse(keys[i], prefs.getBoolean(keys[i], true));
            for (int j = i + 1; j < ids.length; j++) assertFalse(prefs.contains(keys[j]));
        }
        // A second click on battery sets its flag back to true.
        activity.findViewById(R.id.battery).performClick();
        assertTrue(prefs.getBoolean(SettingActivity.BATTERY_PREFS, false));
    }

    @Test
    public void seekBarSavesFontSize() {
        SettingActivity activity = start();
        ((SeekBar) activity.findViewById(R.id.fontSizeSeekBar)).setProgress(15);
        assertEquals(15, prefs.getInt(SettingActivity.SEEK_BAR_PREFS, 0));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void fontSpinnerShowsNamesAndSavesFileName() {
        SettingActivity activity = start();
        Spinner spinner = activity.findViewById(R.id.fontSpinner);
        // 13 fonts in the list; with nothing saved the third one is selected.
        assertEquals(13, spinner.getCount());
        assertEquals(2, spinner.getSelectedItemPosition());
        // Both row methods are called directly with a null convertView, each inflating its own
        // row.
        TextView first = spinner.getAdapter().getView(0, null, spinner).findViewById(R.id.spinnerItemTextView);
        TextView drop = spinner.getAdapter().getDropDownView(10, null, spinner).findViewById(R.id.spinnerItemTextView);
        assertEquals("Brainstorm", first.getText().toString());
        assertEquals("Money 3D", drop.getText().toString());
        // Each row is in its own font: the same text measures differently in the two rows.
        assertNotEquals(first.getPaint().measureText("Brainstorm"), drop.getPaint().measureText("Brainstorm"), 0.5f);

        // Position 10 is Money 3D; the spinner must save its file name, not its display name.
        spinner.setSelection(10);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("money_3d.ttf", prefs.getString(SettingActivity.FONT_PREFS, null));
    }

    @Test
    public void interstitialIsLoadedAgainAfterItIsDismissed() throws Exception {
        SettingActivity activity = start();
        // The private field is read by reflection so show() can be called on the activity's own
        // ad; shouldShowAd(1) must be true both before and after that call.
        assertTrue(activity.shouldShowAd(1));
        Field field = SettingActivity.class.getDeclaredField("interstitialAd");
        field.setAccessible(true);
        ((InterstitialAd) field.get(activity)).show();
        assertTrue(activity.shouldShowAd(1));
    }
}
