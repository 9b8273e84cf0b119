// Stand-in: compile-only shell of a library internal.
package unnamed;

public abstract class hn { public android.hardware.camera2.CameraManager.AvailabilityCallback b; }
