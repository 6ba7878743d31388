/*
 * Starts the app into the home activity and checks that the application singleton is the test
 * application and that home reached the resumed state. It then prints the visible view tree.
 */
package com.peltelin.driver.home;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;

import com.peltelin.driver.app.HHDriverApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Test
    public void appStartsIntoHome() {
        // setup() runs create, start and resume in order.
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertSame(RuntimeEnvironment.getApplication(), HHDriverApplication.getInstance());
        assertTrue(activity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED));
        print(activity.getWindow().getDecorView(), "");
    }

    /** What the home screen shows: each view, with the text of those that have one (the README's start command). */
    private static void print(View view, String indent) {
        // A view that is invisible or gone is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + text);
        if (view instanceof ViewGroup) {
            // Children are printed depth first, each level indented two more spaces than its
            // parent.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i), indent + "  ");
        }
    }
}
