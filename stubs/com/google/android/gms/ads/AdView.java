// Stand-in for the ads SDK's AdView (an ad service, not rebuilt here): an empty view that the
// layouts inflate; it loads and shows no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest adRequest) {
    }

    /**
     * Drops the listener; the real AdView keeps it and calls it on ad events.
     */
    public void setAdListener(AdListener adListener) {
    }
}
