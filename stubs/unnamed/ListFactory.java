// Stand-in: facade for the Kotlin stdlib's listOf (kotlin.collections.CollectionsKt).
package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ListFactory {

    public static <T> List<T> listOf(T element) {
        return CollectionsKt.listOf(element);
    }
}
