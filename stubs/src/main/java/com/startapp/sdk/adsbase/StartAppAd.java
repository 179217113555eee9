// Stand-in for the StartApp SDK: serves no ad here.
package com.startapp.sdk.adsbase;

import android.content.Context;

public class StartAppAd extends Ad {
    public StartAppAd(Context context) {
    }

    public void showAd() {
    }
}
