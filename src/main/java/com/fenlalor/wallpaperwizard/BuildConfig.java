package com.fenlalor.wallpaperwizard;

/**
 * Written by hand, as the Maven build has no Android plugin to generate it.
 */
public final class BuildConfig {
    public static final String APPLICATION_ID = "com.fenlalor.wallpaperwizard";
}
