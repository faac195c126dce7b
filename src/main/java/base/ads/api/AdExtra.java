package base.ads.api;

/**
 * Passed to AdPlatform.init by the game; the platform reads nothing of it.
 */
public class AdExtra {
}
