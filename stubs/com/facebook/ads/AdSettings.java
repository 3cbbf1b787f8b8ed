// Stand-in for the Audience Network ad SDK (an ad service, not rebuilt): test devices are accepted and ignored.
package com.facebook.ads;

public class AdSettings {
    public static void addTestDevice(String deviceHash) {
    }
}
