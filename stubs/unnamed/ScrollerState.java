// Stand-in: compile-only shell of a library internal that the first commit carries (no job reaches it).
package unnamed;

public abstract class ScrollerState { public Position position; public Axis2 axis; public interface Position { int current(); } public interface Axis2 { Object getValue(); } }  // TD
