// Stand-in: compile-only shell of a library internal.
package unnamed;

public interface ComposableContent { default Object apply(Object a, Object b) { return invoke(a, b); } default Object invoke(Object a, Object b) { return apply(a, b); } }
