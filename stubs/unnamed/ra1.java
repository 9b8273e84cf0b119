// Stand-in: compile-only shell of a library internal.
package unnamed;

public interface ra1 {}  // AD,TIS ★ | app: returned by composer.l() (VoiceControlsContent)
