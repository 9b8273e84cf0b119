/*
 * Runs one voice session. connect builds playback, mic capture, an Opus encoder state and a socket
 * client, and schedules refreshStats every 250 ms; disconnect releases them all. onAudioFrame
 * handles each captured frame. It meters the level, raises the activation threshold while other
 * players are audible, picks frames by push-to-talk or voice activity, and encodes them. It then
 * sends them, or in loopback queues them on local stream -1. All UI state lives in one
 * StateFlowRef, and each writer replaces it in a compareAndSet retry loop. Mute, deafen and block
 * requests go to the server as JSON control messages.
 */
package unnamed;

import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.util.Log;

import io.github.jaredmdobson.concentus.OpusEncoder;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;
import kotlin.text.Charsets;

import okhttp3.OkHttpClient;
import okhttp3.WebSocket;

import okio.ByteString;

import org.json.JSONObject;

public final class VoiceClient {

    /**
     * Orders player entries by member name, ignoring case, so the list keeps its order across
     * refreshes whether or not anyone is speaking.
     */
    public static final Comparator sortOrder;

    static {
        sortOrder = Comparator.comparing((Object entry) -> ((PlayerEntry) entry).member.name, String.CASE_INSENSITIVE_ORDER);
    }

    public final VoiceSettings settings;

    public final HttpCallFactory callFactory;

    public final OkHttpClient clientConfig;

    public final AudioRouting audioDevices;

    /**
     * Each update in this class reads the value, builds a copy and retries compareAndSet until no
     * other thread has replaced the value in between.
     */
    public final StateFlowRef stateFlow = StateFlows.create(new VoiceUiState(262143));

    /**
     * Same object as stateFlow, not a separate flow.
     */
    public final StateFlowRef state = this.stateFlow;

    /**
     * The threshold starts from settings. onAudioFrame overwrites it on every frame with the base
     * value plus any anti-feedback margin.
     */
    public final VoiceActivityDetector vadState;

    public volatile boolean needsResync = true;

    public volatile boolean pttActive;

    public volatile boolean transmitting;

    public volatile boolean loopback;

    public volatile float maxDistance = 48.0f;

    /**
     * Written by refreshStats. While true, onAudioFrame skips the anti-feedback check.
     */
    public volatile boolean bluetoothActive;

    /**
     * Read by refreshPlayers to build the player list.
     */
    public volatile List members = EmptyList.INSTANCE;

    /**
     * Maps a playback stream id to a player uuid. updateVolume uses it to find that player's
     * stored volume.
     */
    public volatile Map userIds = MapsKt.emptyMap();

    public volatile boolean micMuted;

    public volatile boolean deafened;

    /**
     * Set by setWhisper. Its value becomes bit 1 of the flags on every packet sent, including the
     * end-of-speech packet.
     */
    public volatile boolean pttFlag;

    /**
     * Sequence for loopback packets only. It is masked to 16 bits when used, so 65535 is followed
     * by 0.
     */
    public int sequence;

    /**
     * Time of the last level-meter update. It limits meter updates to one per 100 ms.
     */
    public long lastMeterUpdate;

    public MicCapture micInput;

    /**
     * Built with the mic's frame size. onAudioFrame skips any frame whose length differs.
     */
    public EncoderState encoder;

    public AudioPlayback playback;

    public VoiceSocketClient connection;

    public ScheduledExecutorService statsExecutor;

    /**
     * Passed to the socket client as its listener in connect.
     */
    public final MultiKindHolder callback;

    public VoiceClient(VoiceSettings settings, HttpCallFactory callFactory, OkHttpClient clientConfig, AudioRouting audioDevices) {
        super();
        this.settings = settings;
        this.callFactory = callFactory;
        this.clientConfig = clientConfig;
        this.audioDevices = audioDevices;
        this.vadState = new VoiceActivityDetector(settings.vadThreshold());
        this.callback = new MultiKindHolder(this, 13);
    }

    /**
     * Applies changed preferences to a live session under the instance lock. Gain, output volume,
     * VAD threshold and per-player volumes change in place. When restartAudio is true and the
     * session is running, mic and playback are released and rebuilt, so capture options and call
     * mode can change. The new playback takes over the current deafened flag.
     */
    public final void reloadSettings(boolean restartAudio) {
        synchronized (this) {
            this.vadState.threshold = this.settings.vadThreshold();
            if (this.micInput != null) {
                this.micInput.gain = this.settings.prefs.getFloat("micGain", 1.0f);
            }

            if (this.playback != null) {
                this.playback.volume = this.settings.prefs.getFloat("outputVolume", 1.0f);
            }

            this.applyVolumes();
            if (restartAudio && ((VoiceUiState) this.stateFlow.getValue()).running) {
                if (this.micInput != null) {
                    this.micInput.release();
                }

                if (this.playback != null) {
                    this.playback.release();
                }

                // Call mode is switched on or off from the preference on every restart, unlike
                // connect, which only switches it on.
                boolean callMode = this.settings.prefs.getBoolean("callMode", true);
                if (callMode) {
                    this.audioDevices.enableCallMode();
                } else {
                    this.audioDevices.disableCallMode();
                }

                AudioPlayback newPlayback = new AudioPlayback(this.settings.prefs.getBoolean("callMode", true));
                newPlayback.volume = this.settings.prefs.getFloat("outputVolume", 1.0f);
                newPlayback.deafened = this.deafened;
                this.playback = newPlayback;
                MicCapture newMic = new MicCapture(this.settings.prefs.getBoolean("echo", true), this.settings.prefs.getBoolean("noise", true), this.settings.prefs.getBoolean("agc", true), new FrameCallback(this, 1));
                newMic.gain = this.settings.prefs.getFloat("micGain", 1.0f);
                this.micInput = newMic;
                // The encoder is rebuilt because the new mic may report a different frame size.
                this.encoder = new EncoderState(newMic.frameSize);
                this.applyVolumes();
            }
        }
    }

    /**
     * Sets one remote stream's volume from settings. A blocked uuid gets 0 even if a volume is
     * stored. Otherwise the stored volume is used, or 1.0 if none is stored. Nothing changes when
     * there is no playback, no stream with that id, or no uuid known for it. Example: a uuid
     * stored at 0.5 and not blocked gets 0.5.
     */
    public final void updateVolume(int i) {
        AudioPlayback playback = this.playback;
        if (playback != null) {
            ConcurrentHashMap streams = playback.streams;
            if (streams != null) {
                RemoteStream stream = (RemoteStream) streams.get(i);
                if (stream != null) {
                    String uuid = (String) this.userIds.get(i);
                    if (uuid != null) {
                        Float streamVolume;
                        if (this.settings.blockedPlayers().contains(uuid)) {
                            streamVolume = Float.valueOf(0.0f);
                        } else {
                            Float stored = (Float) this.settings.playerVolumes().get(uuid);
                            streamVolume = Float.valueOf(stored != null ? stored.floatValue() : 1.0f);
                        }

                        stream.volume = streamVolume.floatValue();
                    }
                }
            }
        }
    }

    /**
     * Acts only while transmitting, and clears the flag first so a second call is a no-op.
     * Loopback ends the local stream -1; otherwise one empty packet is sent with flags pttFlag|4,
     * so 5 while whispering and 4 otherwise.
     */
    public final void stopSpeaking() {
        if (this.transmitting) {
            this.transmitting = false;
            StateFlowRef sf = this.stateFlow;
            while (true) {
                Object value = sf.getValue();
                // Only the state update is retried. The loopback and packet steps below run once,
                // after compareAndSet succeeds.
                if (sf.compareAndSet(value, VoiceUiState.copy((VoiceUiState) value, null, null, null, null, null, null, null, false, 0.0f, false, false, false, null, 0, 0, 0, 0, 261887))) {
                    if (this.loopback) {
                        AudioPlayback playback = this.playback;
                        if (playback == null) {
                            return;
                        }
                        ConcurrentHashMap streams = playback.streams;
                        if (streams == null) {
                            return;
                        }
                        RemoteStream stream = (RemoteStream) streams.get(-1);
                        if (stream == null) {
                            return;
                        }
                        // The stream is changed under its own monitor, the same way setDeafened
                        // changes streams.
                        synchronized (stream) {
                            stream.ended = true;
                            stream.lastSequence = -1;
                            stream.playing = false;
                        }

                        return;
                    }

                    VoiceSocketClient voiceSocketClient = this.connection;
                    if (voiceSocketClient != null) {
                        // The end packet has an empty payload and length 0. Flag 4 is combined
                        // with the whisper bit.
                        voiceSocketClient.sendPacket(((this.pttFlag ? 1 : 0) | 4), new byte[0], 0);
                        return;
                    }

                    return;
                }
            }
        }

    }

    /**
     * Handles one captured frame and its level, in order: throttled meter update, anti-feedback
     * threshold, send permission, frame selection, encoding, then end of speech. Voice activity
     * state advances before the send check, so the pre-roll keeps filling even when nothing may be
     * sent.
     */
    public final void onAudioFrame(short[] samples, float level) {
        List frames;

        List empty = EmptyList.INSTANCE;
        long now = System.currentTimeMillis();
        // Example: with frames at 0, 60 and 120 ms, the meter updates at 0 and at 120 only,
        // because 60 is not more than 100 ms after 0.
        if (now - this.lastMeterUpdate > 100) {
            this.lastMeterUpdate = now;
            StateFlowRef sf = this.stateFlow;
            while (true) {
                Object value = sf.getValue();
                if (sf.compareAndSet(value, VoiceUiState.copy((VoiceUiState) value, null, null, null, null, null, null, null, false, level, false, false, false, null, 0, 0, 0, 0, 261631))) {
                    break;
                }
            }

        }

        AudioPlayback playback = this.playback;
        boolean suppress = false;
        boolean othersSpeaking = false;

        // Another participant counts as audible if a packet arrived within the last 400 ms.
        if (this.settings.prefs.getBoolean("antiFeedback", true)) {
            // The check is skipped on Bluetooth output, in loopback, or when there is no playback.
            // In those cases othersSpeaking stays false and no margin is added.
            if (!this.bluetoothActive && !this.loopback && playback != null) {
                Collection streamValues = playback.streams.values();
                streamValues.getClass();
                if (!streamValues.isEmpty()) {
                    Iterator it = streamValues.iterator();

                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        }

                        RemoteStream stream = (RemoteStream) it.next();
                        // Ids below 0, such as loopback stream -1, are never counted as other
                        // players.
                        if (stream.id >= 0 && now - stream.lastPacketTime < 400) {
                            othersSpeaking = true;
                            break;
                        }
                    }
                }
            }
        }

        float baseThreshold = this.settings.vadThreshold();
        float playbackLevel = 0.0f;
        // playbackLevel is the loudest volume among the streams heard within 400 ms, scaled by the
        // output volume. Example: stream volumes 0.5 and 0.8 with output 1.0 give 0.8.
        if (othersSpeaking) {
            playback.getClass();
            Collection streamValues2 = playback.streams.values();
            streamValues2.getClass();
            Iterable iterable = (Iterable) streamValues2;

            ArrayList activeStreams = new ArrayList();

            for (Object obj : iterable) {
                RemoteStream stream = (RemoteStream) obj;
                if (stream.id >= 0 && now - stream.lastPacketTime < 400) {
                    activeStreams.add(obj);
                }
            }

            Iterator it2 = activeStreams.iterator();

            Float loudest = null;
            if (it2.hasNext()) {
                float first = ((RemoteStream) it2.next()).volume;
                float max = first;

                while (it2.hasNext()) {
                    max = Math.max(max, ((RemoteStream) it2.next()).volume);
                }

                loudest = max;
            }

            float loudestVolume = loudest != null ? loudest.floatValue() : 0.0f;
            float scaled = loudestVolume * this.settings.prefs.getFloat("outputVolume", 1.0f);
            playbackLevel = scaled;
        }

        // Raise the activation threshold while others are audible to avoid picking up their playback.
        float margin = 0.0f;
        if (othersSpeaking) {
            // The margin is the playback level in decibels, clamped at 0, plus 12. Example: level
            // 0.8 gives log10 of about -0.097, times 20 is about -1.9, clamped to 0, so the margin
            // is 12. Level 2.0 gives about 6.0 + 12 = 18.0. Level 0 gives negative infinity from
            // log10, clamped to 0, so the margin is 12.
            margin = Math.max(0.0f, ((float) Math.log10(playbackLevel)) * 20.0f) + 12.0f;
        }

        float effectiveThreshold = baseThreshold + margin;
        // The raised threshold is what the voice activity check below compares against. It stays
        // until the next frame recomputes it.
        this.vadState.threshold = effectiveThreshold;
        if (playback != null) {
            // Playback is suppressed only when others are audible and the local level reaches the
            // raised threshold.
            if (othersSpeaking && level >= effectiveThreshold) {
                suppress = true;
            }

            // The flag is written on every frame, so suppression clears as soon as the condition
            // stops holding.
            playback.feedbackSuppressed = suppress;
        }

        boolean canSend = true;
        // Loopback may always send. Otherwise sending needs a known server state and a ready
        // connection, with no local or server mute or deafen in place.
        if (!this.loopback) {
            ServerState server = ((VoiceUiState) this.stateFlow.getValue()).server;
            canSend = false;
            if (server != null) {
                VoiceSocketClient voiceSocketClient = this.connection;
                canSend = voiceSocketClient != null && voiceSocketClient.ready && !server.micMuted && !server.deafened && !server.serverMuted && !server.serverDeafened;
            }

        }

        // A null preference falls back to vad. Any value other than "ptt" uses voice activity
        // detection.
        String activation = this.settings.prefs.getString("activation", "vad");
        if (activation == null) {
            activation = "vad";
        }

        boolean equals = activation.equals("ptt");
        boolean endOfSpeech = false;
        if (equals) {
            if (this.pttActive) {
                frames = CollectionsKt.listOf(samples);
            } else {
                frames = empty;
            }
            // Releasing push-to-talk during a transmission ends speech after this frame's empty
            // batch.
            if (!this.pttActive && this.transmitting) {
                endOfSpeech = true;
            }
        } else {
            VoiceActivityDetector vad = this.vadState;
            java.util.ArrayDeque preRoll = vad.preRoll;
            VadResult result;

            // While silent, frames below the threshold go into a pre-roll that holds at most 2
            // frames. A frame at or above the threshold starts speech and sends the pre-roll plus
            // itself. Example: quiet A, B, C then loud D leaves B and C in the pre-roll, so B, C
            // and D are sent together.
            if (!vad.speaking) {
                if (level >= vad.threshold) {
                    vad.speaking = true;
                    vad.quietFrames = 0;
                    List joined = CollectionsKt.plus(CollectionsKt.toList(preRoll), CollectionsKt.listOf(samples));
                    preRoll.clear();
                    result = new VadResult(joined, false);
                } else {
                    preRoll.addLast(samples);
                    if (preRoll.size() > 2) {
                        preRoll.removeFirst();
                    }

                    result = new VadResult(empty, false);
                }
            } else {
                int quiet;
                // While speaking, a frame counts as quiet only if it is more than 4 below the
                // threshold. Anything louder resets the count. Quiet frames are still sent until
                // the count passes 15. The 16th quiet frame in a row then ends speech and sends
                // nothing.
                if (level < vad.threshold - 4.0f) {
                    quiet = vad.quietFrames + 1;
                    vad.quietFrames = quiet;
                } else {
                    vad.quietFrames = 0;
                    quiet = 0;
                }

                if (quiet > 15) {
                    vad.speaking = false;
                    vad.quietFrames = 0;
                    result = new VadResult(empty, true);
                } else {
                    result = new VadResult(CollectionsKt.listOf(samples), false);
                }
            }

            frames = result.frames;
            endOfSpeech = result.finished;
        }

        // When sending is not allowed, a running transmission is ended and the selected frames are
        // dropped.
        if (!canSend) {
            if (this.transmitting) {
                stopSpeaking();
                return;
            }

            return;
        }

        EncoderState encoderState = this.encoder;
        if (encoderState != null) {
            if (!frames.isEmpty()) {
                // Only the first frame of a burst sets transmitting and publishes the speaking
                // flag.
                if (!this.transmitting) {
                    this.transmitting = true;
                    StateFlowRef sf2 = this.stateFlow;
                    while (true) {
                        Object value2 = sf2.getValue();
                        if (sf2.compareAndSet(value2, VoiceUiState.copy((VoiceUiState) value2, null, null, null, null, null, null, null, true, 0.0f, false, false, false, null, 0, 0, 0, 0, 261887))) {
                            break;
                        }
                    }

                }

                Iterator it3 = frames.iterator();

                while (it3.hasNext()) {
                    short[] frame = (short[]) it3.next();
                    int frameSize = encoderState.frameSize;
                    if (frame.length == frameSize) {
                        int encodedLength;
                        try {
                            OpusEncoder opusEncoder = (OpusEncoder) encoderState.encoder;
                            byte[] buffer = (byte[]) encoderState.buffer;
                            encodedLength = opusEncoder.encode(frame, 0, frameSize, buffer, 0, buffer.length);
                            // An encoded length of zero or less, or an encoder exception, skips
                            // only that frame.
                            if (encodedLength <= 0) {
                                continue;
                            }
                        } catch (Exception ex) {
                            Log.w("WebVoice", "Falha no encoder", ex);
                            continue;
                        }

                        if (this.loopback) {
                            AudioPlayback playback2 = this.playback;
                            if (playback2 != null) {
                                ConcurrentHashMap streams2 = playback2.streams;
                                // Loopback stream -1 is created on first use. putIfAbsent keeps a
                                // stream that another thread inserted meanwhile, so a single
                                // instance is used.
                                Integer localId = -1;
                                Object existing = streams2.get(localId);
                                if (existing == null) {
                                    existing = new RemoteStream(-1);
                                    Object previous = streams2.putIfAbsent(localId, existing);
                                    if (previous != null) {
                                        existing = previous;
                                    }
                                }
                                RemoteStream channel = (RemoteStream) existing;
                                channel.spatial = false;
                                int seq = this.sequence++ & 65535;
                                // The bytes are copied because the encoder reuses its buffer for
                                // the next frame.
                                byte[] packet = Arrays.copyOf((byte[]) encoderState.buffer, encodedLength);
                                RemoteStream.enqueue(channel, seq, packet);
                            }
                        } else {
                            VoiceSocketClient voiceSocketClient2 = this.connection;
                            if (voiceSocketClient2 != null) {
                                // Audio packets carry only the whisper bit as flags. stopSpeaking
                                // adds 4 for the end packet.
                                voiceSocketClient2.sendPacket(this.pttFlag ? 1 : 0, (byte[]) encoderState.buffer, encodedLength);
                            }
                        }
                    }
                }
            }

            // End of speech is handled after this frame's packets are sent, so the last audio goes
            // out before the end packet.
            if (endOfSpeech && this.transmitting) {
                stopSpeaking();
            }
        }
    }

    /**
     * Builds one entry per member with a speaking flag, the stored volume (1.0 if none) and the
     * blocked state, then publishes the list sorted by name. A member counts as speaking if it
     * reports so itself, or if its stream is playing and got a packet within 300 ms. refreshStats
     * calls this every 250 ms.
     */
    public final void refreshPlayers() {
        long now = System.currentTimeMillis();
        LinkedHashMap playerVolumes = this.settings.playerVolumes();
        Set blocked = this.settings.blockedPlayers();
        AudioPlayback playback = this.playback;
        ConcurrentHashMap streams = null;
        if (playback != null) {
            streams = playback.streams;
        }

        Iterable iterable = (Iterable) this.members;
        // The list is sized to the member count, or 10 when the members are not a Collection.
        ArrayList entries = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        Iterator it = iterable.iterator();

        while (it.hasNext()) {
            Member member = (Member) it.next();
            boolean speaking = false;

            if (!member.speaking) {
                if (streams != null) {
                    RemoteStream stream = (RemoteStream) streams.get(member.id);
                    if (stream != null && stream.playing && now - stream.lastPacketTime < 300) {
                        speaking = true;
                    }
                }

            } else {
                speaking = true;
            }

            Float stored = (Float) playerVolumes.get(member.uuid);
            entries.add(new PlayerEntry(member, speaking, stored != null ? stored.floatValue() : 1.0f, blocked.contains(member.uuid)));
        }

        List sorted = CollectionsKt.sortedWith(entries, sortOrder);
        StateFlowRef sf = this.stateFlow;
        while (true) {
            Object value = sf.getValue();
            if (sf.compareAndSet(value, VoiceUiState.copy((VoiceUiState) value, null, null, null, null, null, null, sorted, false, 0.0f, false, false, false, null, 0, 0, 0, 0, 262015))) {
                return;
            }
        }

    }

    /**
     * Runs updateVolume for every stream id of 0 or more. Loopback stream -1 keeps its own volume.
     */
    public final void applyVolumes() {
        AudioPlayback playback = this.playback;
        if (playback != null) {
            ConcurrentHashMap streams = playback.streams;
            if (streams != null) {
                // Called through AbstractMap so the Map.keySet() signature is used.
                Set keys = ((AbstractMap) streams).keySet();
                if (keys != null) {
                    Iterator it = keys.iterator();
                    while (it.hasNext()) {
                        Integer next = (Integer) it.next();
                        Integer num = next;
                        if (next.intValue() >= 0) {
                            this.updateVolume(num.intValue());
                        }
                    }

                }
            }
        }
    }

    /**
     * Sends a control message as one binary frame: the type byte, then the UTF-8 JSON. Example: a
     * 20-byte JSON body becomes a 21-byte frame. Without a connection, a socket or a ready state,
     * the message is dropped, not queued.
     */
    public final void sendJson(JSONObject jSONObject) {
        VoiceSocketClient voiceSocketClient = this.connection;
        if (voiceSocketClient != null) {

            WebSocket socket = voiceSocketClient.socket;
            if (socket != null && voiceSocketClient.ready) {
                String string = jSONObject.toString();
                string.getClass();
                byte[] bytes = string.getBytes(Charsets.UTF_8);
                bytes.getClass();

                // Control messages are prefixed with type byte 5.
                byte[] framed = new byte[bytes.length + 1];
                framed[0] = 5;
                System.arraycopy(bytes, 0, framed, 1, bytes.length);
                socket.send(ByteString.of(framed));
            }

        }
    }

    /**
     * Records the flag, tells the server and mirrors the change in the server state and playback.
     * Local state changes even when sendJson drops the message. Deafening also ends any
     * transmission and, under each stream's monitor, clears queued frames and stops playback.
     */
    public final void setDeafened(boolean deafened) {
        try {
            VoiceUiState voiceUiState;
            ServerState updatedServer;

            this.deafened = deafened;
            JSONObject message = new JSONObject().put("op", "setDeafen").put("deafened", deafened);
            message.getClass();
            this.sendJson(message);
            StateFlowRef sf = this.stateFlow;
            while (true) {
                Object value = sf.getValue();
                VoiceUiState current = (VoiceUiState) value;
                voiceUiState = current;

                ServerState server = current.server;
                if (server != null) {
                    // Before the server state is known it stays null, and only the rest of the
                    // state is rewritten.
                    updatedServer = ServerState.copy(server, false, deafened, 32751);
                } else {
                    updatedServer = null;
                }

                if (sf.compareAndSet(value, VoiceUiState.copy(voiceUiState, null, null, null, null, null, updatedServer, null, false, 0.0f, false, false, false, null, 0, 0, 0, 0, 262079))) {
                    break;
                }
            }

            AudioPlayback playback = this.playback;
            if (playback != null) {
                playback.deafened = deafened;
            }

            if (deafened) {
                this.stopSpeaking();
                AudioPlayback playback2 = this.playback;
                if (playback2 != null) {
                    ConcurrentHashMap streams = playback2.streams;
                    if (streams == null) {
                        return;
                    }
                    Collection streamValues = streams.values();
                    if (streamValues == null) {
                        return;
                    }
                    Iterator it = streamValues.iterator();
                    while (it.hasNext()) {
                        RemoteStream stream = (RemoteStream) it.next();
                        synchronized (stream) {
                            stream.frames.clear();
                            stream.playing = false;
                        }
                    }
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Same path as setDeafened, for the mic. Muting ends any transmission. Unmuting starts nothing
     * by itself, because onAudioFrame decides on the next frame.
     */
    public final void setMuted(boolean muted) {
        try {
            VoiceUiState voiceUiState;
            ServerState updatedServer;

            this.micMuted = muted;
            JSONObject message = new JSONObject().put("op", "setMic").put("muted", muted);
            message.getClass();
            this.sendJson(message);
            StateFlowRef sf = this.stateFlow;
            while (true) {
                Object value = sf.getValue();
                VoiceUiState current = (VoiceUiState) value;
                voiceUiState = current;

                ServerState server = current.server;
                if (server != null) {
                    updatedServer = ServerState.copy(server, muted, false, 32759);
                } else {
                    updatedServer = null;
                }

                if (sf.compareAndSet(value, VoiceUiState.copy(voiceUiState, null, null, null, null, null, updatedServer, null, false, 0.0f, false, false, false, null, 0, 0, 0, 0, 262079))) {
                    break;
                }
            }

            if (muted) {
                this.stopSpeaking();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }

    }

    public final void setPttActive(boolean active) {
        // onAudioFrame reads this only in ptt mode. A release takes effect on the next frame.
        this.pttActive = active;
        StateFlowRef sf = this.stateFlow;
        while (true) {
            Object value = sf.getValue();
            if (sf.compareAndSet(value, VoiceUiState.copy((VoiceUiState) value, null, null, null, null, null, null, null, false, 0.0f, false, active, false, null, 0, 0, 0, 0, 260095))) {
                return;
            }
        }
    }

    /**
     * Whisper marks every packet sent from now on with flag 1, so the server delivers it only
     * to players close by.
     */
    public final void setWhisper(boolean whisper) {
        // Takes effect from the next packet, including the end packet of a burst already running.
        this.pttFlag = whisper;
        StateFlowRef sf = this.stateFlow;
        while (true) {
            Object value = sf.getValue();
            if (sf.compareAndSet(value, VoiceUiState.copy((VoiceUiState) value, null, null, null, null, null, null, null, false, 0.0f, whisper, false, false, null, 0, 0, 0, 0, 261119))) {
                return;
            }
        }
    }

    /**
     * The mic test plays the user's own encoded voice back through local stream -1 instead of
     * sending it. Turning it off ends that stream before loopback is cleared, so no end packet
     * reaches the server.
     */
    public final void setTesting(boolean testing) {
        if (!testing) {
            this.stopSpeaking();
            AudioPlayback playback = this.playback;
            if (playback != null) {
                // The ended loopback stream is removed, so the next test creates a fresh one with
                // new state.
                playback.streams.remove(-1);
            }
        }
        // Loopback is cleared only after the cleanup above, so that stopSpeaking ends the local
        // stream and sends nothing.
        this.loopback = testing;
        StateFlowRef sf = this.stateFlow;
        while (true) {
            Object value = sf.getValue();
            if (sf.compareAndSet(value, VoiceUiState.copy((VoiceUiState) value, null, null, null, null, null, null, null, false, 0.0f, false, false, testing, null, 0, 0, 0, 0, 258047))) {
                return;
            }
        }
    }

    /**
     * Ends a running session for good and forgets the session cookie; without a session it only
     * forgets the cookie.
     */
    public final void logout() {
        VoiceSocketClient voiceSocketClient = this.connection;
        if (voiceSocketClient != null) {
            // The socket client is closed with the LOGOUT reason. The cookie is cleared here only
            // when there is no connection.
            voiceSocketClient.disconnect(CloseReason.LOGOUT, null);
        } else {
            this.settings.setCookie(null);
        }
    }

    /**
     * Starts a session under the instance lock. It does nothing if a session is already running.
     * Without a stored cookie it publishes a login message and UNAUTHENTICATED, then returns
     * before any audio or socket setup. Otherwise it resets state and voice detection, builds
     * playback, mic and encoder, publishes the frame size, starts the socket client and schedules
     * stats.
     */
    public final void connect() {
        synchronized (this) {
            if (((VoiceUiState) this.stateFlow.getValue()).running) {
                return;
            }

            String cookie = this.settings.prefs.getString("cookie", null);
            if (cookie == null) {
                StateFlowRef sf = this.stateFlow;
                while (true) {
                    Object value = sf.getValue();
                    if (sf.compareAndSet(value, VoiceUiState.copy((VoiceUiState) value, null, null, "Faça login com o código do /voz.", CloseReason.UNAUTHENTICATED, null, null, null, false, 0.0f, false, false, false, null, 0, 0, 0, 0, 262119))) {
                        return;
                    }
                }
            }

            StateFlowRef sf2 = this.stateFlow;
            // The whole state is replaced with a fresh VoiceUiState before the session is built.
            sf2.updateState(null, new VoiceUiState(262140));
            this.vadState.threshold = this.settings.vadThreshold();
            VoiceActivityDetector vad = this.vadState;
            // Voice detection is reset, so a speaking flag or pre-roll left from an earlier
            // session is not carried over.
            vad.speaking = false;
            vad.quietFrames = 0;
            vad.preRoll.clear();
            if (this.settings.prefs.getBoolean("callMode", true)) {
                this.audioDevices.enableCallMode();
            }

            AudioPlayback newPlayback = new AudioPlayback(this.settings.prefs.getBoolean("callMode", true));
            newPlayback.volume = this.settings.prefs.getFloat("outputVolume", 1.0f);
            this.playback = newPlayback;
            MicCapture newMic = new MicCapture(this.settings.prefs.getBoolean("echo", true), this.settings.prefs.getBoolean("noise", true), this.settings.prefs.getBoolean("agc", true), new FrameCallback(this, 0));
            newMic.gain = this.settings.prefs.getFloat("micGain", 1.0f);
            this.micInput = newMic;
            this.encoder = new EncoderState(newMic.frameSize);
            StateFlowRef sf3 = this.stateFlow;
            while (true) {
                Object value2 = sf3.getValue();
                if (sf3.compareAndSet(value2, VoiceUiState.copy((VoiceUiState) value2, null, null, null, null, null, null, null, false, 0.0f, false, false, false, null, 0, 0, 0, newMic.frameSize, 131071))) {
                    break;
                }
            }

            VoiceSocketClient voiceSocketClient = new VoiceSocketClient(this.clientConfig, this.callFactory, this.settings.serverAddress(), cookie, this.callback);
            voiceSocketClient.closed = false;
            // The socket connect runs on the client's own scheduler, so this method returns
            // without waiting for the network.
            voiceSocketClient.scheduler.execute(voiceSocketClient::connect);
            this.connection = voiceSocketClient;
            this.statsExecutor = Executors.newSingleThreadScheduledExecutor(new WorkerThreadFactory(0));
            // Fixed delay: the first run comes after 250 ms, and each later run starts 250 ms
            // after the previous one finishes, so slow runs never overlap.
            this.statsExecutor.scheduleWithFixedDelay(this::refreshStats, 250, 250, TimeUnit.MILLISECONDS);
        }
    }

    /**
     * Shares the instance lock with connect and reloadSettings. Each step checks for null, so a
     * call with no session only turns off call mode and resets state. The published state ends as
     * CLOSED with an empty player list.
     */
    public final synchronized void disconnect() {
        VoiceSocketClient voiceSocketClient = this.connection;
        if (voiceSocketClient != null) {
            voiceSocketClient.closed = true;
            Future future = voiceSocketClient.reconnectTask;
            if (future != null) {
                // cancel(false) does not interrupt a reconnect that is already running. The closed
                // flag set above is also set on the client.
                future.cancel(false);
            }

            WebSocket socket = voiceSocketClient.socket;
            if (socket != null) {
                // 1000 is the WebSocket normal-closure code.
                socket.close(1000, "bye");
            }
            voiceSocketClient.socket = null;
            voiceSocketClient.ready = false;
            voiceSocketClient.listener.setConnectionState(ConnectionState.CLOSED, null);
            voiceSocketClient.scheduler.shutdown();
        }
        this.connection = null;
        ExecutorService executorService = this.statsExecutor;
        if (executorService != null) {
            // shutdownNow also interrupts a refreshStats run that is in progress.
            executorService.shutdownNow();
        }
        this.statsExecutor = null;
        MicCapture mic = this.micInput;
        if (mic != null) {
            mic.release();
        }
        this.micInput = null;
        AudioPlayback playback = this.playback;
        if (playback != null) {
            playback.release();
        }
        this.playback = null;
        this.audioDevices.disableCallMode();
        this.encoder = null;
        this.transmitting = false;
        StateFlowRef sf = this.stateFlow;
        while (true) {
            Object value = sf.getValue();
            if (sf.compareAndSet(value, VoiceUiState.copy((VoiceUiState) value, ConnectionState.CLOSED, null, null, null, null, null, EmptyList.INSTANCE, false, 0.0f, false, false, false, null, 0, 0, 0, 0, 261756))) {
                return;
            }
        }

    }

    /**
     * Runs every 250 ms while connected. It checks the outputs for a Bluetooth device, refreshes
     * the player list, drops streams matched by TimeFilter, then publishes the summed received,
     * lost and underrun counts. Streams removed first do not count toward the totals. Loopback
     * stream -1 is counted if present.
     */
    public final void refreshStats() {
        Object result;

        try {
            // Only output devices are checked.
            AudioDeviceInfo[] outputs = this.audioDevices.audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS);
            outputs.getClass();

            int length = outputs.length;
            boolean found = false;

            for (int i2 = 0; i2 < length; i2++) {
                AudioDeviceInfo audioDeviceInfo = outputs[i2];
                Set types = AudioRouting.bluetoothTypes;
                Integer type = audioDeviceInfo.getType();

                // A2DP is accepted alongside the types in bluetoothTypes.
                if ((types.contains(type)) || audioDeviceInfo.getType() == AudioDeviceInfo.TYPE_BLUETOOTH_A2DP) {
                    found = true;
                    break;
                }
            }

            result = found;
        } catch (Throwable th) {
            // Any failure while reading devices is kept as a Result failure, not thrown.
            result = ResultKt.createFailure(th);
        }

        Boolean fallback = Boolean.FALSE;

        // A failed device query counts as no Bluetooth output.
        this.bluetoothActive = (Boolean) (result instanceof Result.Failure ? fallback : result);
        this.refreshPlayers();
        AudioPlayback playback = this.playback;
        if (playback != null) {
            long now = System.currentTimeMillis();
            playback.streams.values().removeIf((new TimeFilter(now, 3))::test);

            int i3 = 0;
            int i4 = 0;
            int i5 = 0;

            for (Object next : playback.streams.values()) {
                next.getClass();
                RemoteStream it = (RemoteStream) next;

                i3 += it.received;
                i4 += it.lost;
                i5 += it.underruns;
            }

            StateFlowRef sf = this.stateFlow;
            while (true) {
                Object value = sf.getValue();
                if (sf.compareAndSet(value, VoiceUiState.copy((VoiceUiState) value, null, null, null, null, null, null, null, false, 0.0f, false, false, false, null, i3, i4, i5, 0, 147455))) {
                    break;
                }
            }

        }
    }

    /**
     * Throws the given Throwable as it is. The erased cast lets checked exceptions pass without
     * wrapping or being declared. The return type lets callers write throw in front of the call.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
