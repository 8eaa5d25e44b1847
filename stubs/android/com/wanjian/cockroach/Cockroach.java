// Stand-in for com.wanjian.cockroach.Cockroach (not served by any registry): after install, an exception
// thrown on the main looper or on any other thread is handed to the ExceptionHandler instead of ending
// the app. The main thread is kept alive by running its message loop inside a catch.
package com.wanjian.cockroach;

import android.os.Handler;
import android.os.Looper;

public final class Cockroach {

    public interface ExceptionHandler {
        void handlerException(Thread thread, Throwable throwable);
    }

    private static ExceptionHandler handler;

    public static synchronized void install(ExceptionHandler exceptionHandler) {
        boolean first = handler == null;
        handler = exceptionHandler;
        if (!first) return;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Only nest a loop where the main thread is running Looper.loop() itself (a device);
                // a host that drives the main queue by hand (Robolectric) keeps its own loop.
                if (!insideLooperLoop()) return;
                while (handler != null) {
                    try {
                        Looper.loop();
                    } catch (Throwable e) {
                        ExceptionHandler h = handler;
                        if (h != null) h.handlerException(Looper.getMainLooper().getThread(), e);
                    }
                }
            }
        });
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread t, Throwable e) {
                ExceptionHandler h = handler;
                if (h != null) h.handlerException(t, e);
            }
        });
    }

    private static boolean insideLooperLoop() {
        for (StackTraceElement frame : new Throwable().getStackTrace()) {
            if ("android.os.Looper".equals(frame.getClassName()) && "loop".equals(frame.getMethodName())) return true;
        }
        return false;
    }
}
