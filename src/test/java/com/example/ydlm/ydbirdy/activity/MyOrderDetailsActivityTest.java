/*
 * Opens the task list on its third page and opens the single completed order from it. The test
 * then deletes that order and checks three effects: exactly one EvenBusType event of type 2, a
 * deleted flag on the server's order, and an empty list once it reloads. The test object registers
 * on the default EventBus only around the delete tap, so onEvent collects just the events posted
 * then.
 */
package com.example.ydlm.ydbirdy.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.example.ydlm.ydbirdy.R;
import com.example.ydlm.ydbirdy.TestServer;
import com.example.ydlm.ydbirdy.enity.EvenBusEnity.EvenBusType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MyOrderDetailsActivityTest {
    /**
     * Filled by onEvent in posting order; the test expects exactly one entry.
     */
    private final List<Integer> posted = new ArrayList<>();

    /**
     * EventBus calls this for each EvenBusType posted while the test object is registered.
     */
    @Subscribe
    public void onEvent(EvenBusType event) {
        posted.add(event.getType());
    }

    @Test
    public void deletingACompletedOrderTakesItOutOfDone() throws Exception {
        StubServer server = TestServer.reset();
        TestServer.signIn();
        Application app = RuntimeEnvironment.getApplication();
        ActivityController<MyOrderActivity> tasks = Robolectric.buildActivity(MyOrderActivity.class,
                new Intent(app, MyOrderActivity.class).putExtra("type", 2)).setup();
        // Item 2 of the pager is the completed-orders page, and its fragment view holds the list.
        RecyclerView done = ((FragmentPagerAdapter) ((ViewPager) tasks.get().findViewById(R.id.viewPager)).getAdapter())
                .getItem(2).getView().findViewById(R.id.recyclerView);
        TestServer.await(() -> done.getChildCount() == 1);
        assertEquals("订单号：YD201812010011", ((TextView) done.getChildAt(0).findViewById(R.id.order_number_tv)).getText().toString());

        done.getChildAt(0).performClick();
        // The details screen is built from the intent that the row click started, so it receives
        // whatever extras the list passed.
        ActivityController<MyOrderDetailsActivity> details = Robolectric.buildActivity(MyOrderDetailsActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        TextView delete = details.get().findViewById(R.id.btn1);
        // The delete label appears once the details have loaded, so tapping earlier would act on
        // an empty screen.
        TestServer.await(() -> delete.getText().toString().equals("删除订单"));
        EventBus.getDefault().register(this);
        delete.performClick();
        // Waits until the details screen finishes, after the deletion reply has been handled.
        TestServer.await(details.get()::isFinishing);
        EventBus.getDefault().unregister(this);
        // Exactly one event with type 2 must have been posted, and no others.
        assertEquals(Collections.singletonList(2), posted);
        assertTrue(server.order("YD201812010011").has("deleted"));
        // the list reloads on the event
        TestServer.await(() -> done.getChildCount() == 0);
        // Both controllers are closed here, because this test opens them itself rather than
        // through a shared helper.
        details.close();
        tasks.close();
    }
}
