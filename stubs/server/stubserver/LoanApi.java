// Part of the backend stand-in (see StubServer): the app has no real server here.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.io.IOException;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;


/**
 * The loan tab: products by label and page, banners / notices / ads (seed-loan.json), the product pages
 * the app opens, daily sign-in with its coin reward, and each user's browsing history.
 */
public class LoanApi {

    /** A sign-in's coin reward (asset_type 10 coin, trade_type 20 income); the wealth records read this list. */
    public static class Reward {
        public String uid, remark, date;
        public int amount;
    }

    /** One browsing-history row: the product a user opened and when. */
    public static class Viewed {
        public int blpid;
        public String uid, lpid;
        public long time;
    }

    public static final List<Reward> rewards = new ArrayList<>();
    /** uid -> the days (yyyyMMdd) the user signed in */
    public static final Map<String, Set<String>> signIns = new HashMap<>();
    public static final List<Viewed> history = new ArrayList<>();
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyyMMdd");
    private static int nextBlpid = 1;
    private static JsonObject seed;

    static void register(StubServer s) throws IOException {
        seed = Store.seed("loan").getAsJsonObject();
        JsonArray products = seed.getAsJsonArray("products");
        for (int i = 0; i < products.size(); i++) {
            Store.files.put("loan/p" + str(products.get(i), "lpid") + ".png", Store.png(Color.getHSBColor(i / (float) products.size(), .6f, .9f), 96, 96));
        }
        for (String list : new String[]{"banners", "ads"}) {
            JsonArray a = seed.getAsJsonArray(list);
            for (int i = 0; i < a.size(); i++) {
                Store.files.put("loan/" + list + i + ".png", Store.png(Color.decode(str(a.get(i), "color")), 96, 96));
            }
        }

        s.api("/wap/product_list", r -> {
            String label = r.get("label");
            List<JsonObject> matched = new ArrayList<>();
            for (JsonElement p : products) { // the first label is every product
                if (label.isEmpty() || label.equals(seed.getAsJsonArray("labels").get(0).getAsString())
                        || p.getAsJsonObject().getAsJsonArray("labels").contains(new com.google.gson.JsonPrimitive(label))) {
                    matched.add(p.getAsJsonObject());
                }
            }
            int size = seed.get("pageSize").getAsInt();
            int page = Math.max(1, num(r.get("page")));
            List<Map<String, Object>> list = new ArrayList<>();
            for (int i = (page - 1) * size; i < Math.min(page * size, matched.size()); i++) {
                list.add(product(r, matched.get(i)));
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("total", String.valueOf(matched.size()));
            data.put("pages", (matched.size() + size - 1) / size);
            data.put("page_num", String.valueOf(page));
            data.put("page_size", size);
            data.put("has_next_page", page * size < matched.size() ? 1 : 0);
            data.put("labels", seed.getAsJsonArray("labels"));
            data.put("loan_product_list", list);
            return data;
        });

        s.api("/wap/banner_list", r -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("bannerList", banners(r, "banners"));
            data.put("noticeList", banners(r, "notices"));
            data.put("adList", banners(r, "ads"));
            return data;
        });

        // the product's own page, opened by the app's product page
        s.rawPrefix("/product/", (r, ex) -> {
            JsonObject p = find(r.path.substring("/product/".length()));
            if (p == null) {
                StubServer.send(ex, 404, "text/plain", StubServer.bytes("not found"));
                return;
            }
            String html = "<html><head><meta charset=\"utf-8\"><title>" + str(p, "product_name") + "</title></head><body><h3>"
                    + str(p, "product_name") + "</h3><p>额度 " + str(p, "min_limit") + "~" + str(p, "max_limit") + " 元</p><p>"
                    + str(p, "intro") + "</p><p>" + String.join(" / ", footer(p)) + "</p>"
                    + "<form>身份证照片 <input type=\"file\" accept=\"image/*\"><button>立即申请</button></form></body></html>";
            StubServer.send(ex, 200, "text/html; charset=utf-8", StubServer.bytes(html));
        });

        s.api("/wap/sign_record", r -> {
            Store.User user = Store.need(r.get("uid"));
            Map<String, String> days = new LinkedHashMap<>();
            LocalDate today = LocalDate.now();
            for (LocalDate d = today.withDayOfMonth(1); !d.isAfter(today); d = d.plusDays(1)) {
                days.put(d.format(DAY), signed(user.uid).contains(d.format(DAY)) ? "1" : "0");
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("rule", str(seed.get("signIn"), "rule"));
            data.put("reward_prompt", str(seed.get("signIn"), "reward_prompt"));
            data.put("sign_record", days);
            return data;
        });

        s.api("/wap/sign_in", r -> {
            Store.User user = Store.need(r.get("uid"));
            if (!signed(user.uid).add(LocalDate.now().format(DAY))) {
                throw new StubServer.Refused("今天已经签到过了");
            }
            Reward reward = new Reward();
            reward.uid = user.uid;
            reward.amount = seed.getAsJsonObject("signIn").get("reward").getAsInt();
            reward.remark = "每日签到";
            reward.date = LocalDate.now().toString();
            rewards.add(reward);
            return new StubServer.Reply("签到成功", "恭喜获得<font color='#E8541E'>" + reward.amount + "</font>金币");
        });

        s.api("/wap/save_browsing_history", r -> {
            Store.User user = Store.need(r.get("uid"));
            if (find(r.get("lpid")) == null) {
                throw new StubServer.Refused("产品不存在");
            }
            viewed(user.uid, r.get("lpid"));
            return "";
        });

        s.api("/wap/browsing_history", r -> {
            Store.User user = Store.need(r.get("uid"));
            List<Viewed> mine = new ArrayList<>();
            for (int i = history.size() - 1; i >= 0; i--) { // newest first
                if (history.get(i).uid.equals(user.uid)) {
                    mine.add(history.get(i));
                }
            }
            if (mine.isEmpty()) {
                throw new StubServer.Refused("暂无浏览记录");
            }
            int size = 10;
            int page = Math.max(1, num(r.get("page")));
            List<Map<String, Object>> content = new ArrayList<>();
            for (int i = (page - 1) * size; i < Math.min(page * size, mine.size()); i++) {
                Viewed v = mine.get(i);
                Map<String, Object> row = product(r, find(v.lpid));
                row.put("blpid", String.valueOf(v.blpid));
                row.put("browsing_time", String.valueOf(v.time));
                content.add(row);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("content", content);
            data.put("has_next_page", page * size < mine.size() ? 1 : 0);
            return data;
        });

        s.api("/wap/del_browsing_history", r -> {
            Store.User user = Store.need(r.get("uid"));
            List<Viewed> gone = new ArrayList<>();
            for (String bid : r.get("bids").split(",")) {
                Viewed found = null;
                for (Viewed v : history) {
                    if (v.uid.equals(user.uid) && String.valueOf(v.blpid).equals(bid)) {
                        found = v;
                    }
                }
                if (found == null) {
                    throw new StubServer.Refused("浏览记录不存在");
                }
                gone.add(found);
            }
            history.removeAll(gone);
            return new StubServer.Reply("删除成功", "");
        });
    }

    /** The user opened the product: it becomes the newest row of their history (one row per product). */
    public static synchronized void viewed(String uid, String lpid) {
        history.removeIf(v -> v.uid.equals(uid) && v.lpid.equals(lpid));
        Viewed v = new Viewed();
        v.blpid = nextBlpid++;
        v.uid = uid;
        v.lpid = lpid;
        v.time = System.currentTimeMillis();
        history.add(v);
    }

    private static synchronized Set<String> signed(String uid) {
        return signIns.computeIfAbsent(uid, k -> new TreeSet<>());
    }

    private static JsonObject find(String lpid) {
        for (JsonElement p : seed.getAsJsonArray("products")) {
            if (str(p, "lpid").equals(lpid)) {
                return p.getAsJsonObject();
            }
        }
        return null;
    }

    /** A product as the app's list row (ProductListBean.LoanProductListBean) reads it. */
    private static Map<String, Object> product(StubServer.Req r, JsonObject p) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("lpid", str(p, "lpid"));
        m.put("product_name", str(p, "product_name"));
        m.put("product_logo", r.base() + "/files/loan/p" + str(p, "lpid") + ".png");
        m.put("min_limit", str(p, "min_limit"));
        m.put("max_limit", str(p, "max_limit"));
        m.put("useRange", str(p, "min_limit") + "-" + str(p, "max_limit"));
        m.put("useRangeLabel", "额度范围(元)");
        m.put("apply_record_desc", "已有<font color='#E8541E'>" + p.get("applies").getAsInt() + "</font>人申请");
        m.put("footer_items", footer(p));
        m.put("jump_url", r.base() + "/product/" + str(p, "lpid"));
        m.put("showInBrowser", "0");
        m.put("join_type", 1);
        return m;
    }

    /** A seeded banner / notice / ad list as BannerAndBulletBean reads it; each opens its product. */
    private static List<Map<String, Object>> banners(StubServer.Req r, String list) {
        List<Map<String, Object>> out = new ArrayList<>();
        JsonArray a = seed.getAsJsonArray(list);
        for (int i = 0; i < a.size(); i++) {
            JsonObject b = a.get(i).getAsJsonObject();
            JsonObject p = find(str(b, "lpid"));
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("lpid", str(p, "lpid"));
            m.put("product_name", str(p, "product_name"));
            m.put("title", b.has("title") ? str(b, "title") : str(p, "product_name"));
            m.put("url", r.base() + "/product/" + str(p, "lpid"));
            m.put("img_path", b.has("color") ? r.base() + "/files/loan/" + list + i + ".png" : "");
            m.put("banner_type", 1);
            m.put("banner_category", b.has("banner_category") ? str(b, "banner_category") : "1");
            m.put("showInBrowser", "0");
            out.add(m);
        }
        return out;
    }

    private static List<String> footer(JsonObject p) {
        List<String> items = new ArrayList<>();
        for (JsonElement e : p.getAsJsonArray("footer_items")) {
            items.add(e.getAsString());
        }
        return items;
    }

    private static String str(JsonElement o, String key) {
        return o.getAsJsonObject().get(key).getAsString();
    }

    private static int num(String s) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return 1;
        }
    }

}
