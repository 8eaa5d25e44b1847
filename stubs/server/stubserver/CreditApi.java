// Part of the backend stand-in (see StubServer): the app has no real server here.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The credit area: the quota and its certification steps (basic information, operator, bank card),
 * card type lookup by the card number's first six digits. The quota is the sum of the amounts of the
 * steps a user has done (seed-credit.json).
 */
public class CreditApi {

    /** One user's certification state. */
    public static class Credit {
        public Map<String, String> base;
        public int basic_auth, operator_auth, bank_card_auth;
        public String service_passwd;
        public final List<Map<String, String>> cards = new ArrayList<>();
    }

    static final String[] BASE_FIELDS = {"uname", "idcard", "month_max_repay_amount", "educational", "vehicle_state",
            "vehicle_state_note", "house_state", "house_state_note", "social_security", "profession", "running_income",
            "operating_life", "month_income", "working_life"};

    /** 1 = the operator step is offered; the tests may switch it. */
    public static int enableOperatorAuth;
    public static final Map<String, Credit> credits = new HashMap<>();
    static JsonObject seed;

    public static Credit credit(String uid) throws StubServer.Refused {
        Store.need(uid);
        synchronized (credits) {
            return credits.computeIfAbsent(uid, k -> new Credit());
        }
    }

    /** The card's bank and type, or a refusal for a number that is no card or of a bank not served. */
    static Map<String, String> cardType(String cardNo) throws StubServer.Refused {
        if (!cardNo.matches("\\d{16,19}") || !luhn(cardNo)) {
            throw new StubServer.Refused("银行卡号不正确");
        }
        for (JsonElement e : seed.getAsJsonArray("card_bins")) {
            JsonObject b = e.getAsJsonObject();
            if (cardNo.startsWith(b.get("bin").getAsString())) {
                Map<String, String> m = new LinkedHashMap<>();
                m.put("card_type", b.get("card_type").getAsString());
                m.put("issuers", b.get("issuers").getAsString());
                m.put("card_no", cardNo);
                return m;
            }
        }
        throw new StubServer.Refused("暂不支持该银行的卡");
    }

    static boolean luhn(String no) {
        int sum = 0;
        for (int i = 0; i < no.length(); i++) {
            int d = no.charAt(no.length() - 1 - i) - '0';
            if (i % 2 == 1) {
                d = d * 2 > 9 ? d * 2 - 9 : d * 2;
            }
            sum += d;
        }
        return sum % 10 == 0;
    }

    static void register(StubServer s) {
        seed = Store.seed("credit").getAsJsonObject();
        enableOperatorAuth = seed.get("enable_operator_auth").getAsInt();

        s.api("/wap/query_quota", r -> {
            Credit c = credit(r.get("uid"));
            int quota = 0;
            List<Map<String, Integer>> items = new ArrayList<>();
            for (JsonElement e : seed.getAsJsonArray("steps")) {
                JsonObject step = e.getAsJsonObject();
                String name = step.get("step").getAsString();
                if (name.equals("operator") && enableOperatorAuth == 0) {
                    continue;
                }
                int done = name.equals("basic") ? c.basic_auth : name.equals("operator") ? c.operator_auth : c.bank_card_auth;
                int amount = done == 1 ? step.get("amount").getAsInt() : 0;
                quota += amount;
                items.add(java.util.Collections.singletonMap(step.get("label").getAsString(), amount));
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("max_quota", seed.get("max_quota").getAsInt());
            m.put("credit_quota", quota);
            m.put("credit_quota_unit", seed.get("credit_quota_unit").getAsString());
            m.put("enable_operator_auth", enableOperatorAuth);
            m.put("basic_auth", c.basic_auth);
            m.put("operator_auth", c.operator_auth);
            m.put("bank_card_auth", c.bank_card_auth);
            m.put("items", items);
            return m;
        });

        s.api("/wap/query_base_info_auth", r -> {
            Credit c = credit(r.get("uid"));
            if (c.base != null) {
                return c.base;
            }
            Store.User u = Store.user(r.get("uid"));
            Map<String, String> m = new LinkedHashMap<>();
            for (String f : BASE_FIELDS) {
                m.put(f, "");
            }
            m.put("uname", u.uname);
            m.put("idcard", u.idcard);
            m.put("month_max_repay_amount", "0");
            return m;
        });

        s.api("/wap/base_info_auth", r -> {
            Credit c = credit(r.get("uid"));
            if (r.get("uname").trim().isEmpty() || !r.get("idcard").matches("\\d{17}[\\dXx]")) {
                throw new StubServer.Refused("姓名或身份证号不正确");
            }
            if (!r.get("month_max_repay_amount").matches("\\d+")) {
                throw new StubServer.Refused("月还款额不正确");
            }
            Map<String, String> m = new LinkedHashMap<>();
            for (String f : BASE_FIELDS) {
                m.put(f, r.get(f));
            }
            c.base = m;
            c.basic_auth = 1;
            return new StubServer.Reply("基本信息认证成功", null);
        });

        s.api("/wap/operator_auth", r -> {
            Credit c = credit(r.get("uid"));
            if (r.get("service_passwd").isEmpty()) {
                throw new StubServer.Refused("服务密码不能为空");
            }
            if (!r.get("agreement").equals("1")) {
                throw new StubServer.Refused("请先同意授权协议");
            }
            c.service_passwd = StubServer.md5(r.get("service_passwd"));
            c.operator_auth = 1;
            return new StubServer.Reply("运营商认证成功", null);
        });

        s.api("/wap/get_card_type", r -> cardType(r.get("card_no")));

        s.api("/wap/bank_card_auth", r -> {
            Credit c = credit(r.get("uid"));
            Map<String, String> card = cardType(r.get("bank_card_no"));
            if (card.get("card_type").contains("信用卡") && r.get("due_date").isEmpty()) {
                throw new StubServer.Refused("请选择信用卡有效期");
            }
            String phone = r.get("bank_reserved_phone").isEmpty() ? Store.user(r.get("uid")).phone : r.get("bank_reserved_phone");
            Store.useCode(phone, r.get("verify_code"), "112");
            String uname = r.get("uname").isEmpty() && c.base != null ? c.base.get("uname") : r.get("uname");
            card.put("bank_reserved_phone", phone);
            card.put("due_date", r.get("due_date"));
            card.put("uname", uname);
            c.cards.add(card);
            c.bank_card_auth = 1;
            return new StubServer.Reply("银行卡绑定成功", null);
        });
    }
}
