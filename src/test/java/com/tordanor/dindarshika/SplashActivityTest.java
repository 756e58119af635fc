/*
 * Launches the app from whichever activity the manifest marks as launcher, checks its start-up
 * toast, and waits for it to start MainActivity. It then builds that activity from the received
 * intent to confirm that its pager inflates.
 */
package com.tordanor.dindarshika;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Starts the app as Android does, from its launcher activity, and follows it to the main screen. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void launcherShowsSplashThenOpensMainScreen() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        // Resolving through the package manager follows the manifest, so the test keeps working if
        // the launcher class changes.
        ResolveInfo launcher = context.getPackageManager().resolveActivity(launch, 0);
        Class<? extends Activity> launcherClass =
                Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);

        Activity splash = Robolectric.buildActivity(launcherClass, launch).setup().get();
        assertEquals("Press to Start", ShadowToast.getTextOfLatestToast());

        Intent started = null;
        // Polls every 100 ms for up to 10 s, since the splash starts MainActivity only after a
        // delay; started stays null if it never does.
        for (long end = System.currentTimeMillis() + 10000; started == null && System.currentTimeMillis() < end; ) {
            Thread.sleep(100);
            started = shadowOf(splash).getNextStartedActivity();
        }
        assertNotNull("MainActivity not started", started);
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());

        // Building from the same intent lets MainActivity see any extras the splash put on it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, started).setup().get();
        assertNotNull(main.findViewById(R.id.viewPager_id));
    }
}
