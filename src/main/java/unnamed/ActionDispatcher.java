/*
 * Picks one of many single-argument function bodies by an integer fixed at construction, so one
 * class serves as predicates, no-op callbacks, semantics setters and value lookups wherever a
 * Function1 is expected. invoke switches on kind and casts the argument to the type that kind's
 * body expects, so pairing a kind with the wrong argument type fails with ClassCastException. Many
 * kinds ignore the argument and return Unit.INSTANCE, while those that test it return a Boolean.
 */
package unnamed;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * One class stands in for many single-argument functions; kind, fixed at construction, picks which
 * body invoke runs.
 */
public final class ActionDispatcher implements Function1 {
    /**
     * Immutable selector; any value outside 0 to 28 runs the default branch.
     */
    public final int kind;

    public ActionDispatcher(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                id1 it = (id1) obj;
                // True unless the argument is non-null and its a field equals 2, so a null
                // argument yields true.
                return Boolean.valueOf(!(it != null && it.a == 2));
            case 1:
                return Unit.INSTANCE;
            case 2:
                return Unit.INSTANCE;
            case 3:
                qa0 isVisible = (qa0) obj;
                return Boolean.TRUE;
            case 4:
                return yr0.l((bq1) obj);
            case 5:
                return (pc1) obj;
            case 6:
                ra1 composed = (ra1) obj;
                // The lookup through the first local is made only for the call itself and its
                // result is discarded; the Resources come from the Context read through the second
                // local.
                y40 configurationLocal = AndroidCompositionLocals_androidKt.a;
                yg.E(composed, configurationLocal);
                return ((Context) yg.E(composed, AndroidCompositionLocals_androidKt.b)).getResources();
            case 7:
                return yr0.l((bq1) obj);
            case 8:
                iq1 semantics = (iq1) obj;
                kp0[] properties = gq1.a;
                semantics.a(fq1.y, Unit.INSTANCE);
                return Unit.INSTANCE;
            // Kinds 9, 11 and 27 unbox the Long and drop it, so a null argument throws
            // NullPointerException.
            case 9:
                ((Long) obj).longValue();
                return Unit.INSTANCE;
            case 10:
                iq1 semantics2 = (iq1) obj;
                kp0[] properties2 = gq1.a;
                semantics2.a(fq1.x, Unit.INSTANCE);
                return Unit.INSTANCE;
            case 11:
                ((Long) obj).longValue();
                return Unit.INSTANCE;
            case 12:
                return Unit.INSTANCE;
            case 13:
                ia composeView = (ia) obj;
                // Posting to the handler defers the o4 task instead of running it inside this
                // call.
                composeView.getHandler().post(new o4(composeView.l0, 4));
                return Unit.INSTANCE;
            case 14:
                return Unit.INSTANCE;
            case 15:
                return Unit.INSTANCE;
            case 16:
                return Unit.INSTANCE;
            case 17:
                gb item = (gb) obj;
                // A null item is not an instance of h91, so it yields true.
                return Boolean.valueOf(!(item instanceof h91));
            case 18:
                return Unit.INSTANCE;
            case 19:
                ((cr0) obj).a();
                return Unit.INSTANCE;
            case 20:
                return Unit.INSTANCE;
            case 21:
                return Unit.INSTANCE;
            case 22:
                ra1 receiver = (ra1) obj;
                y40 contextLocal = AndroidCompositionLocals_androidKt.b;
                Object result;
                // Devices with the leanback feature (TVs) get the other default
                if (!((Context) yg.E(receiver, contextLocal)).getPackageManager().hasSystemFeature("android.software.leanback")) {
                    xh.a.getClass();
                    result = wh.c;
                } else {
                    result = zh.b;
                }
                return result;
            case 23:
                gq1.c((iq1) obj, 0);
                return Unit.INSTANCE;
            case 24:
                return Unit.INSTANCE;
            // Kinds 25 and 26 throw ClassCastException whatever the argument.
            case 25:
                throw new ClassCastException();
            case 26:
                throw new ClassCastException();
            case 27:
                ((Long) obj).longValue();
                return Unit.INSTANCE;
            case 28:
                lt node = (lt) obj;
                ar0 layoutNode = node instanceof ar0 ? (ar0) node : null;
                // Only ar0 nodes carry the H0 flag, so any other lt type, or null, passes without
                // a call to dm0.b.
                if (layoutNode != null && layoutNode.H0) {
                    dm0.b("Apply is called on deactivated node " + node);
                }
                return Unit.INSTANCE;
            // A null argument passes the cast and yields true, since instanceof is false for null.
            default:
                return Boolean.valueOf(!((wz0) obj instanceof qt));
        }
    }
}
