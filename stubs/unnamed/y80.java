// Stand-in: compile-only shell of a library internal.
package unnamed;

public class y80 implements x80 { public y80(float d, float s) {} public y80(float d, float s, float t) {} }
