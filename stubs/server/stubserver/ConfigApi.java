// Part of the backend stand-in (see StubServer): the app has no real server here.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.Color;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;


/**
 * The app's configuration (/wap/version, read by the version check at start and in the settings),
 * the pages and guide images it links to, the APK download, crash reports and analytics events.
 */
public class ConfigApi {

    /** The seeded config flags (forced_login, loan_module, ...); a test may change them. */
    public static JsonObject config;
    public static final List<String> crashReports = new ArrayList<>();
    public static final List<JsonObject> events = new ArrayList<>();

    static void register(StubServer s) throws IOException {
        JsonObject seed = Store.seed("config").getAsJsonObject();
        config = seed.getAsJsonObject("config");
        JsonArray guides = seed.getAsJsonArray("guideList");
        for (int i = 0; i < guides.size(); i++) {
            Store.files.put("guide/" + i + ".png", Store.png(Color.decode(guides.get(i).getAsJsonObject().get("color").getAsString()), 360, 540));
        }

        // answered as the raw body the versionchecklib hands to DemoService (VersonInfoBean)
        s.api("/wap/version", r -> {
            JsonObject data = config.deepCopy();
            data.addProperty("api_url", r.base());
            data.addProperty("version", version(r.get("version")));
            data.addProperty("vsUrl", r.base() + "/wap/down_apk");
            for (Map.Entry<String, JsonElement> link : seed.getAsJsonObject("links").entrySet()) {
                data.addProperty(link.getKey(), r.base() + link.getValue().getAsString());
            }
            JsonArray list = new JsonArray();
            for (int i = 0; i < guides.size(); i++) {
                JsonObject g = guides.get(i).getAsJsonObject().deepCopy();
                g.remove("color");
                g.addProperty("img_path", r.base() + "/files/guide/" + i + ".png");
                list.add(g);
            }
            data.add("guideList", list);
            return new StubServer.Reply("成功", data);
        });

        s.raw("/wap/down_apk", (r, ex) -> {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(out)) {
                zip.putNextEntry(new ZipEntry("README.txt"));
                zip.write(StubServer.bytes(seed.get("apkNote").getAsString() + " " + version(r.get("ver")) + "\n"));
            }
            StubServer.send(ex, 200, "application/vnd.android.package-archive", out.toByteArray());
        });

        // the web pages the config links to; ?uid= names the user a page is about
        s.rawPrefix("/page/", (r, ex) -> {
            JsonObject page = seed.getAsJsonObject("pages").getAsJsonObject(r.path.substring("/page/".length()));
            if (page == null) {
                StubServer.send(ex, 404, "text/plain", StubServer.bytes("not found"));
                return;
            }
            Store.User user = Store.user(r.get("uid"));
            String html = "<html><head><meta charset=\"utf-8\"><title>" + page.get("title").getAsString() + "</title></head><body><h3>"
                    + page.get("title").getAsString() + "</h3><p>" + page.get("body").getAsString() + "</p>"
                    + (user == null ? "" : "<p>" + user.nname + " " + user.phone + "</p>") + "</body></html>";
            StubServer.send(ex, 200, "text/html; charset=utf-8", StubServer.bytes(html));
        });

        s.api("/wap/upload_error_message", r -> {
            crashReports.add(r.get("message"));
            System.out.println("[stubserver] crash report:\n" + r.get("message"));
            return new StubServer.Reply("成功", null);
        });

        s.api("/wap/event", r -> {
            try {
                JsonObject event = JsonParser.parseString(r.get("event_data")).getAsJsonObject();
                event.addProperty("client", r.get("client"));
                events.add(event);
            } catch (RuntimeException e) {
                throw new StubServer.Refused("数据格式错误");
            }
            return new StubServer.Reply("成功", null);
        });
    }

    /** The version to offer: the app's own (no update), one step newer when started with --newer, or the one given (-Dstubserver.newer=2.0). */
    static String version(String appVersion) {
        if (System.getProperty("stubserver.newer", "").matches("[0-9.]+")) {
            return System.getProperty("stubserver.newer");
        }
        if (!Boolean.getBoolean("stubserver.newer")) {
            return appVersion.isEmpty() ? "0" : appVersion;
        }
        String[] parts = appVersion.split("\\.");
        try {
            parts[parts.length - 1] = String.valueOf(Integer.parseInt(parts[parts.length - 1]) + 1);
            return String.join(".", parts);
        } catch (NumberFormatException e) {
            return "99.0.0";
        }
    }

}
