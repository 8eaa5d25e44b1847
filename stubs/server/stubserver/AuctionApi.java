// Part of the backend stand-in (see StubServer): the app has no real server here.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.Color;
import java.io.DataInputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;


/**
 * The auction: goods and their rounds, bids, won orders, delivery addresses, the (unpaid) payment
 * page, the recharge page, and the live-auction TCP socket on s.socketPort.
 *
 * Socket frames both ways: int length (body + the 12 header bytes), int order, int type (1 = json),
 * then the UTF-8 json body; all ints big-endian. From the app: 20 bind uid {'uid':..}, 10 watch an
 * item {'tid':..}, 12 stop watching. To the app: 16 the bid ranking (a json array, highest first)
 * after each bid, 18 the end of a round {title, self ("1" only to the winner), ono}.
 * A round ends quote_cycle seconds after its last bid: the top bidder gets an unpaid order ("10").
 * Order states: 10 won/unpaid, 20 shipped, 40 received. Payment is a billing service: its stand-in
 * never takes money, so an order stays unpaid unless a test sets it.
 */
public class AuctionApi {

    public static class Item {
        public String tid, tname, zone;
        public long start, price, market, range;
        public int cycle;
        /** this round's bids, highest (latest) first */
        public final List<Map<String, Object>> bids = new ArrayList<>();
        ScheduledFuture<?> end;
    }

    public static class Order {
        public String ono, uid, tid, progress, company = "", logisticsNo = "";
        public long price, created;
        public Map<String, String> addr = address("", "", "", "", "", "", "");
    }

    public static class Conn {
        final Socket socket;
        String uid = "";

        Conn(Socket socket) {
            this.socket = socket;
        }

        synchronized void send(int order, Object body) {
            try {
                socket.getOutputStream().write(frame(order, StubServer.GSON.toJson(body)));
            } catch (IOException e) {
                close(this);
            }
        }
    }

    public static final Map<String, Item> items = new LinkedHashMap<>();
    public static final Map<String, Order> orders = new LinkedHashMap<>();
    /** uid -> the addresses the user saved, latest last */
    public static final Map<String, List<Map<String, String>>> addresses = new HashMap<>();
    /** tid -> the sockets watching it */
    public static final Map<String, Set<Conn>> watchers = new HashMap<>();
    private static final Set<Conn> conns = new LinkedHashSet<>();
    private static JsonObject seed;
    private static ScheduledExecutorService timer;
    private static long nextOno = 4033505291L;
    private static int nextUaid = 1;

    static synchronized void register(StubServer s) throws IOException {
        timer = Executors.newSingleThreadScheduledExecutor(r -> {
            Thread t = new Thread(r, "auction-rounds");
            t.setDaemon(true);
            return t;
        });
        reset();
        listen(s);

        s.api("/wap/auction_home", r -> home(r));
        s.api("/wap/auction_hot", r -> goods(r, "hot", ""));
        s.api("/wap/auction_like", r -> goods(r, "like", r.get("uid")));
        s.api("/wap/auction_zone", r -> goods(r, "zone", r.get("target_type")));
        s.api("/wap/auction_details", r -> details(r));
        s.api("/wap/auction_offer", r -> offer(r.get("tid"), r.get("uid"), r.get("coin_num"), r.get("nickname"), r.get("city")));
        s.api("/wap/auction_orders", r -> orderTabs(r));
        s.api("/wap/auction_order_details", r -> orderJson(r, order(r.get("ono"))));
        s.api("/wap/auction_order_receive", r -> new StubServer.Reply("已确认收货", orderJson(r, receive(r.get("ono")))));
        s.api("/wap/address_add", r -> new StubServer.Reply("地址已保存", saveAddress(Store.need(r.get("uid")).uid, r.get("contact"), r.get("mobile"),
                r.get("prov"), r.get("city"), r.get("area"), r.get("addr"))));
        s.api("/wap/auction_bind_address", r -> orderJson(r, bindAddress(r.get("uid"), r.get("ono"), r.get("uaid"))));
        s.api("/wap/add_order", r -> payOrder(r));
        s.raw("/auction/pay", (r, ex) -> page(ex, "支付", "<p>订单 " + r.get("order_no") + "</p><p>支付服务未接入：该订单未支付。</p>"));
        s.raw("/auction/recharge", (r, ex) -> {
            StringBuilder links = new StringBuilder();
            for (JsonElement yuan : seed.getAsJsonArray("recharge")) {
                String q = "amount=" + yuan.getAsInt() + "&uid=" + r.get("uid");
                links.append("<p>").append(yuan.getAsInt()).append("元：<a href=\"weixin://wap/pay?").append(q).append("\">微信支付</a> ")
                        .append("<a href=\"alipays://platformapi/startApp?appId=20000067&").append(q).append("\">支付宝</a></p>");
            }
            page(ex, "充值", links.toString());
        });
    }

    /** The seeded goods, orders and addresses again, with no bids or watchers (each start; tests call it too). */
    public static synchronized void reset() throws IOException {
        for (Item it : items.values()) {
            if (it.end != null) {
                it.end.cancel(false);
            }
        }
        seed = Store.seed("auction").getAsJsonObject();
        items.clear();
        orders.clear();
        addresses.clear();
        watchers.clear();
        nextOno = 4033505291L;
        nextUaid = 1;
        for (JsonElement e : seed.getAsJsonArray("goods")) {
            JsonObject g = e.getAsJsonObject();
            Item it = new Item();
            it.tid = g.get("tid").getAsString();
            it.tname = g.get("tname").getAsString();
            it.zone = g.get("zone").getAsString();
            it.start = it.price = g.get("start_price").getAsLong();
            it.market = g.get("market_price").getAsLong();
            it.range = g.get("price_range").getAsLong();
            it.cycle = g.get("quote_cycle").getAsInt();
            items.put(it.tid, it);
            Store.files.put("auction/" + it.tid + ".png", Store.png(Color.decode(g.get("color").getAsString()), 120, 120));
        }
        String[] art = {"price:#E8541E", "notice:#F2994A", "assurance:#27AE60"};
        for (String a : art) {
            Store.files.put("auction/" + a.split(":")[0] + ".png", Store.png(Color.decode(a.split(":")[1]), 120, 120));
        }
        for (int i = 0; i < seed.getAsJsonArray("banners").size(); i++) {
            Store.files.put("auction/banner" + i + ".png", Store.png(Color.decode(seed.getAsJsonArray("banners").get(i).getAsString()), 120, 120));
        }
        for (JsonElement e : seed.getAsJsonArray("icons")) {
            Store.files.put("auction/icon" + e.getAsJsonObject().get("iid").getAsString() + ".png", Store.png(Color.decode(e.getAsJsonObject().get("color").getAsString()), 120, 120));
        }
        for (JsonElement e : seed.getAsJsonArray("orders")) {
            JsonObject o = e.getAsJsonObject();
            Order order = newOrder(Store.byPhone(o.get("phone").getAsString()).uid, items.get(o.get("tid").getAsString()), o.get("price").getAsLong());
            order.progress = o.get("progress").getAsString();
            if (o.has("address")) {
                JsonObject a = o.getAsJsonObject("address");
                order.addr = keep(order.uid, a.get("contact").getAsString(), a.get("mobile").getAsString(), a.get("prov").getAsString(),
                        a.get("city").getAsString(), a.get("area").getAsString(), a.get("addr").getAsString());
                order.company = o.get("logistics_company").getAsString();
                order.logisticsNo = o.get("logistics_no").getAsString();
            }
        }
    }

    // ---- goods ----

    private static synchronized Object home(StubServer.Req r) {
        Map<String, Object> page = new LinkedHashMap<>();
        List<Object> banners = new ArrayList<>();
        for (int i = 0; i < seed.getAsJsonArray("banners").size(); i++) {
            banners.add(Collections.singletonMap("img_url", r.base() + "/files/auction/banner" + i + ".png"));
        }
        page.put("banner_imgs", banners);
        List<Object> icons = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("icons")) {
            JsonObject o = e.getAsJsonObject();
            String action = o.get("action").getAsString();
            icons.add(map("iid", o.get("iid").getAsString(), "alt", o.get("alt").getAsString(),
                    "img_url", r.base() + "/files/auction/icon" + o.get("iid").getAsString() + ".png",
                    "action", action.isEmpty() ? "" : r.base() + action));
        }
        page.put("tab_banner", icons);
        List<Object> labels = new ArrayList<>();
        List<Order> latest = new ArrayList<>(orders.values());
        Collections.reverse(latest);
        for (Order o : latest.subList(0, Math.min(5, latest.size()))) {
            Store.User u = Store.user(o.uid);
            labels.add(Collections.singletonMap("title", "恭喜<font color='#FF5D4D'>" + (u == null ? "" : u.nname) + "</font>以¥"
                    + yuan(o.price) + "拍得" + items.get(o.tid).tname));
        }
        page.put("notices", map("img_url", r.base() + "/files/auction/notice.png", "label", labels));
        List<Object> tabs = new ArrayList<>();
        for (JsonElement t : seed.getAsJsonArray("tabs")) {
            tabs.add(map("title", t.getAsString(), "content", tabs.isEmpty() ? goods(r, "all", "") : new ArrayList<>()));
        }
        page.put("nav_tab", tabs);
        List<Object> foot = new ArrayList<>();
        for (JsonElement t : seed.getAsJsonArray("foot_labels")) {
            foot.add(Collections.singletonMap("title", t.getAsString()));
        }
        page.put("banner_foot_labels", foot);
        return page;
    }

    /** all goods; "hot": bid on this round; "like": not won by the user; "zone": of a zone (110 newbie, 120 ten-yuan) */
    private static synchronized List<Object> goods(StubServer.Req r, String which, String arg) {
        List<Object> list = new ArrayList<>();
        for (Item it : items.values()) {
            boolean won = false;
            for (Order o : orders.values()) {
                won |= o.tid.equals(it.tid) && o.uid.equals(arg);
            }
            if (which.equals("hot") && it.bids.isEmpty() || which.equals("like") && won || which.equals("zone") && !it.zone.equals(arg)) {
                continue;
            }
            list.add(map("tid", it.tid, "tname", it.tname, "thumbnail_url", image(r, it), "current_price", String.valueOf(it.price), "action_alt", "参与竞拍"));
        }
        return list;
    }

    private static synchronized Object details(StubServer.Req r) throws StubServer.Refused {
        Item it = item(r.get("tid"));
        List<Object> assurances = new ArrayList<>();
        for (JsonElement a : seed.getAsJsonArray("assurances")) {
            assurances.add(map("img_url", r.base() + "/files/auction/assurance.png", "alt", a.getAsString()));
        }
        Map<String, String> rules = new LinkedHashMap<>();
        rules.put("起拍价", "¥" + yuan(it.start));
        rules.put("加价幅度", "¥" + yuan(it.range) + "/次");
        rules.put("出价周期", it.cycle + "秒");
        rules.put("市场价", "¥" + yuan(it.market));
        return map("tid", it.tid, "tname", it.tname, "quote_cycle", it.cycle, "surplus_time", String.valueOf(it.cycle),
                "current_price", String.valueOf(it.price), "price_range", String.valueOf(it.range), "market_price", String.valueOf(it.market),
                "current_price_img", r.base() + "/files/auction/price.png", "offer_record_title", "出价记录", "rule", seed.get("rule").getAsString(),
                "action_alt", "出价", "action_sub_alt", "每次加价¥" + yuan(it.range), "banner_imgs", Collections.singletonList(image(r, it)),
                "basis_assurance_imgs", assurances,
                "nav_tabs", Arrays.asList(
                        map("value", "10", "title", "商品介绍", "active", "1",
                                "content", Collections.singletonList(map("img_url", image(r, it), "wide", "720", "high", "720"))),
                        map("value", "30", "title", "竞拍规则", "active", "0", "content", rules)));
    }

    /** coin_num is the raise in fen: a whole number of price steps */
    public static synchronized Object offer(String tid, String uid, String coinNum, String nickname, String city) throws StubServer.Refused {
        Store.User user = Store.need(uid);
        Item it = item(tid);
        long coin;
        try {
            coin = Long.parseLong(coinNum);
        } catch (NumberFormatException e) {
            coin = 0;
        }
        if (coin <= 0 || coin % it.range != 0) {
            throw new StubServer.Refused("出价金额不正确");
        }
        it.price += coin;
        for (Map<String, Object> bid : it.bids) {
            bid.put("status", "出局");
        }
        Map<String, Object> bid = map("status", "领先", "bid", it.price, "city", city.isEmpty() ? user.city : city,
                "uname", nickname.isEmpty() ? user.nname : nickname);
        bid.put("uid", user.uid);
        it.bids.add(0, bid);
        List<Object> ranking = new ArrayList<>();
        for (Map<String, Object> b : it.bids) {
            Map<String, Object> shown = new LinkedHashMap<>(b);
            shown.remove("uid");
            ranking.add(shown);
        }
        for (Conn c : watching(tid)) {
            c.send(16, ranking);
        }
        if (it.end != null) {
            it.end.cancel(false);
        }
        it.end = timer.schedule(() -> endRound(tid), it.cycle, TimeUnit.SECONDS);
        return new StubServer.Reply("出价成功", Collections.singletonMap("data", String.valueOf(it.price)));
    }

    /** The round's top bidder wins: an unpaid order, 18 with self "1" to the winner's sockets, "0" to the other watchers. */
    public static synchronized Order endRound(String tid) {
        Item it = items.get(tid);
        if (it == null || it.bids.isEmpty()) {
            return null;
        }
        Map<String, Object> top = it.bids.get(0);
        Order order = newOrder((String) top.get("uid"), it, it.price);
        for (Conn c : watching(tid)) {
            boolean self = c.uid.equals(order.uid);
            c.send(18, map("title", self ? "恭喜您以<font color='#FF5D4D'>¥" + yuan(it.price) + "</font>拍得" + it.tname + "，请尽快付款"
                            : "<font color='#FF5D4D'>" + top.get("uname") + "</font>以¥" + yuan(it.price) + "拍得本商品，新一轮竞拍已开始",
                    "self", self ? "1" : "0", "ono", self ? order.ono : ""));
        }
        it.bids.clear();
        it.price = it.start;
        if (it.end != null) {
            it.end.cancel(false);
            it.end = null;
        }
        return order;
    }

    // ---- orders ----

    private static Order newOrder(String uid, Item it, long price) {
        Order o = new Order();
        o.ono = String.valueOf(nextOno++);
        o.uid = uid;
        o.tid = it.tid;
        o.price = price;
        o.progress = "10";
        o.created = System.currentTimeMillis();
        List<Map<String, String>> saved = addresses.get(uid);
        if (saved != null && !saved.isEmpty()) {
            o.addr = saved.get(saved.size() - 1);
        }
        orders.put(o.ono, o);
        return o;
    }

    private static synchronized Object orderTabs(StubServer.Req r) throws StubServer.Refused {
        String uid = Store.need(r.get("uid")).uid;
        List<Object> tabs = new ArrayList<>();
        String[][] states = {{"10", "待付款"}, {"20", "待收货"}, {"40", "已完成"}};
        for (String[] state : states) {
            List<Object> content = new ArrayList<>();
            for (Order o : orders.values()) {
                if (o.uid.equals(uid) && o.progress.equals(state[0])) {
                    content.add(0, orderJson(r, o));
                }
            }
            tabs.add(map("title", state[1], "value", state[0], "active", tabs.isEmpty() ? "1" : "0", "content", content));
        }
        return tabs;
    }

    /** The order as AuctionOrderDetailBean / AuctionListBean.ContentBean / BindAddressbean read it. */
    private static synchronized Map<String, Object> orderJson(StubServer.Req r, Order o) {
        Item it = items.get(o.tid);
        String paid = "10".equals(o.progress) ? "0" : "20".equals(o.progress) ? "2" : "3";
        List<Object> btns = new ArrayList<>();
        if ("10".equals(o.progress)) {
            btns.add(map("title", "去付款", "value", "10"));
        } else if ("20".equals(o.progress)) {
            btns.add(map("title", "确认收货", "value", "20"));
        }
        long wait = seed.get("pay_minutes").getAsLong() * 60000;
        return map("ono", o.ono, "oname", it.tname, "thumbnail_url", image(r, it), "transaction_price", String.valueOf(o.price),
                "market_price", String.valueOf(it.market), "pay_info", "竞拍订单" + o.ono, "order_progress", o.progress,
                "create_time", String.valueOf(o.created), "wait_surplus_time", String.valueOf(wait),
                "user_addr", o.addr, "logistics_company", o.company, "logistics_no", o.logisticsNo,
                "logistics_progress", "10".equals(o.progress) ? "请在" + wait / 60000 + "分钟内付款" : "40".equals(o.progress) ? "已签收" : "",
                "progress_idx", paid, "progress_lables", Arrays.asList("拍得商品", "付款", "发货", "签收"), "btns", btns,
                "more_infos", Arrays.asList("订单编号：" + o.ono, "成交时间：" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(o.created))));
    }

    public static synchronized Order receive(String ono) throws StubServer.Refused {
        Order o = order(ono);
        if (!"20".equals(o.progress)) {
            throw new StubServer.Refused("订单不是待收货状态");
        }
        o.progress = "40";
        return o;
    }

    // ---- addresses ----

    static synchronized Map<String, String> saveAddress(String uid, String contact, String mobile, String prov, String city, String area, String addr)
            throws StubServer.Refused {
        if (contact.trim().isEmpty() || !mobile.matches("1\\d{10}") || prov.isEmpty() || addr.trim().isEmpty()) {
            throw new StubServer.Refused("请填写完整的收货地址");
        }
        return keep(uid, contact, mobile, prov, city, area, addr);
    }

    private static Map<String, String> keep(String uid, String contact, String mobile, String prov, String city, String area, String addr) {
        Map<String, String> a = address(String.valueOf(nextUaid++), contact, mobile, prov, city, area, addr);
        addresses.computeIfAbsent(uid, k -> new ArrayList<>()).add(a);
        return a;
    }

    static Map<String, String> address(String uaid, String contact, String mobile, String prov, String city, String area, String addr) {
        Map<String, String> a = new LinkedHashMap<>();
        a.put("uaid", uaid);
        a.put("flag", "1");
        a.put("contact", contact);
        a.put("mobile", mobile);
        a.put("prov", prov);
        a.put("city", city);
        a.put("area", area);
        a.put("addr", addr);
        return a;
    }

    /** Only an unpaid order of the user takes a (new) address of the user. */
    public static synchronized Order bindAddress(String uid, String ono, String uaid) throws StubServer.Refused {
        Order o = order(ono);
        if (!o.uid.equals(uid) || !"10".equals(o.progress)) {
            throw new StubServer.Refused("该订单不能修改收货地址");
        }
        for (Map<String, String> a : addresses.getOrDefault(uid, Collections.<Map<String, String>>emptyList())) {
            if (a.get("uaid").equals(uaid)) {
                o.addr = a;
                return o;
            }
        }
        throw new StubServer.Refused("收货地址不存在");
    }

    // ---- payment ----

    /** The billing service's stand-in: it hands out its pay page, takes no money, the order stays unpaid. */
    private static synchronized Object payOrder(StubServer.Req r) throws StubServer.Refused {
        Order o = order(r.get("order_no"));
        if (!o.uid.equals(r.get("uid")) || !"10".equals(o.progress)) {
            throw new StubServer.Refused("订单无需支付");
        }
        if (o.addr.get("uaid").isEmpty()) {
            throw new StubServer.Refused("请添加收货地址");
        }
        if (!String.valueOf(o.price).equals(r.get("amount"))) {
            throw new StubServer.Refused("支付金额不正确");
        }
        // appId, paySign, nonceStr, signType and prepay_Id go back empty here, while a WeChat Pay
        // prepay answer fills and signs each of them, so only the url to the local pay page can be
        // used from this reply.
        return map("orderNo", o.ono, "url", r.base() + "/auction/pay?order_no=" + o.ono, "appId", "", "paySign", "", "timeStamp",
                String.valueOf(System.currentTimeMillis() / 1000), "nonceStr", "", "signType", "", "htmlText", "", "prepay_Id", "");
    }

    // ---- the socket ----

    /** One frame: length (body + 12), order, type 1 (json), body. */
    public static byte[] frame(int order, String json) {
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        return ByteBuffer.allocate(12 + body.length).putInt(12 + body.length).putInt(order).putInt(1).put(body).array();
    }

    private static void listen(StubServer s) throws IOException {
        ServerSocket server = new ServerSocket();
        server.setReuseAddress(true);
        server.bind(new InetSocketAddress(s.socketPort));
        s.onStop.add(() -> {
            try {
                server.close();
            } catch (IOException ignored) {
            }
            for (Conn c : new ArrayList<>(conns)) {
                close(c);
            }
            timer.shutdownNow();
        });
        daemon(() -> {
            while (!server.isClosed()) {
                try {
                    Conn c = new Conn(server.accept());
                    synchronized (AuctionApi.class) {
                        conns.add(c);
                    }
                    daemon(() -> read(c));
                } catch (IOException e) {
                    return;
                }
            }
        });
    }

    /** Reads the app's frames; the watchdog's urgent bytes stay out of band (SO_OOBINLINE off). */
    private static void read(Conn c) {
        try {
            DataInputStream in = new DataInputStream(c.socket.getInputStream());
            while (true) {
                int length = in.readInt();
                int order = in.readInt();
                in.readInt();
                byte[] body = new byte[length - 12];
                in.readFully(body);
                JsonObject o;
                try {
                    o = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
                } catch (RuntimeException e) {
                    continue;
                }
                synchronized (AuctionApi.class) {
                    if (order == 20) {
                        c.uid = o.get("uid").getAsString();
                    } else if (order == 10) {
                        watchers.computeIfAbsent(o.get("tid").getAsString(), k -> new LinkedHashSet<>()).add(c);
                    } else if (order == 12) {
                        watchers.getOrDefault(o.get("tid").getAsString(), new LinkedHashSet<>()).remove(c);
                    }
                }
            }
        } catch (IOException | RuntimeException e) {
            close(c);
        }
    }

    private static synchronized void close(Conn c) {
        conns.remove(c);
        for (Set<Conn> w : watchers.values()) {
            w.remove(c);
        }
        try {
            c.socket.close();
        } catch (IOException ignored) {
        }
    }

    private static List<Conn> watching(String tid) {
        return new ArrayList<>(watchers.getOrDefault(tid, Collections.<Conn>emptySet()));
    }

    // ---- helpers ----

    private static Item item(String tid) throws StubServer.Refused {
        Item it = items.get(tid);
        if (it == null) {
            throw new StubServer.Refused("商品不存在");
        }
        return it;
    }

    private static Order order(String ono) throws StubServer.Refused {
        Order o = orders.get(ono);
        if (o == null) {
            throw new StubServer.Refused("订单不存在");
        }
        return o;
    }

    private static String image(StubServer.Req r, Item it) {
        return r.base() + "/files/auction/" + it.tid + ".png";
    }

    static String yuan(long fen) {
        return new DecimalFormat("0.00").format(fen / 100.0);
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    private static void page(com.sun.net.httpserver.HttpExchange ex, String title, String body) throws IOException {
        StubServer.send(ex, 200, "text/html; charset=utf-8", StubServer.bytes("<html><head><meta charset=\"utf-8\"><title>" + title
                + "</title></head><body><h3>" + title + "</h3>" + body + "</body></html>"));
    }

    private static void daemon(Runnable r) {
        Thread t = new Thread(r, "auction-socket");
        t.setDaemon(true);
        t.start();
    }

}
