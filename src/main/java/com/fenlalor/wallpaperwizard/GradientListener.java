/*
 * Callbacks from GradientView: onMove while a pointer drags, onStop otherwise.
 */
package com.fenlalor.wallpaperwizard;

public interface GradientListener {
    public void onStop();
    public void onMove();
}
