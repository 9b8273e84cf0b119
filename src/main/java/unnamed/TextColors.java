/*
 * Holds the heading text colour as a packed long.
 */
package unnamed;

/** The text colour of headings, packed as Compose does (ARGB in the upper 32 bits). */
public final class TextColors {
    /**
     * The shift puts the ARGB value in the upper 32 bits and leaves the lower 32 bits at zero.
     */
    public static final long primary = 0xFF212121L << 32;

    private TextColors() {
    }
}
