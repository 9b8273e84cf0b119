// Stand-in: compile-only shell of a library internal that the first commit carries (no job reaches it).
package unnamed;

public abstract class hn { public android.hardware.camera2.CameraManager.AvailabilityCallback b; }  // AD2
