// Stand-in: Kotlin's kotlin.collections.EmptyMap singleton.
package unnamed;

public final class EmptyMapHolder { public static final java.util.Map INSTANCE = java.util.Collections.EMPTY_MAP; }
