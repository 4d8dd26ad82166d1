package config;

/** Switches for the debug toasts; off in the app. */
public final class DebugFlags {
    public static boolean showAdToasts = false;
    public static boolean showClickToasts = false;

    private DebugFlags() {
    }
}
