/*
 * Stores a completer handed to j into one of two fields of a wz, chosen by kind, and returns a
 * label naming the result. Kind 0 fills owner.d; every other kind fills owner.f.
 */
package unnamed;

public final class CompleterAttacher
implements pj {
    public final int kind;
    public final wz owner;

    public CompleterAttacher(wz owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object j(oj completer) {
        switch (this.kind) {
            default: {
                wz surface = this.owner;
                Object lock = surface.a;
                // The write happens while holding owner.a, so other code that locks the same
                // object sees it.
                synchronized (lock) {
                    surface.f = completer;
                }
                return "DeferrableSurface-close(" + surface + ")";
            }
            // The empty case leaves the switch and runs the termination branch below.
            case 0: 
        }
        wz surface = this.owner;
        Object lock = surface.a;
        synchronized (lock) {
            surface.d = completer;
        }
        return "DeferrableSurface-termination(" + surface + ")";
    }
}
