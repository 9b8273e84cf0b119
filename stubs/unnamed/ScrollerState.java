// Stand-in: compile-only shell of a library internal.
package unnamed;

public abstract class ScrollerState { public Position position; public Axis2 axis; public interface Position { int current(); } public interface Axis2 { Object getValue(); } }
