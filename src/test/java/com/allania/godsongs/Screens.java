package com.allania.godsongs;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** What the screen tests share: waiting for background work, reading views, picking dates. */
public final class Screens {
    private Screens() {
    }

    /** Runs the main looper until the condition holds (background loads post back to it). */
    public static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        // Up to 500 rounds of 10 ms, about 5 s. The condition is tested before each round, so one
        // that already holds returns at once. The real sleep gives background threads time to post
        // back while looper time advances.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        // Tested again after the loop so a timeout fails the test instead of returning quietly.
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** Runs the main looper for about the given time. */
    public static void idleFor(int millis) throws InterruptedException {
        // Rounds down to whole 10 ms steps: 25 gives two rounds, and anything under 10 gives none.
        for (int i = 0; i < millis / 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
    }

    /** Measures and lays the view out 480 pixels wide and the given height high. */
    public static void layOut(View view, int height) {
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, height);
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Picks the date in the date dialog the screen has just opened. */
    public static void pickInDialog(int year, int month, int day) {
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(year, month, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs whatever the click left queued on the main looper before the caller reads the
        // views.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the day after the active one on the date strip. */
    public static void tapNextDay(Activity activity) {
        // The strip is taken to be the timeline's first child.
        ViewGroup strip = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.datePickerTimeline)).getChildAt(0);
        // Assumes the active day sits at the middle child, so middle + 1 is the next day.
        strip.getChildAt(strip.getChildCount() / 2 + 1).performClick();
    }

    /** The activity the given one has just started. */
    public static Intent started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    public static boolean shown(Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }
}
