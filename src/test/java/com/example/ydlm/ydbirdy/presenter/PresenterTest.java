/*
 * Calls presenter methods directly, with an anonymous BaseView that stores each reply's request
 * type and payload. send clears the stored reply, runs the call, waits for a reply and checks the
 * request type. ok and error then require a success or an error respectively. Tests walk whole
 * flows against the test server: SMS sign-in, logout, an order from pending through completed to
 * deleted, wallet cash-out, tracking lookups, profile uploads, and a stopped server.
 */
package com.example.ydlm.ydbirdy.presenter;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Message;

import com.example.ydlm.ydbirdy.TestServer;
import com.example.ydlm.ydbirdy.activity.LoginActivity;
import com.example.ydlm.ydbirdy.activity.MyOrderMoenyActivity;
import com.example.ydlm.ydbirdy.activity.SetActivity;
import com.example.ydlm.ydbirdy.enity.BalanceDetail;
import com.example.ydlm.ydbirdy.enity.BaseBean;
import com.example.ydlm.ydbirdy.enity.CourierDetailsBean;
import com.example.ydlm.ydbirdy.enity.CourierShipperCodeBean;
import com.example.ydlm.ydbirdy.enity.HomeListBean;
import com.example.ydlm.ydbirdy.enity.LoginEnity;
import com.example.ydlm.ydbirdy.enity.MailOrderDetails;
import com.example.ydlm.ydbirdy.enity.MailOrderEnity;
import com.example.ydlm.ydbirdy.enity.MyOrderDetails;
import com.example.ydlm.ydbirdy.enity.MyTaskEnity;
import com.example.ydlm.ydbirdy.enity.RegUserEnity;
import com.example.ydlm.ydbirdy.enity.SMSEnity;
import com.example.ydlm.ydbirdy.enity.WithdarwEnity;
import com.example.ydlm.ydbirdy.enity.WuLiuNameEnity;
import com.example.ydlm.ydbirdy.enity.WuliuLine;
import com.example.ydlm.ydbirdy.model.IHttpInterface;
import com.example.ydlm.ydbirdy.util.PreferenceUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/**
 * Each presenter call goes through CommonProtocol, BaseProtocol.execute and RetrofitClient to the
 * server stand-in; a recording view (the view end of the presenter contract) takes what arrives.
 */
@RunWith(RobolectricTestRunner.class)
public class PresenterTest {
    private static final String PHONE = TestServer.PHONE, TOKEN = TestServer.TOKEN;

    private StubServer server;
    private Context context;
    private int gotType;
    /**
     * A null value means no reply has arrived yet; send relies on that to know when to stop
     * waiting.
     */
    private Object got;
    private final BaseView view = new BaseView() {
        @Override
        public void onHttpSuccess(int requestType, Message msg) {
            gotType = requestType;
            got = msg.obj;
        }

        @Override
        public void onHttpError(int requestType, String result) {
            gotType = requestType;
            // The error text is wrapped in a StringBuilder so that a success whose msg.obj is a
            // String is never mistaken for an error.
            got = new StringBuilder(result);
        }
    };

    @Before
    public void setUp() throws Exception {
        server = TestServer.reset();
        context = RuntimeEnvironment.getApplication();
    }

    /** Runs the call and returns the bean that reached onHttpSuccess with that request type. */
    @SuppressWarnings("unchecked")
    private <T> T ok(int type, Runnable call) throws Exception {
        Object reply = send(type, call);
        assertFalse("error: " + reply, reply instanceof StringBuilder);
        return (T) reply;
    }

    /** Runs the call and returns the text that reached onHttpError with that request type. */
    private String error(int type, Runnable call) throws Exception {
        Object reply = send(type, call);
        assertTrue("success: " + reply, reply instanceof StringBuilder);
        return reply.toString();
    }

    private Object send(int type, Runnable call) throws Exception {
        // Clearing first makes the await wait for this call's reply and not a stale one from an
        // earlier call.
        got = null;
        call.run();
        TestServer.await(() -> got != null);
        assertEquals(type, gotType);
        return got;
    }

    /**
     * Arguments alternate key and value. An odd count throws ArrayIndexOutOfBoundsException on the
     * last key, and a non-String key throws ClassCastException.
     */
    private static HashMap<String, Object> map(Object... pairs) {
        HashMap<String, Object> map = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }

    private static List<Integer> pendIds(MailOrderEnity list) {
        List<Integer> ids = new ArrayList<>();
        for (MailOrderEnity.DATABean o : list.getDATA()) {
            ids.add(o.getId());
        }
        return ids;
    }

    private static List<Integer> myIds(MyTaskEnity list) {
        List<Integer> ids = new ArrayList<>();
        for (MyTaskEnity.DATABean o : list.getDATA()) {
            ids.add(o.getId());
        }
        return ids;
    }

    @Test
    public void smsCodeSignsInAndWrongCodeIsRefused() throws Exception {
        LoginPresenter login = new LoginPresenter(view, context);
        SMSEnity sms = ok(IHttpInterface.Http_sendScode, () -> login.sendScode(PHONE, 1));
        assertEquals("201", sms.getCODE());
        assertNotNull(sms.getMESSAGE());
        String code = server.lastSmsCode(PHONE);
        // This picks a code that is certain to differ from the one just sent.
        String wrong = code.equals("000000") ? "111111" : "000000";

        assertEquals("验证码错误", error(IHttpInterface.Http_login, () -> login.login(PHONE, wrong)));

        LoginEnity user = ok(IHttpInterface.Http_login, () -> login.login(PHONE, code));
        assertEquals("200", user.getCODE());
        assertEquals("张三", user.getDATA().getUser_name());
        assertEquals(PHONE, user.getDATA().getUser_phone());
        // Sign-in issues a fresh unique code, different from TOKEN and equal to the one the server
        // now stores for the courier.
        assertNotEquals(TOKEN, user.getDATA().getUnique_code());
        assertEquals(server.courier(PHONE).get("unique_code").getAsString(), user.getDATA().getUnique_code());
        assertEquals("http://127.0.0.1:" + server.getPort() + "/Delivery_File/", user.getUrl());
    }

    @Test
    public void endedSessionSendsOpenScreensToLogin() throws Exception {
        TestServer.signIn();
        // Logout answers with CODE 201 and removes the courier's unique_code on the server.
        BaseBean out = ok(IHttpInterface.HTTP_logout,
                () -> new MyPresenter(view, context).logout(map("user_phone", PHONE, "unique_code", TOKEN)));
        assertEquals("201", out.getCODE());
        assertFalse(server.courier(PHONE).has("unique_code"));

        // The settings screen is opened first so that the test can check it is also finished once
        // the ended session is detected.
        SetActivity settings = Robolectric.buildActivity(SetActivity.class).setup().get();
        // Its first request, the wallet list, goes with the ended code.
        MyOrderMoenyActivity wallet = Robolectric.buildActivity(MyOrderMoenyActivity.class).setup().get();
        TestServer.await(wallet::isFinishing);

        assertTrue(settings.isFinishing());
        // On session end the stored phone preference reads back as "0".
        assertEquals("0", PreferenceUtils.getValue("phone", ""));
        assertEquals(LoginActivity.class.getName(),
                shadowOf(wallet).getNextStartedActivity().getComponent().getClassName());
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void orderGoesFromPendingToCompletedAndDeleted() throws Exception {
        HomePresenter home = new HomePresenter(view, context);
        MyTaskPresenter task = new MyTaskPresenter(view, context);
        // id 0 asks for the first page. With pageSize 2 the server returns orders 3 and 2, and
        // passing id 2 continues after order 2 with order 1.
        HashMap<String, Object> near = map("expressType", 3, "uniqueCode", TOKEN, "latitude", "23.1331",
                "longitude", "113.2674", "id", 0, "pageSize", 2);
        MailOrderEnity first = ok(IHttpInterface.Http_searchPendOrderAF, () -> home.searchPendOrderAF(near));
        assertEquals(List.of(3, 2), pendIds(first));
        near.put("id", 2);
        // Order 7 is of the same type but out of range, 4 to 6 of other types.
        assertEquals(List.of(1), pendIds(ok(IHttpInterface.Http_searchPendOrderAF, () -> home.searchPendOrderAF(near))));

        MailOrderDetails detail = ok(IHttpInterface.Http_searchPendOrderDeatilAS,
                () -> home.searchPendOrderDeatilAS(map("uniqueCode", TOKEN, "id", 1)));
        assertEquals("YD201812010001", detail.getDATA().getOrder_id());
        assertEquals("文件", detail.getDATA().getGoods_type());
        assertEquals(12.5, detail.getDATA().getExpress_price(), 0);

        HashMap<String, Object> take = map("id", 1, "uniqueCode", TOKEN, "isByMyself", 1);
        assertEquals("200", this.<BaseBean>ok(IHttpInterface.Http_orderTaking, () -> home.orderTaking(take)).getCODE());
        JsonObject order = server.order("YD201812010001");
        assertEquals(2, order.get("state").getAsInt());
        assertEquals(1, order.get("user_id").getAsInt());
        // A second take of the same order is refused, because it is no longer pending.
        assertEquals("订单已被接单", error(IHttpInterface.Http_orderTaking, () -> home.orderTaking(take)));

        HashMap<String, Object> mine = map("uniqueCode", TOKEN, "page", 1, "id", 0, "pageSize", 20);
        // Order 1, now taken, is listed after order 8.
        assertEquals(List.of(8, 1), myIds(ok(IHttpInterface.Http_searchOrderTListAS, () -> task.searchOrderTListAS(mine))));

        HashMap<String, Object> one = map("id", 1, "uniqueCode", TOKEN);
        // takePart and then backfillBillNo bring order 1 to state 8 with the pickup time and the
        // return waybill fields stored.
        ok(IHttpInterface.Http_takePart, () -> task.takePart(one));
        ok(IHttpInterface.Http_backfillBillNo, () -> task.backfillBillNo(map("id", 1, "uniqueCode", TOKEN,
                "return_order_on", "773000000001", "return_order_code", "shentong", "return_exp_name", "申通快递")));
        MyOrderDetails.DATABean mid = this.<MyOrderDetails>ok(IHttpInterface.Http_searchOneOrderAS, () -> task.searchOneOrderAS(one)).getDATA();
        assertEquals(8, mid.getState());
        assertEquals(1, mid.getIs_by_myself());
        assertNotNull(mid.getEmbrace_parts_time());
        assertEquals("773000000001", mid.getReturn_order_on());
        assertEquals("shentong", mid.getReturn_order_code());
        assertEquals("申通快递", mid.getReturn_exp_name());

        // A wrong receiving code is refused. The right one gives state 6, a completion_time, and a
        // wallet entry of 12.5 for user 1 with is_state 1.
        assertEquals("收件码错误", error(IHttpInterface.Http_optCmpl, () -> task.optCmpl(map("id", 1, "uniqueCode", TOKEN, "receivingCode", "000000"))));
        ok(IHttpInterface.Http_optCmpl, () -> task.optCmpl(map("id", 1, "uniqueCode", TOKEN, "receivingCode", "520001")));
        order = server.order("YD201812010001");
        assertEquals(6, order.get("state").getAsInt());
        assertTrue(order.has("completion_time"));
        JsonObject entry = null;
        // The loop keeps the last matching entry. If none matches, entry stays null and the
        // assertion below throws NullPointerException.
        for (JsonElement e : server.wallet()) {
            if (e.getAsJsonObject().get("order_no").getAsString().equals("YD201812010001")) {
                entry = e.getAsJsonObject();
            }
        }
        assertEquals(1, entry.get("user_id").getAsInt());
        assertEquals(12.5, entry.get("money").getAsDouble(), 0);
        assertEquals(1, entry.get("is_state").getAsInt());

        mine.put("page", 3);
        // With page 3 the list shows orders 11 and 1; after delOrder only 11 remains.
        assertEquals(List.of(11, 1), myIds(ok(IHttpInterface.Http_searchOrderTListAS, () -> task.searchOrderTListAS(mine))));
        ok(IHttpInterface.Http_delOrder, () -> task.delOrder(one));
        assertEquals(List.of(11), myIds(ok(IHttpInterface.Http_searchOrderTListAS, () -> task.searchOrderTListAS(mine))));
    }

    @Test
    public void walletEntriesAreWithdrawn() throws Exception {
        WithdrawPresenter wallet = new WithdrawPresenter(view, context);
        HashMap<String, Object> who = map("unique_code", TOKEN, "user_phone", PHONE);
        // The sum arrives as the text "12.50" in DATA, not as a number.
        assertEquals("12.50", this.<BaseBean>ok(IHttpInterface.Http_searchUserWalletSum, () -> wallet.searchUserWalletSum(who)).getDATA());

        WithdarwEnity open = ok(IHttpInterface.Http_searchUserWallet,
                () -> wallet.searchUserWallet(map("unique_code", TOKEN, "user_phone", PHONE, "is_state", 1, "page", 1)));
        assertEquals(1, open.getDATA().size());
        assertEquals("YD201812010011", open.getDATA().get(0).getOrder_no());
        assertEquals(12.5, open.getDATA().get(0).getMoney(), 0);
        assertEquals("可提现", open.getDATA().get(0).getIs_state_name());

        // Cashing order 11's entry sets its is_state to 2 and adds a second cash record.
        ok(IHttpInterface.Http_cashWallet, () -> wallet.cashWallet(map("account", "zfb@example.com",
                "unique_code", TOKEN, "user_phone", PHONE, "order_nos", "YD201812010011")));
        assertEquals(2, server.wallet().get(1).getAsJsonObject().get("is_state").getAsInt());
        assertEquals(2, server.cash().size());

        BalanceDetail history = ok(IHttpInterface.Http_searchUserCashHistory,
                () -> wallet.searchUserCashHistory(map("unique_code", TOKEN, "user_phone", PHONE, "page", 1)));
        assertEquals(2, history.getDATA().size());
        assertEquals("zfb@example.com", history.getDATA().get(0).getAccount());
        // The newest history record holds 11.25 against the 12.5 entry. Afterwards the
        // withdrawable sum reads "0.00".
        assertEquals(11.25, history.getDATA().get(0).getMoney(), 0);
        assertEquals("YD201812010011", history.getDATA().get(0).getOrder_nos());
        assertEquals("0.00", this.<BaseBean>ok(IHttpInterface.Http_searchUserWalletSum, () -> wallet.searchUserWalletSum(who)).getDATA());
    }

    @Test
    public void trackingFindsCompaniesAndLines() throws Exception {
        CheckActivityPresenter check = new CheckActivityPresenter(view, context);
        // The number lookup returns two candidate companies, and the query then uses the second
        // company's code.
        WuLiuNameEnity names = ok(IHttpInterface.Http_autonumber, () -> check.autonumber("773000000012"));
        assertEquals(2, names.getDATA().size());
        assertEquals("zhongtong", names.getDATA().get(0).getCom_code());
        assertEquals("申通快递", names.getDATA().get(1).getCom_name());

        WuliuLine lines = ok(IHttpInterface.Http_query, () -> check.query("773000000012", "shentong"));
        assertEquals(3, lines.getDATA().size());
        assertEquals("【广州市】快件已签收", lines.getDATA().get(0).getContext());
        assertEquals("2018-12-02 09:10:00", lines.getDATA().get(0).getFtime());

        CourierShipperCodeBean shipper = ok(IHttpInterface.HTTP_Courier_Shipper_Code, () -> check.getCourierShipperCode("SF100000000001"));
        assertEquals("shunfeng", shipper.getDATA().get(0).getShipperCode());
        assertEquals("顺丰速运", shipper.getDATA().get(0).getShipperName());

        CourierDetailsBean details = ok(IHttpInterface.HTTP_COURIER_DETAILS, () -> check.getCourierDetails("SF100000000001", 1));
        assertEquals(2, details.getData().getCourierInfo().size());
        assertEquals("【广州转运中心】快件已发出", details.getData().getCourierInfo().get(0).getAcceptStation());
        assertEquals("2018-12-02 08:00:00", details.getData().getCourierInfo().get(0).getAcceptTime());

        // An unrecognised number comes back through onHttpError with the server's message.
        assertEquals("无法识别该单号", error(IHttpInterface.Http_autonumber, () -> check.autonumber("X1")));
    }

    @Test
    public void codeMsgErrorReachesTheViewWithItsMsg() throws Exception {
        CheckActivityPresenter check = new CheckActivityPresenter(view, context);
        // An error reply's message reaches the view unchanged.
        assertEquals("暂无物流信息", error(IHttpInterface.HTTP_COURIER_DETAILS, () -> check.getCourierDetails("X1", 1)));
    }

    @Test
    public void profileKeepsImagesAndAdsAreListed() throws Exception {
        // Each file differs in its first and last byte, so a swapped or mixed-up upload fails the
        // byte comparisons below.
        File dir = Files.createTempDirectory("img").toFile();
        File[] images = new File[4];
        for (int i = 0; i < images.length; i++) {
            images[i] = new File(dir, "p" + i + ".png");
            Files.write(images[i].toPath(), new byte[]{(byte) i, 1, 2, (byte) (40 + i)});
        }
        CertificationPresenter cert = new CertificationPresenter(view, context);
        RegUserEnity reg = ok(IHttpInterface.Http_regUser, () -> cert.regUser("王五", PHONE, "440101199001019999", TOKEN, 2,
                TOKEN, 1, images[0], images[1], images[2]));
        assertEquals("王五", reg.getDATA().getUser_name());
        assertEquals(2, reg.getDATA().getDispa_tool());
        // Each uploaded image is stored byte for byte at the path the reply reports.
        assertArrayEquals(Files.readAllBytes(images[0].toPath()), server.file(reg.getDATA().getCert_license_path()));
        assertArrayEquals(Files.readAllBytes(images[1].toPath()), server.file(reg.getDATA().getCard_front_path()));
        assertArrayEquals(Files.readAllBytes(images[2].toPath()), server.file(reg.getDATA().getCard_reverse_path()));

        ok(IHttpInterface.HTTP_updateDeliveryUser, () -> new MyPresenter(view, context).updateDeliveryUser(TOKEN, PHONE, images[3]));
        String photo = server.courier(PHONE).get("user_photo_path").getAsString();
        // The profile photo replaces user_photo_path, and the later profile search returns that
        // same path.
        assertArrayEquals(Files.readAllBytes(images[3].toPath()), server.file(photo));

        RegUserEnity me = ok(IHttpInterface.Http_searchDeliveryUser,
                () -> cert.searchDeliveryUser(map("unique_code", TOKEN, "user_phone", PHONE)));
        assertEquals("王五", me.getDATA().getUser_name());
        assertEquals("440101199001019999", me.getDATA().getCert_number());
        assertEquals(photo, me.getDATA().getUser_photo_path());

        HomeListBean ads = ok(IHttpInterface.HTTP_searchAD, cert::searchAD);
        assertEquals(2, ads.getDATA().size());
        assertEquals("新人配送奖励", ads.getDATA().get(0).getTitle());
    }

    @Test
    public void silentServerIsANetworkError() throws Exception {
        // With the server stopped, the request fails at the network level and the view gets the
        // network error text. The reset in finally runs even if the assertion fails.
        server.stop();
        try {
            assertEquals("网络异常", error(IHttpInterface.HTTP_searchAD, new CertificationPresenter(view, context)::searchAD));
        } finally {
            TestServer.reset();
        }
    }
}
