// Part of the backend stand-in (see StubServer): the app has no real server here.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Bills and their repayment schedules (bill tab, add bill, calendar, details, my bills, asset
 * analysis) and each user's wealth records (coins and points; the loan area's sign-in rewards count
 * as coin income). Every answer is computed from the stored bills and records; seed records come
 * from seed-bill.json.
 * Repayment type "10": one repayment of repayment_amount on repayment_date; "20": bill_nper monthly
 * repayments of repayment_amount on repayment_day, from the month after loan_date.
 */
public class BillApi {

    /** One installment of a bill; repaid is the day it was marked repaid, else null. */
    public static class Installment {
        public String bdid;
        public int nper;
        public double amount;
        public LocalDate due;
        public LocalDate repaid;

        /** 30 repaid, 40 repaid after the due day, 50 overdue, 10 waiting. */
        String status(LocalDate today) {
            if (repaid != null) {
                return repaid.isAfter(due) ? "40" : "30";
            }
            return due.isBefore(today) ? "50" : "10";
        }
    }

    public static class Bill {
        public String bid, uid, pid, productName;
        public final List<Installment> schedule = new ArrayList<>();

        double surplus() {
            double sum = 0;
            for (Installment i : schedule) {
                sum += i.repaid == null ? i.amount : 0;
            }
            return sum;
        }

        /** The first unpaid installment, or null when all are repaid. */
        Installment current() {
            for (Installment i : schedule) {
                if (i.repaid == null) {
                    return i;
                }
            }
            return null;
        }
    }

    /** One wealth record: asset_type 10 coin / 20 points, trade_type 20 income / 10 expense. */
    public static class Wealth {
        public String uid, assetType, tradeType, remark, date;
        public int amount;
    }

    public static final List<Bill> bills = new ArrayList<>();
    public static final List<Wealth> wealth = new ArrayList<>();
    private static int nextId = 1;
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    private static final String[] INSTALLMENT_LABEL = {"10", "待还", "20", "还款中", "30", "已还", "40", "逾期已还", "50", "逾期"};

    static void register(StubServer s) {
        if (wealth.isEmpty()) {
            for (JsonElement e : Store.seed("bill").getAsJsonObject().getAsJsonArray("wealth")) {
                JsonObject o = e.getAsJsonObject();
                addWealth(Store.byPhone(o.get("phone").getAsString()).uid, o.get("asset_type").getAsString(),
                        o.get("trade_type").getAsString(), o.get("amount").getAsInt(), o.get("remark").getAsString(),
                        o.get("date").getAsString());
            }
        }

        s.api("/wap/add_bill", r -> {
            Store.need(r.get("uid"));
            addBill(r.get("uid"), r.get("pid"), r.get("product_name"), r.get("repayment_type"), r.get("repayment_amount"),
                    r.get("repayment_date"), r.get("repayment_day"), r.get("bill_nper"), r.get("loan_date"));
            return new StubServer.Reply("添加成功", "");
        });

        s.api("/wap/get_bill_list", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Bill b : billsOf(Store.need(r.get("uid")).uid)) {
                list.add(bean(b));
            }
            return list;
        });

        s.api("/wap/get_assets", r -> {
            double sum = 0;
            for (Bill b : billsOf(Store.need(r.get("uid")).uid)) {
                sum += b.surplus();
            }
            return Collections.singletonMap("assets_amount", money(sum));
        });

        s.api("/wap/get_bill_details", r -> bean(bill(r.get("bid"))));

        s.api("/wap/repayment", r -> {
            for (Installment i : bill(r.get("bid")).schedule) {
                if (i.bdid.equals(r.get("bdid"))) {
                    if (i.repaid != null) {
                        throw new StubServer.Refused("该期已还");
                    }
                    i.repaid = LocalDate.now();
                    return new StubServer.Reply("已标记为已还", "");
                }
            }
            throw new StubServer.Refused("账单期数不存在");
        });

        s.api("/wap/get_repayment_calendar", r -> {
            String uid = Store.need(r.get("uid")).uid;
            int year = Integer.parseInt(r.get("year"));
            int month = Integer.parseInt(r.get("month"));
            LocalDate today = LocalDate.now();
            List<Object[]> due = new ArrayList<>();
            for (Bill b : billsOf(uid)) {
                for (Installment i : b.schedule) {
                    if (i.due.getYear() == year && i.due.getMonthValue() == month) {
                        due.add(new Object[]{b, i});
                    }
                }
            }
            due.sort((a, c) -> ((Installment) a[1]).due.compareTo(((Installment) c[1]).due));
            List<String> days = new ArrayList<>();
            List<Map<String, Object>> list = new ArrayList<>();
            double total = 0, repaid = 0;
            for (Object[] d : due) {
                Bill b = (Bill) d[0];
                Installment i = (Installment) d[1];
                if (!days.contains(String.valueOf(i.due.getDayOfMonth()))) {
                    days.add(String.valueOf(i.due.getDayOfMonth()));
                }
                total += i.amount;
                repaid += i.repaid == null ? 0 : i.amount;
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("bid", b.bid);
                m.put("bdid", i.bdid);
                m.put("repayment_date", i.due.format(DAY));
                m.put("product_name", b.productName);
                m.put("repayment_amount", money(i.amount));
                m.put("surplus_repayment_amount", money(i.repaid == null ? i.amount : 0));
                m.put("repayment_status", i.status(today));
                m.put("repayment_status_label", label(i.status(today)));
                list.add(m);
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("uid", uid);
            m.put("year", r.get("year"));
            m.put("month", r.get("month"));
            m.put("repayment_amount", money(total));
            m.put("already_repayment_amount", money(repaid));
            m.put("repayment_days", days);
            m.put("bills", list);
            return m;
        });

        s.api("/wap/get_assets_analysis", r -> {
            LocalDate limit = LocalDate.now().plusDays(30);
            double total = 0, near = 0;
            Map<String, Double> byName = new LinkedHashMap<>();
            for (Bill b : billsOf(Store.need(r.get("uid")).uid)) {
                for (Installment i : b.schedule) {
                    if (i.repaid == null) {
                        total += i.amount;
                        near += i.due.isAfter(limit) ? 0 : i.amount;
                        byName.merge(b.productName, i.amount, Double::sum);
                    }
                }
            }
            List<Map.Entry<String, Double>> parts = new ArrayList<>(byName.entrySet());
            parts.sort((a, c) -> Double.compare(c.getValue(), a.getValue()));
            List<Map<String, Integer>> distribution = new ArrayList<>();
            double rest = 0;
            for (int k = 0; k < parts.size(); k++) {
                if (k < 8 || parts.size() <= 9) {
                    distribution.add(Collections.singletonMap(parts.get(k).getKey(), (int) Math.round(parts.get(k).getValue())));
                } else {
                    rest += parts.get(k).getValue();
                }
            }
            if (rest > 0) {
                distribution.add(Collections.singletonMap("其他", (int) Math.round(rest)));
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("assets_amount", (int) Math.round(total));
            m.put("nearly_30_days_repayment_amount", (int) Math.round(near));
            m.put("distribution", distribution);
            return m;
        });

        s.api("/wap/get_wealth_value", r -> {
            String uid = Store.need(r.get("uid")).uid;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("coin_type", "10");
            m.put("coin_num", String.valueOf(balance(uid, "10")));
            m.put("coin_lable", "金币");
            m.put("integral_type", "20");
            m.put("integral_num", String.valueOf(balance(uid, "20")));
            m.put("integral_lable", "积分");
            return m;
        });

        s.api("/wap/get_wealth_list", r -> {
            String uid = Store.need(r.get("uid")).uid;
            int page = Math.max(1, Integer.parseInt(r.get("page_num")));
            int size = Math.max(1, Integer.parseInt(r.get("page_size")));
            List<Map<String, Object>> all = new ArrayList<>();
            for (Wealth w : records(uid)) {
                if (w.assetType.equals(r.get("asset_type")) && w.tradeType.equals(r.get("trade_type"))) {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("asset_type_lable", w.assetType.equals("10") ? "金币" : "积分");
                    m.put("remark", w.remark);
                    m.put("trade_date", w.date);
                    m.put("trade_amount", (w.tradeType.equals("20") ? "+" : "-") + w.amount);
                    all.add(m);
                }
            }
            int pages = (all.size() + size - 1) / size;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("total", String.valueOf(all.size()));
            m.put("page_num", String.valueOf(page));
            m.put("page_size", String.valueOf(size));
            m.put("have_next_page", page < pages ? "1" : "0");
            m.put("total_page", String.valueOf(pages));
            m.put("content", all.subList(Math.min(all.size(), (page - 1) * size), Math.min(all.size(), page * size)));
            return m;
        });
    }

    /** Stores a bill and its schedule (see the class comment); a refusal names the first bad field. */
    public static synchronized Bill addBill(String uid, String pid, String name, String type, String amount, String date,
                                            String day, String nper, String loanDate) throws StubServer.Refused {
        if (name.trim().isEmpty()) {
            throw new StubServer.Refused("请输入借款平台");
        }
        double each;
        try {
            each = Double.parseDouble(amount);
        } catch (NumberFormatException e) {
            throw new StubServer.Refused("请输入正确的还款金额");
        }
        if (each <= 0) {
            throw new StubServer.Refused("请输入正确的还款金额");
        }
        Bill b = new Bill();
        b.bid = String.valueOf(nextId++);
        b.uid = uid;
        b.pid = pid;
        b.productName = name.trim();
        try {
            if (type.equals("20")) {
                int n = Integer.parseInt(nper);
                int d = Integer.parseInt(day);
                if (n < 1 || d < 1 || d > 31) {
                    throw new NumberFormatException();
                }
                LocalDate first = parseDay(loanDate).plusMonths(1).withDayOfMonth(1);
                for (int k = 0; k < n; k++) {
                    LocalDate month = first.plusMonths(k);
                    b.schedule.add(installment(b, k + 1, each, month.withDayOfMonth(Math.min(d, month.lengthOfMonth()))));
                }
            } else {
                b.schedule.add(installment(b, 1, each, parseDay(date)));
            }
        } catch (RuntimeException e) {
            throw new StubServer.Refused("请选择正确的日期和期数");
        }
        bills.add(b);
        return b;
    }

    /** Adds a wealth record (rewards, spending) to the user's coins or points. */
    public static synchronized void addWealth(String uid, String assetType, String tradeType, int amount, String remark, String date) {
        wealth.add(record(uid, assetType, tradeType, amount, remark, date));
    }

    private static Wealth record(String uid, String assetType, String tradeType, int amount, String remark, String date) {
        Wealth w = new Wealth();
        w.uid = uid;
        w.assetType = assetType;
        w.tradeType = tradeType;
        w.amount = amount;
        w.remark = remark;
        w.date = date;
        return w;
    }

    /** The user's records, newest first: the stored ones and the loan area's sign-in rewards (coin income). */
    static synchronized List<Wealth> records(String uid) {
        List<Wealth> list = new ArrayList<>();
        for (Wealth w : wealth) {
            if (w.uid.equals(uid)) {
                list.add(0, w);
            }
        }
        for (LoanApi.Reward reward : LoanApi.rewards) {
            if (reward.uid.equals(uid)) {
                list.add(record(uid, "10", "20", reward.amount, reward.remark, reward.date));
            }
        }
        list.sort((a, b) -> b.date.compareTo(a.date));
        return list;
    }

    static int balance(String uid, String assetType) {
        int sum = 0;
        for (Wealth w : records(uid)) {
            if (w.assetType.equals(assetType)) {
                sum += w.tradeType.equals("20") ? w.amount : -w.amount;
            }
        }
        return sum;
    }

    private static Installment installment(Bill b, int nper, double amount, LocalDate due) {
        Installment i = new Installment();
        i.bdid = b.bid + "-" + nper;
        i.nper = nper;
        i.amount = amount;
        i.due = due;
        return i;
    }

    /** "2018/3/5" as the app sends it */
    private static LocalDate parseDay(String s) {
        String[] p = s.split("/");
        return LocalDate.of(Integer.parseInt(p[0]), Integer.parseInt(p[1]), Integer.parseInt(p[2]));
    }

    private static List<Bill> billsOf(String uid) {
        List<Bill> list = new ArrayList<>();
        for (Bill b : bills) {
            if (b.uid.equals(uid)) {
                list.add(b);
            }
        }
        return list;
    }

    private static Bill bill(String bid) throws StubServer.Refused {
        for (Bill b : bills) {
            if (b.bid.equals(bid)) {
                return b;
            }
        }
        throw new StubServer.Refused("账单不存在");
    }

    /** A bill as BillListBean / BillDetalsBean read it. */
    private static Map<String, Object> bean(Bill b) {
        LocalDate today = LocalDate.now();
        Installment cur = b.current();
        double total = 0;
        List<Map<String, Object>> schedule = new ArrayList<>();
        for (Installment i : b.schedule) {
            total += i.amount;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("nper", String.valueOf(i.nper));
            m.put("repayment_amount", money(i.amount));
            m.put("surplus_repayment_amount", money(i.repaid == null ? i.amount : 0));
            m.put("repayment_day", i.due.format(DAY));
            m.put("repayment_status", i.status(today));
            m.put("repayment_status_label", label(i.status(today)));
            m.put("bdid", i.bdid);
            schedule.add(m);
        }
        String status = cur == null ? "30" : b.surplus() < total ? "20" : "10";
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("bid", b.bid);
        m.put("lpid", b.pid.isEmpty() ? "0" : b.pid);
        m.put("product_name", b.productName);
        m.put("product_logo", "");
        m.put("bill_nper", String.valueOf(b.schedule.size()));
        m.put("repayment_nper", String.valueOf(cur == null ? b.schedule.size() : cur.nper));
        m.put("bill_amount", money(total));
        m.put("repayment_date", cur == null ? "" : cur.due.format(DAY));
        m.put("surplus_repayment_amount", money(b.surplus()));
        m.put("bill_status", status);
        m.put("bill_status_label", status.equals("10") ? "待还款" : status.equals("20") ? "还款中" : "已结清");
        m.put("current_repayment_amount", money(cur == null ? 0 : cur.amount));
        m.put("current_surplus_repayment_amount", money(cur == null ? 0 : cur.amount));
        m.put("current_nper", String.valueOf(cur == null ? b.schedule.size() : cur.nper));
        m.put("surplus_days", String.valueOf(cur == null ? 0 : Math.max(0, ChronoUnit.DAYS.between(today, cur.due))));
        m.put("repayment_schedule", schedule);
        return m;
    }

    private static String label(String status) {
        for (int k = 0; k < INSTALLMENT_LABEL.length; k += 2) {
            if (INSTALLMENT_LABEL[k].equals(status)) {
                return INSTALLMENT_LABEL[k + 1];
            }
        }
        return "";
    }

    private static String money(double v) {
        return String.format(java.util.Locale.ROOT, "%.2f", v);
    }
}
