/*
 * Set view of an IndexedMap. Iteration is handed to IndexedMapIterator, and size reads the map's
 * size field on each call.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;

public final class ArrayMapView extends AbstractSet {

    public final IndexedMap map;

    public ArrayMapView(IndexedMap map) {
        super();
        this.map = map;
    }

    @Override
    public final Iterator iterator() {
        return new IndexedMapIterator(map);
    }

    @Override
    public final int size() {
        return this.map.size;
    }

}
