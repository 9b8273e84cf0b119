package unnamed

// The engine's other spellings for its own classes and fields, one line each.

typealias Peer = RemoteStream

typealias VoiceSocket = VoiceSocketClient

val VoiceClient.mixer: AudioMixer? get() = playback

var VoiceClient.capturing: Boolean
	get() = transmitting
	set(value) { transmitting = value }

/** Named copy of the four fields MultiKindHolder changes; every other field is kept. */
fun VoiceUiState.copy(
	status: ConnectionState? = this.status,
	statusDetail: String? = this.statusDetail,
	server: ServerState? = this.server,
	transmitting: Boolean = this.transmitting,
) = VoiceUiState(running, status, statusDetail, fatal, fatalReason, error, server, players, transmitting, levelDb, whisper, pttHeld, testing, rttMs, received, lost, underruns, captureRate)
