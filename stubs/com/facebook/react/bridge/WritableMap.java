// React Native stand-in.
package com.facebook.react.bridge;

/**
 * Only putString; React Native's interface also puts numbers, booleans, maps and arrays.
 */
public interface WritableMap {
    void putString(String key, String value);
}
