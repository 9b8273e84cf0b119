/*
 * Holds one immutable snapshot of the voice screen: connection status and errors, server and
 * player list, transmit and level readings, toggle flags and link counters. Changes are made
 * through copy, which takes a bit mask that decides for each field whether to keep the old value
 * or use the given one. equals and hashCode cover every field, so two snapshots with the same
 * content compare equal. The int constructor builds the starting state.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class VoiceUiState {

    public final boolean running;
    public final ConnectionState status;
    public final String statusDetail;
    public final String fatal;
    public final CloseReason fatalReason;
    public final String error;
    public final ServerState server;
    public final List players;
    public final boolean transmitting;
    /**
     * Starts at -100 in the int constructor and is compared with Float.compare in equals.
     */
    public final float levelDb;
    public final boolean whisper;
    public final boolean pttHeld;
    public final boolean testing;
    /**
     * Nullable; null in the starting state and handled as null in equals, hashCode and toString.
     */
    public final Integer rttMs;
    public final int received;
    public final int lost;
    public final int underruns;
    public final int captureRate;

	/**
	 * Stores each argument as given with no check or copy, so the players list reference is shared
	 * with the caller.
	 */
	public VoiceUiState(boolean running, ConnectionState status, String statusDetail, String fatal, CloseReason fatalReason, String error, ServerState server, List players, boolean transmitting, float levelDb, boolean whisper, boolean pttHeld, boolean testing, Integer rttMs, int received, int lost, int underruns, int captureRate) {
        this.running = running;
        this.status = status;
        this.statusDetail = statusDetail;
        this.fatal = fatal;
        this.fatalReason = fatalReason;
        this.error = error;
        this.server = server;
        this.players = players;
        this.transmitting = transmitting;
        this.levelDb = levelDb;
        this.whisper = whisper;
        this.pttHeld = pttHeld;
        this.testing = testing;
        this.rttMs = rttMs;
        this.received = received;
        this.lost = lost;
        this.underruns = underruns;
        this.captureRate = captureRate;
    }

	/**
	 * A set mask bit keeps the source field and ignores the matching argument; a clear bit uses
	 * the argument. Bits run from 1 for running up to 0x20000 for captureRate, in declaration
	 * order. For example, mask 0x3FDFF keeps every field except levelDb, because only bit 0x200 is
	 * clear.
	 */
	public static VoiceUiState copy(VoiceUiState state, ConnectionState status, String statusDetail, String fatal, CloseReason fatalReason, String error, ServerState server, List players, boolean transmitting, float levelDb, boolean whisper, boolean pttHeld, boolean testing, Integer rttMs, int received, int lost, int underruns, int captureRate, int mask) {
        // "running" has no argument: when not taken from the source it becomes false
        boolean newRunning = (mask & 1) != 0 ? state.running : false;
        ConnectionState newStatus = (mask & 2) != 0 ? state.status : status;
        String newStatusDetail = (mask & 4) != 0 ? state.statusDetail : statusDetail;
        String newFatal = (mask & 8) != 0 ? state.fatal : fatal;
        CloseReason newFatalReason = (mask & 0x10) != 0 ? state.fatalReason : fatalReason;
        String newError = (mask & 0x20) != 0 ? state.error : error;
        ServerState newServer = (mask & 0x40) != 0 ? state.server : server;
        List newPlayers = (mask & 0x80) != 0 ? state.players : players;
        boolean newTransmitting = (mask & 0x100) != 0 ? state.transmitting : transmitting;
        float newLevelDb = (mask & 0x200) != 0 ? state.levelDb : levelDb;
        boolean newWhisper = (mask & 0x400) != 0 ? state.whisper : whisper;
        boolean newPttHeld = (mask & 0x800) != 0 ? state.pttHeld : pttHeld;
        boolean newTesting = (mask & 0x1000) != 0 ? state.testing : testing;
        Integer newRttMs = (mask & 0x2000) != 0 ? state.rttMs : rttMs;
        int newReceived = (mask & 0x4000) != 0 ? state.received : received;
        int newLost = (mask & 0x8000) != 0 ? state.lost : lost;
        int newUnderruns = (mask & 0x10000) != 0 ? state.underruns : underruns;
        int newCaptureRate = (mask & 0x20000) != 0 ? state.captureRate : captureRate;
        // The result is always a new instance, even when the mask keeps every field.
        return new VoiceUiState(newRunning, newStatus, newStatusDetail, newFatal, newFatalReason, newError, newServer, newPlayers, newTransmitting, newLevelDb, newWhisper, newPttHeld, newTesting, newRttMs, newReceived, newLost, newUnderruns, newCaptureRate);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof VoiceUiState)) {
            return false;
        }
        VoiceUiState that = (VoiceUiState) other;
        if (running != that.running) {
            return false;
        }
        if (status != that.status) {
            return false;
        }
        if (!Intrinsics.areEqual(statusDetail, that.statusDetail)) {
            return false;
        }
        if (!Intrinsics.areEqual(fatal, that.fatal)) {
            return false;
        }
        if (fatalReason != that.fatalReason) {
            return false;
        }
        if (!Intrinsics.areEqual(error, that.error)) {
            return false;
        }
        if (!Intrinsics.areEqual(server, that.server)) {
            return false;
        }
        if (!Intrinsics.areEqual(players, that.players)) {
            return false;
        }
        if (transmitting != that.transmitting) {
            return false;
        }
        // Float.compare makes NaN equal to NaN and keeps 0.0 and -0.0 apart, unlike ==.
        if (Float.compare(levelDb, that.levelDb) != 0) {
            return false;
        }
        if (whisper != that.whisper) {
            return false;
        }
        if (pttHeld != that.pttHeld) {
            return false;
        }
        if (testing != that.testing) {
            return false;
        }
        if (!Intrinsics.areEqual(rttMs, that.rttMs)) {
            return false;
        }
        if (received != that.received) {
            return false;
        }
        if (lost != that.lost) {
            return false;
        }
        if (underruns != that.underruns) {
            return false;
        }
        return captureRate == that.captureRate;
    }

    @Override
	public final int hashCode() {
        int hash = Boolean.hashCode(running) * 31;
        hash = (status.hashCode() + hash) * 31;
        hash = (hash + (statusDetail == null ? 0 : statusDetail.hashCode())) * 31;
        hash = (hash + (fatal == null ? 0 : fatal.hashCode())) * 31;
        hash = (hash + (fatalReason == null ? 0 : fatalReason.hashCode())) * 31;
        hash = (hash + (error == null ? 0 : error.hashCode())) * 31;
        hash = (hash + (server == null ? 0 : server.hashCode())) * 31;
        hash = zj.g((players.hashCode() + hash) * 31, 31, transmitting);
        hash = zj.g(zj.g(zj.g(zj.d(levelDb, hash, 31), 31, whisper), 31, pttHeld), 31, testing);
        hash = (hash + (rttMs != null ? rttMs.hashCode() : 0)) * 31;
        hash = zj.e(received, hash, 31);
        hash = zj.e(lost, hash, 31);
        hash = zj.e(underruns, hash, 31);
        // captureRate is added last without a further multiply by 31.
        return Integer.hashCode(captureRate) + hash;
    }

    @Override
	public final String toString() {
        return "VoiceUiState(running=" + running + ", status=" + status + ", statusDetail=" + statusDetail + ", fatal=" + fatal + ", fatalReason="
                + fatalReason + ", error=" + error + ", server=" + server + ", players=" + players + ", transmitting=" + transmitting + ", levelDb=" + levelDb
                + ", whisper=" + whisper + ", pttHeld=" + pttHeld + ", testing=" + testing + ", rttMs=" + rttMs + ", received=" + received
                + ", lost=" + lost + ", underruns=" + underruns + ", captureRate=" + captureRate + ")";
    }

    /**
     * A clear bit 0 sets running to true, and a set bit 1 picks CLOSED over CONNECTING. For
     * example, flags 0 gives running and CONNECTING, while flags 3 gives not running and CLOSED.
     * The other fields start empty, null or zero, with levelDb at -100.
     */
    public VoiceUiState(int flags) {
        this((flags & 1) == 0, (flags & 2) != 0 ? ConnectionState.CLOSED : ConnectionState.CONNECTING, null, null, null, null, null, java.util.Collections.EMPTY_LIST, false,
                -100.0F, false, false, false, null, 0, 0, 0, 0);
    }
}
