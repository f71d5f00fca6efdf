/*
 * Holds one process-wide flag for hiding ads, false until some code assigns it.
 */
package com.fenlalor.wallpaperwizard;

public class Configs {
    public static boolean hideAds;

}
