/*
 * Checks ConsumerDetailsActivity's cash history against the test server. With the server's single
 * cash row, the list shows one row with its account, amount and order number, and the empty view
 * stays hidden. With 24 copies added, 25 rows in all, the first page shows 20; reaching the end
 * twice must load the remaining 5 only once. Row, text, scrolling and notice helpers come from
 * MyOrderMoenyActivityTest.
 */
package com.example.ydlm.ydbirdy.activity;

import static com.example.ydlm.ydbirdy.activity.MyOrderMoenyActivityTest.notices;
import static com.example.ydlm.ydbirdy.activity.MyOrderMoenyActivityTest.row;
import static com.example.ydlm.ydbirdy.activity.MyOrderMoenyActivityTest.scrollToEnd;
import static com.example.ydlm.ydbirdy.activity.MyOrderMoenyActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.example.ydlm.ydbirdy.R;
import com.example.ydlm.ydbirdy.TestServer;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConsumerDetailsActivityTest {
    @Test
    public void cashHistoryShowsTheCouriersWithdrawal() throws Exception {
        // A fresh server so that rows added by other tests do not change the count of 1.
        TestServer.reset();
        TestServer.signIn();
        ConsumerDetailsActivity activity = Robolectric.buildActivity(ConsumerDetailsActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        TestServer.await(() -> list.getAdapter().getItemCount() == 1);
        View row = row(list, 0);
        assertEquals("提现到：courier1@example.com", text(row, R.id.account_tv));
        assertEquals("￥18.0", text(row, R.id.money_tv));
        assertEquals("订单号：YD201811200001", text(row, R.id.order_nos_tv));
        // The empty view is hidden once the list has rows.
        assertEquals(View.GONE, activity.findViewById(R.id.bland_ll).getVisibility());
    }

    @Test
    public void theNextPageLoadsOnceAfterTheFirstWhenTheEndIsReachedTwice() throws Exception {
        TestServer.reset();
        TestServer.signIn();
        // The copies get ids 101 to 124; with the original row that makes 25, one full page of 20
        // plus a second page of 5.
        TestServer.addCopies("cash", TestServer.get().cash().get(0).getAsJsonObject(), 24);
        ConsumerDetailsActivity activity = Robolectric.buildActivity(ConsumerDetailsActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        TestServer.await(() -> list.getAdapter().getItemCount() == 20);
        // Taken before scrolling, so it holds exactly the notices raised by the two scrolls below.
        List<String> notices = notices(list);
        scrollToEnd(list);
        // The second scroll comes before the next page has arrived, which is the case that must
        // not start another load.
        scrollToEnd(list);
        TestServer.await(() -> list.getAdapter().getItemCount() == 25);
        // The pause and idle give any duplicate load time to arrive before the single notice is
        // asserted.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.singletonList("+20,5"), notices);
    }
}
