/*
 * Listener with defaults: onChange and onFailure both call onClosed. onIdle does nothing,
 * isEnabled returns false, and getDelay returns DelayDefaults.DELAY.
 */
package unnamed;

public interface VoiceListener extends ChangeAware {

    void onPacket(InputEvent event, InputPass pass, long bounds);

    void onClosed();

    @Override
    public default void onChange() {
        this.onClosed();
    }

    public default void onFailure() {
        this.onClosed();
    }

    public default void onIdle() {
    }

    public default boolean isEnabled() {
        return false;
    }

    public default long getDelay() {
        int flags = DelayDefaults.FLAGS;
        return DelayDefaults.DELAY;
    }

}
