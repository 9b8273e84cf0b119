// Stand-in: compile-only shell of a library internal.
package unnamed;

public interface n81 {}  // AD2,LT,TIS
