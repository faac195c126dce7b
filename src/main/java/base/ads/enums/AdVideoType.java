package base.ads.enums;

/**
 * The video ad kinds, in the order checkAdIsOverdu reads them.
 */
public enum AdVideoType {
    /**
     * New kinds go after these two, so the order checkAdIsOverdu reads stays the same.
     */
    REWARD_VIDEO,
    FULL_SCREEN_VIDEO
}
