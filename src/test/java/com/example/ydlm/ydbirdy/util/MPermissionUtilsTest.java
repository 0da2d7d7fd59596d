/*
 * Robolectric tests of how MainActivity handles the two location permissions. setUp resets and
 * signs in to TestServer, zeroes the static MyApplication.latitude and gives the shadow
 * LocationManager a GPS fix at latitude 23.1291. Each test builds MainActivity, either with the
 * permissions already held or by answering its request first with a denial and then with a grant.
 * It then checks whether a request was made and whether the latitude took the fix's value.
 * tearDown reads the main field, so every test must set it.
 */
package com.example.ydlm.ydbirdy.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.example.ydlm.ydbirdy.R;
import com.example.ydlm.ydbirdy.TestServer;
import com.example.ydlm.ydbirdy.activity.MainActivity;
import com.example.ydlm.ydbirdy.application.MyApplication;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The main screen asks for the location permissions through MPermissionUtils before locating. */
@RunWith(RobolectricTestRunner.class)
public class MPermissionUtilsTest {
    /**
     * The denied and granted result arrays below give one entry per permission, in this same
     * order.
     */
    private static final String[] LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION};
    private Application app;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        TestServer.reset();
        TestServer.signIn();
        // The field is static and outlives each test, so resetting it means a later value of
        // 23.1291 can only come from this test's locating.
        MyApplication.latitude = 0;
        app = RuntimeEnvironment.getApplication();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(23.1291);
        fix.setLongitude(113.2644);
        // The shadow LocationManager reports this as the last known GPS location, which is the
        // value the tests expect to see copied into MyApplication.latitude.
        shadowOf(app.getSystemService(LocationManager.class)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    /** Lets the lists' reloads at the fix land in this test rather than in a later one. */
    @After
    public void tearDown() throws Exception {
        // This throws a NullPointerException if a test leaves main unset.
        ViewPager pager = main.findViewById(R.id.viewPager);
        for (int i = 0; i < 3; i++) {
            RecyclerView list = ((FragmentPagerAdapter) pager.getAdapter()).getItem(i).getView().findViewById(R.id.recyclerView);
            TestServer.await(() -> list.getAdapter().getItemCount() > 0);
        }
    }

    @Test
    public void heldPermissionsStartLocatingWithoutAsking() {
        // Granting before the activity is built makes the permissions already held when
        // MainActivity checks them during setup.
        shadowOf(app).grantPermissions(LOCATION);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Running the main looper through one second of virtual time lets locating work that was
        // posted during setup finish before the assertions.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Null means the activity never asked for a permission.
        assertNull(shadowOf(main).getLastRequestedPermission());
        assertEquals(23.1291, MyApplication.latitude, 1e-9);
    }

    @Test
    public void deniedAnswerShowsTipsAndGrantedAnswerStartsLocating() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The activity asked with request code 1, so the callbacks below answer with that same
        // code.
        assertEquals(1, shadowOf(main).getLastRequestedPermission().requestCode);

        // The callback is called directly, so the answer comes from this test rather than from any
        // permission dialog.
        main.onRequestPermissionsResult(1, LOCATION, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("当前应用缺少必要权限，该功能暂时无法使用。如需使用，请前往设置中心授权。",
                ((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView().getText().toString());
        // A delta of 0 requires exactly 0, so the denial must not have started locating.
        assertEquals(0, MyApplication.latitude, 0);

        // The shadow is granted too, so any check the activity makes after the granted answer
        // finds the permissions held.
        shadowOf(app).grantPermissions(LOCATION);
        main.onRequestPermissionsResult(1, LOCATION, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(23.1291, MyApplication.latitude, 1e-9);
    }
}
