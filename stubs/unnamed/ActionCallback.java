// Stand-in: compile-only shell of a library internal that the first commit carries (no job reaches it).
package unnamed;

public interface ActionCallback { default Object execute() { return call(); } default Object call() { return execute(); } }  // LT,RS ★ | app: MainActivityTask overrides call(); lambdas cast to it
