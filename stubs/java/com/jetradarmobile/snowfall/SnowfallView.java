package com.jetradarmobile.snowfall;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.Random;

/** Stand-in for android-snowfall's SnowfallView: white flakes drifting down while it is shown. */
public class SnowfallView extends View {
   private static final int FLAKES = 150;
   private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
   private final Random random = new Random();
   private final float[] x = new float[FLAKES];
   private final float[] y = new float[FLAKES];
   private final float[] speed = new float[FLAKES];
   private final float[] radius = new float[FLAKES];

   public SnowfallView(Context context) {
      this(context, null);
   }

   /**
    * Any snowfall attributes in attrs, such as flake count, size, speed or image, are ignored
    * here, while the library reads them; this stub always draws 150 round white flakes.
    */
   public SnowfallView(Context context, AttributeSet attrs) {
      super(context, attrs);
      paint.setColor(Color.WHITE);
      for (int i = 0; i < FLAKES; i++) {
         x[i] = random.nextFloat();
         y[i] = random.nextFloat();
         speed[i] = 0.002f + random.nextFloat() * 0.006f;
         radius[i] = 2f + random.nextFloat() * 6f;
      }
   }

   @Override
   protected void onDraw(Canvas canvas) {
      super.onDraw(canvas);
      for (int i = 0; i < FLAKES; i++) {
         paint.setAlpha(150 + (int) (radius[i] * 13));
         canvas.drawCircle(x[i] * getWidth(), y[i] * getHeight(), radius[i], paint);
         y[i] += speed[i];
         if (y[i] > 1f) {
            y[i] = 0f;
            x[i] = random.nextFloat();
         }
      }
      if (getVisibility() == VISIBLE) {
         postInvalidateOnAnimation();
      }
   }
}
