// Stand-in: compile-only shell of a library internal.
package unnamed;

public final class mx { public static final Object COROUTINE_SUSPENDED = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED(); }  // MKH,PAC,PDC,PU,RBC,SU
