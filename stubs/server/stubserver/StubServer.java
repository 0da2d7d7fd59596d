/*
 * Stands in for the app's server, which can't be had: the Delivery, expressage and ApiService
 * paths that model.IHttpInterface calls, answered in the reply shapes that model.BaseProtocol and
 * the enity beans read. Its state (couriers, orders, express companies with their number rules,
 * tracking lines, ads, wallet and cash records) is loaded from server-data.json (stubs/data) and
 * kept in memory. SMS codes go to its log (stdout) instead of a phone; kept images are held in
 * memory and served under /Delivery_File/.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StubServer {

    /** Order states: 1 waits for a courier, 2 taken, 8 picked up, 6 completed. */
    private static final int WAITING = 1, TAKEN = 2, PICKED_UP = 8, DONE = 6;
    private static final int PAGE = 20;
    private static final Pattern NAME = Pattern.compile("(?<!file)name=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile("filename=\"([^\"]*)\"");

    private final HttpServer http;
    private final JsonObject data;
    private final JsonArray couriers, orders, companies, tracking, ads, wallet, cash;
    private final Map<String, String> smsLog = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Random random = new Random();

    /** An error reply: CODE and MESSAGE, or code and msg on the ApiService paths. */
    private static class Fail extends RuntimeException {
        final String code;

        Fail(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** One request: its form fields or text parts, and its file parts as name to {filename, bytes}. */
    private static class Req {
        final Map<String, String> p = new HashMap<>();
        final Map<String, Object[]> files = new HashMap<>();
        String host;

        String s(String key) {
            return p.get(key);
        }

        int i(String key) {
            return Integer.parseInt(p.get(key));
        }
    }

    private StubServer(int port) throws IOException {
        InputStream in = StubServer.class.getResourceAsStream("/server-data.json");
        if (in == null) {
            in = new FileInputStream("stubs/data/server-data.json");
        }
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            data = new JsonParser().parse(reader).getAsJsonObject();
        }
        couriers = data.getAsJsonArray("couriers");
        orders = data.getAsJsonArray("orders");
        companies = data.getAsJsonArray("companies");
        tracking = data.getAsJsonArray("tracking");
        ads = data.getAsJsonArray("ads");
        wallet = data.getAsJsonArray("wallet");
        cash = data.getAsJsonArray("cash");
        http = HttpServer.create(new InetSocketAddress(port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts on the port (0: any free port) with the state of the data file. */
    public static StubServer start(int port) throws IOException {
        return new StubServer(port);
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** The last code the SMS outlet logged for the phone, or null. */
    public synchronized String lastSmsCode(String phone) {
        return smsLog.get(phone);
    }

    /** A copy of the order with that order number (order_id), receiving code included, or null. */
    public synchronized JsonObject order(String orderNo) {
        JsonObject o = first(orders, x -> str(x, "order_id").equals(orderNo));
        return o == null ? null : o.deepCopy();
    }

    /** A copy of the courier with that phone, or null. */
    public synchronized JsonObject courier(String phone) {
        JsonObject c = first(couriers, x -> str(x, "user_phone").equals(phone));
        return c == null ? null : c.deepCopy();
    }

    /** Copies of all wallet entries and of all cash records. */
    public synchronized JsonArray wallet() {
        return wallet.deepCopy();
    }

    public synchronized JsonArray cash() {
        return cash.deepCopy();
    }

    /** The bytes of a kept image by its stored name (a courier's *_path value), or null. */
    public synchronized byte[] file(String name) {
        return files.get(name);
    }

    public static void main(String[] args) throws IOException {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stub server on http://127.0.0.1:" + server.getPort()
                + " (start the app or tests with -Dydbirdy.server=http://127.0.0.1:" + server.getPort() + ")");
    }

    // ---- HTTP ----

    private synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        byte[] body = readAll(ex.getRequestBody());
        if (path.startsWith("/Delivery_File/")) {
            byte[] img = files.get(path.substring("/Delivery_File/".length()));
            send(ex, img == null ? 404 : 200, "image/png", img == null ? new byte[0] : img);
            return;
        }
        Req r = parse(ex, body);
        boolean api = path.startsWith("/ApiService/");
        JsonObject reply;
        try {
            reply = route(path, r);
        } catch (Fail f) {
            reply = new JsonObject();
            if (api) {
                reply.addProperty("code", Integer.parseInt(f.code));
                reply.addProperty("msg", f.getMessage());
            } else {
                reply.addProperty("STATUS", "false");
                reply.addProperty("CODE", f.code);
                reply.addProperty("MESSAGE", f.getMessage());
            }
        } catch (RuntimeException e) {
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
            return;
        }
        if (reply == null) {
            send(ex, 404, "text/plain", new byte[0]);
        } else {
            send(ex, 200, "application/json;charset=utf-8", new Gson().toJson(reply).getBytes(StandardCharsets.UTF_8));
        }
    }

    private JsonObject route(String path, Req r) {
        switch (path) {
            case "/Delivery/other/sendScode.do": return sendScode(r);
            case "/Delivery/user/login.do": return login(r);
            case "/Delivery/user/logout.do": return logout(r);
            case "/Delivery/user/regUser.do": return regUser(r);
            case "/Delivery/user/searchDeliveryUser.do": return userReply(session(r.s("unique_code")), r, "查询成功");
            case "/Delivery/user/updateDeliveryUser.do": return updateDeliveryUser(r);
            case "/Delivery/other/searchAD.do": return ok("200", "查询成功", list(ads, a -> a.get("type").getAsInt() == r.i("type")));
            case "/Delivery/order/searchPendOrderAF.do": return searchPendOrderAF(r);
            case "/Delivery/order/searchPendOrderDeatilAS.do": return searchPendOrderDeatilAS(r);
            case "/Delivery/order/orderTaking.do": return orderTaking(r);
            case "/Delivery/order/searchOrderTListAS.do": return searchOrderTListAS(r);
            case "/Delivery/order/searchOneOrderAS.do": return ok("200", "查询成功", forClient(myOrder(r)));
            case "/Delivery/order/takePart.do": return takePart(r);
            case "/Delivery/order/backfillBillNo.do": return backfillBillNo(r);
            case "/Delivery/order/optCmpl.do": return optCmpl(r);
            case "/Delivery/order/delOrder.do": return delOrder(r);
            case "/Delivery/wallet/searchUserWalletSum.do": return searchUserWalletSum(r);
            case "/Delivery/wallet/searchUserWallet.do": return searchUserWallet(r);
            case "/Delivery/wallet/cashWallet.do": return cashWallet(r);
            case "/Delivery/wallet/searchUserCashHistory.do": return searchUserCashHistory(r);
            case "/expressage/base/autonumber.do": return autonumber(r);
            case "/expressage/base/query.do": return query(r);
            case "/ApiService/api/integral/getCourierShipperCode": return getCourierShipperCode(r);
            case "/ApiService/api/integral/getCourierDetails": return getCourierDetails(r);
            default: return null;
        }
    }

    // ---- sign-in ----

    private JsonObject sendScode(Req r) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsLog.put(r.s("phone"), code);
        System.out.println("[SMS] to " + r.s("phone") + " (type " + r.s("sms_type") + "): " + code);
        return ok("201", "验证码已发送", null);
    }

    private JsonObject login(Req r) {
        JsonObject c = first(couriers, x -> str(x, "user_phone").equals(r.s("user_phone")));
        if (c == null) {
            throw new Fail("400", "该手机号未注册");
        }
        if (!r.s("sms_code").equals(smsLog.get(r.s("user_phone")))) {
            throw new Fail("400", "验证码错误");
        }
        smsLog.remove(r.s("user_phone"));
        c.addProperty("unique_code", UUID.randomUUID().toString().replace("-", ""));
        return userReply(c, r, "登录成功");
    }

    private JsonObject logout(Req r) {
        session(r.s("unique_code")).remove("unique_code");
        return ok("201", "退出成功", null);
    }

    /** The courier whose session code this is; an ended or unknown code answers CODE 408. */
    private JsonObject session(String code) {
        JsonObject c = first(couriers, x -> x.has("unique_code") && str(x, "unique_code").equals(code));
        if (c == null) {
            throw new Fail("408", "登录已失效，请重新登录");
        }
        return c;
    }

    /** The courier in DATA with the image base url beside it (LoginEnity, RegUserEnity). */
    private JsonObject userReply(JsonObject c, Req r, String message) {
        JsonObject reply = ok("200", message, c.deepCopy());
        reply.addProperty("url", "http://" + r.host + "/Delivery_File/");
        return reply;
    }

    // ---- courier profile ----

    private JsonObject regUser(Req r) {
        JsonObject c = session(r.s("unique_code"));
        c.addProperty("user_name", r.s("user_name"));
        c.addProperty("cert_number", r.s("cert_number"));
        c.addProperty("dispa_tool", r.i("dispa_tool"));
        for (String part : new String[]{"cert_license_path", "card_front_path", "card_reverse_path"}) {
            c.addProperty(part, keep(c, r.files.get(part)));
        }
        return userReply(c, r, "提交成功");
    }

    private JsonObject updateDeliveryUser(Req r) {
        JsonObject c = session(r.s("union_code"));
        c.addProperty("user_photo_path", keep(c, r.files.get("photo_image")));
        return ok("200", "头像修改成功", null);
    }

    /** Keeps an uploaded file under a name of its own and returns that name. */
    private String keep(JsonObject courier, Object[] part) {
        String name = courier.get("id").getAsInt() + "_" + (files.size() + 1) + "_" + part[0];
        files.put(name, (byte[]) part[1]);
        return name;
    }

    // ---- orders ----

    private JsonObject searchPendOrderAF(Req r) {
        session(r.s("uniqueCode"));
        double lat = Double.parseDouble(r.s("latitude")), lng = Double.parseDouble(r.s("longitude"));
        double range = data.get("range_km").getAsDouble();
        int type = r.i("expressType");
        return ok("200", "查询成功", page(orders, o -> num(o, "state") == WAITING && num(o, "express_type") == type
                && km(lat, lng, o) <= range, r.i("id"), r.i("pageSize")));
    }

    private JsonObject searchPendOrderDeatilAS(Req r) {
        session(r.s("uniqueCode"));
        return ok("200", "查询成功", forClient(waiting(r)));
    }

    private JsonObject orderTaking(Req r) {
        JsonObject c = session(r.s("uniqueCode"));
        JsonObject o = waiting(r);
        o.addProperty("user_id", c.get("id").getAsInt());
        o.addProperty("state", TAKEN);
        o.addProperty("is_by_myself", r.i("isByMyself"));
        o.addProperty("order_taking_time", now());
        return ok("200", "接单成功", null);
    }

    private JsonObject waiting(Req r) {
        JsonObject o = first(orders, x -> num(x, "id") == r.i("id"));
        if (o == null || num(o, "state") != WAITING) {
            throw new Fail("400", "订单已被接单");
        }
        return o;
    }

    private JsonObject searchOrderTListAS(Req r) {
        int courier = session(r.s("uniqueCode")).get("id").getAsInt();
        int state = new int[]{0, TAKEN, PICKED_UP, DONE}[r.i("page")];
        return ok("200", "查询成功", page(orders, o -> num(o, "user_id") == courier && num(o, "state") == state
                && !o.has("deleted"), r.i("id"), r.i("pageSize")));
    }

    /** One of the signed-in courier's orders, by id. */
    private JsonObject myOrder(Req r) {
        int courier = session(r.s("uniqueCode")).get("id").getAsInt();
        JsonObject o = first(orders, x -> num(x, "id") == r.i("id") && num(x, "user_id") == courier && !x.has("deleted"));
        if (o == null) {
            throw new Fail("400", "订单不存在");
        }
        return o;
    }

    private JsonObject inState(Req r, int state) {
        JsonObject o = myOrder(r);
        if (num(o, "state") != state) {
            throw new Fail("400", "订单状态不符");
        }
        return o;
    }

    private JsonObject takePart(Req r) {
        JsonObject o = inState(r, TAKEN);
        o.addProperty("state", PICKED_UP);
        o.addProperty("embrace_parts_time", now());
        return ok("200", "取件成功", null);
    }

    private JsonObject backfillBillNo(Req r) {
        JsonObject o = inState(r, PICKED_UP);
        for (String key : new String[]{"return_order_on", "return_order_code", "return_exp_name"}) {
            o.addProperty(key, r.s(key));
        }
        return ok("200", "运单号已回填", null);
    }

    private JsonObject optCmpl(Req r) {
        JsonObject o = inState(r, PICKED_UP);
        if (!str(o, "receiving_code").equals(r.s("receivingCode"))) {
            throw new Fail("400", "收件码错误");
        }
        o.addProperty("state", DONE);
        o.addProperty("completion_time", now());
        JsonObject w = new JsonObject();
        w.addProperty("id", wallet.size() + 1);
        w.addProperty("user_id", num(o, "user_id"));
        w.addProperty("order_no", str(o, "order_id"));
        w.addProperty("order_type", num(o, "express_type"));
        w.addProperty("order_type_name", str(data.getAsJsonObject("express_type_names"), str(o, "express_type")));
        w.addProperty("money", o.get("express_price").getAsDouble());
        w.addProperty("ratio", data.get("ratio").getAsDouble());
        w.addProperty("is_state", 1);
        w.addProperty("is_state_name", "可提现");
        w.addProperty("sender_address", address(o, "sea_"));
        w.addProperty("recip_address", address(o, "rea_"));
        w.addProperty("create_time", now());
        wallet.add(w);
        return ok("200", "配送完成", null);
    }

    private JsonObject delOrder(Req r) {
        inState(r, DONE).addProperty("deleted", true);
        return ok("200", "删除成功", null);
    }

    // ---- wallet ----

    private JsonObject searchUserWalletSum(Req r) {
        int courier = session(r.s("unique_code")).get("id").getAsInt();
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonObject w : list(wallet, x -> num(x, "user_id") == courier && num(x, "is_state") == 1)) {
            sum = sum.add(new BigDecimal(str(w, "money")));
        }
        JsonObject reply = ok("200", "查询成功", null);
        reply.addProperty("DATA", sum.setScale(2, RoundingMode.HALF_UP));
        return reply;
    }

    private JsonObject searchUserWallet(Req r) {
        int courier = session(r.s("unique_code")).get("id").getAsInt();
        int state = r.i("is_state");
        return ok("200", "查询成功", byPage(wallet, x -> num(x, "user_id") == courier && num(x, "is_state") == state, r.i("page")));
    }

    private JsonObject cashWallet(Req r) {
        int courier = session(r.s("unique_code")).get("id").getAsInt();
        List<JsonObject> picked = new ArrayList<>();
        BigDecimal net = BigDecimal.ZERO;
        for (String no : r.s("order_nos").split(",")) {
            JsonObject w = first(wallet, x -> num(x, "user_id") == courier && num(x, "is_state") == 1 && str(x, "order_no").equals(no));
            if (w == null) {
                throw new Fail("400", "订单" + no + "不可提现");
            }
            picked.add(w);
            net = net.add(new BigDecimal(str(w, "money")).multiply(BigDecimal.ONE.subtract(new BigDecimal(str(w, "ratio")))));
        }
        for (JsonObject w : picked) {
            w.addProperty("is_state", 2);
            w.addProperty("is_state_name", "已提现");
        }
        JsonObject c = new JsonObject();
        c.addProperty("id", cash.size() + 1);
        c.addProperty("user_id", courier);
        c.addProperty("account", r.s("account"));
        c.addProperty("money", net.setScale(2, RoundingMode.HALF_UP));
        c.addProperty("order_nos", r.s("order_nos"));
        c.addProperty("create_time", now());
        cash.add(c);
        return ok("200", "提现申请已提交", null);
    }

    private JsonObject searchUserCashHistory(Req r) {
        int courier = session(r.s("unique_code")).get("id").getAsInt();
        return ok("200", "查询成功", byPage(cash, x -> num(x, "user_id") == courier, r.i("page")));
    }

    // ---- express numbers and tracking ----

    /** Companies whose number rule fits the number; none is an error. */
    private List<JsonObject> fitting(String number) {
        List<JsonObject> fit = list(companies, c -> number.matches(str(c, "rule")));
        if (fit.isEmpty()) {
            throw new Fail("4001", "无法识别该单号");
        }
        return fit;
    }

    private JsonObject autonumber(Req r) {
        return fittingReply(r.s("expressageno"), "com_code", "com_name");
    }

    private JsonObject getCourierShipperCode(Req r) {
        return fittingReply(r.s("courierNumber"), "ShipperCode", "ShipperName");
    }

    /** The fitting companies' codes and names, under the keys that the asking reply uses. */
    private JsonObject fittingReply(String number, String codeKey, String nameKey) {
        JsonArray out = new JsonArray();
        for (JsonObject c : fitting(number)) {
            JsonObject e = new JsonObject();
            e.add(codeKey, c.get("com_code"));
            e.add(nameKey, c.get("com_name"));
            out.add(e);
        }
        return ok("200", "查询成功", out);
    }

    /** The tracking of the number (with that company, when one is given); none is an error. */
    private JsonArray lines(String number, String company) {
        JsonObject t = first(tracking, x -> str(x, "number").equals(number) && (company == null || str(x, "com_code").equals(company)));
        if (t == null) {
            throw new Fail("4001", "暂无物流信息");
        }
        return t.getAsJsonArray("lines");
    }

    private JsonObject query(Req r) {
        return ok("200", "查询成功", lines(r.s("expressageno"), r.s("com_code")));
    }

    private JsonObject getCourierDetails(Req r) {
        JsonArray info = new JsonArray();
        for (JsonElement e : lines(r.s("courierNumber"), null)) {
            JsonObject line = new JsonObject();
            line.add("acceptTime", e.getAsJsonObject().get("ftime"));
            line.add("acceptStation", e.getAsJsonObject().get("context"));
            info.add(line);
        }
        JsonObject data = new JsonObject();
        data.add("courierInfo", info);
        JsonObject reply = new JsonObject();
        reply.addProperty("code", 2000);
        reply.addProperty("msg", "查询成功");
        reply.add("data", data);
        return reply;
    }

    // ---- helpers ----

    private static JsonObject ok(String code, String message, Object data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("STATUS", "true");
        reply.addProperty("CODE", code);
        reply.addProperty("MESSAGE", message);
        if (data instanceof List) {
            JsonArray a = new JsonArray();
            for (Object o : (List<?>) data) {
                a.add((JsonElement) o);
            }
            reply.add("DATA", a);
        } else if (data != null) {
            reply.add("DATA", (JsonElement) data);
        }
        return reply;
    }

    /** The order as the client sees it, without its receiving code. */
    private static JsonObject forClient(JsonObject o) {
        JsonObject c = o.deepCopy();
        c.remove("receiving_code");
        return c;
    }

    /** Newest (highest id) first, only ids below the cursor when it is not 0, at most size. */
    private static List<JsonObject> page(JsonArray all, Predicate<JsonObject> which, int cursor, int size) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : newestFirst(all, which)) {
            if ((cursor == 0 || num(o, "id") < cursor) && out.size() < size) {
                out.add(forClient(o));
            }
        }
        return out;
    }

    /** Newest first, 20 a page, pages from 1. */
    private static List<JsonObject> byPage(JsonArray all, Predicate<JsonObject> which, int page) {
        List<JsonObject> matching = newestFirst(all, which);
        int from = Math.min((page - 1) * PAGE, matching.size());
        return new ArrayList<>(matching.subList(from, Math.min(from + PAGE, matching.size())));
    }

    private static List<JsonObject> newestFirst(JsonArray all, Predicate<JsonObject> which) {
        List<JsonObject> out = list(all, which);
        out.sort((a, b) -> num(b, "id") - num(a, "id"));
        return out;
    }

    private static List<JsonObject> list(JsonArray all, Predicate<JsonObject> which) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : all) {
            if (which.test(e.getAsJsonObject())) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    private static JsonObject first(JsonArray all, Predicate<JsonObject> which) {
        List<JsonObject> found = list(all, which);
        return found.isEmpty() ? null : found.get(0);
    }

    private static int num(JsonObject o, String key) {
        return o.has(key) ? o.get(key).getAsInt() : 0;
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) ? o.get(key).getAsString() : "";
    }

    private static String address(JsonObject o, String side) {
        StringBuilder b = new StringBuilder();
        for (String part : new String[]{"province", "city", "county", "town", "detail"}) {
            b.append(str(o, side + part));
        }
        return b.toString();
    }

    /** Great-circle distance in km from the point to the order's sender address. */
    private static double km(double lat, double lng, JsonObject o) {
        double lat2 = Math.toRadians(Double.parseDouble(str(o, "sea_latitude")));
        double lat1 = Math.toRadians(lat);
        double dLng = Math.toRadians(Double.parseDouble(str(o, "sea_longitude")) - lng);
        double a = Math.pow(Math.sin((lat2 - lat1) / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371 * Math.asin(Math.sqrt(a));
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    // ---- request and reply bodies ----

    private static Req parse(HttpExchange ex, byte[] body) throws IOException {
        Req r = new Req();
        r.host = ex.getRequestHeaders().getFirst("Host");
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("multipart/form-data")) {
            String boundary = type.substring(type.indexOf("boundary=") + 9);
            String all = new String(body, StandardCharsets.ISO_8859_1);
            for (String part : all.split(Pattern.quote("--" + boundary))) {
                int head = part.indexOf("\r\n\r\n");
                Matcher name = NAME.matcher(part);
                if (head < 0 || !name.find() || name.start() > head) {
                    continue;
                }
                byte[] content = part.substring(head + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
                Matcher file = FILENAME.matcher(part.substring(0, head));
                if (file.find()) {
                    r.files.put(name.group(1), new Object[]{file.group(1), content});
                } else {
                    r.p.put(name.group(1), new String(content, StandardCharsets.UTF_8));
                }
            }
        } else if (body.length > 0) {
            for (String pair : new String(body, StandardCharsets.UTF_8).split("&")) {
                int eq = pair.indexOf('=');
                r.p.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return r;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
