// Mixpanel stand-in: sends nothing.
package com.mixpanel.android.mpmetrics;

import android.content.Context;

import java.util.UUID;

public class MixpanelAPI {

    /**
     * One random id per JVM, shared by every instance and never stored, unlike Mixpanel's
     * persisted id.
     */
    private static final String distinctId = UUID.randomUUID().toString();

    /**
     * Ignores both arguments and returns a new instance on each call.
     */
    public static MixpanelAPI getInstance(Context context, String token) {
        return new MixpanelAPI();
    }

    public String getDistinctId() {
        return distinctId;
    }
}
