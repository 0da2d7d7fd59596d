package com.example.ydlm.ydbirdy;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.example.ydlm.ydbirdy.model.RetrofitClient;
import com.example.ydlm.ydbirdy.util.PreferenceUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * The server stand-in for the tests: one per sandbox, on one port that the app's "ydbirdy.server"
 * setting points at before the first request, restarted with fresh state by reset().
 */
public final class TestServer {
    public static final String PHONE = "13800000001";
    public static final String TOKEN = "tk-13800000001";

    private static StubServer server;

    /** The running server, started with the data file's state on first use. */
    public static StubServer get() throws Exception {
        if (server == null) {
            server = StubServer.start(0);
            System.setProperty("ydbirdy.server", "http://127.0.0.1:" + server.getPort());
            // A screen opened earlier in this sandbox may have built the client on the default URL.
            Field client = RetrofitClient.class.getDeclaredField("retrofit");
            client.setAccessible(true);
            client.set(null, null);
        }
        return server;
    }

    /**
     * A fresh server on the same port, with the data file's state, and a fresh default EventBus:
     * screens that earlier tests left open take no events of this one, so none of their replies
     * lands in a later test. Screens opened before a call in mid-test take no later events either.
     */
    public static StubServer reset() throws Exception {
        int port = get().getPort();
        server.stop();
        server = StubServer.start(port);
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        return server;
    }

    /** Adds copies of the row to the server's table ("orders", "wallet", "cash") under ids 101, 102 ... */
    public static void addCopies(String table, JsonObject row, int count) throws Exception {
        Field data = StubServer.class.getDeclaredField("data");
        data.setAccessible(true);
        JsonArray rows = ((JsonObject) data.get(get())).getAsJsonArray(table);
        for (int i = 1; i <= count; i++) {
            JsonObject copy = row.deepCopy();
            copy.addProperty("id", 100 + i);
            rows.add(copy);
        }
    }

    /** Stores what LoginActivity stores for courier 13800000001, as after the guide and login. */
    public static void signIn() {
        PreferenceUtils.commit("GuideActivity", "1");
        PreferenceUtils.commit("phone", PHONE);
        PreferenceUtils.commit("token", TOKEN);
        PreferenceUtils.commit("userName", "张三");
        PreferenceUtils.commit("dispa_name", "电动车");
        PreferenceUtils.commit("id", "1");
    }

    /** Runs the main looper until done holds: server replies arrive on OkHttp's thread first. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        shadowOf(Looper.getMainLooper()).idle();
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
