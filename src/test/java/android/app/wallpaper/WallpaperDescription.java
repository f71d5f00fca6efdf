package android.app.wallpaper;

/**
 * An API 36 class that Robolectric 4.18.1's ShadowWallpaperManager names in its method signatures
 * but the SDK 35 android-all lacks, so WallpaperManager can't load under the host without it.
 * Nothing calls it on SDK 35.
 */
public final class WallpaperDescription {
}
