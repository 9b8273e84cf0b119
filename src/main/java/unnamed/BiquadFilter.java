package unnamed;

/**
 * Second-order high-pass filter (RBJ cookbook) that removes rumble below the voice band from mic
 * frames. The capture thread runs it sample by sample and keeps its state in x1, x2, y1 and y2.
 */
public final class BiquadFilter {

    public double b0;

    public double b1;

    public double b2;

    public double a1;

    public double a2;

    public double x1;

    public double x2;

    public double y1;

    public double y2;

    public BiquadFilter(double sampleRate, double cutoff) {
        double w0 = 2.0 * Math.PI * cutoff / sampleRate;
        double alpha = Math.sin(w0) / (2.0 * Math.sqrt(0.5));
        double cos = Math.cos(w0);
        double a0 = 1.0 + alpha;
        this.b0 = (1.0 + cos) / 2.0 / a0;
        this.b1 = -(1.0 + cos) / a0;
        this.b2 = this.b0;
        this.a1 = -2.0 * cos / a0;
        this.a2 = (1.0 - alpha) / a0;
    }
}
