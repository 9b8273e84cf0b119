/*
 * A no-argument task whose kind picks one of three actions on a vy0. Kind 0 passes node.s0 to e on
 * the coordinator from node.W. Any other kind except 1 places that coordinator. Kind 1 runs a
 * fixed series of passes over the children of node.W.a, with node.o().B0().d() in the middle. Each
 * pass calls z() again instead of keeping the earlier array, so it sees the child list as it
 * stands at that point.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class LayoutTask
implements Function0 {
    public final int kind;
    public final vy0 node;

    public LayoutTask(vy0 node, int kind) {
        this.kind = kind;
        this.node = node;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        vy0 node = this.node;
        switch (kind) {
            default: {
                er0 delegate = node.W;
                bx0 outer = delegate.a().n0;
                // Uses the placement scope from outer's g0 when outer exists, and otherwise asks
                // dr0.a for one.
                jb1 scope = outer != null ? outer.g0 : ((b5)dr0.a(delegate.a)).getPlacementScope();
                Function1 layerBlock = node.x0;
                // Both branches place the same position and zIndex; the only difference is whether
                // layerBlock or null is passed to k0.
                if (layerBlock == null) {
                    kb1 coordinator = delegate.a();
                    long position = node.y0;
                    float zIndex = node.z0;
                    scope.f(coordinator);
                    coordinator.k0(hn0.c(position, coordinator.V), zIndex, null);
                } else {
                    kb1 coordinator = delegate.a();
                    long position = node.y0;
                    float zIndex = node.z0;
                    scope.f(coordinator);
                    coordinator.k0(hn0.c(position, coordinator.V), zIndex, layerBlock);
                }
                return unit;
            }
            case 1: {
                er0 delegate = node.W;
                delegate.i = 0;
                ar0 layoutNode = delegate.a;
                j21 children = layoutNode.z();
                Object[] content = children.R;
                int size = children.T;
                for (int i = 0; i < size; ++i) {
                    vy0 child = ((ar0)content[i]).x0.p;
                    // Y keeps the previous Z so the later pass can compare it with child.v(); Z is
                    // reset to Integer.MAX_VALUE before d() runs.
                    child.Y = child.Z;
                    child.Z = Integer.MAX_VALUE;
                    child.k0 = false;
                    if (child.c0 != yq0.InLayoutBlock) continue;
                    child.c0 = yq0.NotUsed;
                }
                children = layoutNode.z();
                content = children.R;
                size = children.T;
                for (int i = 0; i < size; ++i) {
                    ((ar0)content[i]).x0.p.o0.d = false;
                }
                // f0 is set to true on every element of n() just before the d() call and set back
                // to false right after it, so it holds only for that call.
                if (node.o().f0) {
                    q11 list = (q11)layoutNode.n();
                    int count = ((j21)list.S).T;
                    for (int i = 0; i < count; ++i) {
                        ((ar0)list.get(i)).w0.d.f0 = true;
                    }
                }
                node.o().B0().d();
                if (node.o().f0) {
                    q11 list = (q11)layoutNode.n();
                    int count = ((j21)list.S).T;
                    for (int i = 0; i < count; ++i) {
                        ((ar0)list.get(i)).w0.d.f0 = false;
                    }
                }
                children = layoutNode.z();
                content = children.R;
                size = children.T;
                for (int i = 0; i < size; ++i) {
                    ar0 child = (ar0)content[i];
                    er0 childDelegate = child.x0;
                    // Example: if Y is 2 and child.v() returns 2, the child is skipped. If
                    // child.v() returns Integer.MAX_VALUE, P and D run on layoutNode, then the
                    // lookahead p0(false) call is made when c or fr0.l(child) holds, and r0 always
                    // follows.
                    if (childDelegate.p.Y == child.v()) continue;
                    layoutNode.P();
                    layoutNode.D();
                    if (child.v() != Integer.MAX_VALUE) continue;
                    if (childDelegate.c || fr0.l(child)) {
                        hx0 lookahead = childDelegate.q;
                        lookahead.p0(false);
                    }
                    childDelegate.p.r0();
                }
                children = layoutNode.z();
                content = children.R;
                size = children.T;
                for (int i = 0; i < size; ++i) {
                    br0 alignment = ((ar0)content[i]).x0.p.o0;
                    // The final pass copies the d flag, which was cleared before d() ran, into e
                    // for each child.
                    alignment.e = alignment.d;
                }
                return unit;
            }
            case 0: 
        }
        node.W.a().e(node.s0);
        return unit;
    }
}
