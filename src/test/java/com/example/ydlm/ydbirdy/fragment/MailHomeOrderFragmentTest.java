/*
 * Exercises the home screen's pager of waiting-order tabs. setUp resets the server, signs in and
 * sets a fixed location before MainActivity is built, so the tabs' first requests use those
 * coordinates. tab switches the pager, finds the page fragment by its pager tag and waits for a
 * row count. Tests click row buttons and check the server's order records, and they post location
 * events on EventBus to make a tab reload.
 */
package com.example.ydlm.ydbirdy.fragment;

import static com.example.ydlm.ydbirdy.activity.MyOrderMoenyActivityTest.notices;
import static com.example.ydlm.ydbirdy.activity.MyOrderMoenyActivityTest.scrollToEnd;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.example.ydlm.ydbirdy.R;
import com.example.ydlm.ydbirdy.TestServer;
import com.example.ydlm.ydbirdy.activity.MainActivity;
import com.example.ydlm.ydbirdy.activity.NewMailOrderDetailsActivity;
import com.example.ydlm.ydbirdy.application.MyApplication;
import com.example.ydlm.ydbirdy.enity.EvenBusEnity.LoactionEvenBus;
import com.google.gson.JsonObject;

import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** The home screen's three tabs of waiting orders near the courier, and taking an order from a row. */
@RunWith(RobolectricTestRunner.class)
public class MailHomeOrderFragmentTest {
    private StubServer server;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        server = TestServer.reset();
        TestServer.signIn();
        // These values are set before the activity is built because the tabs' order requests read
        // the location when they are sent.
        MyApplication.latitude = 23.1291;
        MyApplication.longitude = 113.2644;
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The list in the tab at that position, once it shows that many rows. */
    private RecyclerView tab(int position, int rows) throws Exception {
        ((ViewPager) main.findViewById(R.id.viewPager)).setCurrentItem(position);
        // page(position) stays null until the pager adapter has added the fragment for that
        // position.
        TestServer.await(() -> page(position) != null);
        RecyclerView list = page(position).getView().findViewById(R.id.recyclerView);
        TestServer.await(() -> list.getAdapter().getItemCount() == rows);
        return list;
    }

    private Fragment page(int position) {
        // This is the tag format FragmentPagerAdapter gives its fragments: the pager's view id
        // followed by the position.
        return main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + position);
    }

    /** The row's view with that id, after a layout pass that binds the current rows. */
    static View row(RecyclerView list, int position, int id) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        View item = list.findViewHolderForAdapterPosition(position).itemView;
        // An id of 0 returns the whole row, which is used to click the row itself.
        return id == 0 ? item : item.findViewById(id);
    }

    @Test
    public void expressTabListsNearbyOrdersAndTakesOneForMyself() throws Exception {
        // Tab 0 asks for express type 3: orders 3, 2, 1 lie within range, 7 lies too far away.
        RecyclerView list = tab(0, 3);
        assertEquals("订单号：YD201812010003", ((TextView) row(list, 0, R.id.order_number_tv)).getText().toString());
        assertEquals("接单", ((TextView) row(list, 0, R.id.btn1)).getText().toString());
        assertEquals(View.GONE, row(list, 0, R.id.btn2).getVisibility());

        // Taking order 3 removes it from the tab, so the count goes from 3 to 2. On the server the
        // order gets state 2, user_id 1 and is_by_myself 1.
        row(list, 0, R.id.btn1).performClick();
        TestServer.await(() -> list.getAdapter().getItemCount() == 2);
        JsonObject order = server.order("YD201812010003");
        assertEquals(2, order.get("state").getAsInt());
        assertEquals(1, order.get("user_id").getAsInt());
        assertEquals(1, order.get("is_by_myself").getAsInt());
    }

    @Test
    public void timedTabTakesByCourierOrByMyselfAndOpensDetails() throws Exception {
        // Tab 1 asks for express type 0: orders 5 and 4.
        RecyclerView list = tab(1, 2);
        assertEquals("快递配送", ((TextView) row(list, 0, R.id.btn1)).getText().toString());

        // Clicking the whole second row opens the details screen with that row's order id, 4.
        row(list, 1, 0).performClick();
        Intent details = shadowOf(main).getNextStartedActivity();
        assertEquals(NewMailOrderDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(4, details.getIntExtra("orderId", 0));

        // btn2 takes order 4 with is_by_myself 1. btn1, on the remaining order 5, takes it with 2.
        // Each taken order leaves the tab.
        row(list, 1, R.id.btn2).performClick();
        TestServer.await(() -> server.order("YD201812010004").get("state").getAsInt() == 2);
        assertEquals(1, server.order("YD201812010004").get("is_by_myself").getAsInt());
        TestServer.await(() -> list.getAdapter().getItemCount() == 1);

        row(list, 0, R.id.btn1).performClick();
        TestServer.await(() -> list.getAdapter().getItemCount() == 0);
        assertEquals(2, server.order("YD201812010005").get("is_by_myself").getAsInt());
    }

    @Test
    public void errandTabListsErrandOrders() throws Exception {
        RecyclerView list = tab(2, 1);
        assertEquals("订单号：YD201812010006", ((TextView) row(list, 0, R.id.order_number_tv)).getText().toString());
        assertEquals("物流配送", ((TextView) row(list, 0, R.id.btn1)).getText().toString());
    }

    @Test
    public void failedLoadsKeepTheRowsAndStopTheSpinnerAndTheNextPageIsInsertedAfterTheFirst() throws Exception {
        RecyclerView list = tab(0, 3);
        // Twenty copies of order 1 plus orders 3, 2 and 1 make 23 in-range type-3 orders. The
        // location event reloads the tab, and the first page holds 20 of them.
        TestServer.addCopies("orders", server.order("YD201812010001"), 20);
        EventBus.getDefault().post(new LoactionEvenBus());
        TestServer.await(() -> list.getAdapter().getItemCount() == 20);
        // Recording starts after the first page, so only later inserts and changes are captured.
        List<String> notices = notices(list);

        // With the server down, both the location reload and the end-of-list load fail. The
        // spinner must still stop.
        server.stop();
        EventBus.getDefault().post(new LoactionEvenBus());
        scrollToEnd(list);
        SwipeRefreshLayout spinner = page(0).getView().findViewById(R.id.swipeRefreshLayout);
        TestServer.await(() -> !spinner.isRefreshing());

        server = TestServer.reset();
        TestServer.addCopies("orders", server.order("YD201812010001"), 20);
        // orders 3, 2 and 1 follow the copies
        scrollToEnd(list);
        TestServer.await(() -> list.getAdapter().getItemCount() == 23);
        // The failed loads sent no insert or change notice, and the later page arrives as one
        // insert of 3 rows at position 20.
        assertEquals(Collections.singletonList("+20,3"), notices);
    }

    @Test
    public void aTabWhoseViewIsRebuiltWhileLoadingTakesTheReplyAndStillReloadsOnTheLocation() throws Exception {
        RecyclerView list = tab(0, 3);
        EventBus.getDefault().post(new LoactionEvenBus());
        // commitNow destroys the page's view at once, while the reload started by the event is
        // still in flight.
        main.getSupportFragmentManager().beginTransaction().detach(page(0)).commitNow();
        // the reply comes while the view is gone, and is taken without an error
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        // No toast means the late reply was taken without raising an error message.
        assertNull(ShadowToast.getTextOfLatestToast());
        main.getSupportFragmentManager().beginTransaction().attach(page(0)).commitNow();

        // One more copy makes four in-range orders, so the next location event must bring the list
        // to 4 rows.
        TestServer.addCopies("orders", server.order("YD201812010001"), 1);
        EventBus.getDefault().post(new LoactionEvenBus());
        TestServer.await(() -> list.getAdapter().getItemCount() == 4);
    }
}
