package com.allania.godsongs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.allania.godsongs.standin.StandInHttpsServer;
import com.allania.godsongs.ui.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: launches the app in its host, Robolectric, from the launcher activity with the
 * content stand-in up, follows the intent the splash starts and prints what the home screen
 * shows. Run with: mvn -B test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        try (StandInHttpsServer server = StandInHttpsServer.startFromSystemProperties()) {
            Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            // The home screen is built from this intent, so it gets whatever extras the splash
            // set.
            Intent home = shadowOf(splash).getNextStartedActivity();
            System.out.println("== " + home.getComponent().getClassName());
            Activity activity = Robolectric.buildActivity(GodSongMainActivity.class, home).setup().get();
            print(activity.getWindow().getDecorView());
        }
    }

    /** Prints each shown text, and the names of the shown images. */
    static void print(View view) {
        // A hidden view hides its whole subtree, so its children are not printed either.
        if (view.getVisibility() != View.VISIBLE)
            return;
        // Button is tested before TextView because Button is a TextView. Empty texts and images
        // without an id print nothing, since getResourceEntryName needs an id.
        if (view instanceof Button)
            System.out.println("[" + ((Button) view).getText() + "]");
        else if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            System.out.println(((TextView) view).getText());
        else if (view instanceof android.widget.ImageView && view.getId() != View.NO_ID)
            System.out.println("(" + view.getResources().getResourceEntryName(view.getId()) + ")");
        // Depth first in child order, so output follows the on-screen tree.
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                print(((ViewGroup) view).getChildAt(i));
    }
}
