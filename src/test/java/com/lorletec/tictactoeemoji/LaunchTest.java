/*
 * Checks the app's start path under Robolectric. The launcher intent opens the splash screen
 * inside MainApplication, and the splash hands over to the main menu after its delayed work and
 * finishes. Extras put on the launcher intent reach the main menu, which turns them into the first
 * screen it starts. Each test calls Host.setUp before any screen is built, so media, Picasso's
 * provider and FileProvider's cache are ready.
 */
package com.lorletec.tictactoeemoji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import com.lorletec.tictactoeemoji.Activity.Screen_splash;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

  @Test
  public void launcherRunsInMainApplicationAndHandsOverToTheMainMenu() throws Exception {
    Host.setUp();
    assertTrue(RuntimeEnvironment.getApplication() instanceof MainApplication);
    Activity splash = Host.start(Host.launcherIntent());
    assertTrue(splash instanceof Screen_splash);
    // The handover is delayed work on the main looper, so the looper is advanced five seconds
    // before the started intent is read.
    ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
    Intent next = shadowOf(splash).getNextStartedActivity();
    assertEquals(Activity_second.class.getName(), next.getComponent().getClassName());
    // The splash must finish once it has handed over.
    assertTrue(splash.isFinishing());
    assertTrue(Host.start(next) instanceof Activity_second);
  }

  @Test
  public void notificationExtrasReachTheMainMenu() throws Exception {
    Host.setUp();
    // With "RateUs" the menu's first start is a VIEW intent on the store page.
    Intent rate = fromLauncher(Host.launcherIntent().putExtra("activityToBeOpened", "RateUs"));
    assertEquals(Intent.ACTION_VIEW, rate.getAction());
    assertEquals("http://play.google.com/store/apps/details?id=com.lorletec.tictactoeemoji",
        rate.getDataString());
    // With "ClickBanner", the "rediectto" extra becomes the data of the VIEW intent, as the next
    // asserts show.
    Intent banner = fromLauncher(Host.launcherIntent().putExtra("activityToBeOpened", "ClickBanner")
        .putExtra("rediectto", "https://example.org/offer"));
    assertEquals(Intent.ACTION_VIEW, banner.getAction());
    assertEquals("https://example.org/offer", banner.getDataString());
    // "ClickBanner" with no target starts nothing, so fromLauncher returns null.
    assertNull(fromLauncher(Host.launcherIntent().putExtra("activityToBeOpened", "ClickBanner")));
  }

  /** Launches the app with the intent and returns what the main menu started on opening. */
  private static Intent fromLauncher(Intent launch) throws Exception {
    // Host.next idles the splash and starts the intent it asked for, so the extras only count if
    // they survive into that intent.
    Activity menu = Host.next(Host.start(launch));
    assertTrue(menu instanceof Activity_second);
    // The menu acts on the extras after delayed work, so the looper runs before the started intent
    // is read.
    ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
    return shadowOf(menu).getNextStartedActivity();
  }
}
