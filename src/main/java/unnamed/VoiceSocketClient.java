/*
 * Connects to a voice server in two steps: a POST with the session cookie to api/ticket returns a
 * ticket, then a WebSocket is opened on the returned URL with that ticket in its query. A ticket
 * error either ends the client through disconnect, which marks it closed and writes the reason
 * into the shared UI state flow, or schedules another connect on a single-thread scheduler with
 * capped, jittered backoff; a lost socket schedules one too. Binary frames from the current socket
 * are decoded by dispatch and passed to the listener or to the VoiceClient it targets. sendPacket
 * frames outgoing data with a 4-byte header. A throttled type-6 ping goes out when the socket
 * opens and on each incoming frame, and its echo yields the round-trip time.
 */
package unnamed;

import android.util.Log;

import java.net.ProtocolException;
import java.net.URLEncoder;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.TimeZone;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ThreadLocalRandom;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.WebSocket;
import okhttp3.internal.concurrent.TaskRunner;
import okhttp3.internal.ws.RealWebSocket;
import okio.ByteString;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class VoiceSocketClient {
    public final OkHttpClient clientConfig;
    public final HttpCallFactory callFactory;
    public final String baseUrl;
    public final String sessionToken;
    public final MultiKindHolder listener;

    public final ScheduledExecutorService scheduler;
    /**
     * Handle of the pending delayed connect; each scheduleReconnect call replaces it.
     */
    public ScheduledFuture reconnectTask;
    /**
     * Attempts so far: at zero, connect reports CONNECTING instead of RECONNECTING, and
     * scheduleReconnect increments it before computing the delay.
     */
    public int retryCount;

    /**
     * Socket of the current attempt; callbacks compare their socket with it and ignore any other,
     * and onSocketLost clears it.
     */
    public volatile RealWebSocket socket;
    /**
     * sendPacket sends only while this is true and a socket is set; onSocketLost resets it to
     * false.
     */
    public volatile boolean ready;
    /**
     * disconnect sets it; once it is true, connect, scheduleReconnect and onSocketLost stop
     * retrying.
     */
    public volatile boolean closed;
    /**
     * Outgoing packet counter; only its low 16 bits go on the wire.
     */
    public int packetSequence;
    /**
     * System.nanoTime of the last ping sent, used to throttle pings.
     */
    public volatile long lastPingNanos;

    public VoiceSocketClient(OkHttpClient clientConfig, HttpCallFactory callFactory, String baseUrl, String sessionToken, MultiKindHolder listener) {
        this.clientConfig = clientConfig;
        this.callFactory = callFactory;
        this.baseUrl = baseUrl;
        this.sessionToken = sessionToken;
        this.listener = listener;
        this.scheduler = Executors.newSingleThreadScheduledExecutor(new WorkerThreadFactory(1));
    }

    public final void connect() {
        try {
            if (this.closed) {
                return;
            }
            this.listener.setConnectionState(this.retryCount == 0 ? ConnectionState.CONNECTING : ConnectionState.RECONNECTING, null);
            HttpCallFactory callFactory = this.callFactory;
            String baseUrl = this.baseUrl;
            String sessionToken = this.sessionToken;
            Request.Builder httpRequestBuilder = new Request.Builder();
            // Trailing slashes are stripped first, so a base URL with or without them gets exactly
            // one slash before api/ticket.
            httpRequestBuilder.url(baseUrl.replaceAll("/+$", "").concat("/api/ticket"));
            httpRequestBuilder.header("Cookie", "wv_session=".concat(sessionToken));
            byte[] emptyArray = new byte[]{};
            // Empty POST body with no media type; the session travels only in the wv_session
            // cookie.
            httpRequestBuilder.method("POST", RequestBody.create(emptyArray, null));
            Request ticketRequest = httpRequestBuilder.build();
            TaskDispatcher taskDispatcher = new TaskDispatcher(1);
            HttpResult httpResult = callFactory.call(ticketRequest, taskDispatcher);
            if (httpResult instanceof HttpErrorResult) {
                HttpErrorResult result = (HttpErrorResult) httpResult;
                // The 401 status is checked before any message, so an expired session always ends
                // the client with its cookie cleared.
                if (result.status == 401) {
                    disconnect(CloseReason.UNAUTHENTICATED, "Sua sessão expirou. Gere um novo código com /voz.");
                    return;
                }
                if (result.message.equals("has_mod")) {
                    disconnect(CloseReason.HAS_MOD, "Você está usando o mod Simple Voice Chat; o app não é necessário.");
                    return;
                }
                // An offline player gets the linear backoff capped at 3 s; every other failure
                // below uses the exponential one.
                if (result.message.equals("offline")) {
                    scheduleReconnect(true, "Você não está no servidor. Entre no jogo — o app reconecta sozinho.");
                    return;
                }
                if (result.message.equals("plugin_unavailable")) {
                    scheduleReconnect(false, "Servidor do jogo indisponível. Tentando de novo…");
                    return;
                }
                int code = result.status;
                String message = result.message;
                // Status 0 passes the message through unwrapped; any other code embeds it in a
                // generic retry message.
                if (code == 0) {
                    scheduleReconnect(false, message);
                    return;
                }
                scheduleReconnect(false, "Falha ao conectar (" + message + "). Tentando de novo…");
                return;
            }
            if (!(httpResult instanceof HttpSuccessResult)) {
                fe1.a();
                return;
            }
            VoiceTicket ticketResponse = (VoiceTicket) ((HttpSuccessResult) httpResult).value;
            // Checked again because disconnect can set closed while the blocking ticket call runs.
            if (this.closed) {
                return;
            }
            String ticket = ticketResponse.ticket;
            // The ticket is URL-encoded as UTF-8, e.g. a ticket a+b is appended as ?ticket=a%2Bb.
            final String ticketUrl = ticketResponse.wsUrl + "?ticket=" + URLEncoder.encode(ticket, "UTF-8");
            Request.Builder socketRequestBuilder = new Request.Builder();
            socketRequestBuilder.url(ticketUrl);
            Request socketRequest = socketRequestBuilder.build();
            final OkHttpClient httpClientConfig = this.clientConfig;
            MultiKindHolder socketListener = new MultiKindHolder(this, 15);
            // The ping interval and the compression threshold come from the shared client.
            final RealWebSocket realWebSocket = new RealWebSocket(TaskRunner.INSTANCE, socketRequest, socketListener, new Random(), httpClientConfig.pingIntervalMillis(), null, httpClientConfig.minWebSocketMessageToCompress());
            if (socketRequest.header("Sec-WebSocket-Extensions") != null) {
                realWebSocket.failWebSocket(new ProtocolException("Request header not permitted: 'Sec-WebSocket-Extensions'"), null);
            } else {
                // Copy the shared client configuration for the socket connection
                this.socket = realWebSocket;
                // connect starts only after the field is set, so callbacks fired for this socket
                // pass the webSocket == socket checks.
                realWebSocket.connect(httpClientConfig);
            }
            this.socket = realWebSocket;
        } catch (Throwable th) {
            // Any failure, including the checked exception URLEncoder.encode declares, is rethrown
            // unchanged through rethrow.
            throw rethrow(th);
        }
    }

    public final void disconnect(CloseReason closeReason, String message) {
        // Set first, so scheduled connects and socket-loss callbacks that run afterwards stop.
        this.closed = true;
        this.listener.setConnectionState(ConnectionState.CLOSED, message);
        VoiceClient voiceClient = (VoiceClient) this.listener.target;
        // Only UNAUTHENTICATED and LOGOUT clear the stored cookie; other reasons keep it.
        if (closeReason == CloseReason.UNAUTHENTICATED || closeReason == CloseReason.LOGOUT) {
            voiceClient.settings.setCookie(null);
        }
        StateFlowRef state = voiceClient.stateFlow;
        Object value;
        VoiceUiState voiceUiState;
        // Retry until the state update wins the compare-and-set
        do {
            value = state.getValue();
            voiceUiState = (VoiceUiState) value;
        } while (!state.compareAndSet(value, VoiceUiState.copy(voiceUiState, null, null, message, closeReason, null, null, null, false, 0.0f, false, false, false, null, 0, 0, 0, 0, 262119)));
        // voiceClient.disconnect runs on a new thread, so this method returns without waiting for
        // it.
        new Thread(voiceClient::disconnect).start();
    }

    public final void sendPing(RealWebSocket realWebSocket) {
        long nanoTime = System.nanoTime();
        // At most one ping per 2 s: a call less than 2,000,000,000 ns after the last send returns
        // without sending.
        if (nanoTime - this.lastPingNanos < 2000000000L) {
            return;
        }
        this.lastPingNanos = nanoTime;
        // Ping frame: type byte 6 followed by the send time in milliseconds
        ByteBuffer byteBufferOrder = ByteBuffer.allocate(9).order(ByteOrder.BIG_ENDIAN);
        byteBufferOrder.put((byte) 6);
        // Milliseconds as a double, e.g. nanoTime 5,000,000,000 gives 5000.0; dispatch subtracts
        // the echoed value from the current time to get the round trip.
        byteBufferOrder.putDouble(nanoTime / 1000000.0d);
        byte[] pingBytes = byteBufferOrder.array();
        realWebSocket.send(ByteString.of(pingBytes));
    }

    public final void scheduleReconnect(boolean playerOffline, String message) {
        if (this.closed) {
            return;
        }
        int i = this.retryCount + 1;
        this.retryCount = i;
        // Linear backoff while the player is offline, exponential otherwise
        double baseDelay = playerOffline ? Math.min(3000.0d, i * 600.0d) : Math.min(15000.0d, (1 << Math.min(i, 5)) * 500.0d);
        // The factor lies in [0.75, 1.25), so a 1000 ms base becomes 750 to just under 1250 ms.
        double jitter = (ThreadLocalRandom.current().nextDouble() * 0.5d) + 0.75d;
        this.listener.setConnectionState(ConnectionState.RECONNECTING, message);
        // connect runs on the single scheduler thread, so delayed attempts run one after another
        // and never overlap.
        this.reconnectTask = this.scheduler.schedule(this::connect, (long) (baseDelay * jitter), TimeUnit.MILLISECONDS);
    }

    public final void sendPacket(int packetType, byte[] data, int length) {
        long queuedBytes;
        RealWebSocket realWebSocket = this.socket;
        if (realWebSocket != null && this.ready) {
            synchronized (realWebSocket) {
                queuedBytes = realWebSocket.queueSize();
            }
            // Backpressure: with more than 8192 bytes still queued, the packet is dropped and the
            // sequence number is not advanced.
            if (queuedBytes > 8192) {
                return;
            }
            int sequence = this.packetSequence;
            this.packetSequence = sequence + 1;
            // Header: marker 1, 16-bit sequence number, packet type
            byte[] packet = new byte[length + 4];
            packet[0] = 1;
            // e.g. sequence 300 gives bytes 0x01 and 0x2C, and 65536 wraps to 0x00 and 0x00.
            packet[1] = (byte) ((65535 & sequence) >> 8);
            packet[2] = (byte) (sequence & 255);
            // packetType keeps only its low 8 bits.
            packet[3] = (byte) packetType;
            // data must hold at least length bytes, or arraycopy throws.
            System.arraycopy(data, 0, packet, 4, length);
            realWebSocket.send(ByteString.of(packet));
        }
    }

    public final void onSocketOpened(WebSocket webSocket) {
        // The first ping goes out as soon as the socket opens, subject to the 2 s throttle.
        sendPing((RealWebSocket) webSocket);
    }

    /**
     * A frame from the current socket goes to the engine; each frame also gives the throttled
     * ping a chance to go out.
     */
    public final void onBinaryMessage(WebSocket webSocket, ByteString bytes) {
        if (webSocket != this.socket) {
            return;
        }
        dispatch(bytes.toByteArray());
        sendPing((RealWebSocket) webSocket);
    }

    /**
     * Server frames, big-endian, byte 0 the type: 1 audio [peerId u16][seq u16][flags u8][opus],
     * 2 positions [yaw f32][n u16] then n x [peerId u16][x f32][y f32][z f32], 5 JSON ops
     * players, state and blocked, 6 the echo of a ping. Unknown types and ops are ignored.
     */
    public final void dispatch(byte[] frame) {
        if (frame.length == 0) {
            return;
        }
        ByteBuffer buffer = ByteBuffer.wrap(frame).order(ByteOrder.BIG_ENDIAN);
        // Signed read: type bytes 128 to 255 come out negative and match no branch.
        int type = buffer.get();
        VoiceClient voiceClient = (VoiceClient) this.listener.target;
        try {
            if (type == 1) {
                // The 5 header bytes after the type are read unsigned; whatever remains, possibly
                // nothing, is the opus payload.
                int peerId = buffer.getShort() & 65535;
                int sequence = buffer.getShort() & 65535;
                int flags = buffer.get() & 255;
                byte[] data = new byte[buffer.remaining()];
                buffer.get(data);
                this.listener.onAudio(new AudioPacket(peerId, sequence, flags, data));
            } else if (type == 2) {
                float yaw = buffer.getFloat();
                // Each entry takes 14 bytes; a frame shorter than count entries underflows and is
                // only logged, so no partial list reaches the listener.
                int count = buffer.getShort() & 65535;
                List<PeerPosition> positions = new ArrayList<>(count);
                for (int i = 0; i < count; i++) {
                    positions.add(new PeerPosition(buffer.getShort() & 65535, buffer.getFloat(), buffer.getFloat(), buffer.getFloat()));
                }
                this.listener.onPositions(new PositionsPacket(yaw, positions));
            } else if (type == 5) {
                // The JSON text starts after the type byte and is decoded as UTF-8.
                JSONObject json = new JSONObject(new String(frame, 1, frame.length - 1, StandardCharsets.UTF_8));
                String op = json.optString("op");
                if (op.equals("players")) {
                    JSONArray array = json.optJSONArray("players");
                    List<Member> members = new ArrayList<>();
                    // A missing players array yields an empty list rather than an error.
                    for (int i = 0; array != null && i < array.length(); i++) {
                        JSONObject player = array.getJSONObject(i);
                        // id and uuid are required, so one player lacking either throws and drops
                        // the whole list; name and speaking fall back to defaults.
                        members.add(new Member(player.getInt("id"), player.getString("uuid"), player.optString("name"), player.optBoolean("speaking")));
                    }
                    this.listener.onPlayers(members);
                } else if (op.equals("state")) {
                    // range defaults to 48, and each flag defaults to false when absent.
                    this.listener.onSessionState(new ServerState(json.optString("name"), json.optInt("range", 48), json.optBoolean("adminMuted"),
                            json.optBoolean("muted"), json.optBoolean("deafened"), json.optBoolean("serverMuted"), json.optBoolean("serverDeafened")));
                } else if (op.equals("blocked")) {
                    JSONArray array = json.optJSONArray("uuids");
                    List<String> uuids = new ArrayList<>();
                    for (int i = 0; array != null && i < array.length(); i++) {
                        uuids.add(array.getString(i));
                    }
                    // The blocked list is stored before applyVolumes and refreshPlayers run.
                    voiceClient.settings.setBlockedPlayers(uuids);
                    voiceClient.applyVolumes();
                    voiceClient.refreshPlayers();
                }
            } else if (type == 6) {
                // Round trip from the echoed send time, e.g. sent at 5000.0 ms and received at
                // 5042.4 ms gives 42.
                Integer rtt = (int) Math.round(System.nanoTime() / 1000000.0d - buffer.getDouble());
                StateFlowRef state = voiceClient.stateFlow;
                Object value;
                // Same compare-and-set retry as in disconnect, with the round-trip time passed to
                // the copy.
                do {
                    value = state.getValue();
                } while (!state.compareAndSet(value, VoiceUiState.copy((VoiceUiState) value, null, null, null, null, null, null, null, false, 0.0f, false, false, false, rtt, 0, 0, 0, 0, 253951)));
            }
        } catch (JSONException | BufferUnderflowException e) {
            // Only JSON and underflow errors are caught; the frame is then skipped after a
            // warning.
            Log.w("WebVoice", "Mensagem do servidor inválida", e);
        }
    }

    /**
     * The current socket closed or failed: it is dropped and another connect is scheduled, unless
     * the client was closed.
     */
    public final void onSocketLost(WebSocket webSocket) {
        if (webSocket != this.socket) {
            return;
        }
        this.socket = null;
        this.ready = false;
        if (!this.closed) {
            // The reconnect is handed to the scheduler thread, where the delayed connect attempts
            // also run.
            this.scheduler.execute(() -> scheduleReconnect(false, "Conexão perdida. Tentando de novo…"));
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        // The unchecked cast throws th as it is; the RuntimeException return type only lets
        // callers write throw rethrow(th).
        throw (T) th;
    }
}
