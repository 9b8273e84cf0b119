package unnamed;

import java.net.ProtocolException;
import java.net.URLEncoder;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.TimeZone;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class VoiceSocketClient {
    public final HttpClientConfig clientConfig;
    public final HttpCallFactory callFactory;
    public final String baseUrl;
    public final String sessionToken;
    public final MultiKindHolder listener;

    public final ScheduledExecutorService scheduler;
    public ScheduledFuture reconnectTask;
    public int retryCount;

    public volatile RealWebSocket socket;
    public volatile boolean ready;
    public volatile boolean closed;
    public int packetSequence;
    public volatile long lastPingNanos;

    public VoiceSocketClient(HttpClientConfig clientConfig, HttpCallFactory callFactory, String baseUrl, String sessionToken, MultiKindHolder listener) {
        this.clientConfig = clientConfig;
        this.callFactory = callFactory;
        this.baseUrl = baseUrl;
        this.sessionToken = sessionToken;
        this.listener = listener;
        this.scheduler = Executors.newSingleThreadScheduledExecutor(new bc2(1));
    }

    /**
     * Opens the voice socket in two steps: a ticket is fetched over HTTP with the session cookie,
     * then a WebSocket is opened to the URL the ticket response returns. Failures either close the
     * client for good or schedule another attempt.
     */
    public final void connect() {
        try {
            // Once disconnect has run, this makes connect do nothing, so a pending reconnect task
            // cannot reopen the socket.
            if (this.closed) {
                return;
            }
            // The first attempt shows CONNECTING. Any attempt after scheduleReconnect has raised
            // retryCount shows RECONNECTING.
            this.listener.setConnectionState(this.retryCount == 0 ? ConnectionState.CONNECTING : ConnectionState.RECONNECTING, null);
            HttpCallFactory callFactory = this.callFactory;
            String baseUrl = this.baseUrl;
            String sessionToken = this.sessionToken;
            HttpRequestBuilder httpRequestBuilder = new HttpRequestBuilder(6);
            httpRequestBuilder.C(fr0.e(baseUrl).concat("/api/ticket"));
            httpRequestBuilder.q("Cookie", "wv_session=".concat(sessionToken));
            int i = RequestBodyBytes.d;
            byte[] emptyArray = new byte[]{};
            rg2.a(0L, 0L, 0L);
            httpRequestBuilder.s("POST", new RequestBodyBytes(null, 0, emptyArray));
            HttpRequest ticketRequest = new HttpRequest(httpRequestBuilder);
            TaskDispatcher taskDispatcher = new TaskDispatcher(1);
            HttpResult httpResult = callFactory.h(ticketRequest, taskDispatcher);
            if (httpResult instanceof HttpErrorResult) {
                HttpErrorResult result = (HttpErrorResult) httpResult;
                // A 401 closes the client for good and does not retry, because the session itself
                // is no longer accepted.
                if (result.a == 401) {
                    disconnect(CloseReason.UNAUTHENTICATED, "Sua sessão expirou. Gere um novo código com /voz.");
                    return;
                }
                if (result.b.equals("has_mod")) {
                    disconnect(CloseReason.HAS_MOD, "Você está usando o mod Simple Voice Chat; o app não é necessário.");
                    return;
                }
                // Only this case passes playerOffline as true, which selects the shorter linear
                // backoff.
                if (result.b.equals("offline")) {
                    scheduleReconnect(true, "Você não está no servidor. Entre no jogo — o app reconecta sozinho.");
                    return;
                }
                if (result.b.equals("plugin_unavailable")) {
                    scheduleReconnect(false, "Servidor do jogo indisponível. Tentando de novo…");
                    return;
                }
                int code = result.a;
                String message = result.b;
                // A code of 0 shows the message unchanged. Any other code wraps it in the generic
                // failure text.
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
            TicketResponse ticketResponse = (TicketResponse) ((HttpSuccessResult) httpResult).a;
            // Checked again because disconnect may have run while the ticket request was in
            // flight.
            if (this.closed) {
                return;
            }
            String ticket = ticketResponse.a;
            // The ticket is URL-encoded so that it stays a single query parameter.
            final String ticketUrl = zj.p(ticketResponse.b, "?ticket=", URLEncoder.encode(ticket, "UTF-8"));
            HttpRequestBuilder socketRequestBuilder = new HttpRequestBuilder(6);
            socketRequestBuilder.C(ticketUrl);
            HttpRequest socketRequest = new HttpRequest(socketRequestBuilder);
            final HttpClientConfig httpClientConfig = this.clientConfig;
            MultiKindHolder socketListener = new MultiKindHolder(this, 15);
            final RealWebSocket realWebSocket = new RealWebSocket(httpClientConfig.C, socketRequest, socketListener, new Random(), httpClientConfig.y, httpClientConfig.A, httpClientConfig.z);
            if (((Headers) socketRequest.d).a("Sec-WebSocket-Extensions") != null) {
                RealWebSocket.c(realWebSocket, new ProtocolException("Request header not permitted: 'Sec-WebSocket-Extensions'"), 6);
            } else {
                // Copy the shared client configuration for the socket connection
                final HttpClientBuilder httpClientBuilder = new HttpClientBuilder();
                httpClientBuilder.a = httpClientConfig.a;
                httpClientBuilder.b = httpClientConfig.D;
                br.g0(httpClientConfig.b, httpClientBuilder.c);
                br.g0(httpClientConfig.c_2, httpClientBuilder.d);
                httpClientBuilder.e = httpClientConfig.d;
                httpClientBuilder.f = httpClientConfig.e;
                httpClientBuilder.g = httpClientConfig.f;
                httpClientBuilder.h = httpClientConfig.g;
                httpClientBuilder.i = httpClientConfig.h;
                httpClientBuilder.j = httpClientConfig.i;
                httpClientBuilder.k = httpClientConfig.j;
                httpClientBuilder.l = httpClientConfig.k;
                httpClientBuilder.m = httpClientConfig.l;
                httpClientBuilder.n = httpClientConfig.m;
                httpClientBuilder.o = httpClientConfig.n;
                httpClientBuilder.p = httpClientConfig.o;
                httpClientBuilder.q = httpClientConfig.p;
                httpClientBuilder.r = httpClientConfig.q;
                httpClientBuilder.s = httpClientConfig.r;
                httpClientBuilder.t = httpClientConfig.s;
                httpClientBuilder.u = httpClientConfig.t;
                httpClientBuilder.v = httpClientConfig.u;
                httpClientBuilder.w = httpClientConfig.v;
                httpClientBuilder.x = httpClientConfig.w;
                httpClientBuilder.y = httpClientConfig.x;
                httpClientBuilder.z = httpClientConfig.y;
                httpClientBuilder.A = httpClientConfig.z;
                httpClientBuilder.B = httpClientConfig.A;
                httpClientBuilder.C = httpClientConfig.B;
                httpClientBuilder.D = httpClientConfig.C;
                final TimeZone timeZone = tg2.a;
                httpClientBuilder.e = new fe1(25);
                List list = RealWebSocket.x;
                ArrayList protocols = new ArrayList<>(list);
                HttpProtocol httpProtocol = HttpProtocol.H2_PRIOR_KNOWLEDGE;
                // Any of these checks returning early leaves socket unset and schedules no retry.
                if (!protocols.contains(httpProtocol) && !protocols.contains(HttpProtocol.HTTP_1_1)) {
                    fe1.k(protocols, "protocols must contain h2_prior_knowledge or http/1.1: ");
                    return;
                }
                if (protocols.contains(httpProtocol) && protocols.size() > 1) {
                    fe1.k(protocols, "protocols containing h2_prior_knowledge cannot use other protocols: ");
                    return;
                }
                if (protocols.contains(HttpProtocol.HTTP_1_0)) {
                    fe1.k(protocols, "protocols must not contain http/1.0: ");
                    return;
                }
                if (protocols.contains(null)) {
                    c.v("protocols must not contain null");
                    return;
                }
                protocols.remove(HttpProtocol.SPDY_3);
                // Field C is cleared whenever the protocol list differs from the one copied from
                // the shared config.
                if (!protocols.equals(httpClientBuilder.s)) {
                    httpClientBuilder.C = null;
                }
                List unmodifiableList = Collections.unmodifiableList(protocols);
                httpClientBuilder.s = unmodifiableList;
                final HttpClientConfig socketClientConfig = new HttpClientConfig(httpClientBuilder);
                // Build the WebSocket upgrade request
                HttpRequestBuilder upgradeRequestBuilder = socketRequest.i();
                upgradeRequestBuilder.q("Upgrade", "websocket");
                upgradeRequestBuilder.q("Connection", "Upgrade");
                upgradeRequestBuilder.q("Sec-WebSocket-Key", realWebSocket.g);
                upgradeRequestBuilder.q("Sec-WebSocket-Version", "13");
                upgradeRequestBuilder.q("Sec-WebSocket-Extensions", "permessage-deflate");
                final HttpRequest upgradeRequest = new HttpRequest(upgradeRequestBuilder);
                RealCall httpCall = new RealCall(socketClientConfig, upgradeRequest, true);
                realWebSocket.h = httpCall;
                final HttpCallFactory callback = new HttpCallFactory(4, realWebSocket, upgradeRequest);
                // The flag lets the call be executed only once. A second execute hits the "Already
                // Executed" path instead.
                if (!httpCall.X.compareAndSet(false, true)) {
                    c.u("Already Executed");
                    return;
                }
                PlatformHolder platformHolder = PlatformHolder.a;
                httpCall.Y = PlatformHolder.a.g();
                ge executor = socketClientConfig.a;
                bh1 callTask = new bh1(httpCall, callback);
                ge.s(executor, callTask, null, null, 6);
            }
            // The socket is published even when the extensions header was rejected above.
            this.socket = realWebSocket;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    public final void disconnect(CloseReason closeReason, String message) {
        // Set first so that connect and scheduleReconnect ignore any attempt that is still in
        // flight.
        this.closed = true;
        this.listener.setConnectionState(ConnectionState.CLOSED, message);
        VoiceClient voiceClient = (VoiceClient) this.listener.S;
        // Only UNAUTHENTICATED and LOGOUT clear voiceClient.a; other reasons keep it.
        if (closeReason == CloseReason.UNAUTHENTICATED || closeReason == CloseReason.LOGOUT) {
            voiceClient.a.C(null);
        }
        stateFlowRef state = voiceClient.e;
        Object value;
        VoiceUiState voiceUiState;
        // Retry until the state update wins the compare-and-set
        do {
            value = state.getValue();
            voiceUiState = (VoiceUiState) value;
        } while (!state.g(value, VoiceUiState.copy$default(voiceUiState, null, null, message, closeReason, null, null, null, false, 0.0f, false, false, false, null, 0, 0, 0, 0, 262119)));
        new Thread(new cc2(voiceClient, 1)).start();
    }

    /**
     * Sends at most one ping every 2 seconds. Calls made inside that window are dropped, not
     * queued.
     */
    public final void sendPing(RealWebSocket realWebSocket) {
        long nanoTime = System.nanoTime();
        if (nanoTime - this.lastPingNanos < 2000000000L) {
            return;
        }
        this.lastPingNanos = nanoTime;
        dj shared = dj.U;
        // Ping frame: type byte 6 followed by the send time in milliseconds
        ByteBuffer byteBufferOrder = ByteBuffer.allocate(9).order(ByteOrder.BIG_ENDIAN);
        byteBufferOrder.put((byte) 6);
        byteBufferOrder.putDouble(nanoTime / 1000000.0d);
        byte[] pingBytes = byteBufferOrder.array();
        realWebSocket.f(l31.p(pingBytes));
    }

    /**
     * Each call increments retryCount. Offline delays are 600, 1200, 1800, 2400, then 3000 ms
     * maximum. Other delays are 1000, 2000, 4000, 8000, then 15000 ms maximum.
     */
    public final void scheduleReconnect(boolean playerOffline, String message) {
        if (this.closed) {
            return;
        }
        int i = this.retryCount + 1;
        this.retryCount = i;
        // Linear backoff while the player is offline, exponential otherwise
        double baseDelay = playerOffline ? Math.min(3000.0d, i * 600.0d) : Math.min(15000.0d, (1 << Math.min(i, 5)) * 500.0d);
        j0 random = tg1.R;
        // The jitter factor lies in [0.75, 1.25). For example, a 2000 ms base gives between 1500
        // and 2500 ms.
        double jitter = (tg1.R.a().nextDouble() * 0.5d) + 0.75d;
        this.listener.setConnectionState(ConnectionState.RECONNECTING, message);
        this.reconnectTask = this.scheduler.schedule(new id2(this, 1), (long) (baseDelay * jitter), TimeUnit.MILLISECONDS);
    }

    /**
     * Packets are dropped silently when there is no socket or it is not ready. length must not
     * exceed data.length, or arraycopy throws.
     */
    public final void sendPacket(int packetType, byte[] data, int length) {
        long queuedBytes;
        RealWebSocket realWebSocket = this.socket;
        if (realWebSocket != null && this.ready) {
            synchronized (realWebSocket) {
                queuedBytes = realWebSocket.q;
            }
            // Packets are dropped while more than 8192 bytes are queued, so a slow link sheds
            // audio instead of building a backlog. A dropped packet uses no sequence number.
            if (queuedBytes > 8192) {
                return;
            }
            dj shared = dj.U;
            int sequence = this.packetSequence;
            this.packetSequence = sequence + 1;
            // Header: marker 1, 16-bit sequence number, packet type
            byte[] packet = new byte[length + 4];
            packet[0] = 1;
            // Only the low 16 bits are sent, so the sequence wraps. For example, 65536 is sent as
            // 0,0, and 300 is sent as 0x01,0x2C. packetType keeps only its low 8 bits.
            packet[1] = (byte) ((65535 & sequence) >> 8);
            packet[2] = (byte) (sequence & 255);
            packet[3] = (byte) packetType;
            System.arraycopy(data, 0, packet, 4, length);
            realWebSocket.f(l31.p(packet));
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
