// Stand-in: compile-only shell of a library internal.
package unnamed;

public interface MeasuredResult { int first(); int second(); java.util.Map entries(); void perform(); ExtraInfo extra(); }
