// Stand-in: compile-only shell of a library internal that the first commit carries (no job reaches it).
package unnamed;

public abstract class NodeEntry { public Config config; public abstract static class Config { public java.util.Map values; } }  // TD
