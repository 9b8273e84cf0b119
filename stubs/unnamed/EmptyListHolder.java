// Stand-in: Kotlin's kotlin.collections.EmptyList singleton.
package unnamed;

public final class EmptyListHolder { public static final java.util.List INSTANCE = java.util.Collections.EMPTY_LIST; }
