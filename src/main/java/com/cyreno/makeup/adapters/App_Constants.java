/*
 * Reveals a view with a circular animation growing from its top-right corner to a radius equal to
 * its larger side, e.g. 300 for a 300×200 view, on Lollipop and later; failures are swallowed.
 */
package com.cyreno.makeup.adapters;

import android.animation.Animator;
import android.os.Build;
import android.view.View;
import android.view.ViewAnimationUtils;

public class App_Constants {


    public static void startRevealAnim(View v) {
        int cX = v.getWidth();
        int cY = 0;
        float finalRadius = Math.max(v.getWidth(), v.getHeight());

        try {
            Animator anim = null;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                anim = ViewAnimationUtils.createCircularReveal(v, cX, cY, 0, finalRadius);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                anim.start();
        } catch (Exception er) {

        }
        // Runs on every API level, so older devices show the view at once without animation.
        v.setVisibility(View.VISIBLE);
        v.setDrawingCacheEnabled(true);
        v.buildDrawingCache();

    }
}
