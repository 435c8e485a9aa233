package com.allania.godsongs.ui;

import android.content.Context;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.allania.godsongs.utils.CalendarUtils;

/**
 * The screens' text and colour helpers; the text ones are CalendarUtils' under the names the
 * screens call.
 */
public final class AppUtils {
    /**
     * No instances; the class only offers static helpers.
     */
    private AppUtils() {
    }

    /**
     * Both text helpers only forward, so their behaviour is exactly CalendarUtils'.
     */
    public static void textAppend(StringBuilder builder, String text, TextView textView) {
        CalendarUtils.appendStringWithText(builder, text, textView);
    }

    public static StringBuilder textNewAppend(String text) {
        return CalendarUtils.appendString(text);
    }

    /** The colour value of a colour resource. */
    public static int getColor(Context context, int colorRes) {
        // Goes through ContextCompat, so it also works below API 23.
        return ContextCompat.getColor(context, colorRes);
    }
}
