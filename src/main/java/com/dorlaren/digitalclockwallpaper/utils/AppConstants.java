/*
 * Holds the banner and interstitial ad placement identifiers as shared static string constants.
 */
package com.dorlaren.digitalclockwallpaper.utils;

public class AppConstants {
    public static final String BANNER_ID = "YOUR_BANNER_PLACEMENT_ID";

    public static final String InterstitialAd_ID="YOUR_INTERSTITIAL_PLACEMENT_ID";
}
