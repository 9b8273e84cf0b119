// Stand-in for the game server's website and its voice server, on loopback (okhttp3 mockwebserver): login, tickets and the voice WebSocket.
package site;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.ByteString;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The site issues one-time login codes (what /voz does in the game), sessions (cookie wv_session)
 * and one-time voice tickets, and checks each. The voice server sends the players and each
 * player's state on join, answers pings, relays audio with the sender's stream id, sends the
 * players' positions each game tick and handles the setMic, setDeafen, localMutes and block ops.
 * Paths it does not know go to UpdateFiles.
 */
public final class Site extends Dispatcher {
    public final MockWebServer server = new MockWebServer();
    /** The site's address, without a trailing '/', once started. */
    public String url;

    private final SecureRandom random = new SecureRandom();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, String> accounts = new LinkedHashMap<>();
    private final Map<String, String> sessions = new HashMap<>();
    private final Map<String, String> tickets = new HashMap<>();
    private final List<Player> players = new ArrayList<>();
    private volatile String ticketError;
    /** Ticket requests answered, and the code of the last close a client sent. */
    public volatile int ticketRequests;
    public volatile int closeCode;
    private int nextId = 1;
    /** Sends the positions each game tick (50 ms), as the game does. */
    private final ScheduledExecutorService ticks = Executors.newSingleThreadScheduledExecutor(task -> {
        Thread thread = new Thread(task, "site-ticks");
        thread.setDaemon(true);
        return thread;
    });

    /** One connected voice client. */
    public static final class Player {
        public final String name;
        public final String uuid;
        public final int id;
        public final WebSocket socket;
        public boolean muted, deafened;
        public float x, y, z, yaw;
        public final Set<String> blocked = new LinkedHashSet<>();
        public final Set<String> localMutes = new LinkedHashSet<>();
        public final List<byte[]> received = new ArrayList<>();

        Player(String name, String uuid, int id, WebSocket socket) {
            this.name = name;
            this.uuid = uuid;
            this.id = id;
            this.socket = socket;
        }
    }

    public Site start() throws IOException {
        server.setDispatcher(this);
        server.start();
        url = server.url("/").toString().replaceAll("/+$", "");
        ticks.scheduleAtFixedRate(this::sendPositions, 50, 50, TimeUnit.MILLISECONDS);
        return this;
    }

    public void close() throws IOException {
        ticks.shutdownNow();
        dropSockets();
        server.shutdown();
    }

    /** An account for name, as one made in the game; returns its uuid. */
    public synchronized String addAccount(String name) {
        return accounts.computeIfAbsent(name, n -> UUID.nameUUIDFromBytes(n.getBytes(StandardCharsets.UTF_8)).toString());
    }

    /** A new one-time login code for the player name, as /voz shows it. */
    public synchronized String issueCode(String name) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(code, name);
        return code;
    }

    /** The next tickets are refused with this error (for example "has_mod"); null accepts again. */
    public void refuseTickets(String error) {
        ticketError = error;
    }

    /** Forgets every session, so the next ticket request gets a 401. */
    public synchronized void expireSessions() {
        sessions.clear();
    }

    /** Drops every voice connection, as a restarting voice server does (close code 1001, going away). */
    public void dropSockets() {
        for (Player player : players()) {
            player.socket.close(1001, "dropped");
        }
    }

    public synchronized List<Player> players() {
        return new ArrayList<>(players);
    }

    /** Moves the named player and sends everyone the positions relative to them. */
    public void move(String name, float x, float y, float z, float yaw) {
        for (Player player : players()) {
            if (player.name.equals(name)) {
                synchronized (player) {
                    player.x = x;
                    player.y = y;
                    player.z = z;
                    player.yaw = yaw;
                }
            }
        }
        sendPositions();
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        String path = request.getPath() == null ? "" : request.getPath();
        try {
            if (path.equals("/api/login") && "POST".equals(request.getMethod())) {
                return login(new JSONObject(request.getBody().readUtf8()));
            }
            if (path.equals("/api/ticket") && "POST".equals(request.getMethod())) {
                return ticket(sessionName(request.getHeader("Cookie")));
            }
            if (path.startsWith("/voice")) {
                return voice(request.getRequestUrl());
            }
        } catch (JSONException e) {
            return error(400, "bad_request");
        }
        MockResponse update = UpdateFiles.serve(request);
        return update != null ? update : error(404, "not_found");
    }

    private synchronized MockResponse login(JSONObject body) throws JSONException {
        String name = codes.remove(body.optString("code"));
        if (name == null) {
            return error(400, "Código inválido ou expirado. Gere outro com /voz.");
        }
        if (!accounts.containsKey(name)) {
            if (!body.optBoolean("create")) {
                return error(404, "Conta não encontrada. Use Criar e entrar.");
            }
            addAccount(name);
        }
        String session = token();
        sessions.put(session, name);
        return new MockResponse()
                .addHeader("Set-Cookie", "wv_session=" + session + "; Path=/; HttpOnly")
                .setHeader("Content-Type", "application/json")
                .setBody(new JSONObject().put("name", name).toString());
    }

    private synchronized String sessionName(String cookieHeader) {
        if (cookieHeader == null) {
            return null;
        }
        for (String part : cookieHeader.split(";")) {
            String cookie = part.trim();
            if (cookie.startsWith("wv_session=")) {
                return sessions.get(cookie.substring("wv_session=".length()));
            }
        }
        return null;
    }

    private synchronized MockResponse ticket(String name) throws JSONException {
        ticketRequests++;
        if (name == null) {
            return error(401, "unauthorized");
        }
        String refused = ticketError;
        if (refused != null) {
            return error(refused.equals("has_mod") ? 409 : 503, refused);
        }
        String ticket = token();
        tickets.put(ticket, name);
        String wsUrl = url.replaceFirst("^http", "ws") + "/voice";
        return new MockResponse().setHeader("Content-Type", "application/json").setBody(new JSONObject()
                .put("ticket", ticket).put("wsUrl", wsUrl).put("uuid", accounts.get(name)).put("name", name).put("bedrock", false).toString());
    }

    private synchronized MockResponse voice(HttpUrl requestUrl) {
        String ticket = requestUrl == null ? null : requestUrl.queryParameter("ticket");
        String name = ticket == null ? null : tickets.remove(ticket);
        if (name == null) {
            return error(403, "bad_ticket");
        }
        return new MockResponse().withWebSocketUpgrade(new VoiceSocket(name, accounts.get(name)));
    }

    private final class VoiceSocket extends WebSocketListener {
        private final String name;
        private final String uuid;
        private Player player;

        VoiceSocket(String name, String uuid) {
            this.name = name;
            this.uuid = uuid;
        }

        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            synchronized (Site.this) {
                player = new Player(name, uuid, nextId++, webSocket);
                players.add(player);
            }
            sendPlayers();
            sendState(player);
            sendPositions();
        }

        @Override
        public void onMessage(WebSocket webSocket, ByteString bytes) {
            byte[] frame = bytes.toByteArray();
            if (frame.length == 0) {
                return;
            }
            synchronized (player) {
                player.received.add(frame);
            }
            if (frame[0] == 1 && frame.length >= 4) {
                relay(frame);
            } else if (frame[0] == 6) {
                webSocket.send(bytes);
            } else if (frame[0] == 5) {
                try {
                    op(new JSONObject(new String(frame, 1, frame.length - 1, StandardCharsets.UTF_8)));
                } catch (JSONException e) {
                    webSocket.close(1003, "bad json");
                }
            }
        }

        private void relay(byte[] frame) {
            // Client [1][seq u16][flags][opus] goes out as [1][peerId u16][seq u16][flags][opus].
            byte[] out = new byte[frame.length + 2];
            out[0] = 1;
            out[1] = (byte) (player.id >> 8);
            out[2] = (byte) player.id;
            System.arraycopy(frame, 1, out, 3, frame.length - 1);
            for (Player other : players()) {
                if (other != player && !other.deafened && !other.blocked.contains(player.uuid)) {
                    other.socket.send(ByteString.of(out));
                }
            }
        }

        private void op(JSONObject json) throws JSONException {
            switch (json.optString("op")) {
                case "setMic":
                    player.muted = json.getBoolean("muted");
                    sendState(player);
                    break;
                case "setDeafen":
                    player.deafened = json.getBoolean("deafened");
                    sendState(player);
                    break;
                case "localMutes": {
                    JSONArray uuids = json.getJSONArray("uuids");
                    synchronized (player) {
                        player.localMutes.clear();
                        for (int i = 0; i < uuids.length(); i++) {
                            player.localMutes.add(uuids.getString(i));
                        }
                    }
                    break;
                }
                case "block": {
                    synchronized (player) {
                        if (json.getBoolean("blocked")) {
                            player.blocked.add(json.getString("uuid"));
                        } else {
                            player.blocked.remove(json.getString("uuid"));
                        }
                    }
                    player.socket.send(json(new JSONObject().put("op", "blocked").put("uuids", new JSONArray(player.blocked))));
                    break;
                }
                default:
                    break;
            }
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            closeCode = code;
            webSocket.close(1000, null);
            leave();
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            leave();
        }

        private void leave() {
            boolean removed;
            synchronized (Site.this) {
                removed = players.remove(player);
            }
            if (removed) {
                sendPlayers();
            }
        }
    }

    /** To each player: every other player, itself left out. */
    private void sendPlayers() {
        try {
            List<Player> all = players();
            for (Player listener : all) {
                JSONArray list = new JSONArray();
                for (Player player : all) {
                    if (player != listener) {
                        list.put(new JSONObject().put("id", player.id).put("uuid", player.uuid).put("name", player.name).put("speaking", false));
                    }
                }
                listener.socket.send(json(new JSONObject().put("op", "players").put("players", list)));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private void sendState(Player player) {
        try {
            player.socket.send(json(new JSONObject().put("op", "state").put("muted", player.muted).put("deafened", player.deafened)
                    .put("serverMuted", false).put("serverDeafened", false).put("adminMuted", false).put("range", 48).put("name", player.name)));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** To each player: its yaw, then every other player's offset from it. */
    private void sendPositions() {
        List<Player> all = players();
        for (Player listener : all) {
            ByteBuffer frame = ByteBuffer.allocate(7 + 14 * (all.size() - 1)).order(ByteOrder.BIG_ENDIAN);
            frame.put((byte) 2).putFloat(listener.yaw).putShort((short) (all.size() - 1));
            for (Player other : all) {
                if (other != listener) {
                    frame.putShort((short) other.id).putFloat(other.x - listener.x).putFloat(other.y - listener.y).putFloat(other.z - listener.z);
                }
            }
            listener.socket.send(ByteString.of(frame.array()));
        }
    }

    private static ByteString json(JSONObject json) {
        byte[] text = json.toString().getBytes(StandardCharsets.UTF_8);
        byte[] frame = new byte[text.length + 1];
        frame[0] = 5;
        System.arraycopy(text, 0, frame, 1, text.length);
        return ByteString.of(frame);
    }

    private static MockResponse error(int status, String error) {
        try {
            return new MockResponse().setResponseCode(status).setHeader("Content-Type", "application/json")
                    .setBody(new JSONObject().put("error", error).toString());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private String token() {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        return ByteString.of(bytes).hex();
    }
}
