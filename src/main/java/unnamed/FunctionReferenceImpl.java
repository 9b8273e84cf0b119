/*
 * Implements a function reference that adds an arity to the name, signature, owner and receiver
 * held by its superclass. Equality, hashing and the text form are derived from those fields, and
 * computeReflected returns the instance itself. The shorter constructor supplies NoReceiver and
 * reorders its arguments for the full one.
 */
package unnamed;

public class FunctionReferenceImpl extends FunctionReference implements FunctionBase, KFunction, FunctionMarker {
    public final int arity;

    public FunctionReferenceImpl(int i, Class cls, String str, String str2, int i2) {
        // The trailing int becomes the flags, and the two strings become the name and signature.
        this(i, i2, cls, NoReceiver.INSTANCE, str, str2);
    }

    public FunctionReferenceImpl(int i, int flags, Class owner, Object receiver, String name, String str2) {
        // Only bit 0 of the flags is used; flags 3 pass true and flags 2 pass false.
        super(receiver, owner, name, str2, (flags & 1) == 1);
        this.arity = i;
    }

    @Override
    public final int getArity() {
        return this.arity;
    }

    @Override
    public final KFunction computeReflected() {
        return this;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof FunctionReferenceImpl) {
            FunctionReferenceImpl functionReferenceImpl = (FunctionReferenceImpl) obj;
            // Two references are equal only when their name, signature and owner match and their
            // receivers compare equal through areEqual.
            return name.equals(functionReferenceImpl.name) && signature.equals(functionReferenceImpl.signature) && SharedFunctions.areEqual(receiver, functionReferenceImpl.receiver) && getOwner().equals(functionReferenceImpl.getOwner());
        }
        // Any other KFunction is compared through its own equals against the lazily cached
        // reflected value.
        if (obj instanceof KFunction) {
            KFunction kFunctionComputeReflected = reflected;
            if (kFunctionComputeReflected == null) {
                kFunctionComputeReflected = computeReflected();
                reflected = kFunctionComputeReflected;
            }
            return obj.equals(kFunctionComputeReflected);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        getOwner();
        // The receiver does not enter the hash, so references that differ only in receiver share a
        // hash while remaining unequal.
        return signature.hashCode() + HashUtils.hashCodeWith(getOwner().hashCode() * 31, 31, name);
    }

    @Override
    public final String toString() {
        KFunction kFunctionComputeReflected = reflected;
        if (kFunctionComputeReflected == null) {
            kFunctionComputeReflected = computeReflected();
            reflected = kFunctionComputeReflected;
        }
        // When the reflected value is another object, its text is used. Otherwise a fixed text is
        // built, with "<init>" reported as a constructor.
        if (kFunctionComputeReflected != this) {
            return kFunctionComputeReflected.toString();
        }
        if ("<init>".equals(name)) {
            return "constructor (Kotlin reflection is not available)";
        }
        return StringUtils.join("function ", name, " (Kotlin reflection is not available)");
    }
}
