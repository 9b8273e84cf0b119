/*
 * Reads and writes the app's settings in SharedPreferences under fixed keys. Structured values are
 * kept as JSON strings: player volumes as an object, blocks as an array. Each write uses apply,
 * which updates the in-memory value at once and saves to disk later.
 */
package unnamed;

import android.content.SharedPreferences;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The app's saved settings: the session ("cookie"), the site ("site"), the player's name, the
 * audio preferences the engine reads from prefs directly, and the per-player volumes and blocks.
 */
public class VoiceSettings {
    public final SharedPreferences prefs;

    public VoiceSettings(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    /** Voice activation threshold in dB. */
    public final float vadThreshold() {
        // Defaults to -50 dB when no threshold has been saved.
        return this.prefs.getFloat("vadThreshold", -50.0f);
    }

    /**
     * Same value as vadThreshold under a second name.
     */
    public final float voiceThreshold() {
        return vadThreshold();
    }

    /** Stored volume per player uuid ("playerVolumes", a JSON object). */
    public final LinkedHashMap<String, Float> playerVolumes() {
        // Keeps the order of keys as the JSON object yields them.
        LinkedHashMap<String, Float> volumes = new LinkedHashMap<>();
        try {
            JSONObject json = new JSONObject(this.prefs.getString("playerVolumes", "{}"));
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String uuid = keys.next();
                // Each value is read as a double and narrowed to float. If one value fails, the
                // entries read before it stay in the map.
                volumes.put(uuid, (float) json.getDouble(uuid));
            }
        } catch (JSONException e) {
            // A damaged entry counts as no stored volumes.
        }
        return volumes;
    }

    /** Uuids of the players this user blocked ("blocked", a JSON array), as the server last said. */
    public final Set<String> blockedPlayers() {
        // A set, so a uuid saved twice is read back once.
        Set<String> blocked = new LinkedHashSet<>();
        try {
            JSONArray json = new JSONArray(this.prefs.getString("blocked", "[]"));
            for (int i = 0; i < json.length(); i++) {
                // Entries read before a bad one stay in the set.
                blocked.add(json.getString(i));
            }
        } catch (JSONException e) {
            // A damaged entry counts as nobody blocked.
        }
        return blocked;
    }

    public final void setBlockedPlayers(Collection<String> uuids) {
        // The collection is saved as given, in its iteration order.
        this.prefs.edit().putString("blocked", new JSONArray(uuids).toString()).apply();
    }

    /** The site the player logged in at, without a trailing '/'; "" before the first login. */
    public final String serverAddress() {
        // The regex drops every trailing slash, so a saved site ending in "//" comes back without
        // either one.
        return this.prefs.getString("site", "").replaceAll("/+$", "");
    }

    public final void setServerAddress(String site) {
        // Whitespace is trimmed before the slashes, so a trailing space cannot hide a trailing
        // '/'.
        this.prefs.edit().putString("site", site.trim().replaceAll("/+$", "")).apply();
    }

    /** The session cookie's value, or null when logged out. */
    public final String cookie() {
        return this.prefs.getString("cookie", null);
    }

    public final void setCookie(String cookie) {
        // Null removes the key rather than storing an empty value, so cookie() returns null again.
        if (cookie == null) {
            this.prefs.edit().remove("cookie").apply();
        } else {
            this.prefs.edit().putString("cookie", cookie).apply();
        }
    }

    /** Where the updater looks for latest.json: the saved site, or "" when there is none. */
    public final String updateSource() {
        // The updater checks the same site the player logged in at.
        return serverAddress();
    }
}
