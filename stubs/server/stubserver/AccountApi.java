// Part of the backend stand-in (see StubServer): the app has no real server here.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Collections;

/**
 * Users: SMS codes, register, login, passwords, phone, nickname, portrait, real name, push, location.
 * Code types: 100 register / new phone, 102 login, 104 forgotten password, 106 logged-in check, 112 bank card.
 * Passwords arrive md5'd by the app.
 */
public class AccountApi {

    static void register(StubServer s) {
        for (JsonElement e : Store.seed("account").getAsJsonObject().getAsJsonArray("users")) {
            JsonObject o = e.getAsJsonObject();
            if (Store.byPhone(o.get("phone").getAsString()) != null) {
                continue; // seeded by an earlier start in this JVM
            }
            Store.User u = Store.addUser(o.get("phone").getAsString(), StubServer.md5(o.get("password").getAsString()));
            u.nname = o.get("nname").getAsString();
        }

        s.api("/wap/get_check_code", r -> {
            String phone = r.get("phone");
            String type = r.get("type");
            Store.User user = Store.byPhone(phone);
            if (phone.isEmpty()) { // the logged-in user's own phone
                user = Store.need(r.get("uid"));
                phone = user.phone;
            } else if (!phone.matches("1\\d{10}")) {
                throw new StubServer.Refused("请输入正确的手机号");
            }
            if (type.equals("100") && user != null) {
                throw new StubServer.Refused("该手机号已注册");
            }
            if (type.equals("104") && user == null) {
                throw new StubServer.Refused("该手机号未注册");
            }
            Store.newCode(phone, type);
            return new StubServer.Reply("验证码已发送", Collections.singletonMap("uid", user == null ? "" : user.uid));
        });

        s.api("/wap/register", r -> {
            String phone = r.get("phone");
            if (Store.byPhone(phone) != null) {
                throw new StubServer.Refused("该手机号已注册");
            }
            if (r.get("password").isEmpty()) {
                throw new StubServer.Refused("请输入密码");
            }
            Store.useCode(phone, r.get("code"), "100");
            return new StubServer.Reply("注册成功", Store.addUser(phone, r.get("password")).bean());
        });

        s.api("/wap/login", r -> {
            String phone = r.get("phone");
            Store.User user = Store.byPhone(phone);
            if (r.get("login_type").equals("20")) { // by SMS code: an unknown phone is registered
                Store.useCode(phone, r.get("password"), "102");
                if (user == null) {
                    user = Store.addUser(phone, "");
                }
            } else if (user == null || user.password.isEmpty() || !user.password.equals(r.get("password"))) {
                throw new StubServer.Refused("手机号或密码错误");
            }
            return new StubServer.Reply("登录成功", user.bean());
        });

        s.api("/wap/update_password", r -> {
            Store.User user = Store.need(r.get("uid"));
            if (r.get("password").isEmpty()) {
                throw new StubServer.Refused("请输入密码");
            }
            if (r.get("type").equals("10")) { // the first password, right after a login by code
                if (!user.password.isEmpty()) {
                    throw new StubServer.Refused("已设置过密码");
                }
            } else {
                Store.useCode(user.phone, r.get("code"), "104", "106");
            }
            user.password = r.get("password");
            return new StubServer.Reply("密码设置成功", null);
        });

        s.api("/wap/check_user", r -> {
            Store.User user = Store.need(r.get("uid"));
            if (r.get("check_type").equals("20")) {
                Store.useCode(user.phone, r.get("value"), "106");
            } else if (user.password.isEmpty() || !user.password.equals(r.get("value"))) {
                throw new StubServer.Refused("密码错误");
            }
            return new StubServer.Reply("验证成功", null);
        });

        s.api("/wap/update_phone", r -> {
            Store.User user = Store.need(r.get("uid"));
            String phone = r.get("phone");
            if (Store.byPhone(phone) != null) {
                throw new StubServer.Refused("该手机号已注册");
            }
            Store.useCode(phone, r.get("code"), "100");
            user.phone = phone;
            return new StubServer.Reply("手机号修改成功", null);
        });

        s.api("/wap/update_nname", r -> {
            Store.User user = Store.need(r.get("uid"));
            if (r.get("nname").trim().isEmpty()) {
                throw new StubServer.Refused("昵称不能为空");
            }
            user.nname = r.get("nname");
            return new StubServer.Reply("昵称修改成功", null);
        });

        s.api("/wap/update_portait", r -> {
            Store.User user = Store.need(r.get("uid"));
            StubServer.Upload file = r.files.get("portait");
            if (file == null || file.bytes.length == 0) {
                throw new StubServer.Refused("请选择头像");
            }
            String name = "portait/" + user.uid + "-" + System.currentTimeMillis() + ".jpg";
            Store.files.put(name, new Store.Served(file.contentType.contains("*") ? "image/jpeg" : file.contentType, file.bytes));
            user.portait = r.base() + "/files/" + name;
            return new StubServer.Reply("头像上传成功", user.portait);
        });

        s.api("/wap/real_name", r -> {
            Store.User user = Store.need(r.get("uid"));
            if (r.get("uname").isEmpty() || !r.get("idcard").matches("\\d{17}[\\dXx]")) {
                throw new StubServer.Refused("姓名或身份证号不正确");
            }
            user.uname = r.get("uname");
            user.idcard = r.get("idcard");
            user.real_name = "1";
            return new StubServer.Reply("实名认证成功", null);
        });

        s.api("/wap/allow_push", r -> {
            Store.need(r.get("uid")).allow_push = r.get("type");
            return new StubServer.Reply("设置成功", null);
        });

        s.api("/wap/upload_id", r -> { // the user is the public param auid
            Store.User user = Store.user(r.get("auid"));
            if (user != null) {
                user.push_id = r.get("registration_id");
            }
            return new StubServer.Reply("成功", null);
        });

        s.api("/wap/up_location", r -> {
            Store.User user = Store.need(r.get("uid"));
            user.location = r.get("location");
            user.city_id = r.get("city_id");
            try {
                user.city = JsonParser.parseString(user.location).getAsJsonObject().get("city").getAsString();
            } catch (Exception e) {
                throw new StubServer.Refused("定位数据不正确");
            }
            return new StubServer.Reply("成功", null);
        });

        // served files: uploaded portraits, guide images
        s.rawPrefix("/files/", (r, ex) -> {
            Store.Served f = Store.files.get(r.path.substring("/files/".length()));
            if (f == null) {
                StubServer.send(ex, 404, "text/plain", StubServer.bytes("not found"));
            } else {
                StubServer.send(ex, 200, f.type, f.bytes);
            }
        });
    }
}
