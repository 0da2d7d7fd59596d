/*
 * Tests the task-list activity, whose pager opens on the tab given by the type extra. tab builds
 * MyOrderActivity on that tab, stores it in the activity field, finds the page fragment by its
 * pager tag and waits for a row count. Tests click each row's btn1, answer the receiving-code
 * dialog through enterCode, and check order states, started intents and list contents. Because
 * page and the intent checks read the activity field, they only work after tab has run.
 */
package com.example.ydlm.ydbirdy.fragment;

import static com.example.ydlm.ydbirdy.activity.MyOrderMoenyActivityTest.scrollToEnd;
import static com.example.ydlm.ydbirdy.fragment.MailHomeOrderFragmentTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.example.ydlm.ydbirdy.R;
import com.example.ydlm.ydbirdy.TestServer;
import com.example.ydlm.ydbirdy.activity.CheckActivity;
import com.example.ydlm.ydbirdy.activity.ExpressDetailActivity;
import com.example.ydlm.ydbirdy.activity.MyOrderActivity;
import com.example.ydlm.ydbirdy.enity.EvenBusEnity.EvenBusType;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** The task list: courier 1's taken orders (tab 0) and picked-up orders (tab 1) with their row button. */
@RunWith(RobolectricTestRunner.class)
public class MyOrderFragmentTest {
    private StubServer server;
    private MyOrderActivity activity;

    @Before
    public void setUp() throws Exception {
        server = TestServer.reset();
        TestServer.signIn();
    }

    /**
     * Each call builds a new activity, so a test that calls tab again loses the previous one.
     */
    private RecyclerView tab(int type, int rows) throws Exception {
        activity = Robolectric.buildActivity(MyOrderActivity.class,
                new Intent().putExtra("type", type)).setup().get();
        TestServer.await(() -> page(type) != null);
        RecyclerView list = page(type).getView().findViewById(R.id.recyclerView);
        TestServer.await(() -> list.getAdapter().getItemCount() == rows);
        return list;
    }

    private Fragment page(int type) {
        return activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + type);
    }

    private static String label(RecyclerView list, int position) {
        return ((TextView) row(list, position, R.id.btn1)).getText().toString();
    }

    @Test
    public void takenOrderIsPickedUp() throws Exception {
        RecyclerView list = tab(0, 1);
        assertEquals("订单号：YD201812010008", ((TextView) row(list, 0, R.id.order_number_tv)).getText().toString());
        assertEquals("取件", label(list, 0));

        // Pickup moves the order to state 8, and its row leaves the taken tab.
        row(list, 0, R.id.btn1).performClick();
        TestServer.await(() -> list.getAdapter().getItemCount() == 0);
        assertEquals(8, server.order("YD201812010008").get("state").getAsInt());
    }

    @Test
    public void pickedUpOrderWithReturnNumberShowsTrackingAndOneWithoutOpensBackfill() throws Exception {
        // Newest first: 12 (type 0, return number given), 10 (type 1, by courier), 9 (type 0, by myself).
        RecyclerView list = tab(1, 3);
        assertEquals("查看配送进度", label(list, 0));
        assertEquals("回填运单号", label(list, 1));

        row(list, 0, R.id.btn1).performClick();
        // The tracking screen starts only after an asynchronous step, hence the await; the
        // backfill screen below starts directly on click.
        TestServer.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent tracking = shadowOf(activity).getNextStartedActivity();
        assertEquals(ExpressDetailActivity.class.getName(), tracking.getComponent().getClassName());
        assertEquals("773000000012", tracking.getStringExtra("courierNumber"));

        row(list, 1, R.id.btn1).performClick();
        Intent backfill = shadowOf(activity).getNextStartedActivity();
        assertEquals(CheckActivity.class.getName(), backfill.getComponent().getClassName());
        assertEquals(10, backfill.getIntExtra("orderId", 0));
    }

    @Test
    public void orderDeliveredByMyselfCompletesWithTheReceivingCodeOnly() throws Exception {
        RecyclerView list = tab(1, 3);
        assertEquals("完成配送", label(list, 2));

        // A wrong code leaves order 9 at state 8 and shows the error toast. The button is then
        // clicked again, which opens a new dialog for the right code.
        row(list, 2, R.id.btn1).performClick();
        enterCode("111111");
        TestServer.await(() -> "收件码错误".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals(8, server.order("YD201812010009").get("state").getAsInt());

        row(list, 2, R.id.btn1).performClick();
        // The right code moves order 9 to state 6, and it leaves the picked-up tab.
        enterCode("520009");
        // The completed order leaves the list, and the other two stay, once each.
        TestServer.await(() -> list.getAdapter().getItemCount() == 2);
        // The sleep and idle let any duplicate reload land. The count must still be 2, with order
        // 10 second, so the remaining rows are not added twice.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("订单号：YD201812010010", ((TextView) row(list, 1, R.id.order_number_tv)).getText().toString());
        assertEquals(6, server.order("YD201812010009").get("state").getAsInt());
    }

    @Test
    public void aPageRebuiltAfterSwitchingTwoTabsAwayReloadsOnACompletedOrder() throws Exception {
        RecyclerView done = tab(2, 1);
        ViewPager pager = activity.findViewById(R.id.viewPager);
        // Jumping two tabs away puts page 2 outside the pager's default off-screen limit of one,
        // so its view is destroyed. Coming back rebuilds it.
        pager.setCurrentItem(0, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(page(2).getView());
        pager.setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idle();

        // Page 1 is adjacent to the current page 2, so its view exists and its list loads.
        RecyclerView pickedUp = page(1).getView().findViewById(R.id.recyclerView);
        TestServer.await(() -> pickedUp.getAdapter().getItemCount() == 3);
        row(pickedUp, 2, R.id.btn1).performClick();
        // Completing order 9 from page 1 is expected to reach the rebuilt page 2, which then lists
        // it after order 11.
        enterCode("520009");
        // The rebuilt 已完成 page gets the completion's event and lists order 9 after order 11.
        TestServer.await(() -> done.getAdapter().getItemCount() == 2);
        assertEquals("订单号：YD201812010009", ((TextView) row(done, 1, R.id.order_number_tv)).getText().toString());
    }

    @Test
    public void theNextPageLoadsOnceAfterTheFirstWhenTheEndIsReachedTwice() throws Exception {
        // Twenty copies plus order 8 give 21 taken orders: a full first page of 20 and one more on
        // the next page.
        TestServer.addCopies("orders", server.order("YD201812010008"), 20);
        RecyclerView list = tab(0, 20);
        scrollToEnd(list);
        scrollToEnd(list);
        TestServer.await(() -> list.getAdapter().getItemCount() == 21);
        // The sleep and idle let any second page load land; the count must stay at 21.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(21, list.getAdapter().getItemCount());
    }

    @Test
    public void aReplyThatComesWhileThePageIsGoneShowsOnItsReturn() throws Exception {
        RecyclerView list = tab(0, 1);
        TestServer.addCopies("orders", server.order("YD201812010008"), 1);
        // The posted event makes tab 0 reload, and the extra copy gives 2 rows. The page is
        // detached before the reply is handled.
        EventBus.getDefault().post(new EvenBusType(2));
        activity.getSupportFragmentManager().beginTransaction().detach(page(0)).commitNow();
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        activity.getSupportFragmentManager().beginTransaction().attach(page(0)).commitNow();
        // There is no await here: the reply was handled while the page was detached, so the count
        // is already 2 when it is reattached.
        assertEquals(2, list.getAdapter().getItemCount());
        // taken without an error
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    private static void enterCode(String code) {
        // The receiving-code prompt is the latest dialog shown. Setting its input and clicking the
        // positive button submits the code.
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        dialog.getInputEditText().setText(code);
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
    }
}
