// Stand-in: compile-only shell of a Compose placement lambda (VoiceChatContent kinds 0/1).
package unnamed;

public final class PlacementBlock { public PlacementBlock(int offset, int kind, kb1 placeable) {} }
