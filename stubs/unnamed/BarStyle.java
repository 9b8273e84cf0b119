// Stand-in for androidx.activity.SystemBarStyle (the auto style: the scrim follows dark mode).
package unnamed;

public final class BarStyle {
    public final int lightScrim, darkScrim;
    public final DarkModeDetector detectDarkMode;

    public BarStyle(int lightScrim, int darkScrim, DarkModeDetector detectDarkMode) {
        this.lightScrim = lightScrim;
        this.darkScrim = darkScrim;
        this.detectDarkMode = detectDarkMode;
    }

    public int scrim(boolean dark) { return dark ? darkScrim : lightScrim; }
}
