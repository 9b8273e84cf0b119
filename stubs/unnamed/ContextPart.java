// Stand-in: compile-only shell of a library internal.
package unnamed;

public interface ContextPart {}
