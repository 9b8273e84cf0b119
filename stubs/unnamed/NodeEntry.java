// Stand-in: compile-only shell of a library internal.
package unnamed;

public abstract class NodeEntry { public Config config; public abstract static class Config { public java.util.Map values; } }
