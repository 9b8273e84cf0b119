/*
 * Holds the voice server's latest report of this player's state as an immutable value, with a
 * static helper that lets Java build a copy with new mic and deafen switches. Every field has a
 * default, so a fresh ServerState() has no name, a 48-block range and all switches off.
 */
package unnamed

/**
 * The voice server's view of this player, from its "state" message: the name in the game, the
 * hearing range in blocks, the player's own mic and deafen switches, and the blocks the server
 * sets (serverMuted: mic blocked in this area, serverDeafened: voice off in this area, adminMuted:
 * muted by an admin).
 */
data class ServerState(
	@JvmField val playerName: String = "",
	@JvmField val range: Int = 48,
	@JvmField val adminMuted: Boolean = false,
	@JvmField val micMuted: Boolean = false,
	@JvmField val deafened: Boolean = false,
	@JvmField val serverMuted: Boolean = false,
	@JvmField val serverDeafened: Boolean = false,
) {
	companion object {
		/** Java's copy: mask bit 8 keeps micMuted, bit 16 keeps deafened; the other fields are kept. */
		@JvmStatic
		fun copy(state: ServerState, micMuted: Boolean, deafened: Boolean, mask: Int) = state.copy(
			micMuted = if ((mask and 8) != 0) state.micMuted else micMuted,
			deafened = if ((mask and 16) != 0) state.deafened else deafened,
		)
	}
}
