// Stand-in for androidx.compose.runtime.Composer.Empty (the marker of an empty slot).
package unnamed;

public class SlotMarker {}
