/*
 * Test-only placeholder for the framework class android.app.wallpaper.WallpaperDescription (API 36), which
 * Robolectric 4.18.1's ShadowWallpaperManager names in its method signatures but SDK 35's android-all lacks;
 * without it, WallpaperManager can't load under the tests (NoClassDefFoundError). Never used.
 */
package android.app.wallpaper;

/**
 * Nothing besides the class itself is needed: the shadow's signatures only require that this name
 * resolves to a loadable class.
 */
public final class WallpaperDescription {
}
