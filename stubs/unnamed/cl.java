// Stand-in for Composer.Empty's class under its R8 name.
package unnamed;

public final class cl extends SlotMarker {}
