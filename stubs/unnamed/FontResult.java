// Stand-in: compile-only shell of a library internal.
package unnamed;

public class FontResult { public FontResult(Object typefaceOrCode) {} }
