// Stand-in: compile-only shell of Compose MeasureScope under its R8 name (VoiceChatContent kinds 0/1, unused).
package unnamed;

public abstract class yy0 { public abstract int R(float dp); public abstract Object o0(int w, int h, Object lines, Object place); }
