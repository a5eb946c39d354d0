package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Stand-in for Google Mobile Ads' banner AdView: an empty view; loading shows nothing. */
public class AdView extends FrameLayout {
   public AdView(Context context) {
      super(context);
   }

   public AdView(Context context, AttributeSet attrs) {
      super(context, attrs);
   }

   public void loadAd(AdRequest request) {
   }

   public void pause() {
   }

   public void resume() {
   }

   public void destroy() {
   }
}
