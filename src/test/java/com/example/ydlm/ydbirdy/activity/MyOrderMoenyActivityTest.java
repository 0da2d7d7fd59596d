/*
 * Drives the wallet-list activity against the test server: each test resets, signs in, builds the
 * activity and waits for the adapter to reach a row count, then clicks views and checks texts and
 * drawable resource ids. The static helpers here are also imported by other test classes. row
 * forces a measure and layout so that view holders exist before a position is looked up. notices
 * records adapter insert and change callbacks from the moment it is called, and scrollToEnd makes
 * a drag come to rest at the last row.
 */
package com.example.ydlm.ydbirdy.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.ydlm.ydbirdy.R;
import com.example.ydlm.ydbirdy.TestServer;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** The wallet list: courier 1's withdrawable entries, ticked one by one into the total. */
@RunWith(RobolectricTestRunner.class)
public class MyOrderMoenyActivityTest {
    @Test
    public void tickingAnEntryFlipsItsBoxAndCountsItIntoTheTotal() throws Exception {
        TestServer.reset();
        TestServer.signIn();
        // setup() runs the activity through create, start and resume, so the wallet request is
        // already under way here. Its reply arrives asynchronously, hence the await rather than an
        // immediate count check.
        MyOrderMoenyActivity activity = Robolectric.buildActivity(MyOrderMoenyActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Only the entry of order 11 is still withdrawable; the older one was cashed.
        TestServer.await(() -> list.getAdapter().getItemCount() == 1);
        // row lays the list out first; without that pass findViewHolderForAdapterPosition returns
        // null and itemView throws.
        View row = row(list, 0);
        assertEquals("订单号：YD201812010011", text(row, R.id.order_no_tv));
        assertEquals("￥12.5", text(row, R.id.money_tv));

        ImageView check = row.findViewById(R.id.check_img);
        // Ticking the only row also ticks select-all, since every row is now selected. The total
        // becomes that entry's money, 12.5, and the count becomes 1.
        check.performClick();
        assertEquals(R.mipmap.checkbox_click_btn, shadowOf(check.getDrawable()).getCreatedFromResId());
        // all_e and select_num sit outside the list, so they are looked up from the window's decor
        // view rather than the row.
        assertEquals("12.5", text(activity.getWindow().getDecorView(), R.id.all_e));
        assertEquals("已选(1)", text(activity.getWindow().getDecorView(), R.id.select_num));
        ImageView all = activity.findViewById(R.id.all_selection);
        assertEquals(R.mipmap.checkbox_click_btn, shadowOf(all.getDrawable()).getCreatedFromResId());

        // A second click on the same box unticks it. The total text falls back to 0.0, the count
        // to 0, and select-all to the default image.
        check.performClick();
        assertEquals(R.mipmap.checkbox_default_btn, shadowOf(check.getDrawable()).getCreatedFromResId());
        assertEquals("0.0", text(activity.getWindow().getDecorView(), R.id.all_e));
        assertEquals("已选(0)", text(activity.getWindow().getDecorView(), R.id.select_num));
        assertEquals(R.mipmap.checkbox_default_btn, shadowOf(all.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void aWithdrawalReloadsTheListWithNothingTicked() throws Exception {
        TestServer.reset();
        TestServer.signIn();
        MyOrderMoenyActivity activity = Robolectric.buildActivity(MyOrderMoenyActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        TestServer.await(() -> list.getAdapter().getItemCount() == 1);
        ImageView all = activity.findViewById(R.id.all_selection);
        // Select-all ticks the single withdrawable row. Idling the main looper lets any posted
        // update land before the order button reads the selection and starts the next screen.
        all.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.order).performClick();

        // The withdrawal screen is built from the intent the wallet screen just started, so it
        // receives whatever extras that screen put on it.
        GetMoneyZFBActivity withdraw = Robolectric.buildActivity(GetMoneyZFBActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        ((TextView) withdraw.findViewById(R.id.bank_card_name)).setText("courier1@example.com");
        withdraw.findViewById(R.id.submitBtn).performClick();
        // Finishing marks the end of the cash request; the wallet list can only reload after that
        // point.
        TestServer.await(withdraw::isFinishing);
        // The last withdrawable entry is gone: the list, total, count and select-all start afresh.
        TestServer.await(() -> list.getAdapter().getItemCount() == 0 && "0.0".equals(text(activity.getWindow().getDecorView(), R.id.all_e)));
        assertEquals("已选(0)", text(activity.getWindow().getDecorView(), R.id.select_num));
        assertEquals(R.mipmap.checkbox_default_btn, shadowOf(all.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void aFailedPageStopsTheSpinnerAndTheNextPageLoadsOnceAfterTheFirst() throws Exception {
        StubServer server = TestServer.reset();
        TestServer.signIn();
        // Twenty-four copies of the withdrawable entry plus the entry itself give 25 entries. The
        // first page shows 20, which leaves 5 for the next page.
        TestServer.addCopies("wallet", server.wallet().get(1).getAsJsonObject(), 24);
        MyOrderMoenyActivity activity = Robolectric.buildActivity(MyOrderMoenyActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        TestServer.await(() -> list.getAdapter().getItemCount() == 20);
        // Recording starts only now, so the first page's 20 inserts are not captured; only what
        // later scrolls add is recorded.
        List<String> notices = notices(list);

        // With the server stopped, the end-of-list request fails. The await shows that a failed
        // page still stops the refresh spinner.
        server.stop();
        scrollToEnd(list);
        SwipeRefreshLayout spinner = activity.findViewById(R.id.swipeRefreshLayout);
        TestServer.await(() -> !spinner.isRefreshing());

        // reset brings back a server with the original data, so the copies are added again before
        // the next attempt.
        server = TestServer.reset();
        TestServer.addCopies("wallet", server.wallet().get(1).getAsJsonObject(), 24);
        // the end is reached twice before the next page is in
        scrollToEnd(list);
        // The second scroll comes while the first request may still be in flight, and it must not
        // start another page load.
        scrollToEnd(list);
        TestServer.await(() -> list.getAdapter().getItemCount() == 25);
        // The sleep and idle give any second, unwanted page time to arrive before the notices are
        // checked.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        // Exactly one insert of 5 rows at position 20 is expected. The failed attempt sent no
        // insert or change, and no duplicate page followed.
        assertEquals(Collections.singletonList("+20,5"), notices);
    }

    /** What the list's adapter reports from now on: "+start,count" for new rows, "~start,count" for changed ones. */
    public static List<String> notices(RecyclerView list) {
        // Callbacks append to this list after it is returned, so callers read a live record of
        // everything that arrived since registration.
        List<String> seen = new ArrayList<>();
        list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int start, int count) {
                seen.add("+" + start + "," + count);
            }

            @Override
            public void onItemRangeChanged(int start, int count) {
                seen.add("~" + start + "," + count);
            }
        });
        return seen;
    }

    /** Shows the list's last row and lets a drag come to rest there, as a scroll to the end does. */
    public static void scrollToEnd(RecyclerView list) throws Exception {
        // The row call after the scroll lays the list out, so the scroll takes effect and the last
        // holder is bound.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        row(list, list.getAdapter().getItemCount() - 1);
        // setScrollState is private in RecyclerView, so it is reached by reflection. Going
        // DRAGGING and then IDLE fires the scroll-state callbacks that a finished user drag would
        // fire.
        Method state = RecyclerView.class.getDeclaredMethod("setScrollState", int.class);
        state.setAccessible(true);
        state.invoke(list, RecyclerView.SCROLL_STATE_DRAGGING);
        state.invoke(list, RecyclerView.SCROLL_STATE_IDLE);
    }

    /** The row at that position, after a layout pass that binds the current rows. */
    static View row(RecyclerView list, int position) {
        // Exact specs give the list a fixed 480 by 2000 size regardless of the window, so layout
        // binds whatever rows fit in that height.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
