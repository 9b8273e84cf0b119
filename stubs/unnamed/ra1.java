// Stand-in: compile-only shell of a library internal that the first commit carries (no job reaches it).
package unnamed;

public interface ra1 {}  // AD,TIS ★ | app: returned by composer.l() (VoiceControlsContent)
