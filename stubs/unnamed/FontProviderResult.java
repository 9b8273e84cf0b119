// Stand-in: compile-only shell of a library internal.
package unnamed;

public abstract class FontProviderResult { public Object entries; public int statusCode; }
