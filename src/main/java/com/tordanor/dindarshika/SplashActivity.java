/*
 * Shows a splash layout and a toast, waits two seconds on a background thread, then opens
 * MainActivity; destroying the splash interrupts the wait.
 */
package com.tordanor.dindarshika;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

public class SplashActivity extends AppCompatActivity {

    /**
     * Kept so onDestroy can interrupt it.
     */
    private Thread thread;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        Toast.makeText(this, "Press to Start", Toast.LENGTH_LONG).show();

        thread = new Thread() {
            public void run() {
                try {
                    // An interrupt during this sleep, such as from onDestroy, goes to the catch
                    // and skips starting MainActivity.
                    sleep(2000);
                    Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                    startActivity(intent);
                } catch (InterruptedException e) {
                    e.printStackTrace();

                }
            }

        };
        thread.start();
    }

    @Override
    protected void onDestroy() {
        // Cancels the wait, so a closed splash opens no main screen.
        thread.interrupt();
        super.onDestroy();
    }

}
