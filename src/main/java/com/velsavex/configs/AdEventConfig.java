/*
 * Holds every reported ad event name twice as String constants, once on the outer class and once
 * on the nested key class, with identical values in both places. Because they are public static
 * final String literals, both sets are compile-time constants. Their values are inlined into the
 * code that uses them, so a change takes effect there only after that code is recompiled.
 */
package com.velsavex.configs;

/**
 * The ad events the platform reports. Each event's name is its value, under the nested class key
 * too, so a report reads reportEvent(key.name, name).
 */
public class AdEventConfig {
    /**
     * Banner events: request and show each have an _all name beside their success form, show also
     * has an error form, and click has success only.
     */
    public static final String banner_click_success = "banner_click_success";
    public static final String banner_request_all = "banner_request_all";
    public static final String banner_request_success = "banner_request_success";
    public static final String banner_show_all = "banner_show_all";
    public static final String banner_show_error = "banner_show_error";
    public static final String banner_show_success = "banner_show_success";
    /**
     * Game exit events, one for the show and one for the click.
     */
    public static final String game_exit_click = "game_exit_click";
    public static final String game_exit_show = "game_exit_show";
    /**
     * Every value below, the intersititial names included, equals its identifier letter for
     * letter, so code that matches event text must use these exact spellings.
     */
    public static final String intersititial_click_success = "intersititial_click_success";
    public static final String intersititial_error_all = "intersititial_error_all";
    /**
     * intersititial_request and intersititial_request_all are two separate names with different
     * values, not aliases of each other.
     */
    public static final String intersititial_request = "intersititial_request";
    public static final String intersititial_request_all = "intersititial_request_all";
    public static final String intersititial_request_success = "intersititial_request_success";
    public static final String intersititial_show_all = "intersititial_show_all";
    public static final String intersititial_show_error = "intersititial_show_error";
    public static final String intersititial_show_success = "intersititial_show_success";
    /**
     * The interstitial video set is kept apart from the plain interstitial one and has its own
     * request, no-data, show and click names.
     */
    public static final String intersititial_video_click_success = "intersititial_video_click_success";
    public static final String intersititial_video_no_data = "intersititial_video_no_data";
    public static final String intersititial_video_request = "intersititial_video_request";
    public static final String intersititial_video_request_success = "intersititial_video_request_success";
    public static final String intersititial_video_show_error = "intersititial_video_show_error";
    public static final String intersititial_video_show_success = "intersititial_video_show_success";
    /**
     * The jiesuo_splash set has no request name, only no_data and the show and click outcomes.
     */
    public static final String jiesuo_splash_click_success = "jiesuo_splash_click_success";
    public static final String jiesuo_splash_no_data = "jiesuo_splash_no_data";
    public static final String jiesuo_splash_show_error = "jiesuo_splash_show_error";
    public static final String jiesuo_splash_show_success = "jiesuo_splash_show_success";
    /**
     * Native banner events report a request error and an empty fill apart from the show outcomes.
     */
    public static final String native_banner_click_success = "native_banner_click_success";
    public static final String native_banner_no_data = "native_banner_no_data";
    public static final String native_banner_request_error = "native_banner_request_error";
    public static final String native_banner_show_error = "native_banner_show_error";
    public static final String native_banner_show_success = "native_banner_show_success";
    /**
     * Native interstitial events include a close event and request success and error outcomes.
     */
    public static final String native_intersititial_close = "native_intersititial_close";
    public static final String native_intersititial_no_data = "native_intersititial_no_data";
    public static final String native_intersititial_request = "native_intersititial_request";
    public static final String native_intersititial_request_error = "native_intersititial_request_error";
    public static final String native_intersititial_request_success = "native_intersititial_request_success";
    /**
     * The only name with noble in it; it stands alone, with no request, show or click partners.
     */
    public static final String native_noble_intersititial_no_data = "native_noble_intersititial_no_data";
    /**
     * The video set includes video_reward, the only reward event in the class.
     */
    public static final String video_click_success = "video_click_success";
    public static final String video_no_data = "video_no_data";
    public static final String video_request = "video_request";
    public static final String video_request_error = "video_request_error";
    public static final String video_request_success = "video_request_success";
    public static final String video_reward = "video_reward";
    public static final String video_show_success = "video_show_success";

    /**
     * Holds the same names and values as the outer class, in the same order; a name added or
     * changed above needs the same change here, or names read through key and through the outer
     * class stop agreeing.
     */
    public static class key {
        public static final String banner_click_success = "banner_click_success";
        public static final String banner_request_all = "banner_request_all";
        public static final String banner_request_success = "banner_request_success";
        public static final String banner_show_all = "banner_show_all";
        public static final String banner_show_error = "banner_show_error";
        public static final String banner_show_success = "banner_show_success";
        public static final String game_exit_click = "game_exit_click";
        public static final String game_exit_show = "game_exit_show";
        /**
         * As above, the interstitial entries keep the intersititial spelling so their values stay
         * equal to the outer ones.
         */
        public static final String intersititial_click_success = "intersititial_click_success";
        public static final String intersititial_error_all = "intersititial_error_all";
        public static final String intersititial_request = "intersititial_request";
        public static final String intersititial_request_all = "intersititial_request_all";
        public static final String intersititial_request_success = "intersititial_request_success";
        public static final String intersititial_show_all = "intersititial_show_all";
        public static final String intersititial_show_error = "intersititial_show_error";
        public static final String intersititial_show_success = "intersititial_show_success";
        public static final String intersititial_video_click_success = "intersititial_video_click_success";
        public static final String intersititial_video_no_data = "intersititial_video_no_data";
        public static final String intersititial_video_request = "intersititial_video_request";
        public static final String intersititial_video_request_success = "intersititial_video_request_success";
        public static final String intersititial_video_show_error = "intersititial_video_show_error";
        public static final String intersititial_video_show_success = "intersititial_video_show_success";
        /**
         * The jiesuo_splash entries match the outer ones exactly, including the absence of a
         * request name.
         */
        public static final String jiesuo_splash_click_success = "jiesuo_splash_click_success";
        public static final String jiesuo_splash_no_data = "jiesuo_splash_no_data";
        public static final String jiesuo_splash_show_error = "jiesuo_splash_show_error";
        public static final String jiesuo_splash_show_success = "jiesuo_splash_show_success";
        public static final String native_banner_click_success = "native_banner_click_success";
        public static final String native_banner_no_data = "native_banner_no_data";
        public static final String native_banner_request_error = "native_banner_request_error";
        public static final String native_banner_show_error = "native_banner_show_error";
        public static final String native_banner_show_success = "native_banner_show_success";
        public static final String native_intersititial_close = "native_intersititial_close";
        public static final String native_intersititial_no_data = "native_intersititial_no_data";
        public static final String native_intersititial_request = "native_intersititial_request";
        public static final String native_intersititial_request_error = "native_intersititial_request_error";
        public static final String native_intersititial_request_success = "native_intersititial_request_success";
        public static final String native_noble_intersititial_no_data = "native_noble_intersititial_no_data";
        /**
         * The video entries close both lists; the last outer name and the last key name are both
         * video_show_success.
         */
        public static final String video_click_success = "video_click_success";
        public static final String video_no_data = "video_no_data";
        public static final String video_request = "video_request";
        public static final String video_request_error = "video_request_error";
        public static final String video_request_success = "video_request_success";
        public static final String video_reward = "video_reward";
        public static final String video_show_success = "video_show_success";
    }
}
