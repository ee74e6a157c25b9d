// Host stand-in: the API 36 type that Robolectric 4.18.1's ShadowWallpaperManager names in its method
// signatures. The SDK 35 android-all jar lacks it (a Gradle build's API 36 stubs jar would supply it), and
// without it WallpaperManager cannot load under Robolectric. Only the name is needed: nothing constructs it.
package android.app.wallpaper;

/**
 * Empty, unlike the platform class.
 */
public final class WallpaperDescription {
}
