// Stand-in for the Audience Network SDK: serves no ad here.
package com.facebook.ads;

public final class AdError {
    public static final AdError NO_FILL = new AdError();

    private AdError() {
    }
}
