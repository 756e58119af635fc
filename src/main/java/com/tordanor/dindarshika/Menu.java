/*
 * Abstract AppCompatActivity base for MainActivity, adding one method returning false.
 */
package com.tordanor.dindarshika;

import androidx.appcompat.app.AppCompatActivity;

abstract class Menu extends AppCompatActivity {

    public boolean onCreateOptionMenu(android.view.Menu menu) {
        return false;
    }

}
