// Stand-in for the ad service's SDK: an empty banner that layout inflation can create. Nothing
// goes to a network.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    /**
     * Only the inflation constructor exists. The SDK class also has setAdSize and setAdUnitId,
     * which are absent here.
     */
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Takes the request; the stand-in has no ad to show. */
    public void loadAd(AdRequest adRequest) {
    }
}
