package unnamed;

/**
 * One player on the voice server, from its "players" message. id is the player's audio stream id.
 */
public final class Member {
    public final int id;
    public final String uuid;
    public final String name;
    public final boolean speaking;

    public Member(int id, String uuid, String name, boolean speaking) {
        this.id = id;
        this.uuid = uuid;
        this.name = name;
        this.speaking = speaking;
    }

    @Override
    public final String toString() {
        return "Member(id=" + id + ", uuid=" + uuid + ", name=" + name + ", speaking=" + speaking + ")";
    }
}
