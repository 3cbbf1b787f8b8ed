// Stand-in for the Audience Network ad SDK (an ad service, not rebuilt): nothing to initialize.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    public static void initialize(Context context) {
    }
}
