// Stand-in: facade for the Kotlin stdlib's collectionSizeOrDefault(iterable, 10).
package unnamed;

import java.util.Collection;

public final class Iterables {

    public static int sizeOrDefault(Iterable<?> items) {
        return items instanceof Collection ? ((Collection<?>) items).size() : 10;
    }
}
