/*
 * Turns a JSONObject into its compact JSON text.
 */
package com.snail.utilsdk;

import org.json.JSONObject;

public class JsonUtils {

    public static String stringify(JSONObject json) {
        return json.toString();
    }
}
