// React Native stand-in: no JavaScript runtime on the JVM.
package com.facebook.react;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

public abstract class ReactActivity extends Activity {

    protected abstract String getMainComponentName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Unlike React Native's ReactActivity, which starts JavaScript and renders the component,
        // this only logs the component name.
        Log.i("ReactNative", "Running " + getMainComponentName());
    }
}
