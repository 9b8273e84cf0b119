// Stand-in: compile-only shell of a library internal that the first commit carries (no job reaches it).
package unnamed;

public interface MeasuredResult { int first(); int second(); java.util.Map entries(); void perform(); ExtraInfo extra(); }  // SessionState
