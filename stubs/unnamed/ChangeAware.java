// Stand-in: compile-only shell of Compose PointerInputModifierNode's onCancelPointerInput side (VoiceListener).
package unnamed;

public interface ChangeAware { void onChange(); }
