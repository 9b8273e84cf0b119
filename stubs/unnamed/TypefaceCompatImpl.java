// Stand-in: compile-only shell of a library internal.
package unnamed;

public interface TypefaceCompatImpl { android.graphics.Typeface createFromFontInfoWithFallback(android.content.Context c, java.util.List l, int s); android.graphics.Typeface createFromFontInfo(android.content.Context c, FontFileInfo[] f, int s); }
