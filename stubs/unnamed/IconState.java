// Stand-in: compile-only holder of the coloured status strip (VoiceChatContent kind 4, which no screen shows).
package unnamed;

public final class IconState { public long color; }
