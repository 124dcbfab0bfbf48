// Stand-in for the vendor's and the app's own server: a JDK HTTP server on loopback that keeps everything in memory.
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.logging.Logger;

/**
 * Answers the posts of the SDK stand-in (HttpUtils), of presenter/LocalHttpUtils and of feed/HttpHelper.
 * Each request is a form post to base URL + endpoint name; the answer is JSON. Data belongs to an owner:
 * the user named by user_id and ukey, else the user last logged in on the device, else the device itself.
 * Run: java standin.StandInServer [port]; base URL http://127.0.0.1:port/app/.
 */
public class StandInServer {
    private static final Logger LOG = Logger.getLogger("StandInServer");
    private static final String NOT_FOUND = "0x0042";
    private static final String LOGIN_INVALID = "0x1002";

    private final HttpServer server;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private final Map<Long, Map<String, Object>> users = new LinkedHashMap<>();
    private final Map<String, Long> sessions = new HashMap<>();          // device -> user id
    private final Map<String, String[]> smsCodes = new HashMap<>();      // sms key -> tel, code
    private final Map<String, String> images = new HashMap<>();          // image name -> base64
    private final Map<Integer, Map<String, Object>> books = new LinkedHashMap<>();
    private final Map<Integer, List<String>> members = new HashMap<>();  // book id -> owners, creator first
    private final Map<String, Map<String, Object>> bills = new LinkedHashMap<>();    // owner/timestamp -> bill
    private final Map<String, Map<String, Object>> invoices = new LinkedHashMap<>(); // owner/timestamp -> invoice
    private final List<Map<String, Object>> feedback = new ArrayList<>();
    private final List<Map<String, Object>> orders = new ArrayList<>();
    private final List<Map<String, Object>> goods = new ArrayList<>();
    private final Map<String, String[]> rates = new LinkedHashMap<>();   // abbreviation -> name, CNY per unit
    private int lastVersion;
    private long nextUserId = 10000;
    private int nextBookId = 1;

    public StandInServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        addGoods(1, "月度会员", "18.00", "30.00");
        addGoods(2, "季度会员", "45.00", "90.00");
        addGoods(3, "年度会员", "128.00", "360.00");
    }

    public static void main(String[] args) throws IOException {
        StandInServer s = new StandInServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        s.start();
        LOG.info("StandInServer: " + s.getBaseUrl());
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    /** The base URL to give GeetolSDK (system property geetol.base.url). */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/app/";
    }

    /** Sets the rate the exchange-rate page (base URL + rate_CNY.aspx, GET) shows for a currency. */
    public synchronized void setRate(String abbreviation, String name, String cnyPerUnit) {
        rates.put(abbreviation, new String[]{name, cnyPerUnit});
    }

    /** The rates in the page shape the app parses: in #inverse, lists of ten "<a>USD</a> 1 美元 (USD) = 7.1 人民币". */
    private String ratesPage() {
        StringBuilder html = new StringBuilder("<html><body><div id=\"inverse\">");
        int i = 0;
        for (Map.Entry<String, String[]> r : rates.entrySet()) {
            if (i % 10 == 0) html.append(i == 0 ? "<ul>" : "</ul><ul>");
            html.append("<li><a href=\"rate_").append(r.getKey()).append(".aspx\">").append(r.getKey()).append("</a> 1 ")
                    .append(r.getValue()[0]).append(" (").append(r.getKey()).append(") = ").append(r.getValue()[1]).append(" 人民币</li>");
            i++;
        }
        return html.append(i > 0 ? "</ul>" : "").append("</div></body></html>").toString();
    }

    private void addGoods(int gid, String name, String price, String original) {
        Map<String, Object> g = new LinkedHashMap<>();
        g.put("gid", gid);
        g.put("name", name);
        g.put("price", price);
        g.put("xwprice", price);
        g.put("original", original);
        g.put("payway", "1,2");
        goods.add(g);
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String api = path.substring(path.lastIndexOf('/') + 1);
        byte[] out;
        String type = "application/json; charset=utf-8";
        int status = 200;
        synchronized (this) {
            if (api.equals("rate_CNY.aspx")) {
                out = ratesPage().getBytes(StandardCharsets.UTF_8);
                type = "text/html; charset=utf-8";
            } else if (path.contains("/img/")) {
                String img = images.get(api);
                out = img == null ? new byte[0] : Base64.getDecoder().decode(img);
                status = img == null ? 404 : 200;
                type = "image/png";
            } else {
                Map<String, String> p = form(ex.getRequestBody());
                String base = "http://" + ex.getRequestHeaders().getFirst("Host") + path.substring(0, path.lastIndexOf('/') + 1);
                Object answer;
                try {
                    answer = answer(api, p, base);
                } catch (RuntimeException e) {
                    answer = fail("0x0001", "参数错误:" + e);
                }
                if (answer == null) {
                    status = 404;
                    answer = fail("0x0404", "接口不存在:" + api);
                }
                out = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
            }
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static Map<String, String> form(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] b = new byte[8192];
        for (int n; (n = in.read(b)) > 0; ) buf.write(b, 0, n);
        Map<String, String> p = new HashMap<>();
        for (String pair : buf.toString("UTF-8").split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                p.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return p;
    }

    private Object answer(String api, Map<String, String> p, String base) {
        String owner = owner(p);
        switch (api) {
            case "reg":
                return ok("", "注册成功", null);
            case "ali_oss":
                return fail("", "无对象存储服务");
            case "news":
                return news(p);
            case "get_code":
                return smsCode(p.get("tel"));
            case "user_reg":
                return register(p);
            case "user_login":
                return login(p);
            case "forget_pwd":
                return forgetPwd(p);
            case "user_cancel":
                return cancelAccount(p);
            case "pub_wechat_login":
                return weChatLogin(p);
            case "set_head":
                return setHead(p);
            case "get_head":
                String head = images.get(p.get("name"));
                return head == null ? fail(NOT_FOUND, "头像不存在") : ok("", "", head);
            case "services":
                return services(owner, p);
            case "add_service":
                return addService(owner, p, base);
            case "service_detail":
                return serviceDetail(owner, p);
            case "update":
                return update(owner, base);
        }
        if (owner == null) {
            return fail(LOGIN_INVALID, "登录信息失效,请重新登录");
        }
        switch (api) {
            case "order":
                return order(owner, p);
            case "pub_wechat_band":
                return weChatBind(owner, p);
            case "bookkeeping.get_wechat_share":
                return share(owner);
            case "bookkeeping.create_account_book":
                return createBook(owner, p);
            case "bookkeeping.get_all_account_book":
                return ok("", "", myBooks(owner));
            case "bookkeeping.update_book_name":
            case "bookkeeping.delete_account_book":
            case "bookkeeping.join_book_member":
            case "bookkeeping.get_book_member":
            case "bookkeeping.remove_book_member":
                return book(api, owner, p);
            case "bookkeeping.upload_bill":
                return uploadBill(owner, p);
            case "bookkeeping.delete_bill_single":
                return bills.remove(owner + "/" + p.get("wp_timestamp")) != null ? ok("", "删除成功", null) : fail(NOT_FOUND, "账单不存在");
            case "bookkeeping.get_all_bill":
                return allBills(owner, p.get("time"));
            case "bookkeeping.add_invoice":
                Map<String, Object> invoice = new LinkedHashMap<String, Object>(p);
                invoice.keySet().retainAll(java.util.Arrays.asList("use_invoice_starting_time", "use_invoice_name", "use_invoice_number",
                        "use_invoice_unit_address", "use_invoice_telephone_number", "use_invoice_bank", "use_invoice_silver_account"));
                invoice.put("use_invoice_timestamp", Long.parseLong(p.get("use_invoice_timestamp")));
                String start = p.get("use_invoice_starting_time");
                invoice.put("use_invoice_starting_time", start != null && start.length() == 16 ? start + ":00" : start);
                invoices.put(owner + "/" + p.get("use_invoice_timestamp"), invoice);
                return ok("", "保存成功", null);
            case "bookkeeping.del_invoice":
                return invoices.remove(owner + "/" + p.get("use_invoice_timestamp")) != null ? ok("", "删除成功", null) : fail(NOT_FOUND, "发票不存在");
            case "bookkeeping.get_all_invoice":
                List<Object> mine = new ArrayList<>();
                for (Map.Entry<String, Map<String, Object>> e : invoices.entrySet()) {
                    if (e.getKey().startsWith(owner + "/")) mine.add(e.getValue());
                }
                return ok("", "", mine);
        }
        return null;
    }

    /** The user named by user_id and ukey; without a user_id, the user logged in on the device, else the device. */
    private String owner(Map<String, String> p) {
        String uid = p.get("user_id");
        if (uid != null && !uid.isEmpty() && !"0".equals(uid)) {
            Map<String, Object> u = users.get(Long.parseLong(uid));
            return u != null && u.get("ukey").equals(p.get("ukey")) ? "u" + uid : null;
        }
        Long session = uid == null ? sessions.get(p.get("device")) : null;
        return session != null ? "u" + session : "d" + p.get("device");
    }

    private Map<String, Object> user(String owner) {
        return owner != null && owner.startsWith("u") ? users.get(Long.parseLong(owner.substring(1))) : null;
    }

    private Map<String, Object> userByTel(String tel) {
        for (Map<String, Object> u : users.values()) {
            if (tel != null && tel.equals(u.get("tel"))) return u;
        }
        return null;
    }

    private static Map<String, Object> ok(String code, String msg, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("issucc", true);
        m.put("code", code);
        m.put("msg", msg);
        m.put("data", data);
        return m;
    }

    private static Map<String, Object> fail(String code, String msg) {
        Map<String, Object> m = ok(code, msg, null);
        m.put("issucc", false);
        return m;
    }

    private static String now(String pattern) {
        return new SimpleDateFormat(pattern).format(new Date());
    }

    private Object news(Map<String, String> p) {
        int version = Integer.parseInt(p.containsKey("vercode") ? p.get("vercode") : "0");
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("hasnew", version < lastVersion);
        m.put("vername", String.valueOf(Math.max(version, lastVersion)));
        m.put("log", "");
        m.put("downurl", "");
        lastVersion = Math.max(version, lastVersion);
        return m;
    }

    private Object smsCode(String tel) {
        if (tel == null || tel.isEmpty()) return fail("0x0001", "手机号不能为空");
        String code = String.format("%06d", random.nextInt(1000000));
        String key = UUID.randomUUID().toString();
        smsCodes.put(key, new String[]{tel, code});
        // The code is only written to this server's log; no text message is sent to tel.
        LOG.info("短信验证码 " + tel + " " + code);
        return ok(key, "验证码已发送", null);
    }

    /** True once for the code sent to tel under key. */
    private boolean checkCode(Map<String, String> p, String tel) {
        String[] sent = smsCodes.get(p.get("smskey"));
        if (sent == null || !sent[0].equals(tel) || !sent[1].equals(p.get("smscode"))) return false;
        smsCodes.remove(p.get("smskey"));
        return true;
    }

    private Map<String, Object> loginInfo(Map<String, Object> u, String device) {
        sessions.put(device, (Long) u.get("user_id"));
        Map<String, Object> m = new LinkedHashMap<>(u);
        m.remove("pwd");
        m.put("name", u.get("tel"));
        return ok("", "登录成功", m);
    }

    private Map<String, Object> newUser(String tel, String pwd) {
        Map<String, Object> u = new LinkedHashMap<>();
        long id = nextUserId++;
        u.put("user_id", id);
        u.put("ukey", UUID.randomUUID().toString().replace("-", ""));
        u.put("tel", tel);
        u.put("pwd", pwd);
        u.put("nickname", "");
        u.put("headimg", "");
        users.put(id, u);
        return u;
    }

    private Object register(Map<String, String> p) {
        String tel = p.get("tel");
        if (!checkCode(p, tel)) return fail("0x0003", "验证码错误");
        if (userByTel(tel) != null) return fail("0x0004", "该手机号已注册");
        Map<String, Object> u = users.get(sessions.get(p.get("device")));
        if (u != null && u.get("tel") == null) {
            u.put("tel", tel);   // binds the phone to the account logged in on this device
            u.put("pwd", p.get("pwd"));
        } else {
            u = newUser(tel, p.get("pwd"));
        }
        return loginInfo(u, p.get("device"));
    }

    private Object login(Map<String, String> p) {
        Map<String, Object> u = userByTel(p.get("tel"));
        if (u == null || !u.get("pwd").equals(p.get("pwd"))) return fail("0x0005", "账号或密码错误");
        return loginInfo(u, p.get("device"));
    }

    private Object forgetPwd(Map<String, String> p) {
        Map<String, Object> u = userByTel(p.get("tel"));
        if (u == null) return fail("0x0006", "该手机号未注册");
        if (!checkCode(p, p.get("tel"))) return fail("0x0003", "验证码错误");
        u.put("pwd", p.get("pwd"));
        return ok("", "修改成功", null);
    }

    private Object cancelAccount(Map<String, String> p) {
        Map<String, Object> u = userByTel(p.get("tel"));
        if (u == null) return fail("0x0006", "该手机号未注册");
        if (!checkCode(p, p.get("tel"))) return fail("0x0003", "验证码错误");
        Long id = (Long) u.get("user_id");
        String owner = "u" + id;
        users.remove(id);
        sessions.values().removeIf(id::equals);
        bills.keySet().removeIf(k -> k.startsWith(owner + "/"));
        invoices.keySet().removeIf(k -> k.startsWith(owner + "/"));
        feedback.removeIf(f -> owner.equals(f.get("owner")));
        for (Integer book : new ArrayList<>(members.keySet())) {
            if (owner.equals(members.get(book).get(0))) {
                deleteBook(book);
            } else {
                members.get(book).remove(owner);
            }
        }
        return ok("", "注销成功", null);
    }

    private Object weChatLogin(Map<String, String> p) {
        String unionid = p.get("unionid");
        if (unionid == null || unionid.isEmpty()) return fail("0x0001", "参数错误");
        Map<String, Object> u = null;
        for (Map<String, Object> x : users.values()) {
            if (unionid.equals(x.get("unionid"))) u = x;
        }
        if (u == null) {
            u = newUser(null, null);
            u.put("unionid", unionid);
            u.put("nickname", p.get("nickname"));
            u.put("headimg", p.get("headimg") == null ? "" : p.get("headimg"));
            u.put("sex", p.get("sex"));
            if (p.get("inviter") != null) u.put("inviter", Long.parseLong(p.get("inviter")));
        }
        return loginInfo(u, p.get("device"));
    }

    private Object weChatBind(String owner, Map<String, String> p) {
        Map<String, Object> u = user(owner);
        if (u == null) return fail(LOGIN_INVALID, "请先登录");
        for (Map<String, Object> x : users.values()) {
            if (x != u && p.get("unionid").equals(x.get("unionid"))) return fail("0x0007", "该微信已绑定其他账号");
        }
        u.put("unionid", p.get("unionid"));
        u.put("nickname", p.get("nickname"));
        return ok("", "绑定成功", null);
    }

    private Object share(String owner) {
        List<Object> list = new ArrayList<>();
        Map<String, Object> me = user(owner);
        for (Map<String, Object> u : users.values()) {
            if (me != null && me.get("user_id").equals(u.get("inviter"))) {
                Map<String, Object> s = new LinkedHashMap<>();
                s.put("wechat_nick", u.get("nickname"));
                s.put("wechat_head", u.get("headimg"));
                s.put("state", u.get("tel") != null ? 1 : 0);
                list.add(s);
            }
        }
        return ok("", "", list);
    }

    private Object setHead(Map<String, String> p) {
        String img = p.get("img");
        if (img == null || img.isEmpty()) return fail("0x0001", "图片为空");
        String name = UUID.randomUUID().toString().replace("-", "") + "_" + p.get("name");
        images.put(name, img);
        Map<String, Object> u = users.get(sessions.get(p.get("device")));
        if (u != null) u.put("headimg", name);
        return ok(name, "上传成功", null);
    }

    private Object services(String owner, Map<String, String> p) {
        int page = Integer.parseInt(p.get("page")), limit = Integer.parseInt(p.get("limit"));
        List<Object> mine = new ArrayList<>();
        for (int i = feedback.size() - 1; i >= 0; i--) {
            if (feedback.get(i).get("owner").equals(owner)) mine.add(feedback.get(i).get("item"));
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("issucc", true);
        m.put("items", mine.subList(Math.min(mine.size(), (page - 1) * limit), Math.min(mine.size(), page * limit)));
        return m;
    }

    private Object addService(String owner, Map<String, String> p, String base) {
        if (p.get("title") == null || p.get("title").isEmpty() || p.get("describe") == null || p.get("describe").isEmpty()) {
            return fail("0x0001", "标题和内容不能为空");
        }
        List<Object> imgs = new ArrayList<>();
        List<String> posted = p.get("imgs") == null ? new ArrayList<String>()
                : gson.<List<String>>fromJson(p.get("imgs"), new TypeToken<List<String>>() {}.getType());
        for (String img : posted) {
            String name = UUID.randomUUID().toString().replace("-", "") + ".png";
            images.put(name, img);
            Map<String, Object> im = new LinkedHashMap<>();
            im.put("url", base + "img/" + name);
            imgs.add(im);
        }
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("id", feedback.size() + 1);
        item.put("addtime", now("yyyy-MM-dd HH:mm:ss"));
        item.put("status", 0);
        item.put("type", p.get("type"));
        item.put("title", p.get("title"));
        item.put("describe", p.get("describe"));
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("type", 1);
        reply.put("staff", "");
        reply.put("describe", p.get("describe"));
        reply.put("img", imgs);
        reply.put("addtime", item.get("addtime"));
        Map<String, Object> f = new HashMap<>();
        f.put("owner", owner);
        f.put("item", item);
        f.put("replys", new ArrayList<Object>(java.util.Collections.singletonList(reply)));
        feedback.add(f);
        return ok(String.valueOf(item.get("id")), "提交成功", item);
    }

    private Object serviceDetail(String owner, Map<String, String> p) {
        int id = Integer.parseInt(p.get("id"));
        Map<String, Object> m = new LinkedHashMap<>();
        boolean found = id >= 1 && id <= feedback.size() && feedback.get(id - 1).get("owner").equals(owner);
        m.put("issucc", found);
        m.put("items", found ? feedback.get(id - 1).get("replys") : new ArrayList<Object>());
        return m;
    }

    private Object update(String owner, String base) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("gds", goods);
        List<Object> swt = new ArrayList<>();
        swt.add(switchOf("S2140340", "登录后充值", 1));
        swt.add(switchOf("S2140341", "分享", 1));
        m.put("swt", swt);
        Map<String, Object> vip = new LinkedHashMap<>();
        vip.put("isout", true);   // no order is ever paid
        vip.put("time", "");
        m.put("vip", vip);
        Map<String, Object> contract = new LinkedHashMap<>();
        contract.put("num", "");
        m.put("contract", contract);
        m.put("share_url", owner == null ? base : base + "share?u=" + owner);
        return m;
    }

    private static Map<String, Object> switchOf(String code, String name, int val1) {
        Map<String, Object> s = new LinkedHashMap<>();
        s.put("code", code);
        s.put("name", name);
        s.put("val1", val1);
        return s;
    }

    private Object order(String owner, Map<String, String> p) {
        int gid = Integer.parseInt(p.get("gid"));
        boolean known = false;
        for (Map<String, Object> g : goods) known |= g.get("gid").equals(gid);
        if (!known) return fail(NOT_FOUND, "商品不存在");
        Map<String, Object> o = new LinkedHashMap<>(p);
        o.put("owner", owner);
        o.put("paid", false);
        orders.add(o);
        // Payment is never taken: the order is kept unpaid and every answer from order is a
        // failure.
        return fail("0x0008", "支付服务不可用，订单未支付");
    }

    private Object createBook(String owner, Map<String, String> p) {
        String name = p.get("book_name");
        if (name == null || name.isEmpty()) return fail("0x0001", "账本名称不能为空");
        int id = nextBookId++;
        Map<String, Object> b = new LinkedHashMap<>();
        b.put("id", id);
        b.put("book_name", name);
        b.put("book_type", Integer.parseInt(p.get("book_type")));
        b.put("book_date", now("yyyy-MM-dd HH:mm"));
        b.put("user_id", owner.startsWith("u") ? Long.parseLong(owner.substring(1)) : 0L);
        books.put(id, b);
        members.put(id, new ArrayList<>(java.util.Collections.singletonList(owner)));
        return ok(String.valueOf(id), "创建成功", b);
    }

    private List<Object> myBooks(String owner) {
        List<Object> list = new ArrayList<>();
        for (Map.Entry<Integer, Map<String, Object>> e : books.entrySet()) {
            if (members.get(e.getKey()).contains(owner)) list.add(e.getValue());
        }
        return list;
    }

    private void deleteBook(int id) {
        books.remove(id);
        members.remove(id);
        bills.values().removeIf(b -> String.valueOf(id).equals(String.valueOf(b.get("book_id"))));
    }

    private Object book(String api, String owner, Map<String, String> p) {
        Integer id = Integer.valueOf(p.get("book_id"));
        Map<String, Object> b = books.get(id);
        if (b == null) return fail(NOT_FOUND, "账本不存在");
        List<String> who = members.get(id);
        boolean admin = who.get(0).equals(owner);
        if (api.endsWith("join_book_member")) {
            if (!who.contains(owner)) who.add(owner);
            return ok(String.valueOf(id), "加入成功", b);
        }
        if (!who.contains(owner)) return fail(NOT_FOUND, "账本不存在");
        if (api.endsWith("get_book_member")) {
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < who.size(); i++) {
                Map<String, Object> u = user(who.get(i));
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("user_id", u == null ? 0L : u.get("user_id"));
                m.put("tel", u == null ? "" : u.get("tel"));
                m.put("headimg", u == null ? "" : u.get("headimg"));
                m.put("identity", i == 0 ? 1 : 0);
                list.add(m);
            }
            return ok("", "", list);
        }
        if (!admin) return fail("0x0009", "只有管理员可以操作");
        if (api.endsWith("update_book_name")) {
            b.put("book_name", p.get("book_name"));
            return ok("", "修改成功", b);
        }
        if (api.endsWith("delete_account_book")) {
            deleteBook(id);
            return ok("", "删除成功", null);
        }
        String member = "u" + p.get("member_id");
        if (member.equals(owner) || !who.remove(member)) return fail(NOT_FOUND, "成员不存在");
        return ok("", "移除成功", null);
    }

    private Object uploadBill(String owner, Map<String, String> p) {
        Map<String, Object> b = new LinkedHashMap<>();
        b.put("wp_timestamp", Long.parseLong(p.get("wp_timestamp")));
        String date = p.get("wp_date");
        b.put("wp_date", date.length() == 16 ? date + ":00" : date);
        b.put("wp_amount_money", Double.parseDouble(p.get("wp_amount_money")));
        b.put("wp_type", Integer.parseInt(p.get("wp_type")));
        b.put("wp_source_use", p.get("wp_source_use"));
        b.put("wp_saccount_type", p.get("wp_saccount_type"));
        b.put("wp_remarks", p.get("wp_remarks"));
        String bookId = p.get("book_id");
        b.put("book_id", bookId == null || bookId.isEmpty() ? 0L : Long.parseLong(bookId));
        b.put("user_id", owner.startsWith("u") ? Long.parseLong(owner.substring(1)) : 0L);
        bills.put(owner + "/" + p.get("wp_timestamp"), b);
        return ok("", "上传成功", null);
    }

    /** The owner's bills and those of the shared books the owner belongs to, dated at or after since, oldest first. */
    private Object allBills(String owner, String since) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map.Entry<String, Map<String, Object>> e : bills.entrySet()) {
            Map<String, Object> b = e.getValue();
            List<String> who = members.get((int) (long) (Long) b.get("book_id"));
            boolean mine = e.getKey().startsWith(owner + "/") || (who != null && who.contains(owner));
            if (mine && (since == null || ((String) b.get("wp_date")).compareTo(since) >= 0)) list.add(b);
        }
        list.sort((a, b) -> ((String) a.get("wp_date")).compareTo((String) b.get("wp_date")));
        return ok("", "", list);
    }
}
