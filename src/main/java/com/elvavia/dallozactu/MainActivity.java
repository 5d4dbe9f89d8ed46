/*
 * Hosts the React Native root component in an Android activity, adding a boot splash, Mixpanel
 * analytics and Branch deep-link sessions. onCreate builds the Mixpanel instance that onStart
 * reads to tag Branch requests before opening the session; onNewIntent forwards later intents to
 * Branch.
 */
package com.elvavia.dallozactu;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import com.facebook.react.ReactActivity;
import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.zoontek.rnbootsplash.RNBootSplash;

import io.branch.rnbranch.RNBranchModule;

public class MainActivity extends ReactActivity {

    private MixpanelAPI mMixpanel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RNBootSplash.init(R.drawable.splash, this);
        this.mMixpanel = MixpanelAPI.getInstance(this, "YOUR_MIXPANEL_TOKEN");

        if (getResources().getBoolean(R.bool.portrait_only)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Metadata is set before initSession so that session's requests carry it; mMixpanel is set
        // because onCreate always runs before onStart.
        RNBranchModule.setRequestMetadata("$mixpanel_distinct_id", this.mMixpanel.getDistinctId());
        RNBranchModule.initSession(this.getIntent().getData(), this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        RNBranchModule.onNewIntent(intent);
    }

    @Override
    protected String getMainComponentName() {
        return "dallozActu";
    }
}
