package com.lorletec.tictactoeemoji;

import static org.junit.Assert.assertEquals;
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
    ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
    Intent next = shadowOf(splash).getNextStartedActivity();
    assertEquals(Activity_second.class.getName(), next.getComponent().getClassName());
    assertTrue(splash.isFinishing());
    assertTrue(Host.start(next) instanceof Activity_second);
  }
}
