// Part of the backend stand-in (see StubServer): the app has no real server here.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.imageio.ImageIO;

/** The stand-in's shared state: users (looked up by uid or phone), SMS codes, served files, seed data. */
public class Store {

    /** A user as the server keeps it; bean() is what the app's LoginBean parses. */
    public static class User {
        public String uid, phone, password = "", nname, portait = "", real_name = "0", uname = "", idcard = "";
        public String city = "", city_id = "", location = "", push_id = "", allow_push = "1";

        public Map<String, String> bean() {
            Map<String, String> m = new LinkedHashMap<>();
            m.put("uid", uid);
            m.put("phone", phone);
            m.put("nname", nname);
            m.put("portait", portait);
            m.put("real_name", real_name);
            m.put("uname", uname);
            m.put("empty_passwd", password.isEmpty() ? "1" : "0");
            m.put("city", city);
            return m;
        }
    }

    /** A solid-colour PNG placeholder picture of the given size, served as a file. */
    static Served png(Color color, int width, int height) throws IOException {
        BufferedImage img = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = img.createGraphics();
        g.setColor(color);
        g.fillRect(0, 0, width, height);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return new Served("image/png", out.toByteArray());
    }

    /** A file the server hands out under /files/. */
    public static class Served {
        public final String type;
        public final byte[] bytes;

        public Served(String type, byte[] bytes) {
            this.type = type;
            this.bytes = bytes;
        }
    }

    public static final Map<String, User> users = new LinkedHashMap<>();
    /** "phone|type" -> code; a code stays until it is used. */
    public static final Map<String, String> codes = new HashMap<>();
    /** path below /files/ -> content */
    public static final Map<String, Served> files = new HashMap<>();
    private static final SecureRandom random = new SecureRandom();
    private static int nextUid = 10001;

    public static synchronized User user(String uid) {
        return uid == null ? null : users.get(uid);
    }

    public static synchronized User byPhone(String phone) {
        for (User u : users.values()) {
            if (u.phone.equals(phone)) {
                return u;
            }
        }
        return null;
    }

    /** The user named by uid, else a refusal the app toasts. */
    public static User need(String uid) throws StubServer.Refused {
        User u = user(uid);
        if (u == null) {
            throw new StubServer.Refused("用户不存在，请重新登录");
        }
        return u;
    }

    public static synchronized User addUser(String phone, String md5Password) {
        User u = new User();
        u.uid = String.valueOf(nextUid++);
        u.phone = phone;
        u.password = md5Password == null ? "" : md5Password;
        u.nname = "用户" + phone.substring(Math.max(0, phone.length() - 4));
        users.put(u.uid, u);
        return u;
    }

    /** A fresh random 6-digit code for the phone and purpose type, printed where the stand-in's user reads it. */
    public static synchronized String newCode(String phone, String type) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone + "|" + type, code);
        System.out.println("[stubserver] 短信验证码 phone=" + phone + " type=" + type + " code=" + code);
        return code;
    }

    /** Uses up the code if it matches one sent to the phone for one of the types; else a refusal. */
    public static synchronized void useCode(String phone, String code, String... types) throws StubServer.Refused {
        for (String type : types) {
            String key = phone + "|" + type;
            if (!code.isEmpty() && code.equals(codes.get(key))) {
                codes.remove(key);
                return;
            }
        }
        throw new StubServer.Refused("验证码错误");
    }

    /**
     * The seed data file seed-NAME.json beside this class: read from stubs/server/stubserver/ below the
     * working folder (or the folder -Dstubserver.dir names), else from the class path.
     */
    public static JsonElement seed(String name) {
        String file = "seed-" + name + ".json";
        try {
            File f = new File(System.getProperty("stubserver.dir", "stubs/server/stubserver"), file);
            if (f.isFile()) {
                return JsonParser.parseString(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8));
            }
            InputStream in = Store.class.getResourceAsStream(file);
            try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                return JsonParser.parseReader(r);
            }
        } catch (Exception e) {
            throw new IllegalStateException("stubserver: cannot read " + file, e);
        }
    }
}
