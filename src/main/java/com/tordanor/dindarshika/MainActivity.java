/*
 * Hosts the main screen: a toolbar, a banner ad and a ViewPager of month images fed by
 * SlideShowAdapter. onCreate starts the ads SDK, loads the banner and one interstitial, then
 * starts a single-thread scheduler whose task asks the UI thread to show the interstitial if it
 * has loaded. The scheduler and interstitialAd are shared by onCreate, the scheduled task and
 * onDestroy, which stops the schedule. A one-time connection check in onCreate may show a dialog
 * that offers Wi-Fi settings or closes the activity. The options menu offers a share action that
 * sends fixed text through an app chooser.
 */
package com.tordanor.dindarshika;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.provider.Settings;
import android.view.MenuItem;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Calendar;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class MainActivity extends Menu{

    SlideShowAdapter adapter;

    private InterstitialAd interstitialAd;

    private AdView mAdView;

    private ScheduledExecutorService scheduler;

    ViewPager viewPager;
    Calendar c = Calendar.getInstance();
    final int month = c.get(Calendar.MONTH);


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The completion listener is empty, and the banner and interstitial loads below do not
        // wait for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);


        // Must run before the schedule starts, since the scheduled task reads interstitialAd with
        // no null check.
        loadInterstitialAd();

        // Show the interstitial, once loaded, on a fixed schedule
        scheduler = Executors.newSingleThreadScheduledExecutor();

        // The first run comes 3 seconds after onCreate, then one every 10 seconds (3, 13, 23 and
        // so on), on the executor's background thread.
        scheduler.scheduleAtFixedRate
                (new Runnable() {
                    public void run() {
                        // Showing an ad touches views, so the check and the show are posted to the
                        // main thread.
                        MainActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (interstitialAd.isLoaded()) {
                                    interstitialAd.show();
                                }
                            }
                        });

                    }
                }, 3, 10, TimeUnit.SECONDS);


        // Checked once, at creation; a connection that comes back later does not dismiss the
        // dialog.
        if (!isConnected(MainActivity.this)) buildDialog(MainActivity.this).show();


        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);

        viewPager = findViewById(R.id.viewPager_id);
        adapter = new SlideShowAdapter(MainActivity.this);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);


        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(0);


        if (viewPager.getCurrentItem() == (adapter.images.length - 1)) {
            viewPager.setCurrentItem(0, true);
        }

    }


    @Override
    protected void onDestroy() {
        // Stops the schedule, so it no longer holds this activity or shows its ad.
        scheduler.shutdownNow();
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(android.view.Menu menu) {
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Only the share item does anything, but true is returned for every item, so all
        // selections count as handled.
        if (item.getItemId() == R.id.share) {
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("text/plain");
            share.putExtra(Intent.EXTRA_TEXT, "‘मराठी कॅलेंडर २०२० (नमुना संस्था )’ हे अॅप आपल्याला नक्कीच आवडेल, आताच ‘डाऊनलोड’ करा !");
            share.putExtra(Intent.EXTRA_SUBJECT, "Requesting you to Please rate and share the नमुना संस्था अॅप and Share your Experience ");
            startActivity(Intent.createChooser(share, "Share Using "));

        }
        return true;
    }

    private void loadInterstitialAd() {

        // A new InterstitialAd replaces any previous one in the field; this is called only from
        // onCreate, so one ad is requested per activity instance.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }


    public boolean isConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // Returns true only when an active network is connected or connecting and the mobile or
        // Wi-Fi network is as well; for example, an active network of another type with mobile and
        // Wi-Fi both down gives false.
        if (activeNetwork != null && activeNetwork.isConnectedOrConnecting()) {
            NetworkInfo mobile = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            NetworkInfo wifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            if ((mobile != null && mobile.isConnectedOrConnecting()) || (wifi != null && wifi.isConnectedOrConnecting()))
                return true;
            else return false;
        } else
            return false;
    }

    public AlertDialog.Builder buildDialog(Context c) {
        AlertDialog.Builder builder = new AlertDialog.Builder(c);

        builder.setTitle("No Internet Connection");
        builder.setMessage("Please Turn ON Mobile Data or WIFI." + "Press OK to exit");

        // Not cancelable, so the user must pick a button: Connect opens Wi-Fi settings and leaves
        // this activity running, and the negative button finishes it.
        builder.setCancelable(false);
        builder.setPositiveButton("Connect", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

                startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));

            }
        });
        builder.setNegativeButton("Cancle", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();

            }
        });
        return builder;
    }

}
