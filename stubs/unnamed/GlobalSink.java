// Stand-in: compile-only shell of a library internal.
package unnamed;

public enum GlobalSink { MAIN; public void emit(Object o) {} }
