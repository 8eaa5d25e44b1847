package com.renteren.trafmarket.android.pager.hyauction;

import static org.junit.Assert.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.renteren.trafmarket.android.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import stubserver.AuctionApi;
import stubserver.Store;
import stubserver.StubServer;

/** The rules the auction jobs rest on: the socket's frames, who wins, the order states, unpaid payment. */
@RunWith(RobolectricTestRunner.class)
public class AuctionRulesTest {
    private StubServer server;
    private String uid;

    @Before
    public void freshAuction() throws Exception {
        server = TestServer.start();
        AuctionApi.reset();
        uid = Store.byPhone("13800000000").uid;
    }

    /** Frames as SocketDataHandler writes them in, length-prefixed json out; only the winner's sockets get self "1". */
    @Test
    public void framesAndOnlyTheWinnerGetsSelf1() throws Exception {
        String rival = (Store.byPhone("13900000008") != null ? Store.byPhone("13900000008") : Store.addUser("13900000008", "")).uid;
        Socket mine = watch(uid, "4");
        Socket theirs = watch(rival, "4");
        while (AuctionApi.watchers.get("4") == null || AuctionApi.watchers.get("4").size() < 2) {
            Thread.sleep(10);
        }
        assertEquals(200, post("/wap/auction_offer", "tid=4&uid=" + uid + "&coin_num=100&nickname=我&city=北京").get("result").getAsInt());
        assertEquals(400, post("/wap/auction_offer", "tid=4&uid=" + uid + "&coin_num=150&nickname=&city=").get("result").getAsInt());
        post("/wap/auction_offer", "tid=4&uid=" + rival + "&coin_num=300&nickname=&city=");
        JsonArray ranking = read(mine, 16).getAsJsonArray();
        assertEquals(200, ranking.get(0).getAsJsonObject().get("bid").getAsInt());
        ranking = read(mine, 16).getAsJsonArray();
        assertEquals(500, ranking.get(0).getAsJsonObject().get("bid").getAsInt());
        assertEquals("出局", ranking.get(1).getAsJsonObject().get("status").getAsString());
        read(theirs, 16);
        read(theirs, 16);

        AuctionApi.Order order = AuctionApi.endRound("4");
        JsonObject lost = read(mine, 18).getAsJsonObject();
        JsonObject won = read(theirs, 18).getAsJsonObject();
        assertEquals("0", lost.get("self").getAsString());
        assertEquals("", lost.get("ono").getAsString());
        assertEquals("1", won.get("self").getAsString());
        assertEquals(order.ono, won.get("ono").getAsString());
        assertEquals(rival, order.uid);
        assertEquals(500, order.price);
        assertEquals("10", order.progress);
        assertTrue(AuctionApi.items.get("4").bids.isEmpty());
        mine.close();
        theirs.close();
    }

    /** 10 unpaid -> (paid) 20 shipped -> 40 received; an address only on an unpaid order; payment answers unpaid. */
    @Test
    public void orderStatesAndUnpaidPayment() throws Exception {
        assertEquals("订单不是待收货状态", post("/wap/auction_order_receive", "ono=4033505291").get("message").getAsString());
        assertEquals("请添加收货地址", post("/wap/add_order", pay("4033505291", "4600")).get("message").getAsString());
        String uaid = post("/wap/address_add", "uid=" + uid + "&contact=李四&mobile=13700000000&prov=北京市&city=北京市&area=东城区&addr=长安街1号")
                .getAsJsonObject("data").get("uaid").getAsString();
        assertEquals(400, post("/wap/auction_bind_address", "uid=" + uid + "&ono=4033505292&uaid=" + uaid).get("result").getAsInt());
        assertEquals(200, post("/wap/auction_bind_address", "uid=" + uid + "&ono=4033505291&uaid=" + uaid).get("result").getAsInt());
        assertEquals("支付金额不正确", post("/wap/add_order", pay("4033505291", "1")).get("message").getAsString());
        assertTrue(post("/wap/add_order", pay("4033505291", "4600")).getAsJsonObject("data").get("url").getAsString().contains("order_no=4033505291"));
        JsonObject detail = post("/wap/auction_order_details", "ono=4033505291").getAsJsonObject("data");
        assertEquals("10", detail.get("order_progress").getAsString());
        assertEquals("10", detail.getAsJsonArray("btns").get(0).getAsJsonObject().get("value").getAsString());

        assertEquals(200, post("/wap/auction_order_receive", "ono=4033505292").get("result").getAsInt());
        detail = post("/wap/auction_order_details", "ono=4033505292").getAsJsonObject("data");
        assertEquals("40", detail.get("order_progress").getAsString());
        assertEquals(0, detail.getAsJsonArray("btns").size());
        assertEquals(400, post("/wap/auction_order_receive", "ono=4033505292").get("result").getAsInt());
    }

    private String pay(String ono, String amount) {
        return "uid=" + uid + "&pay_type=weixinwap&product_type=4&amount=" + amount + "&order_no=" + ono + "&pay_info=x";
    }

    /** A client socket that binds the uid and watches the item, framed like SocketDataHandler.genProtocol. */
    private Socket watch(String user, String tid) throws Exception {
        Socket s = new Socket("127.0.0.1", server.socketPort);
        s.setSoTimeout(5000);
        DataOutputStream out = new DataOutputStream(s.getOutputStream());
        for (Object[] f : new Object[][]{{20, "{'uid':" + user + "}"}, {10, "{'tid':" + tid + "}"}}) {
            byte[] body = ((String) f[1]).getBytes(StandardCharsets.UTF_8);
            out.writeInt(body.length + 12);
            out.writeInt((Integer) f[0]);
            out.writeInt(1);
            out.write(body);
        }
        s.sendUrgentData(0xFF); // the app's watchdog probe stays out of the frames
        out.flush();
        return s;
    }

    private static com.google.gson.JsonElement read(Socket s, int order) throws Exception {
        DataInputStream in = new DataInputStream(s.getInputStream());
        int length = in.readInt();
        assertEquals(order, in.readInt());
        assertEquals(1, in.readInt());
        byte[] body = new byte[length - 12];
        in.readFully(body);
        return JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
    }

    private JsonObject post(String path, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.httpPort + path).openConnection();
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        return JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
    }
}
