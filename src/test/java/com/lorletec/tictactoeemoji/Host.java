package com.lorletec.tictactoeemoji;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import androidx.core.content.FileProvider;
import com.squareup.picasso.PicassoProvider;
import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * The device's part under Robolectric, shared by the tests and the start command: media the host
 * knows, the manifest's launcher intent, and starting the screen an intent names as the system would.
 */
public final class Host {
  private Host() {}

  /**
   * MediaPlayer.create returns null unless the host knows the media: every source is a ten-minute
   * clip (a short looping clip makes Robolectric's player queue its loop events twice per loop).
   * The system creates the manifest's content providers at process start; Robolectric doesn't, so
   * Picasso's, which the screens load images through, is created here. FileProvider's static cache
   * must not keep an older app's folders.
   */
  public static void setUp() {
    ShadowMediaPlayer.setMediaInfoProvider(
        (DataSource source) -> new ShadowMediaPlayer.MediaInfo(600000, 0));
    Robolectric.setupContentProvider(PicassoProvider.class,
        RuntimeEnvironment.getApplication().getPackageName() + ".com.squareup.picasso");
    try {
      Field roots = FileProvider.class.getDeclaredField("sCache");
      roots.setAccessible(true);
      ((Map<?, ?>) roots.get(null)).clear();
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
  }

  /** The manifest's MAIN/LAUNCHER intent, resolved to its activity. */
  public static Intent launcherIntent() {
    Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        .setPackage(RuntimeEnvironment.getApplication().getPackageName());
    ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager()
        .queryIntentActivities(launch, 0).get(0);
    return launch.setClassName(info.activityInfo.packageName, info.activityInfo.name);
  }

  /** Starts the activity that an intent names, as the system would, and returns it resumed. */
  @SuppressWarnings("unchecked")
  public static <T extends Activity> T start(Intent intent) throws ClassNotFoundException {
    Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
    return Robolectric.buildActivity(type, intent).setup().get();
  }

  /** Lets delayed work run, then starts the screen that the activity asked for last. */
  public static <T extends Activity> T next(Activity from) throws ClassNotFoundException {
    ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
    Intent intent = shadowOf(from).getNextStartedActivity();
    if (intent == null) {
      throw new AssertionError(from.getClass().getSimpleName() + " started no screen");
    }
    return start(intent);
  }

  /** From the launcher to the main menu, the way the app gets there. */
  public static Activity_second launch() throws ClassNotFoundException {
    setUp();
    Activity splash = start(launcherIntent());
    return next(splash);
  }
}
