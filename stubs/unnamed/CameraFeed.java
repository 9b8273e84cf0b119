// Stand-in for the device camera (CameraX preview + ImageAnalysis): hands each frame it is shown to the app's QR analysis.
package unnamed;

import android.graphics.Bitmap;

/** The camera while the scanner is open. A frame comes from {@link #show}: the device, or under Robolectric a test. */
public final class CameraFeed {
    /** The app's analysis of one frame; true when it found what it looks for, which closes the feed. */
    public interface Analyzer { boolean analyze(Bitmap frame); }

    private static volatile CameraFeed current;
    private final Analyzer analyzer;

    private CameraFeed(Analyzer analyzer) { this.analyzer = analyzer; }

    /** Binds the camera to the analyzer; an earlier feed is closed. */
    public static CameraFeed open(Analyzer analyzer) {
        final CameraFeed feed = new CameraFeed(analyzer);
        current = feed;
        return feed;
    }

    public void close() { if (current == this) current = null; }

    public static boolean isOpen() { return current != null; }

    /** Hands one frame to the open feed's analyzer; false when no feed is open. */
    public static boolean show(Bitmap frame) {
        final CameraFeed feed = current;
        if (feed == null) return false;
        if (feed.analyzer.analyze(frame)) feed.close();
        return true;
    }
}
