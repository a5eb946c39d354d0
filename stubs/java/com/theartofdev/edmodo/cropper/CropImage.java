package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Stand-in for Android Image Cropper's CropImage: starts CropImageActivity, which lets the user
 * pick an image and returns it cropped (centred) to the requested aspect ratio.
 */
public final class CropImage {
   public static final int CROP_IMAGE_ACTIVITY_REQUEST_CODE = 203;
   static final String EXTRA_ASPECT_X = "CROP_IMAGE_EXTRA_ASPECT_X";
   static final String EXTRA_ASPECT_Y = "CROP_IMAGE_EXTRA_ASPECT_Y";
   static final String EXTRA_RESULT = "CROP_IMAGE_EXTRA_RESULT";

   private CropImage() {
   }

   public static ActivityBuilder activity() {
      return new ActivityBuilder();
   }

   public static ActivityResult getActivityResult(Intent data) {
      // An intent that has no result extra yields a result whose getUri is null, whereas the
      // library returns null.
      return data == null ? null : new ActivityResult((Uri) data.getParcelableExtra(EXTRA_RESULT));
   }

   public static final class ActivityBuilder {
      /**
       * This 1:1 default is always enforced here, while the library lets the user crop freely
       * unless setAspectRatio is called.
       */
      private int aspectX = 1;
      private int aspectY = 1;

      public ActivityBuilder setAspectRatio(int aspectRatioX, int aspectRatioY) {
         aspectX = aspectRatioX;
         aspectY = aspectRatioY;
         return this;
      }

      public void start(Activity activity) {
         Intent intent = new Intent(activity, CropImageActivity.class)
               .putExtra(EXTRA_ASPECT_X, aspectX).putExtra(EXTRA_ASPECT_Y, aspectY);
         activity.startActivityForResult(intent, CROP_IMAGE_ACTIVITY_REQUEST_CODE);
      }
   }

   public static final class ActivityResult {
      private final Uri uri;

      ActivityResult(Uri uri) {
         this.uri = uri;
      }

      public Uri getUri() {
         return uri;
      }
   }
}
