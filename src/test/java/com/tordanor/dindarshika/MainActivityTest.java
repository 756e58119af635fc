/*
 * Robolectric tests that drive MainActivity and check what a user would see: the month pager and
 * its images, the toolbar share action, the offline dialog's two buttons, and the timed
 * interstitial. Each test builds a fresh activity through start() or startOffline(). Work posted
 * to the main looper runs only when idle() is called, so tests that wait on image loading or the
 * interstitial timer sleep and then idle. The interstitial checks read the private field
 * interstitialAd by name and use its loaded flag, which loadAd sets and show clears.
 */
package com.tordanor.dindarshika;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * setup() runs create, start and resume and makes the activity visible, so the views and
     * toolbar menu exist when a test reads them.
     */
    private static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Runs the tasks queued on the main looper; without it, posted work such as click handlers and
     * image results stays pending.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** March first, then round the year to February, then the last page. Page 0 shows this month. */
    private static final int[] MONTHS = {R.drawable.marchaaaa, R.drawable.aprilla, R.drawable.mayyy,
            R.drawable.junnna, R.drawable.juulya, R.drawable.augusta, R.drawable.seeepa, R.drawable.oct,
            R.drawable.novvvema, R.drawable.decemmbera, R.drawable.januarya, R.drawable.feburarya,
            R.drawable.furturejana};

    @Test
    public void pagerOpensOnThisMonthThenShowsTheMonthImagesInOrder() throws Exception {
        MainActivity activity = start();
        ViewPager pager = activity.findViewById(R.id.viewPager_id);
        assertEquals(13, pager.getAdapter().getCount());
        for (int i = 0; i < 13; i++) {
            pager.setCurrentItem(i, false);
            idle();
            View page = null;
            for (int k = 0; k < pager.getChildCount(); k++) {
                // The pager keeps neighbouring pages as children too; the current one is the child
                // whose left edge equals the scroll offset.
                if (pager.getChildAt(k).getLeft() == pager.getScrollX()) page = pager.getChildAt(k);
            }
            PhotoView photo = page.findViewById(R.id.imageView_id);
            // Glide decodes off the main thread and posts the result to the main looper.
            for (long end = System.currentTimeMillis() + 10000;
                 photo.getDrawable() == null && System.currentTimeMillis() < end; idle()) {
                Thread.sleep(20);
            }
            // Only the top-left pixel is compared, against the same pixel of the expected resource
            // decoded directly.
            int shown = ((BitmapDrawable) photo.getDrawable()).getBitmap().getPixel(0, 0);
            // Page 0 maps Calendar.MONTH, where January is 0, onto MONTHS, which starts at March:
            // in March, (2 + 10) % 12 = 0; in January, (0 + 10) % 12 = 10.
            int image = i == 0 ? MONTHS[(Calendar.getInstance().get(Calendar.MONTH) + 10) % 12] : MONTHS[i];
            int month = BitmapFactory.decodeResource(activity.getResources(), image).getPixel(0, 0);
            assertEquals("page " + i, month, shown);
        }
    }

    @Test
    public void toolbarShareOpensChooserForPlainText() {
        MainActivity activity = start();
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // Returns true only if the menu holds an item with this id and the action was performed.
        assertTrue(toolbar.getMenu().performIdentifierAction(R.id.share, 0));

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("मराठी कॅलेंडर"));
    }

    private static MainActivity startOffline() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // The test expects the activity to treat a null active network as offline; this must be
        // set before start() creates the activity.
        shadowOf(cm).setActiveNetworkInfo(null);
        return start();
    }

    private static void clickNoInternetButton(int which) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView title = dialog.findViewById(androidx.appcompat.R.id.alertTitle);
        assertEquals("No Internet Connection", title.getText().toString());
        // which is one of the DialogInterface.BUTTON_ constants; the idle lets the click's work
        // run before the caller asserts.
        dialog.getButton(which).performClick();
        idle();
    }

    @Test
    public void offlineDialogConnectOpensWifiSettings() {
        MainActivity activity = startOffline();
        clickNoInternetButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void offlineDialogCancelFinishesActivity() {
        MainActivity activity = startOffline();
        clickNoInternetButton(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void noDialogWhenConnected() {
        start();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void interstitialLoadedThenShownAtFirstTick() throws Exception {
        MainActivity activity = start();
        assertTrue(activity.findViewById(R.id.adView) instanceof AdView);
        InterstitialAd interstitial = ReflectionHelpers.getField(activity, "interstitialAd");
        // loadAd sets the loaded flag, so true here means an ad was requested during setup.
        assertTrue(interstitial.isLoaded());

        Thread.sleep(3500); // the first tick is 3 s after onCreate, on the scheduler's thread
        idle();
        // show() clears the flag, so false proves the interstitial was shown.
        assertFalse(interstitial.isLoaded());
    }

    @Test
    public void interstitialScheduleStopsWhenActivityIsDestroyed() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        InterstitialAd interstitial = ReflectionHelpers.getField(controller.get(), "interstitialAd");
        // Destroying before the first tick should stop the schedule; the flag staying true after
        // the wait proves show() never ran.
        controller.pause().stop().destroy();

        Thread.sleep(3500);
        idle();
        assertTrue(interstitial.isLoaded());
    }
}
