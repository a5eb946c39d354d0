package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads' LoadAdError (the stand-in loads never fail). */
public class LoadAdError extends AdError {
}
