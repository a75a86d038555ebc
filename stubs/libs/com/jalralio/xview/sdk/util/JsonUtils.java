/*
 * Stand-in for the maker's social sign-in SDK (com.jalralio.xview.sdk): a flat map as a JSON object.
 */
package com.jalralio.xview.sdk.util;

import org.json.JSONObject;

import java.util.Map;

public class JsonUtils {
    public static String simpleMapToJsonStr(Map<String, String> map) {
        return map == null ? "{}" : new JSONObject(map).toString();
    }
}
