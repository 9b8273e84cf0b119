// Stand-in: compile-only shell of Compose PointerEvent (VoiceListener).
package unnamed;

public final class InputEvent {}
