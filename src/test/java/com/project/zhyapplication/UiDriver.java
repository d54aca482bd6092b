/*
 * Lets tests find, read and tap views the way a user sees them under Robolectric. Every lookup
 * walks the view tree of the latest dialog, if it is showing, and then the activity window,
 * skipping any subtree that is not shown. Results therefore depend on what is on screen at that
 * moment. Taps drain the main looper, and waitFor polls a condition for up to ten seconds because
 * network answers arrive from other threads.
 */
package com.project.zhyapplication;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

/** Test helper: finds views on a screen (its window, its popups and its open dialog), taps them, waits. */
public class UiDriver {
    private final Activity activity;

    public UiDriver(Activity activity) {
        this.activity = activity;
    }

    /** The roots that a user sees: the open dialog's window first, then the activity's window. */
    private List<View> roots() {
        List<View> roots = new ArrayList<>();
        // Only the most recent dialog is searched. Its window comes first, so its views win over
        // views with the same id behind it.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            roots.add(dialog.getWindow().getDecorView());
        }
        roots.add(activity.getWindow().getDecorView());
        return roots;
    }

    private static void collect(View view, List<View> out) {
        // isShown is false when the view or any ancestor is not visible, so returning here prunes
        // the whole subtree. Views are collected depth first, each parent before its children.
        if (!view.isShown()) {
            return;
        }
        out.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private List<View> views() {
        List<View> out = new ArrayList<>();
        for (View root : roots()) {
            collect(root, out);
        }
        return out;
    }

    public <T extends View> T find(Class<T> type, int id) {
        for (View view : views()) {
            // The first match in collection order wins. If nothing matches, the AssertionError
            // names the id's resource entry.
            if (view.getId() == id && type.isInstance(view)) {
                return type.cast(view);
            }
        }
        throw new AssertionError("no visible view with id " + activity.getResources().getResourceEntryName(id));
    }

    public TextView findText(String text) {
        for (View view : views()) {
            // The whole text must equal the given one.
            if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
                return (TextView) view;
            }
        }
        throw new AssertionError("no visible text " + text + " in " + visibleTexts());
    }

    public boolean shows(String text) {
        // Matches substrings, so a label is found even inside a longer text.
        return visibleTexts().stream().anyMatch(t -> t.contains(text));
    }

    public List<String> visibleTexts() {
        List<String> texts = new ArrayList<>();
        for (View view : views()) {
            // Empty TextViews are left out, so that failure messages list only real texts.
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                texts.add(((TextView) view).getText().toString());
            }
        }
        return texts;
    }

    public void click(View view) {
        view.performClick();
        // Idling after the tap runs the work the click posted before the test's next step.
        idle();
    }

    public static void idle() {
        // Runs the tasks already queued on the main looper; work that other threads post later
        // needs waitFor.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (network answers arrive from other threads). */
    public static void waitFor(BooleanSupplier condition) {
        // The deadline is ten seconds from the first call. The condition is checked after each
        // idle, so a condition that is already true returns without sleeping.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                // The 20 ms sleep gives background threads time to post their answers to the main
                // looper; an interrupt ends the wait as a test failure.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
