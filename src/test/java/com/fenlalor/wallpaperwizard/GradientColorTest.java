/*
 * Checks GradientColor on its own: the array given to setColors is kept, not copied, so a later
 * change to it shows in getColors and getPrimitiveColors, and a Gson round trip keeps the colours,
 * alpha included, in their order.
 */
package com.fenlalor.wallpaperwizard;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;

import org.junit.Test;

public class GradientColorTest {

    @Test
    public void primitiveColoursAndPositionsFollowTheColours() {
        GradientColor gradientColor = new GradientColor();
        Integer[] colors = {0xFFFF0000, 0x8000FF00, 0xFF0000FF};
        gradientColor.setColors(colors);
        // The caller's array is changed after setColors, and the unboxed result must reflect that
        // change.
        colors[1] = 0xFFFFFFFF;
        assertSame(colors, gradientColor.getColors());
        assertArrayEquals(new int[]{0xFFFF0000, 0xFFFFFFFF, 0xFF0000FF}, gradientColor.getPrimitiveColors());
        float[] positions = gradientColor.getPositions();
        // Positions may be null, meaning evenly spread, or have exactly one entry per colour.
        assertTrue(positions == null || positions.length == 3);

        gradientColor.setColors(new Integer[]{1, 2});
        assertArrayEquals(new int[]{1, 2}, gradientColor.getPrimitiveColors());
        positions = gradientColor.getPositions();
        assertTrue(positions == null || positions.length == 2);
    }

    @Test
    public void gsonRoundTripKeepsTheColoursInOrder() {
        GradientColor gradientColor = new GradientColor();
        // A fully transparent colour and a half-alpha colour are included so the test catches any
        // loss of the alpha byte or of order.
        gradientColor.setColors(new Integer[]{0xFF00416A, 0x00000000, 0xFFFFFFFF, 0x7F123456});
        Gson gson = new Gson();
        GradientColor restored = gson.fromJson(gson.toJson(gradientColor), GradientColor.class);
        assertArrayEquals(gradientColor.getColors(), restored.getColors());
    }
}
