// Stand-in: compile-only shell of a library internal.
package unnamed;

public enum i20 { Drag, Up, Cancel }
