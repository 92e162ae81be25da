// Stand-in for Facebook Audience Network's banner (the ad service is not served): loadAd shows a
// plain placeholder banner of the size's height instead of an ad.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView {

    private final AdSize size;

    public AdView(Context context, String placementId, AdSize size) {
        super(context);
        this.size = size;
    }

    /**
     * Fills in at once; the real banner loads an ad asynchronously.
     */
    public void loadAd() {
        setText("Ad");
        setGravity(Gravity.CENTER);
        setTextColor(Color.BLACK);
        setBackgroundColor(Color.LTGRAY);
        setHeight(Math.round(size.height * getResources().getDisplayMetrics().density));
    }
}
