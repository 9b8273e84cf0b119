/*
 * Holds the decoded voice messages from server to client as plain objects with public fields.
 */
package unnamed

/** Server to client type 1: one Opus frame from the player with stream id [peerId]. */
class AudioPacket(@JvmField val peerId: Int, @JvmField val sequence: Int, @JvmField val flags: Int, @JvmField val data: ByteArray)

/** Server to client type 2: the listener's yaw in degrees and the others' offsets in blocks. */
class PositionsPacket(@JvmField val yaw: Float, @JvmField val positions: List<PeerPosition>)

/**
 * The offsets are relative to the listener. With yaw 0 the listener faces +z, and +x lies on the
 * left.
 */
class PeerPosition(@JvmField val peerId: Int, @JvmField val x: Float, @JvmField val y: Float, @JvmField val z: Float)
