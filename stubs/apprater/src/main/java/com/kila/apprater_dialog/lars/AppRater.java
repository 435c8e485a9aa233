/*
 * Stand-in for the AppRater dialog library (not served here): a small working replacement for
 * the DefaultBuilder chain the app calls. It counts launches and the days since the first one,
 * asks for a rating once both reach their thresholds, opens the store page on "rate", waits
 * again on "not now" and never asks again after "never" or a rating.
 */
package com.kila.apprater_dialog.lars;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

public final class AppRater {
    static final String PREFS = "apprater", LAUNCHES = "launches", FIRST_LAUNCH = "first_launch", DONE = "done";

    private AppRater() {
    }

    public static class DefaultBuilder {
        private final Context context;
        private final String packageName;
        private int daysToWait, timesToLaunch;
        private String title, message, notNow, never, rate;

        public DefaultBuilder(Context context, String packageName) {
            this.context = context;
            this.packageName = packageName;
        }

        /** The default dialog: the only one this stand-in has. */
        public DefaultBuilder showDefault() {
            return this;
        }

        public DefaultBuilder daysToWait(int days) {
            daysToWait = days;
            return this;
        }

        public DefaultBuilder timesToLaunch(int times) {
            timesToLaunch = times;
            return this;
        }

        public DefaultBuilder title(String title) {
            this.title = title;
            return this;
        }

        public DefaultBuilder message(String message) {
            this.message = message;
            return this;
        }

        public DefaultBuilder notNowButton(String text) {
            notNow = text;
            return this;
        }

        public DefaultBuilder neverButton(String text) {
            never = text;
            return this;
        }

        public DefaultBuilder rateButton(String text) {
            rate = text;
            return this;
        }

        /** Counts this launch and asks for a rating when it is time. */
        public void appLaunched() {
            SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
            if (prefs.getBoolean(DONE, false))
                return;
            long now = System.currentTimeMillis();
            long first = prefs.getLong(FIRST_LAUNCH, now);
            int launches = prefs.getInt(LAUNCHES, 0) + 1;
            prefs.edit().putInt(LAUNCHES, launches).putLong(FIRST_LAUNCH, first).apply();
            if (launches >= timesToLaunch && now - first >= daysToWait * 24L * 60 * 60 * 1000)
                new AlertDialog.Builder(context)
                        .setTitle(title)
                        .setMessage(message)
                        .setPositiveButton(rate, (dialog, which) -> {
                            prefs.edit().putBoolean(DONE, true).apply();
                            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
                        })
                        .setNeutralButton(notNow, (dialog, which) ->
                                prefs.edit().putInt(LAUNCHES, 0).putLong(FIRST_LAUNCH, System.currentTimeMillis()).apply())
                        .setNegativeButton(never, (dialog, which) -> prefs.edit().putBoolean(DONE, true).apply())
                        .show();
        }
    }
}
