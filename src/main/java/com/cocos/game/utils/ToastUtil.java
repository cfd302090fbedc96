package com.cocos.game.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Shows toasts from any thread by posting them to a handler on the main looper, where Android
 * requires toasts to be made.
 */
public class ToastUtil {
    /**
     * Bound to the main looper when the class loads, so posts made from background threads still
     * run on the UI thread.
     */
    private static Handler sHandler = new Handler(Looper.getMainLooper());

    public static synchronized void makeLongToast(final Context context, final String message) {
        sHandler.post(new Runnable() {
            @Override
            public void run() {
                // Prefixing "" turns a null message into the text "null" instead of failing.
                Toast.makeText(context, "" + message, Toast.LENGTH_LONG).show();
            }
        });
    }

    public static synchronized void makeShortToast(final Context context, final String message) {
        sHandler.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, "" + message, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
