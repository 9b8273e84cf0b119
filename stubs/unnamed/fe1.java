// Stand-in: compile-only shell of a library internal that the first commit carries (no job reaches it).
package unnamed;

public class fe1 { public static void h() { throw null; } public static void a() { throw new kotlin.NoWhenBranchMatchedException(); } }  // TIS ★ | app: +ctor fe1(int), static a(), static k(List,String) (VoiceSocketClient)
