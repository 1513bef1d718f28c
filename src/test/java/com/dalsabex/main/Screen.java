/*
 * Test helper that starts MainActivity through Robolectric's full lifecycle and finds its cards
 * and their status text. A card is found by exact class among the RecyclerView's laid-out
 * children, each card being the first child of its item view. Status text is read from the
 * tvStatus TextView inside a given container. await() mixes main-looper idling with real sleeps,
 * for work done on background threads.
 */
package com.dalsabex.main;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalsabex.development.tools.R;

import org.robolectric.Robolectric;

/** Test helper: MainActivity as the launcher starts it, and its cards. */
public class Screen {
    public final MainActivity activity;

    public Screen() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs anything posted to the main looper during setup before tests inspect views.
        idle();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A tap; idling lets ButterKnife's debouncing take the next tap. */
    public static void click(View view) {
        view.performClick();
        idle();
    }

    public RecyclerView grid() {
        return activity.findViewById(R.id.recycleView);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T card(Class<T> type) {
        RecyclerView grid = grid();
        for (int i = 0; i < grid.getChildCount(); i++) {
            // The cast assumes every item view is a ViewGroup whose first child is the card.
            View card = ((ViewGroup) grid.getChildAt(i)).getChildAt(0);
            // The class must match exactly, so an instance of a subclass of the requested type is
            // not found.
            if (card != null && card.getClass() == type) {
                return (T) card;
            }
        }
        throw new AssertionError("no card " + type.getSimpleName());
    }

    public static String status(View card, int statusId) {
        return ((TextView) card.findViewById(statusId).findViewById(R.id.tvStatus)).getText().toString();
    }

    public static String status(View card) {
        return status(card, R.id.svStatus);
    }

    /** Runs the main looper until the card's status holds text, for work done on other threads. */
    public static String await(View card, int statusId, String text) throws InterruptedException {
        // Up to 1200 rounds of 50 ms, about 60 s, then returns whatever the status holds; callers
        // assert on the result.
        for (int i = 0; i < 1200 && !status(card, statusId).contains(text); i++) {
            idle();
            Thread.sleep(50);
        }
        return status(card, statusId);
    }

    public static String await(View card, String text) throws InterruptedException {
        return await(card, R.id.svStatus, text);
    }
}
