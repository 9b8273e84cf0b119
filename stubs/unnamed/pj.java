// Stand-in: compile-only shell of a library internal.
package unnamed;

public interface pj { Object j(oj completer); }
