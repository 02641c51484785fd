/*
 * Builds the data object of a report from an AdData. On a JSON error it logs and returns an empty
 * object, so the report body still parses.
 */
package com.nordevia.iz.bb.util;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportJson {

    public static String toJson(AdData data) {
        try {
            return new JSONObject().put("slotId", data.getSlotId()).put("needsTiming", data.needsTiming()).toString();
        } catch (JSONException e) {
            Logger.error(e.toString());
            return "{}";
        }
    }
}
