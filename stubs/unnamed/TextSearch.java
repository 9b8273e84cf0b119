// Stand-in: facade for Kotlin's kotlin.text.StringsKt.indexOf and substringAfter (the $default call shapes).
package unnamed;

public final class TextSearch {
    public static int indexOf(CharSequence s, char c, int start, int defaults) { return kotlin.text.StringsKt.indexOf(s, c, start, false); }
    public static String substringAfter(String s, char delimiter) { return kotlin.text.StringsKt.substringAfter(s, delimiter, s); }
}
