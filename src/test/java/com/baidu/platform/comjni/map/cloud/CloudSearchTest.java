/*
 * Runs a local HttpServer that records each raw query and answers every request with status 3 and
 * a message, then sends cloud searches and reverse geocoding to it. It checks what a recording
 * CloudListener receives, whether the auth token appears in a query, and that each query ends in a
 * sign parameter equal to AppMD5 over everything before it. HttpClient's auth token is static
 * state: each test sets it as needed and tearDown clears it.
 */
package com.baidu.platform.comjni.map.cloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.baidu.mapapi.cloud.BaseCloudResult;
import com.baidu.mapapi.cloud.CloudListener;
import com.baidu.mapapi.cloud.CloudRgcResult;
import com.baidu.mapapi.cloud.CloudSearchResult;
import com.baidu.mapapi.cloud.DetailSearchResult;
import com.baidu.mapapi.http.HttpClient;
import com.baidu.platform.comjni.util.AppMD5;
import com.example.ydlm.ydbirdy.TestServer;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Class a sends cloud searches over HTTP and reports the parsed reply to its listener. */
@RunWith(RobolectricTestRunner.class)
public class CloudSearchTest {
    private HttpServer http;
    private String url;
    /**
     * Copy-on-write because the server's handler thread appends while the test thread reads.
     */
    private final List<String> queries = new CopyOnWriteArrayList<>();
    private final a center = new a();
    private final Listener listener = new Listener();

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port; the real one is read back below for the URL.
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", ex -> {
            queries.add(ex.getRequestURI().getRawQuery());
            // The reply never depends on the query, so every listener callback sees status 3 and
            // this message.
            byte[] body = "{\"status\":3,\"message\":\"no such table\"}".getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, body.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        });
        http.start();
        url = "http://127.0.0.1:" + http.getAddress().getPort() + "/geosearch?q=shop&region=gz";
        center.a(listener);
    }

    @After
    public void tearDown() {
        http.stop(0);
        // Cleared so the next test starts with no token, which the minus-four test depends on.
        HttpClient.setAuthToken(null);
    }

    @Test
    public void searchReachesListenerWithParsedStatus() throws Exception {
        HttpClient.setAuthToken("tk 1");
        assertTrue(center.a(url));
        // The reply is handled away from the test thread, so the main looper is run until the
        // listener holds a search result.
        TestServer.await(() -> listener.search != null);
        assertEquals(3, listener.error);
        assertEquals(3, listener.search.status);
        assertEquals("no such table", listener.search.message);
    }

    @Test
    public void withoutTokenNothingIsSentAndListenerGetsMinusFour() {
        assertFalse(center.a(url));
        // No await here: the listener must already hold a result and error -4 as soon as the call
        // returns.
        assertNotNull(listener.search);
        assertEquals(-4, listener.error);
    }

    /** Only reverse geocoding carries the token; every request is signed over its whole query. */
    @Test
    public void tokenOnlyOnReverseGeocodingAndSignatureCoversQuery() throws Exception {
        HttpClient.setAuthToken("tk 1");
        center.c(url);
        TestServer.await(() -> listener.rgc != null);
        center.a(url);
        TestServer.await(() -> listener.search != null);
        // The first query is the reverse geocoding one, since it was awaited before the search was
        // sent; the space in "tk 1" is URL-encoded as %20, and the trailing & shows the token is
        // not the last parameter.
        assertTrue(queries.get(0).contains("&token=tk%201&"));
        assertFalse(queries.get(1).contains("token="));
        for (String query : queries) {
            // The signature is the last parameter: the text before "&sign=" is hashed, and +6
            // skips the six characters of "&sign=" to reach the value.
            int sign = query.lastIndexOf("&sign=");
            assertEquals(AppMD5.getSignMD5String(query.substring(0, sign)), query.substring(sign + 6));
        }
    }

    private static class Listener implements CloudListener {
        BaseCloudResult search, rgc;
        /**
         * Starts at a value no real callback passes, so an untouched listener cannot be mistaken
         * for an error code of 0.
         */
        int error = Integer.MIN_VALUE;

        @Override
        public void onGetSearchResult(CloudSearchResult result, int error) {
            search = result;
            this.error = error;
        }

        @Override
        public void onGetDetailSearchResult(DetailSearchResult result, int error) {
            // Only the error is kept; the detail result is not stored.
            this.error = error;
        }

        @Override
        public void onGetCloudRgcResult(CloudRgcResult result, int error) {
            rgc = result;
            this.error = error;
        }
    }
}
