/*
 * Gives JavaScript one promise-based call, registered as "WebkitLocalStorageReader", that reads
 * WebView local storage kept in the app's data directory. get opens that LevelDB store, scans
 * every entry and copies the values of six known DZ_ keys into a map. The promise resolves and
 * never rejects. It gets an empty map if the store is absent, and whatever was collected so far if
 * reading fails.
 */
package io.github.belsaza;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeMap;
import com.github.hf.leveldb.Iterator;
import com.github.hf.leveldb.LevelDB;

import java.io.File;

public class WebkitLocalStorageReaderModule extends ReactContextBaseJavaModule {

    public WebkitLocalStorageReaderModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "WebkitLocalStorageReader";
    }

    @ReactMethod
    public void get(final Promise promise) {

        // The map is created first so every exit path, including the catch, resolves with this
        // same map, possibly partly filled.
        WritableMap datasMap = new WritableNativeMap();

        String dataPath = this.getReactApplicationContext().getApplicationInfo().dataDir;
        File file = new File(dataPath + "/app_webview/Default/Local Storage/leveldb");
        // A missing directory means there is no stored data, so the code returns an empty map
        // without opening the store.
        if(!file.exists()) {
            promise.resolve(datasMap);
            return ;
        }
        LevelDB db=null;
        Iterator it=null;

        try {
            db = LevelDB.open(dataPath + "/app_webview/Default/Local Storage/leveldb");

            it = db.iterator();
            it.seekToFirst();
            String key;
            // Keys follow a prefix and values start with one leading byte, which is skipped
            while (it.isValid()) {
                key = new String(it.key());
                // The test is greater than zero, not -1, so the name must follow at least one
                // prefix character. A key that is exactly "DZ_token" gives 0 and is skipped. If
                // several keys match one name, the last one in iteration order wins.
                if (key.indexOf("DZ_username") > 0) {
                    String strValue = new String(it.value(), "UTF-8");
                    // substring(1) drops the first character. An empty value throws here, which
                    // jumps to the catch and ends the scan early.
                    datasMap.putString("DZ_username", strValue.substring(1, strValue.length()));
                }

                if (key.indexOf("DZ_password") > 0) {
                    String strValue = new String(it.value(), "UTF-8");
                    datasMap.putString("DZ_password", strValue.substring(1, strValue.length()));
                }

                if (key.indexOf("DZ_token") > 0) {
                    String strValue = new String(it.value(), "UTF-8");
                    datasMap.putString("DZ_token", strValue.substring(1, strValue.length()));
                }

                if (key.indexOf("DZ_inAppBilling") > 0) {
                    String strValue = new String(it.value(), "UTF-8");
                    datasMap.putString("DZ_inAppBilling", strValue.substring(1, strValue.length()));
                }

                if (key.indexOf("DZ_notificationToken") > 0) {
                    String strValue = new String(it.value(), "UTF-8");
                    datasMap.putString("DZ_notificationToken", strValue.substring(1, strValue.length()));
                }

                if (key.indexOf("DZ_environment") > 0) {
                    String strValue = new String(it.value(), "UTF-8");
                    datasMap.putString("DZ_environment", strValue.substring(1, strValue.length()));
                }

                it.next();
            }

            promise.resolve(datasMap);
        } catch (Exception e) {
            // Errors are only logged, and resolving lets callers treat a failed read like missing
            // data.
            e.printStackTrace();
            promise.resolve(datasMap);
        } finally {
            // The iterator is closed before the database that produced it.
            if (it != null) {
                it.close();
            }
            if (db != null) {
                db.close();
            }
        }
    }
}
