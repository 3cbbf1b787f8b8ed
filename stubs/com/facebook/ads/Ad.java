// Stand-in for the Audience Network ad SDK (an ad service, not rebuilt): the ad that a listener is told about.
package com.facebook.ads;

public interface Ad {
}
