// Stand-in: compile-only shell of a library internal.
package unnamed;

public final class g82 { public static final g82 a = new g82(); }  // AD,AD2,LT,MKH,PAC,PDC,PU,RBC,SU ★ | app: g82.a in VoiceControlsContent/VoiceChatContent
