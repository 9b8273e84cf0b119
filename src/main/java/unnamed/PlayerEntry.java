package unnamed;

/**
 * One row of the player list: the member, whether it speaks now, its stored volume and whether
 * this user blocked it.
 */
public final class PlayerEntry {
    public final Member member;
    public final boolean speaking;
    public final float volume;
    public final boolean blocked;

    public PlayerEntry(Member member, boolean speaking, float volume, boolean blocked) {
        this.member = member;
        this.speaking = speaking;
        this.volume = volume;
        this.blocked = blocked;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof PlayerEntry)) {
            return false;
        }
        PlayerEntry that = (PlayerEntry) other;
        return member.id == that.member.id && member.uuid.equals(that.member.uuid) && member.name.equals(that.member.name)
                && speaking == that.speaking && volume == that.volume && blocked == that.blocked;
    }

    @Override
    public final int hashCode() {
        return member.uuid.hashCode() * 31 + member.id;
    }
}
