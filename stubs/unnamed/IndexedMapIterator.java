// Stand-in: compile-only shell of a library internal.
package unnamed;

public class IndexedMapIterator implements java.util.Iterator { public IndexedMapIterator(IndexedMap m) {} public boolean hasNext() { throw null; } public Object next() { throw null; } }
