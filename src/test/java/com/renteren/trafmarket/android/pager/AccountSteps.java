package com.renteren.trafmarket.android.pager;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.renteren.trafmarket.android.TestServer;
import com.renteren.trafmarket.android.base.AppBaseApplication;
import com.renteren.trafmarket.android.bean.LoginBean;
import com.renteren.trafmarket.android.customizeview.MyEditText;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.Store;

/** What a user does on the account screens: open one, type, tap, wait for the server's answer. */
public class AccountSteps {
    private static final List<ActivityController<?>> opened = new ArrayList<>();

    public static <T extends Activity> T open(Class<T> screen) {
        if (TestServer.start() == null) {
            throw new IllegalStateException("the stand-in's port is taken by another process");
        }
        ActivityController<T> controller = keep(Robolectric.buildActivity(screen, new Intent()).setup());
        idle();
        return controller.get();
    }

    /** Keeps the screen for closeAll. */
    public static <T extends Activity> ActivityController<T> keep(ActivityController<T> controller) {
        opened.add(controller);
        return controller;
    }

    /** Destroys the screens kept, so their code countdowns stop before the next test. */
    public static void closeAll() {
        for (ActivityController<?> c : opened) {
            c.pause().stop().destroy();
        }
        opened.clear();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void type(Activity a, int id, String text) {
        android.view.View v = a.findViewById(id);
        (v instanceof MyEditText ? ((MyEditText) v).getEditText() : (TextView) v).setText(text);
        idle();
    }

    public static void tap(Activity a, int id) {
        a.findViewById(id).performClick();
        idle();
    }

    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle();
        }
    }

    /** The SMS code the stand-in sent to the phone for the type (it prints it on its console). */
    public static String code(String phone, String type) throws InterruptedException {
        waitFor(() -> Store.codes.containsKey(phone + "|" + type));
        return Store.codes.get(phone + "|" + type);
    }

    /** A user of the stand-in, logged in on this device as a login would have saved it. */
    public static Store.User loggedIn(String phone, String password) {
        TestServer.start();
        Store.User user = Store.byPhone(phone) != null ? Store.byPhone(phone) : Store.addUser(phone, password.isEmpty() ? "" : stubserver.StubServer.md5(password));
        LoginBean bean = new com.google.gson.Gson().fromJson(new com.google.gson.Gson().toJson(user.bean()), LoginBean.class);
        AppBaseApplication.Companion.getDaoSession().getLoginBeanDao().insertOrReplace(bean);
        return user;
    }

    /** The config that the start's version check saves (DemoService), fetched from the stand-in with some flags changed. */
    public static void config(String... flagValues) throws java.io.IOException {
        TestServer.start();
        com.google.gson.JsonObject seeded = stubserver.ConfigApi.config.deepCopy();
        for (int i = 0; i < flagValues.length; i += 2) {
            stubserver.ConfigApi.config.addProperty(flagValues[i], flagValues[i + 1]);
        }
        android.content.Context app = org.robolectric.RuntimeEnvironment.getApplication();
        try {
            java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(app.getString(com.renteren.trafmarket.android.R.string.server_url) + "wap/version").openConnection();
            c.setDoOutput(true);
            c.getOutputStream().write("version=1.0.0".getBytes());
            String body = new java.util.Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A").next();
            app.getSharedPreferences("isFrist", 0).edit().putString("config", body).commit();
        } finally {
            stubserver.ConfigApi.config = seeded;
        }
    }

    public static LoginBean saved() {
        java.util.List<LoginBean> all = AppBaseApplication.Companion.getDaoSession().getLoginBeanDao().loadAll();
        return all.isEmpty() ? null : all.get(0);
    }

    /** FileProvider keeps its roots in a static cache; each test has its own storage folders. */
    public static void forgetFileProviderRoots() throws ReflectiveOperationException {
        java.lang.reflect.Field cache = android.support.v4.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
    }
}
