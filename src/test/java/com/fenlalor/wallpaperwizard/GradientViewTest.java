/*
 * Checks GradientView.actionReturn for each touch action: it returns true only for DOWN,
 * POINTER_DOWN and MOVE, and it calls the listener exactly once, onMove for MOVE and onStop for
 * every other action.
 */
package com.fenlalor.wallpaperwizard;

import static org.junit.Assert.assertEquals;

import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GradientViewTest {

    @Test
    public void actionReturnKeepsDownAndMoveAndTellsTheListener() {
        // The activity is built but not created, and it serves only as the view's Context.
        GradientView view = new GradientView(Robolectric.buildActivity(FullscreenActivity.class).get());
        List<String> calls = new ArrayList<>();
        view.setGradientListener(new GradientListener() {
            @Override
            public void onStop() {
                calls.add("stop");
            }

            @Override
            public void onMove() {
                calls.add("move");
            }
        });
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_POINTER_DOWN, MotionEvent.ACTION_MOVE,
                MotionEvent.ACTION_POINTER_UP, MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL,
                MotionEvent.ACTION_OUTSIDE, MotionEvent.ACTION_HOVER_MOVE};
        boolean[] kept = {true, true, true, false, false, false, false, false};
        for (int i = 0; i < actions.length; i++) {
            calls.clear();
            assertEquals(kept[i], view.actionReturn(actions[i]));
            // Each action must produce exactly one listener call.
            assertEquals(Collections.singletonList(actions[i] == MotionEvent.ACTION_MOVE ? "move" : "stop"), calls);
        }
        view.setGradientListener(null);
        // With no listener set, actionReturn still answers and does not fail.
        assertEquals(true, view.actionReturn(MotionEvent.ACTION_MOVE));
    }
}
