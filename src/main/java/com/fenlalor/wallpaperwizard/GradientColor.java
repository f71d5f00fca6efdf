package com.fenlalor.wallpaperwizard;

/**
 * The colours of one gradient, in drawing order. Gson stores and restores it through the colors
 * field alone.
 */
public class GradientColor {

    public Integer[] colors;

    public Integer[] getColors() {
        return colors;
    }

    public void setColors(Integer[] colors) {
        this.colors = colors;
    }

    /**
     * The colours unboxed, as the shaders take them.
     */
    public int[] getPrimitiveColors() {
        int[] primitiveColors = new int[colors.length];
        for (int i = 0; i < colors.length; i++) {
            primitiveColors[i] = colors[i];
        }
        return primitiveColors;
    }

    /**
     * Null, which the shaders read as the colours spread evenly.
     */
    public float[] getPositions() {
        return null;
    }
}
