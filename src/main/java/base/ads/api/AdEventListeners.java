package base.ads.api;

/**
 * The game's listener for what the ad platform reports.
 */
public interface AdEventListeners {
    /**
     * An ad event: its key and its value.
     */
    void reportEvent(String key, String value);

    /**
     * An ad of the given type ("Video") did its job.
     */
    void reportSuccess(String type);

    /**
     * An ad of the given type failed, with the message for the player.
     */
    void reportFailure(String type, String msg);
}
