/*
 * Immutable key that pairs a lifecycle owner hash with a camera identifier; two keys are equal
 * only when both parts match, which lets it serve as a map or set key.
 */
package unnamed;

public final class CameraKey {
    public final int lifecycleOwnerHash;
    public final cn cameraIdentifier;

    public CameraKey(int lifecycleOwnerHash, cn cameraIdentifier) {
        this.lifecycleOwnerHash = lifecycleOwnerHash;
        this.cameraIdentifier = cameraIdentifier;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof CameraKey) {
            CameraKey cameraKey = (CameraKey) obj;
            if (this.lifecycleOwnerHash == cameraKey.lifecycleOwnerHash && this.cameraIdentifier.equals(cameraKey.cameraIdentifier)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Mixes the owner hash with the prime 1000003, multiplies by it, then XORs in the
        // identifier hash; both parts also decide equals, so equal keys always hash alike.
        return ((this.lifecycleOwnerHash ^ 1000003) * 1000003) ^ this.cameraIdentifier.hashCode();
    }

    @Override
    public final String toString() {
        return "Key{lifecycleOwnerHash=" + this.lifecycleOwnerHash + ", cameraIdentifier=" + this.cameraIdentifier + "}";
    }
}
