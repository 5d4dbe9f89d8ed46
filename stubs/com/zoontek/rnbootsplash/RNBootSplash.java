// react-native-bootsplash stand-in.
package com.zoontek.rnbootsplash;

import android.app.Activity;

public class RNBootSplash {

    /**
     * Only paints the window background; no splash view is shown or later hidden.
     */
    public static void init(int drawableResId, Activity activity) {
        activity.getWindow().setBackgroundDrawableResource(drawableResId);
    }
}
