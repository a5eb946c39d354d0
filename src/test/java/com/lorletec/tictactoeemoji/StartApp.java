package com.lorletec.tictactoeemoji;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import util.PreferenceStore;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start command (README): plays the device's part, launches the app from the manifest's
 * MAIN/LAUNCHER intent, follows the screens it opens until the main menu, prints what it shows
 * and saves a screenshot to target/start-main-menu.png. Run only on request (-Dtest=StartApp). The
 * online screens are pointed at the game server stand-in on this machine.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

  @Test
  public void start() throws Exception {
    Host.setUp();
    // the online screens talk to the game server stand-in on this machine (see README)
    PreferenceStore.serverUrl = "http://127.0.0.1:3000";
    Intent launch = Host.launcherIntent();
    System.out.println("application: " + RuntimeEnvironment.getApplication().getClass().getName());
    Activity activity = Host.start(launch);
    System.out.println("launcher: " + activity.getClass().getName());
    for (int i = 0; i < 5 && !(activity instanceof Activity_second); i++) {
      ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
      Intent next = shadowOf(activity).getNextStartedActivity();
      if (next == null) {
        break;
      }
      activity = Host.start(next);
      System.out.println("opened: " + activity.getClass().getName());
    }
    ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    View root = activity.getWindow().getDecorView();
    System.out.println("screen: " + activity.getClass().getSimpleName());
    print(root);
    Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
    root.draw(new Canvas(bitmap));
    File png = new File("target/start-main-menu.png");
    try (FileOutputStream out = new FileOutputStream(png)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    System.out.println("screenshot: " + png.getAbsolutePath());
  }

  private static void print(View view) {
    if (view.getVisibility() != View.VISIBLE) {
      return;
    }
    if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
      System.out.println("  " + ((TextView) view).getText());
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        print(group.getChildAt(i));
      }
    }
  }
}
