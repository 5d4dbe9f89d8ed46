// react-native-branch stand-in: logs each session request that would go to Branch.
package io.branch.rnbranch;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import java.util.TreeMap;

public class RNBranchModule {

    /**
     * TreeMap prints sorted {key=value} text, which is exactly what the tests compare.
     */
    private static final TreeMap<String, String> requestMetadata = new TreeMap<>();

    public static void setRequestMetadata(String key, String value) {
        requestMetadata.put(key, value);
    }

    /**
     * Logs under the Branch tag instead of opening a real Branch session; the activity is ignored.
     */
    public static void initSession(Uri uri, Activity activity) {
        Log.i("Branch", "session " + uri + " " + requestMetadata);
    }

    /**
     * Only logs the new intent's data URI, passing no activity.
     */
    public static void onNewIntent(Intent intent) {
        initSession(intent.getData(), null);
    }
}
