package unnamed

/** Named copy of the four fields MultiKindHolder changes; every other field is kept. */
fun VoiceUiState.copy(
	status: ConnectionState? = this.status,
	statusDetail: String? = this.statusDetail,
	server: ServerState? = this.server,
	transmitting: Boolean = this.transmitting,
) = VoiceUiState(running, status, statusDetail, fatal, fatalReason, error, server, players, transmitting, levelDb, whisper, pttHeld, testing, rttMs, received, lost, underruns, captureRate)
