/*
 * Runs the launcher, login and main-screen flows end to end against TestServer, with a tall screen
 * qualifier. setUp resets the server, zeroes MyApplication's stored position and plants a GPS
 * last-known fix. Each test opens activities through open, which checks the intent's target and
 * records the controller so that tearDown closes it. Started intents are taken one at a time from
 * next. Replies from the server are awaited through TestServer.await, or through the local await,
 * which reports the last value seen when it fails.
 */
package com.example.ydlm.ydbirdy.activity;

import static com.example.ydlm.ydbirdy.TestServer.PHONE;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.example.ydlm.ydbirdy.R;
import com.example.ydlm.ydbirdy.TestServer;
import com.example.ydlm.ydbirdy.application.MyApplication;
import com.example.ydlm.ydbirdy.camera.FolderPhotoActivity;
import com.example.ydlm.ydbirdy.presenter.WithdrawPresenter;
import com.example.ydlm.ydbirdy.util.FileInfo;
import com.example.ydlm.ydbirdy.util.PreferenceUtils;

import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import stubserver.StubServer;

/**
 * The launcher and main screen against the server stand-in, with a location fix near the pending
 * orders of server-data.json (orders 1-6 lie within range, order 7 beyond it).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class MainActivityTest {
    /**
     * Both location permissions are always granted or requested together, and the request in the
     * login test is compared against this exact order.
     */
    private static final String[] LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Holds every controller that open creates, so tearDown can close them all, including screens
     * that a test never finishes.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.reset();
        // Static fields outlive a single test, so zeroing them keeps one test's position out of
        // the next.
        MyApplication.latitude = 0;
        MyApplication.longitude = 0;
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(23.1291);
        fix.setLongitude(113.2644);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    @After
    public void tearDown() {
        for (ActivityController<?> controller : opened) {
            controller.close();
        }
    }

    @Test
    public void firstStartShowsTheGuideWhoseButtonLeadsToLogin() {
        MainActivity main = open(MainActivity.class, new Intent(app, MainActivity.class));
        // With no GuideActivity preference stored, the main screen finishes at once, and the next
        // started intent is the guide.
        assertTrue(main.isFinishing());
        GuideActivityNew guide = open(GuideActivityNew.class, next());
        click(guide.findViewById(R.id.pass));
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
        // Passing the guide stores "1" under GuideActivity; the other tests commit it themselves
        // so the guide is skipped.
        assertEquals("1", PreferenceUtils.getValue("GuideActivity", ""));
    }

    @Test
    public void codeAndLoginLeadToTheMainScreenListingTheOrdersAroundTheFix() throws Exception {
        PreferenceUtils.commit("GuideActivity", "1");
        LoginActivity login = open(LoginActivity.class, new Intent(app, LoginActivity.class));
        ((EditText) login.findViewById(R.id.edit_message_phone)).setText(PHONE);
        click(login.findViewById(R.id.btn_code));
        // The code is read back from what the server recorded for the phone, because no SMS is
        // delivered.
        TestServer.await(() -> server.lastSmsCode(PHONE) != null);
        ((EditText) login.findViewById(R.id.edit_approve_code)).setText(server.lastSmsCode(PHONE));
        click(login.findViewById(R.id.btn_login));
        TestServer.await(login::isFinishing);
        // A finished login has stored the courier's certificate number from the server reply.
        assertEquals("440101199001011234", PreferenceUtils.getValue("cert_number", ""));

        MainActivity main = open(MainActivity.class, next());
        assertEquals("张三", text(main, R.id.tv_name));
        assertEquals("电动车", text(main, R.id.tv_dispa_name));
        // the first start asks for the location; granting it starts the fixes
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        assertEquals(Arrays.asList(LOCATION), Arrays.asList(asked.requestedPermissions));
        shadowOf(app).grantPermissions(LOCATION);
        // Calling onRequestPermissionsResult directly delivers the grant the way the system dialog
        // would, after the permissions are granted on the application shadow.
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        // One second of looper time lets the first fix and the order loads it triggers complete
        // before the tabs are checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Each tab must list exactly these orders in this top-down order, because listed returns
        // the rows as shown.
        assertTab(main, 0, "YD201812010003", "YD201812010002", "YD201812010001");
        assertTab(main, 1, "YD201812010005", "YD201812010004");
        assertTab(main, 2, "YD201812010006");
    }

    @Test
    public void takingAnOrderMovesItToMyTasks() throws Exception {
        TestServer.signIn();
        MainActivity main = main();
        assertTab(main, 0, "YD201812010003", "YD201812010002", "YD201812010001");
        // Tapping btn1 in the row of order 3 takes it: the row leaves tab 0, and the server sets
        // the order's state to 2.
        click(row(page(main, 0), "YD201812010003").findViewById(R.id.btn1));
        assertTab(main, 0, "YD201812010002", "YD201812010001");
        assertEquals(2, server.order("YD201812010003").get("state").getAsInt());

        click(main.findViewById(R.id.tv_my_order));
        MyOrderActivity tasks = open(MyOrderActivity.class, next());
        View taken = ((FragmentPagerAdapter) ((ViewPager) tasks.findViewById(R.id.viewPager)).getAdapter()).getItem(0).getView();
        // In the task list, order 8 is already the courier's and comes before the newly taken
        // order 3.
        await(Arrays.asList("YD201812010008", "YD201812010003"), () -> listed(taken));
    }

    @Test
    public void entriesOpenTheirScreensFilledFromTheServer() throws Exception {
        // 我的任务 and 设置 are opened by the tests of taking an order and of logout
        TestServer.signIn();
        MainActivity main = main();
        // The balance is awaited first, so the wallet data has arrived before the entries are
        // tapped.
        await("钱包余额：12.50", () -> text(main, R.id.tv_wallet));
        // Each entry is clicked and its started intent awaited; the screen is then opened, and the
        // shown text is searched for anywhere in its view tree.
        assertOpens(main, R.id.tv_withdraw, MyOrderMoenyActivity.class, "订单号：YD201812010011");
        assertOpens(main, R.id.tv_withdraw_detail, ConsumerDetailsActivity.class, "提现到：courier1@example.com");
        assertOpens(main, R.id.tv_certification, CertificationSuccessActivity.class, "440****************234");
    }

    @Test
    public void theWalletBalanceIsAskedAgainOnReturnToTheMainScreen() throws Exception {
        TestServer.signIn();
        MainActivity main = main();
        await("钱包余额：12.50", () -> text(main, R.id.tv_wallet));
        HashMap<String, Object> cash = new HashMap<>();
        cash.put("unique_code", TestServer.TOKEN);
        cash.put("user_phone", PHONE);
        cash.put("account", "courier1@example.com");
        cash.put("order_nos", "YD201812010011");
        // The withdrawal goes straight through WithdrawPresenter, with the main screen as both
        // arguments, instead of through the withdraw screen.
        new WithdrawPresenter(main, main).cashWallet(cash);
        // cash() reaching two entries shows the server has received the new withdrawal.
        TestServer.await(() -> server.cash().size() == 2);
        // opened.get(0) is the main screen's controller, the first opened in this test; cycling it
        // through stop and restart must ask for the balance again.
        opened.get(0).pause().stop().restart().resume();
        await("钱包余额：0.00", () -> text(main, R.id.tv_wallet));
    }

    @Test
    public void aPicturePickedInTheAlbumReachesTheServerAndShowsInTheHeader() throws Exception {
        TestServer.signIn();
        MainActivity main = main();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Robolectric's media provider refuses the file path CameraMenu gives the photo; this one keeps it.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new ContentProvider() {
            public boolean onCreate() { return true; }
            public Cursor query(Uri uri, String[] columns, String where, String[] args, String order) { return null; }
            public String getType(Uri uri) { return null; }
            public Uri insert(Uri uri, ContentValues values) { return Uri.fromFile(new File(values.getAsString(MediaStore.Images.Media.DATA))); }
            public int delete(Uri uri, String where, String[] args) { return 0; }
            public int update(Uri uri, ContentValues values, String where, String[] args) { return 0; }
        });
        click(main.findViewById(R.id.img_head));
        // text_one starts the camera and text_photo the album; each is cancelled with no data.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.text_one));
        shadowOf(main).receiveResult(next(), Activity.RESULT_CANCELED, null);
        click(main.findViewById(R.id.img_head));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.text_photo));
        shadowOf(main).receiveResult(next(), Activity.RESULT_CANCELED, null);
        // leaving the camera, then the album, without a picture uploads nothing: no loading shows
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        click(main.findViewById(R.id.img_head));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.text_photo));
        Intent album = next();
        assertEquals(FolderPhotoActivity.class.getName(), album.getComponent().getClassName());

        File picture = File.createTempFile("head", ".png");
        picture.deleteOnExit();
        // A solid red 56 by 56 image, so pixel reads pure red at any point if Glide shows it
        // unscaled.
        BufferedImage red = new BufferedImage(56, 56, BufferedImage.TYPE_INT_RGB);
        Graphics paint = red.getGraphics();
        paint.setColor(java.awt.Color.RED);
        paint.fillRect(0, 0, 56, 56);
        ImageIO.write(red, "png", picture);
        FileInfo chosen = new FileInfo();
        chosen.setResourceUrl(picture.getPath());
        // The picked file is put into MyApplication's chosen images, where the album leaves its
        // choice, before the cancelled result arrives.
        MyApplication.getInstance().getChooseImages().add(chosen);
        // the album closes without a result of its own, leaving the choice in MyApplication
        shadowOf(main).receiveResult(album, Activity.RESULT_CANCELED, null);
        TestServer.await(() -> !server.courier(PHONE).get("user_photo_path").getAsString().isEmpty());
        // The server must hold the exact bytes of the picked file under the stored photo path.
        assertArrayEquals(Files.readAllBytes(picture.toPath()), server.file(server.courier(PHONE).get("user_photo_path").getAsString()));
        ImageView head = main.findViewById(R.id.img_head);
        await(Color.RED, () -> pixel(head));
        // A newly opened main screen must also show the picture, loaded from the server's stored
        // path.
        ImageView later = main().findViewById(R.id.img_head);
        await(Color.RED, () -> pixel(later));
    }

    @Test
    public void aPictureMenuOpenedWithItsOwnCodeHasTheAlbumAnswerUnderThatCode() {
        // A bare Activity is enough as a host, because only the request code of the started album
        // intent is checked.
        Activity host = open(Activity.class, new Intent(app, Activity.class));
        // Two CameraMenu classes in different packages are checked the same way; each must start
        // the album under the code passed to addImageOne.
        new com.example.ydlm.ydbirdy.camera.CameraMenu(host).addImageOne(7);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.text_photo));
        assertEquals(7, shadowOf(host).getNextStartedActivityForResult().requestCode);
        new com.example.ydlm.ydbirdy.util.CameraMenu(host).addImageOne(8);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.text_photo));
        assertEquals(8, shadowOf(host).getNextStartedActivityForResult().requestCode);
    }

    @Test
    public void aLaterStartGoesToTheMainScreenAndAfterLogoutToLogin() throws Exception {
        TestServer.signIn();
        MainActivity main = main();
        assertFalse(main.isFinishing());
        assertEquals("张三", text(main, R.id.tv_name));

        click(main.findViewById(R.id.tv_setting));
        SetActivity set = open(SetActivity.class, next());
        click(set.findViewById(R.id.tv_break));
        click(((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE));
        // Logout stores "0" under phone, and the test waits for that before checking the other
        // effects.
        TestServer.await(() -> "0".equals(PreferenceUtils.getValue("phone", "")));
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
        assertTrue(main.isFinishing());
        // The server no longer holds a unique_code for the courier once logout has reached it.
        assertFalse(server.courier(PHONE).has("unique_code"));

        // With phone set to "0", a later start of the main screen sends the user on to login.
        open(MainActivity.class, new Intent(app, MainActivity.class));
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
    }

    /** The main screen with the location permission held, a second on: after the first fix. */
    private MainActivity main() {
        // The permission is granted before the screen is built, so no request is made and the
        // fixes can start during setup.
        shadowOf(app).grantPermissions(LOCATION);
        MainActivity main = open(MainActivity.class, new Intent(app, MainActivity.class));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return main;
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        // Fails at once if a flow started a different screen than the test expects, before any
        // activity is built.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    private Intent next() {
        return shadowOf(app).getNextStartedActivity();
    }

    private void assertOpens(Activity from, int entry, Class<? extends Activity> screen, String shown) throws Exception {
        click(from.findViewById(entry));
        Intent[] intent = new Intent[1];
        // The one-element array carries the captured intent out of the lambda, because a lambda
        // cannot assign a local variable.
        TestServer.await(() -> (intent[0] = next()) != null);
        Activity opened = open(screen, intent[0]);
        TestServer.await(() -> texts(opened.getWindow().getDecorView()).contains(shown));
    }

    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Shows tab i of the main screen and waits for its list to hold just these orders. */
    private static void assertTab(MainActivity main, int i, String... orders) throws Exception {
        ((ViewPager) main.findViewById(R.id.viewPager)).setCurrentItem(i, false);
        View page = page(main, i);
        await(Arrays.asList(orders), () -> listed(page));
    }

    private static View page(MainActivity main, int i) {
        return ((FragmentPagerAdapter) ((ViewPager) main.findViewById(R.id.viewPager)).getAdapter()).getItem(i).getView();
    }

    /** The order numbers a list page shows, top down. */
    private static List<String> listed(View page) {
        // Only rows that are laid out are children of the RecyclerView, so the tall screen
        // qualifier matters for reading whole lists.
        RecyclerView list = page.findViewById(R.id.recyclerView);
        List<String> orders = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // The label prefix is stripped, leaving only the order number to compare.
            orders.add(((TextView) list.getChildAt(i).findViewById(R.id.order_number_tv)).getText().toString().replace("订单号：", ""));
        }
        return orders;
    }

    private static View row(View page, String order) {
        RecyclerView list = page.findViewById(R.id.recyclerView);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(order)) {
                return list.getChildAt(i);
            }
        }
        // Fails with the order number when no laid-out row's text contains it.
        throw new AssertionError(order + " not listed");
    }

    /** A pixel of the picture the header shows (56 px square, as the view, so Glide keeps it whole). */
    private static int pixel(ImageView head) {
        // getCurrent unwraps a drawable that shows another one, such as a transition, so the shown
        // bitmap can be reached.
        Drawable shown = head.getDrawable() == null ? null : head.getDrawable().getCurrent();
        // Reads the centre pixel of the 56 px bitmap, and returns 0 for anything else, which never
        // equals Color.RED, so await keeps waiting.
        return shown instanceof GlideBitmapDrawable ? ((GlideBitmapDrawable) shown).getBitmap().getPixel(28, 28) : 0;
    }

    private static String texts(View view) {
        // Collects every TextView's text, one per line, depth-first through the tree, so a search
        // can match any label on a screen.
        StringBuilder all = new StringBuilder(view instanceof TextView ? ((TextView) view).getText() + "\n" : "");
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            all.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
    }

    /** Waits until the value equals the expected one, else fails showing the last value. */
    private static <T> void await(T expected, java.util.function.Supplier<T> value) throws Exception {
        try {
            // If TestServer.await gives up, the value is read once more and compared with
            // assertEquals, so the failure shows the expected and the last values.
            TestServer.await(() -> expected.equals(value.get()));
        } catch (AssertionError e) {
            assertEquals(expected, value.get());
        }
    }
}
