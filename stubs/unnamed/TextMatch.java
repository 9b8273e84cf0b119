// Stand-in: facade for Kotlin's kotlin.text.StringsKt.startsWith(String, String, ignoreCase).
package unnamed;

public final class TextMatch { public static boolean startsWith(String s, String prefix, boolean ignoreCase) { return kotlin.text.StringsKt.startsWith(s, prefix, ignoreCase); } }
