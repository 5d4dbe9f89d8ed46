/*
 * Runs the app under Robolectric. One test launches MainActivity from a link and checks the Branch
 * stub's session log. The other reads back a LevelDB store written by hand through the reader
 * module.
 */
package com.elvavia.dallozactu;

import static org.iq80.leveldb.impl.Iq80DBFactory.bytes;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;

import com.facebook.react.bridge.ReactApplicationContext;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

import io.github.belsaza.WebkitLocalStorageReaderModule;
import io.github.belsaza.WebkitLocalStorageReaderPackage;

import org.iq80.leveldb.Options;
import org.iq80.leveldb.impl.DbImpl;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Test
    public void launch() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("https://link/1"))).setup().get();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        activity.onNewIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("https://link/2")));
        // The Mixpanel stub's id is static, so a fresh instance gives the id MainActivity used.
        // TreeMap's toString gives {$mixpanel_distinct_id=<id>}, which follows the Branch stub's
        // single space.
        String metadata = " {$mixpanel_distinct_id=" + MixpanelAPI.getInstance(activity, "YOUR_MIXPANEL_TOKEN").getDistinctId() + "}";
        assertEquals("session https://link/1" + metadata, ShadowLog.getLogsForTag("Branch").get(0).msg);
        assertEquals("session https://link/2" + metadata, ShadowLog.getLogsForTag("Branch").get(1).msg);
    }

    @Test
    public void getReadsTheWebViewLocalStorage() throws Exception {
        ReactApplicationContext context = new ReactApplicationContext(RuntimeEnvironment.getApplication());
        WebkitLocalStorageReaderModule module =
                (WebkitLocalStorageReaderModule) new WebkitLocalStorageReaderPackage().createNativeModules(context).get(0);
        // The one-slot array lets the lambda keep the resolved value; the stub Promise has only
        // resolve, so a lambda fits.
        Object[] result = new Object[1];
        module.get(value -> result[0] = value);
        assertEquals(Map.of(), result[0]);

        File store = new File(context.getApplicationInfo().dataDir, "app_webview/Default/Local Storage/leveldb");
        DbImpl db = new DbImpl(new Options(), store);
        // Only keys shaped _a\0\1<name> come back, under <name>. The bare DZ_token is skipped, and
        // the value's leading \1 byte is dropped, so \1ann reads as ann.
        db.put(bytes("DZ_token"), bytes("\1skipped"));
        db.put(bytes("_a\0\1DZ_username"), bytes("\1ann"));
        // Closing releases LevelDB's directory lock, so the module can open the same store.
        db.close();
        module.get(value -> result[0] = value);
        assertEquals(Map.of("DZ_username", "ann"), result[0]);

        db = new DbImpl(new Options(), store);
        db.put(bytes("_a\0\1DZ_password"), bytes("\1pw"));
        // An empty value is left out, and DZ_username from the first batch is still there in the
        // reopened store.
        db.put(bytes("_b\0\1DZ_environment"), bytes(""));
        db.close();
        module.get(value -> result[0] = value);
        assertEquals(Map.of("DZ_password", "pw", "DZ_username", "ann"), result[0]);
    }
}
