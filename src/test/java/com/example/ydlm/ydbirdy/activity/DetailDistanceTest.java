/*
 * Drives the two order-detail screens against TestServer from a known location fix and checks the
 * distance they show to the order's sender. setUp resets the server and signs in, grants both
 * location permissions, and plants the same coordinates as the GPS last-known location and in
 * MyApplication's static fields. Each test opens a screen through open with an orderId and waits
 * with TestServer.await for text that the server reply fills in. assertDistance then compares the
 * shown metres with Location.distanceBetween, worked out from the sender coordinates the server
 * holds for that order.
 */
package com.example.ydlm.ydbirdy.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.TextView;

import com.example.ydlm.ydbirdy.R;
import com.example.ydlm.ydbirdy.TestServer;
import com.example.ydlm.ydbirdy.application.MyApplication;
import com.google.gson.JsonObject;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * The detail screens show the route distance from the device's fix to the sender; without their
 * details they act on nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class DetailDistanceTest {
    /**
     * One pair of coordinates serves both as the planted fix and as the origin in assertDistance,
     * so changing it in only one place breaks every distance check.
     */
    private static final double LAT = 23.1291, LNG = 113.2644;

    @Before
    public void setUp() throws Exception {
        TestServer.reset();
        TestServer.signIn();
        Application app = RuntimeEnvironment.getApplication();
        // Granted before any screen is built, because open runs the full setup at once.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(LAT);
        fix.setLongitude(LNG);
        shadowOf(app.getSystemService(LocationManager.class)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        // as stored by the fixes of an earlier screen
        MyApplication.latitude = LAT;
        MyApplication.longitude = LNG;
    }

    @Test
    public void pendingOrderShowsDistanceFromFixToSender() throws Exception {
        Activity screen = start(NewMailOrderDetailsActivity.class, 1);
        // Waits for the distance label to be filled, so assertDistance reads values set after the
        // server reply.
        TestServer.await(() -> text(screen, R.id.tvText1).equals("距离寄件地"));
        assertDistance(screen, "YD201812010001");
    }

    @Test
    public void ownOrderShowsDistanceOnTheFirstFix() throws Exception {
        Activity screen = start(MyOrderDetailsActivity.class, 10);
        TestServer.await(() -> text(screen, R.id.order_tv).equals("YD201812010010"));
        // Runs a second of main-looper time so the first fix and whatever it posts can finish
        // before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // the first fix comes after the details, so its route search has the sender to go to
        assertFalse(ShadowToast.showedToast("抱歉，未找到结果"));
        assertEquals("距离寄件地", text(screen, R.id.tvText1));
        assertDistance(screen, "YD201812010010");
    }

    @Test
    public void ownOrderWithoutDetailsCallsNobodyAndGetsNoFixOnceLeft() throws Exception {
        // Zeroed so the assertion below can tell whether a fix wrote a new latitude while the
        // screen was open.
        MyApplication.latitude = 0;
        // Order 999 gets the error toast awaited below, so the screen has no details when btn2 and
        // btn3 are tapped.
        ActivityController<MyOrderDetailsActivity> screen = open(MyOrderDetailsActivity.class, 999);
        TestServer.await(() -> "订单不存在".equals(ShadowToast.getTextOfLatestToast()));
        screen.get().findViewById(R.id.btn2).performClick();
        screen.get().findViewById(R.id.btn3).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // While the screen is open, a fix still arrives and stores LAT in MyApplication.latitude.
        assertEquals(LAT, MyApplication.latitude, 0);

        // After the screen is torn down and latitude zeroed again, 30 seconds of looper time must
        // bring no further fix, so latitude stays 0.
        screen.pause().stop().destroy();
        MyApplication.latitude = 0;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals(0, MyApplication.latitude, 0);
    }

    @Test
    public void pendingOrderWithoutDetailsTakesNothing() throws Exception {
        Activity screen = start(NewMailOrderDetailsActivity.class, 999);
        // The pending screen reports order 999 with this toast; tapping btn1 afterwards must leave
        // it as the latest toast.
        TestServer.await(() -> "订单已被接单".equals(ShadowToast.getTextOfLatestToast()));
        screen.findViewById(R.id.btn1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("订单已被接单", ShadowToast.getTextOfLatestToast());
    }

    private static Activity start(Class<? extends Activity> screen, int orderId) {
        return open(screen, orderId).get();
    }

    /**
     * Passes orderId and a type of 1 as extras and runs setup, which takes the activity through
     * create, start and resume.
     */
    private static <T extends Activity> ActivityController<T> open(Class<T> screen, int orderId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra("orderId", orderId).putExtra("type", 1);
        return Robolectric.buildActivity(screen, intent).setup();
    }

    /** The sender of these orders lies under a kilometre from the fix, so metres are shown. */
    private static void assertDistance(Activity screen, String orderNo) throws Exception {
        // The order is read from the server's own data, so the expected distance follows that data
        // rather than a copied number.
        JsonObject order = TestServer.get().order(orderNo);
        float[] metres = new float[1];
        Location.distanceBetween(LAT, LNG, order.get("sea_latitude").getAsDouble(),
                order.get("sea_longitude").getAsDouble(), metres);
        assertEquals("米", text(screen, R.id.tvText2));
        // The shown whole metres may differ from the computed float by up to 5; for example, 412.7
        // accepts any shown value from 408 to 417.
        assertEquals(metres[0], Integer.parseInt(text(screen, R.id.tvNumber)), 5);
    }

    private static String text(Activity screen, int id) {
        // Throws ClassCastException if the id does not belong to a TextView.
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
