// Stand-in: compile-only shell of a library internal.
package unnamed;

public interface ad0 { Object g(Object a, Object b); }  // AD2,LT,PAC,PDC,PU,RBC,SU,TIS ★ | app: VoiceControlsContent overrides g(a,b)
