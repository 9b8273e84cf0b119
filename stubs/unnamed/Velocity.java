// Stand-in: compile-only shell of a library internal.
package unnamed;

/**
 * packed is dropped here, unlike Compose Velocity, which keeps it as its x and y.
 */
public class Velocity { public Velocity(long packed) {} }
