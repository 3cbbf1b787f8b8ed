/*
 * Lets the user pick the clock's background and text colors, font, font size and which info panels
 * are shown, and saves each choice at once into the private preferences file named by
 * SHARED_PREFS. In onCreate, loadData copies the stored values into fields. Each setup method then
 * sets its widget from those fields and attaches a listener that writes changes back with apply()
 * and updates the matching field. A banner and an interstitial ad are created at startup. Several
 * listeners may show the interstitial, with a random chance decided by shouldShowAd, and onDestroy
 * releases both ads.
 */
package com.dorlaren.digitalclockwallpaper;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Spinner;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import java.util.ArrayList;
import java.util.Objects;
import java.util.Random;

import yuku.ambilwarna.AmbilWarnaDialog;

public class SettingActivity extends AppCompatActivity {
    /**
     * These public constants are keys inside the single preferences file named by SHARED_PREFS,
     * not separate file names. Other classes can use them to read the same values.
     */
    public static final String BACKGROUND_PREFS = "backgroundPrefs";
    public static final String COIN_PREFS = "textCoinPrefs";
    public static final String TEXT_COLOR_PREFS = "textColorPrefs";
    public static final String FONT_PREFS = "fontPrefs";
    public static final String DEVICE_INFO_PREFS = "deviceInfoPrefs";
    public static final String DATE_TIME_PREFS = "dateTimePrefs";
    public static final String BATTERY_PREFS = "batteryPrefs";
    public static final String MEMORY_INFO_PREFS = "MemoryInfoPrefs";
    public static final String SHARED_PREFS = "sharedPrefs";
    public static final String SEEK_BAR_PREFS = "seekBarPrefs";
    public static final String CLOCK_PREFS = "clockPrefs";
    private static final String TAG = "Setting";
    /**
     * Cached copies of the stored settings. loadData fills them, and the listeners keep them in
     * step with each value they save.
     */
    int mDefaultColor;
    int mDefaultTextColor;
    String defaultFont;
    boolean  hasDeviceInfoVisible;
    boolean  hasMemoryInfoVisible;
    boolean  hasBatterInfoVisible; 
    boolean  hasDateTimeVisible;
    int seekBarValue;
    private AdView adView;
    private Button backGroundPicker;
    private Button textColorPicker;
    private InterstitialAd interstitialAd;
    private InterstitialAdListener interstitialAdListener;
    Spinner fontSpinner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        AudienceNetworkAds.initialize(this);
        ActionBar actionBar = getSupportActionBar();
        // requireNonNull throws NullPointerException if the theme gives this activity no action
        // bar.
        Objects.requireNonNull(actionBar).hide();
        backGroundPicker = findViewById(R.id.background_picker);
        textColorPicker = findViewById(R.id.text_color_picker);
        showBanner();
        adConfigure();
        loadData();
        backGroundPicker.setOnClickListener(view -> openColorPicker());
        textColorPicker.setOnClickListener(view -> openTextColorPicker());
        setupComponentVisibility();
        setupSeekBar();
        setupFont();

    }
    void setupSeekBar(){
        SeekBar seekBar = findViewById(R.id.fontSizeSeekBar);
        // The stored progress is applied before the listener is attached, so restoring it neither
        // writes the preference again nor rolls for an ad.
        seekBar.setProgress(seekBarValue);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Runs on every progress step, including each step of a drag. Each step saves the
                // value and gives a 1-in-15 chance of showing the interstitial.
                SharedPreferences.Editor editor = getSharedPreferences(SHARED_PREFS, MODE_PRIVATE).edit();
                editor.putInt(SEEK_BAR_PREFS,i );
                seekBarValue = i;
                editor.apply();
                if (shouldShowAd(15)) interstitialAd.show();

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }
    void setupComponentVisibility(){
        CheckBox deviceInfoView = findViewById(R.id.deviceInfo);
        CheckBox battery = findViewById(R.id.battery);
        CheckBox dateTime = findViewById(R.id.dateTime);
        CheckBox memoryInfo = findViewById(R.id.memoryInfo);
        // Boxes are checked from the loaded fields before any listener exists, so restoring state
        // does not write it back.
        deviceInfoView.setChecked(hasDeviceInfoVisible);
        battery.setChecked(hasBatterInfoVisible);
        memoryInfo.setChecked(hasMemoryInfoVisible);
        dateTime.setChecked(hasDateTimeVisible);
        // Each of the four listeners writes one boolean key and mirrors it into its field. There
        // is no ad chance on these toggles.
        battery.setOnCheckedChangeListener((compoundButton, b) -> {
                SharedPreferences.Editor editor = getSharedPreferences(SHARED_PREFS, MODE_PRIVATE).edit();
                editor.putBoolean(BATTERY_PREFS, b);
                hasBatterInfoVisible = b;
                editor.apply();

        });
        memoryInfo.setOnCheckedChangeListener((compoundButton, b) -> {
            SharedPreferences.Editor editor = getSharedPreferences(SHARED_PREFS, MODE_PRIVATE).edit();
            editor.putBoolean(MEMORY_INFO_PREFS, b);
            hasMemoryInfoVisible = b;
            editor.apply();

        });
        dateTime.setOnCheckedChangeListener((compoundButton, b) -> {
            SharedPreferences.Editor editor = getSharedPreferences(SHARED_PREFS, MODE_PRIVATE).edit();
            editor.putBoolean(DATE_TIME_PREFS, b);
            hasDateTimeVisible = b;
            editor.apply();

        });
        deviceInfoView.setOnCheckedChangeListener((compoundButton, b) -> {
            SharedPreferences.Editor editor = getSharedPreferences(SHARED_PREFS, MODE_PRIVATE).edit();
            editor.putBoolean(DEVICE_INFO_PREFS, b);
            hasDeviceInfoVisible = b;
            editor.apply();
        });
    }
    void setupFont(){
        // Each entry is {display name, font file name}. Index 1, the file name, is what gets
        // stored and compared.
        ArrayList<String[]> fontNameAndStyle = new ArrayList<>();
        fontNameAndStyle.add(new String[]{"Brainstorm","brainstorm.otf"});
        fontNameAndStyle.add(new String[]{"Cano","cano.ttf"});
        fontNameAndStyle.add(new String[]{"Digital","digital_font.ttf"});
        fontNameAndStyle.add(new String[]{"Dsp laid","dsp_laid.ttf"});
        fontNameAndStyle.add(new String[]{"Encrypted","encrypted.ttf"});
        fontNameAndStyle.add(new String[]{"Escheresk","escheresk.ttf"});
        fontNameAndStyle.add(new String[]{"Faber serif","faber_serif_reduced.ttf"});
        fontNameAndStyle.add(new String[]{"Famirids","famirids.ttf"});
        fontNameAndStyle.add(new String[]{"Heart bit","heartbit.otf"});
        fontNameAndStyle.add(new String[]{"Jersey","jersey_regular.ttf"});
        fontNameAndStyle.add(new String[]{"Money 3D","money_3d.ttf"});
        fontNameAndStyle.add(new String[]{"Skirmisher laser","skirmisher_laser.ttf"});
        fontNameAndStyle.add(new String[]{"Neue","tt_rounds_neue_trial_dm_bd.ttf"});
        fontSpinner = findViewById(R.id.fontSpinner);

        FontSpinnerAdapter fontSpinnerAdapter = new FontSpinnerAdapter(this, R.layout.spinner_item, fontNameAndStyle);

        fontSpinner.setAdapter(fontSpinnerAdapter);
        int defaultIndex = -1;

        // Finds the row whose file name equals the stored font. With the default
        // "digital_font.ttf", the match is entry 2 and the loop stops there.
        for (int i = 0; i < fontNameAndStyle.size(); i++) {
            String[] fontInfo = fontNameAndStyle.get(i);
            if (fontInfo.length == 2 && fontInfo[1].equals(defaultFont)) {
                defaultIndex = i;
                break;
            }
        }
        fontSpinner.setSelection(defaultIndex);
        fontSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                SharedPreferences.Editor editor = getSharedPreferences(SHARED_PREFS, MODE_PRIVATE).edit();
                // Stores the file name rather than the display name, matching both the lookup
                // above and loadData's default. After saving, there is a 1-in-6 chance of an ad.
                editor.putString(FONT_PREFS, fontNameAndStyle.get(i)[1]);
                editor.apply();
                if (shouldShowAd(6)) interstitialAd.show();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }
    /**
     * Creates the interstitial and starts one load. The listener below requests another load after
     * each dismissal, so an ad can be ready for the next show.
     */
    void adConfigure(){
        interstitialAd = new InterstitialAd(this, "YOUR_INTERSTITIAL_PLACEMENT_ID");
        interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
                Log.e(TAG, "Interstitial ad dismissed.");

                // Reuses the same listener for the new load, so later dismissals keep reloading in
                // a chain.
                interstitialAd.loadAd(
                        interstitialAd.buildLoadAdConfig()
                                .withAdListener(interstitialAdListener)
                                .build());
            }

            // Failures are only logged and nothing retries. Until a load succeeds, isAdLoaded
            // stays false, so shouldShowAd keeps returning false.
            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
                Log.e(TAG, "Interstitial ad failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
                Log.d(TAG, "Interstitial ad is loaded and ready to be displayed!");
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
                Log.d(TAG, "Interstitial ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
                Log.d(TAG, "Interstitial ad impression logged!");
            }
        };
        interstitialAd.loadAd(
                interstitialAd.buildLoadAdConfig()
                        .withAdListener(interstitialAdListener)
                        .build());
    }

    /**
     * Adds a 50dp-high banner into the setting_banner_container layout and requests an ad for it.
     */
    void showBanner(){
        // Registers this device hash as a test device with the ads library before the banner is
        // requested.
        AdSettings.addTestDevice("YOUR_TEST_DEVICE_HASH");
        // Instantiate an AdView view
        adView = new AdView(this, "YOUR_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.setting_banner_container);
        // Add the ad view to your activity layout
        adContainer.addView(adView);
        // Request an ad
        adView.loadAd();

    }
    void openTextColorPicker() {
        // The dialog opens on the current text color. Cancel leaves the preference untouched.
        AmbilWarnaDialog colorPicker = new AmbilWarnaDialog(this, mDefaultTextColor,
                new AmbilWarnaDialog.OnAmbilWarnaListener() {
                    @Override
                    public void onCancel(AmbilWarnaDialog dialog) {
                    }

                    @Override
                    public void onOk(AmbilWarnaDialog dialog, int color) {
                        SharedPreferences.Editor editor = getSharedPreferences(SHARED_PREFS, MODE_PRIVATE).edit();
                        editor.putInt(TEXT_COLOR_PREFS, color);
                        editor.apply();
                        // loadData reloads every setting, not only this color, which also repaints
                        // the button with the new swatch.
                        loadData();
                        if (shouldShowAd(6)) interstitialAd.show();
                    }
                });
        colorPicker.show();
    }

    public void openColorPicker() {
        // Same flow as the text color picker, but for BACKGROUND_PREFS, starting from
        // mDefaultColor.
        AmbilWarnaDialog colorPicker = new AmbilWarnaDialog(this, mDefaultColor,
                new AmbilWarnaDialog.OnAmbilWarnaListener() {
                    @Override
                    public void onCancel(AmbilWarnaDialog dialog) {
                    }

                    @Override
                    public void onOk(AmbilWarnaDialog dialog, int color) {
                        SharedPreferences.Editor editor = getSharedPreferences(SHARED_PREFS, MODE_PRIVATE).edit();
                        editor.putInt(BACKGROUND_PREFS, color);
                        editor.apply();
                        loadData();
                        if (shouldShowAd(6)) interstitialAd.show();
                    }
                });
        colorPicker.show();
    }
    /**
     * nextInt(maxRandom) returns a value from 0 to maxRandom-1, so maxRandom must be positive or
     * it throws IllegalArgumentException. For example, maxRandom 6 gives a 1-in-6 chance and 15
     * gives 1-in-15. The isAdLoaded check means show() is only reached when an ad is ready.
     */
    public boolean shouldShowAd(int maxRandom) {
        // Generate a random integer between 0 (inclusive) and maxRandom (exclusive)
        Random random = new Random();
        int randomValue = random.nextInt(maxRandom);

        // Check if the random value is zero (chance of 1/maxRandom)
        return randomValue == 0 && interstitialAd.isAdLoaded();
    }
    /**
     * Defaults when a key is absent: black background, green text, "digital_font.ttf", all four
     * panels visible, and font size 5. This method paints both picker buttons, so it needs them
     * assigned first.
     */
    void loadData() {

        SharedPreferences prefs = getSharedPreferences(SHARED_PREFS, MODE_PRIVATE);
        mDefaultColor = prefs.getInt(BACKGROUND_PREFS, Color.BLACK);
        backGroundPicker.setBackgroundColor(mDefaultColor);
        mDefaultTextColor = prefs.getInt(TEXT_COLOR_PREFS, Color.GREEN);
        textColorPicker.setBackgroundColor(mDefaultTextColor);
        defaultFont = prefs.getString(FONT_PREFS, "digital_font.ttf");
        hasDeviceInfoVisible = prefs.getBoolean(DEVICE_INFO_PREFS, true);
        hasDateTimeVisible = prefs.getBoolean(DATE_TIME_PREFS, true);
        hasMemoryInfoVisible = prefs.getBoolean(MEMORY_INFO_PREFS, true);
        hasBatterInfoVisible = prefs.getBoolean(BATTERY_PREFS, true);
        seekBarValue = prefs.getInt(SEEK_BAR_PREFS, 5);

    }
    @Override
    protected void onDestroy() {
        // Both null checks cover the case where onCreate stopped before the ads were created.
        if (adView != null) {
            adView.destroy();
        }
        if (interstitialAd != null){
            interstitialAd.destroy();
        }
        super.onDestroy();
    }

}
