// Stand-in: compile-only shell of a library internal.
package unnamed;

public interface bw {}  // MKH,PAC,PDC,PU,RBC,SU
