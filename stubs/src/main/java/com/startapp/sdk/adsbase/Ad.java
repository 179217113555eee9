// Stand-in for the StartApp SDK: serves no ad here.
package com.startapp.sdk.adsbase;

public abstract class Ad {
}
