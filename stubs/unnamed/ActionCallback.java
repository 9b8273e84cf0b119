// Stand-in: compile-only shell of a library internal.
package unnamed;

public interface ActionCallback { default Object execute() { return call(); } default Object call() { return execute(); } }
