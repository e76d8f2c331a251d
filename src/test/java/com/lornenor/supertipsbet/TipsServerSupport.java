package com.lornenor.supertipsbet;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;
import java.util.function.BooleanSupplier;

import tipsserver.TipsServer;

/**
 * Runs the stand-in tips server for a test class, points ApiClient at it, and waits for the
 * Retrofit callbacks that it answers.
 */
public final class TipsServerSupport {
    private static TipsServer server;

    public static void start() throws Exception {
        server = new TipsServer();
        System.setProperty("tips.server", server.url());
    }

    public static void stop() {
        server.stop();
    }

    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(getMainLooper()).idle();
        }
        shadowOf(getMainLooper()).idle();
    }

    /** The texts of every TextView under the view, in layout order. */
    public static List<String> texts(View view, List<String> into) {
        if (view instanceof TextView) {
            into.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), into);
            }
        }
        return into;
    }
}
