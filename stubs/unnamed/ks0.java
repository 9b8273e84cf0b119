// Stand-in: compile-only shell of a library internal.
package unnamed;

public final class ks0 { public static void y(Object r) { kotlin.ResultKt.throwOnFailure(r); } public static long a(float x, float y) { throw null; } public static boolean j(long a, long b) { throw null; } public static java.nio.MappedByteBuffer t(android.content.Context c, android.net.Uri u) { throw null; } }
