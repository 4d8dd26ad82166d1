/*
 * Drives the app screen by screen without a device. The stack list of ActivityControllers is the
 * only record of which activities are alive. Each tap from -Dtaps is replayed against the top
 * activity, then settle starts any requested activities and drops the finishing ones until nothing
 * changes, and show prints the result. All stack changes go through start and remove, so pause,
 * stop, restart and destroy calls stay paired with the screen that is visible.
 */
package com.belnolix.oraciones_contra_el_mal;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the app under Robolectric and does the phone's part: the task's back stack, and the taps
 * named in -Dtaps (comma-separated button texts, or "back"). Run: mvn -q test -Dtest=Launch -Dtaps=...
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    /**
     * Back stack with the bottom first; the last entry is the visible activity that top returns.
     */
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
    /**
     * Number of AdSdk log lines already printed, so each show prints only the lines added since.
     */
    private int adLogsShown;

    @Test
    public void run() throws InterruptedException {
        launch();
        for (String name : System.getProperty("taps", "").split(",")) {
            name = name.trim();
            if (name.isEmpty()) {
                continue;
            }
            // Backing out of the last screen empties the stack, so the next tap first relaunches
            // from the icon, as a phone would.
            if (stack.isEmpty()) {
                launch();
            }
            Activity top = top().get();
            if (name.equalsIgnoreCase("back")) {
                top.onBackPressed();
            } else {
                // A tap names a button by its text, matched ignoring case. An unknown name is
                // reported and skipped without settling or printing.
                Button button = find(top.findViewById(android.R.id.content), name);
                if (button == null) {
                    System.out.println("\nNo button \"" + name + "\" on this screen.");
                    continue;
                }
                button.performClick();
            }
            settle();
            show("tap " + name);
        }
    }

    /** Taps the app's icon and waits for the splash screen to hand over. */
    private void launch() throws InterruptedException {
        Intent icon = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), InicioApp.class);
        stack.add(Robolectric.buildActivity(InicioApp.class, icon).setup());
        show("launch");
        // Waits up to 50 × 100 ms for the splash screen to request its next activity. peek leaves
        // the intent queued so that settle can still start it.
        for (int i = 0; i < 50 && app.peekNextStartedActivity() == null; i++) {
            Thread.sleep(100);
        }
        settle();
        show("splash done");
    }

    /** Starts the activities asked for and closes the finished ones, as Android does. */
    private void settle() {
        boolean changed = true;
        while (changed) {
            // Runs posted main-thread work first, so clicks and delayed handovers can request
            // activities or finish before the checks. The loop repeats until a pass changes
            // nothing, because starting one activity can make another finish.
            shadowOf(Looper.getMainLooper()).idle();
            changed = false;
            Intent intent = app.getNextStartedActivity();
            if (intent != null) {
                start(intent);
                changed = true;
            }
            // Scans from the top down, so removing an index does not shift the entries still to be
            // checked.
            for (int i = stack.size() - 1; i >= 0; i--) {
                if (stack.get(i).get().isFinishing()) {
                    remove(i);
                    changed = true;
                }
            }
        }
    }

    private void start(Intent intent) {
        String name = intent.getComponent().getClassName();
        if (!stack.isEmpty()) {
            top().pause().stop();
        }
        int keep = stack.size();
        // With FLAG_ACTIVITY_CLEAR_TOP, keep drops to the index of the first activity of the same
        // class, so it and everything above it are destroyed before a new instance is added. For
        // example, with [MainActivity, PaginaConf] and a CLEAR_TOP intent for MainActivity, keep
        // is 0, both are destroyed and a fresh MainActivity is pushed. Without the flag or a
        // match, keep equals the size and nothing is removed.
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
            for (int i = 0; i < stack.size(); i++) {
                if (stack.get(i).get().getClass().getName().equals(name)) {
                    keep = i;
                    break;
                }
            }
        }
        while (stack.size() > keep) {
            stack.remove(stack.size() - 1).destroy();
        }
        try {
            Class<? extends Activity> type = Class.forName(name).asSubclass(Activity.class);
            stack.add(Robolectric.buildActivity(type, intent).setup());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private void remove(int index) {
        ActivityController<? extends Activity> controller = stack.remove(index);
        // Only removing the top entry pauses it and brings the one beneath back with restart and
        // resume. A finishing activity lower down is just destroyed.
        if (index == stack.size()) {
            controller.pause().stop();
            if (!stack.isEmpty()) {
                top().restart().resume();
            }
        }
        controller.destroy();
    }

    private ActivityController<? extends Activity> top() {
        return stack.get(stack.size() - 1);
    }

    /** Prints the screen that shows, its texts, and the ads asked for since the last print. */
    private void show(String step) {
        System.out.println("\n== after " + step + ": "
                + (stack.isEmpty() ? "the app is closed" : top().get().getClass().getSimpleName()));
        if (!stack.isEmpty()) {
            texts(top().get().findViewById(android.R.id.content));
        }
        // ShadowLog keeps every AdSdk line since the test began, and adLogsShown indexes into that
        // growing list.
        List<ShadowLog.LogItem> ads = ShadowLog.getLogsForTag("AdSdk");
        for (; adLogsShown < ads.size(); adLogsShown++) {
            System.out.println("  ad: " + ads.get(adLogsShown).msg);
        }
    }

    private static void texts(View view) {
        // Button extends TextView, so buttons take the first branch and print in brackets. Hidden
        // text views are skipped, and other groups are walked child by child.
        if (view instanceof TextView && view.isShown()) {
            String text = ((TextView) view).getText().toString();
            System.out.println(view instanceof Button ? "  [" + text + "]" : "  " + text);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private static Button find(View view, String text) {
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText matches parts of the text and ignores case, so the loop keeps only a
        // Button whose whole text equals the name.
        view.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View each : found) {
            if (each instanceof Button && ((Button) each).getText().toString().equalsIgnoreCase(text)) {
                return (Button) each;
            }
        }
        return null;
    }
}
