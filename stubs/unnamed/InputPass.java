// Stand-in: compile-only shell of Compose PointerEventPass (VoiceListener).
package unnamed;

public final class InputPass {}
