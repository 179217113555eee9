// Stand-in for the Audience Network SDK: serves no ad here.
package com.facebook.ads;

public interface NativeAdListener extends AdListener {
    void onMediaDownloaded(Ad ad);
}
