// Stand-in: compile-only shell of a library internal.
package unnamed;

public enum gv { VIEW_DISAPPEAR }
