package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Stand-in for Android Image Cropper's CropImageActivity: asks for an image (ACTION_GET_CONTENT),
 * crops the largest centred area of the requested aspect ratio and returns it as a JPEG file Uri.
 */
public class CropImageActivity extends Activity {
   private static final int PICK_IMAGE_REQUEST_CODE = 200;

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      if (savedInstanceState == null) {
         Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
         startActivityForResult(pick, PICK_IMAGE_REQUEST_CODE);
      }
   }

   @Override
   protected void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      // An unreadable or undecodable image ends as RESULT_CANCELED here, whereas the library
      // returns its own error result code along with the exception.
      setResult(RESULT_CANCELED);
      if (requestCode == PICK_IMAGE_REQUEST_CODE && resultCode == RESULT_OK && data != null
            && data.getData() != null) {
         try (InputStream in = getContentResolver().openInputStream(data.getData())) {
            Bitmap source = BitmapFactory.decodeStream(in);
            if (source != null) {
               setResult(RESULT_OK, new Intent().putExtra(CropImage.EXTRA_RESULT, crop(source)));
            }
         } catch (IOException e) {
            e.printStackTrace();
         }
      }
      finish();
   }

   /**
    * No crop window is shown: the largest centred area of the ratio is taken, where the library
    * lets the user move and resize it.
    */
   private Uri crop(Bitmap source) throws IOException {
      int aspectX = Math.max(1, getIntent().getIntExtra(CropImage.EXTRA_ASPECT_X, 1));
      int aspectY = Math.max(1, getIntent().getIntExtra(CropImage.EXTRA_ASPECT_Y, 1));
      int width = Math.max(1, Math.min(source.getWidth(), source.getHeight() * aspectX / aspectY));
      int height = Math.max(1, Math.min(source.getHeight(), width * aspectY / aspectX));
      Bitmap cropped = Bitmap.createBitmap(source, (source.getWidth() - width) / 2,
            (source.getHeight() - height) / 2, width, height);
      File file = new File(getCacheDir(), "cropped_" + System.currentTimeMillis() + ".jpg");
      try (FileOutputStream out = new FileOutputStream(file)) {
         cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
      }
      return Uri.fromFile(file);
   }
}
