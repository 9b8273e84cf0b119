/*
 * An action bound to one player entry, invoked with one argument. The volume path stores the new
 * per-player volume in preferences. It then has VoiceClient re-apply stream volumes and rebuild
 * the player list, so the change is heard and shown at once. The block path only sends a control
 * message to the server and changes no local settings here. Any exception, checked or not, leaves
 * invoke unchanged through rethrow.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

/**
 * kind 0 takes a Number and stores it as this player's volume. Any other kind takes a Boolean and
 * asks the server to block or unblock. Both return Unit. A wrong argument type throws
 * ClassCastException.
 */
public final class SettingsAction implements Function1 {
    public final int kind;
    public final VoiceClient client;
    public final PlayerEntry item;

    public SettingsAction(VoiceClient voiceClient, PlayerEntry entry, int kind) {
        this.kind = kind;
        this.client = voiceClient;
        this.item = entry;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            Unit done = Unit.INSTANCE;
            VoiceClient voiceClient = client;
            PlayerEntry entry = item;
            switch (kind) {
                case 0: {
                    float volume = ((Number) obj).floatValue();
                    String uuid = entry.member.uuid;
                    VoiceSettings settings = voiceClient.settings;
                    // These are the volumes already stored. The new value is merged into them, so
                    // other players keep their settings.
                    Map current = settings.playerVolumes();
                    Float boxed = volume;
                    Map updated;
                    // With no stored volumes, a one-entry map is enough. Otherwise a LinkedHashMap
                    // copy keeps the existing order and replaces this uuid's value. Example:
                    // stored {a:0.5} with b set to 1.2 gives {a:0.5, b:1.2}, and setting a to 0.7
                    // instead gives {a:0.7}.
                    if (current.isEmpty()) {
                        updated = Collections.singletonMap(uuid, boxed);
                    } else {
                        AbstractMap copy = new LinkedHashMap(current);
                        copy.put(uuid, boxed);
                        updated = copy;
                    }
                    // The whole map is written back as one JSON string under playerVolumes.
                    // SharedPreferences apply() updates the in-memory values at once and writes to
                    // disk in the background.
                    settings.prefs.edit().putString("playerVolumes", new JSONObject(updated).toString()).apply();
                    // Stream volumes are updated before the player list is rebuilt, so both
                    // reflect the new value.
                    voiceClient.applyVolumes();
                    voiceClient.refreshPlayers();
                    return done;
                }
                default: {
                    boolean blocked = (Boolean) obj;
                    String uuid = entry.member.uuid;
                    // The message carries only the target uuid and the requested state. Whether
                    // the player ends up blocked is left to the server.
                    JSONObject message = new JSONObject().put("op", "block").put("uuid", uuid).put("blocked", blocked);
                    message.getClass();
                    voiceClient.sendJson(message);
                    return done;
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Throws the given Throwable as it is. The cast to T is erased, so checked exceptions pass
     * through without wrapping or being declared. The RuntimeException return type lets callers
     * write throw in front of the call.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
