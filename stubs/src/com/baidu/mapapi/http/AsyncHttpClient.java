package com.baidu.mapapi.http;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Stand-in for the Baidu map SDK's AsyncHttpClient: a real HTTP GET on its own thread, which
 * hands the response body to the callback on that thread. A failed request is only logged.
 */
public class AsyncHttpClient {

    public interface Callback {
        void onSuccess(String body);
    }

    public void get(final String url, final Callback callback) {
        new Thread(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                try (InputStream in = connection.getInputStream()) {
                    byte[] buffer = new byte[4096];
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        body.write(buffer, 0, n);
                    }
                } finally {
                    connection.disconnect();
                }
                callback.onSuccess(body.toString("UTF-8"));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }).start();
    }
}
