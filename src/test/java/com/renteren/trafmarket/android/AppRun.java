/*
 * Starts the test server, launches the app's launcher activity under Robolectric and follows it to
 * the next screen, printing each screen's visible texts and saving a PNG of the last one. The main
 * looper is idled by hand, and services the app starts are run by runStartedServices, since
 * Robolectric runs neither on its own.
 */
package com.renteren.trafmarket.android;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renteren.trafmarket.android.pager.guide.GuidePagesActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command (mvn test -Dtest=AppRun): the backend stand-in in-process, the app from its launcher under
 * Robolectric, each screen it reaches printed as its visible texts, and a picture of the last one in target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppRun {

    @Test
    public void start() throws Exception {
        TestServer.start();
        // Built from a launcher intent, as the system would start the app.
        GuidePagesActivity guide = Robolectric.buildActivity(GuidePagesActivity.class, launcher()).setup().get();
        ViewPager pager = guide.findViewById(R.id.view_pager);
        Intent next = null;
        // Polls up to 100 times with 50 ms pauses, about five seconds, until the guide either gets
        // its page adapter or starts another activity; each round runs queued services and the
        // main looper so server replies are delivered.
        for (int i = 0; i < 100 && pager.getAdapter() == null && next == null; i++) {
            runStartedServices();
            Thread.sleep(50);
            shadowOf(getMainLooper()).idle();
            next = shadowOf(guide).getNextStartedActivity();
        }
        // next stays null when the guide got its pages instead of moving on by itself.
        if (next == null) {
            // the config lists guide pages: swipe to the last one and start from there, as a user would
            for (int page = 0; page < pager.getAdapter().getCount(); page++) {
                pager.setCurrentItem(page);
                shadowOf(getMainLooper()).idle();
                print(guide);
            }
            // now_start moves on from the guide; its click is recorded as the next started
            // activity.
            guide.findViewById(R.id.now_start).performClick();
            next = shadowOf(guide).getNextStartedActivity();
        }
        // Robolectric does not start the next activity itself, so it is built here from the
        // recorded intent's class name, with that intent attached.
        Activity activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        shadowOf(getMainLooper()).idle();
        print(activity);
        View root = activity.getWindow().getDecorView();
        // Math.max keeps the bitmap at least 1 by 1, since createBitmap rejects a zero width or
        // height.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory.
        try (FileOutputStream out = new FileOutputStream("target/home.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("picture: target/home.png");
    }

    private static Intent launcher() {
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
    }

    /** Runs the services the app started, as the system would. */
    @SuppressWarnings("unchecked")
    static void runStartedServices() throws ClassNotFoundException {
        Intent intent;
        // Drains the queue, so services started while another one runs are handled too.
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            Class<? extends Service> service = (Class<? extends Service>) Class.forName(intent.getComponent().getClassName());
            // create, then startCommand with flags 0 and start id 1, the order the system uses.
            Robolectric.buildService(service, intent).create().startCommand(0, 1);
        }
    }

    private static void print(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        // Printed as == ActivityName: text1 | text2.
        System.out.println("== " + activity.getClass().getSimpleName() + ": " + String.join(" | ", texts));
    }

    static void collect(View view, List<String> texts) {
        // A hidden view skips its whole subtree, so only texts on screen are printed.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // Texts are gathered depth first, in child order.
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
