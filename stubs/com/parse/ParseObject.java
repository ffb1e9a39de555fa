// Stand-in for Parse's ParseObject: fields saved through the Parse REST interface of the configured server, off the main thread.
package com.parse;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

public class ParseObject {
    // Parse saves one object after another, so a second save sees the objectId the first one got
    private static final ExecutorService saveQueue = Executors.newSingleThreadExecutor(task -> {
        Thread thread = new Thread(task, "ParseSave");
        thread.setDaemon(true);
        return thread;
    });

    private final String path;
    private final JSONObject fields = new JSONObject();
    private String objectId;

    ParseObject(String path) {
        this.path = path;
    }

    public synchronized void put(String key, Object value) {
        try {
            fields.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public synchronized String getString(String key) {
        Object value = fields.opt(key);
        return value instanceof String ? (String) value : null;
    }

    public synchronized String getObjectId() {
        return objectId;
    }

    public void saveInBackground() {
        saveInBackground(null);
    }

    public void saveInBackground(final SaveCallback callback) {
        saveQueue.execute(() -> {
            ParseException error = null;
            try {
                save();
            } catch (ParseException e) {
                error = e;
            }
            if (callback != null) {
                final ParseException outcome = error;
                new Handler(Looper.getMainLooper()).post(() -> callback.done((Throwable) outcome));
            }
        });
    }

    // POST {server}{path} when new, PUT {server}{path}/{objectId} after; keeps the objectId the server answers
    private void save() throws ParseException {
        Parse.Configuration config = Parse.configuration;
        String id;
        byte[] body;
        synchronized (this) {
            id = objectId;
            body = fields.toString().getBytes(StandardCharsets.UTF_8);
        }
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(config.server + path + (id == null ? "" : "/" + id)).openConnection();
            try {
                connection.setRequestMethod(id == null ? "POST" : "PUT");
                connection.setRequestProperty("X-Parse-Application-Id", config.applicationId);
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                connection.setDoOutput(true);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body);
                }
                int status = connection.getResponseCode();
                InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
                String text = in == null ? "" : new String(in.readAllBytes(), StandardCharsets.UTF_8);
                if (status >= 400) {
                    JSONObject error = text.isEmpty() ? new JSONObject() : new JSONObject(text);
                    throw new ParseException(error.optInt("code", ParseException.OTHER_CAUSE), error.optString("error", connection.getResponseMessage()));
                }
                JSONObject answer = new JSONObject(text);
                if (id == null) {
                    synchronized (this) {
                        objectId = answer.getString("objectId");
                    }
                }
            } finally {
                connection.disconnect();
            }
        } catch (IOException e) {
            throw new ParseException(ParseException.CONNECTION_FAILED, e.getMessage(), e);
        } catch (JSONException e) {
            throw new ParseException(ParseException.INVALID_JSON, e.getMessage(), e);
        }
    }
}
