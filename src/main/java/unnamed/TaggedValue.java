/*
 * Pairs a TagKey with any value; both fields are fixed at construction.
 */
package unnamed;

public final class TaggedValue {

    public final TagKey key;
    public final Object value;

    public TaggedValue(TagKey key, Object value) {
        this.key = key;
        this.value = value;
    }
}
