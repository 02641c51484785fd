/*
 * Queues one JSON POST for each ad show or click on a single background thread, so reports go out
 * one at a time in the order they were made. reportShow and reportClick differ only in the event
 * name. The body wraps the ad type and slot id around the caller's JSON, which ReportJson can
 * produce. Failures never reach the caller: non-200 answers and exceptions are only logged.
 */
package com.nordevia.iz.bb.util;

import org.json.JSONObject;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

// Sends each show and click of an ad to the report server, off the main thread.
public class AdReporter {

    // the report server's URL, set by the app; nothing is sent while it is unset
    public static String reportUrl;

    private static final AdReporter instance = new AdReporter();

    /**
     * Public so that a caller can submit an empty task and wait on it, which tells it that every
     * earlier report has finished; the tests do this.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static AdReporter getInstance() {
        return instance;
    }

    public void reportShow(int adType, String slotId, String json) {
        report("show", adType, slotId, json);
    }

    public void reportClick(int adType, String slotId, String json) {
        report("click", adType, slotId, json);
    }

    private void report(final String event, final int adType, final String slotId, final String json) {
        // The URL is read once per call, so a later change to reportUrl does not redirect reports
        // already queued. A null URL drops the report before anything is queued.
        final String url = reportUrl;
        if (url == null) {
            return;
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // The json argument must parse as a JSON object; otherwise the JSONException
                    // lands in the catch below and nothing is sent.
                    byte[] body = new JSONObject().put("event", event).put("adType", adType).put("slotId", slotId)
                            .put("data", new JSONObject(json)).toString().getBytes(StandardCharsets.UTF_8);
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    connection.setRequestMethod("POST");
                    connection.setRequestProperty("Content-Type", "application/json");
                    connection.setDoOutput(true);
                    try (OutputStream out = connection.getOutputStream()) {
                        out.write(body);
                    }
                    int code = connection.getResponseCode();
                    connection.disconnect();
                    // Only an exact 200 counts as success: even another 2xx status such as 204 is
                    // logged as an error.
                    if (code != HttpURLConnection.HTTP_OK) {
                        Logger.error("report " + event + " " + slotId + ": HTTP " + code);
                    }
                } catch (Exception e) {
                    Logger.error("report " + event + " " + slotId + ": " + e);
                }
            }
        });
    }
}
