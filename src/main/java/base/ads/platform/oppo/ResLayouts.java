package base.ads.platform.oppo;

import app.ad.nativeads.R;

/**
 * The layouts of the welcome and privacy dialogs.
 */
public class ResLayouts {
    /**
     * Each field mirrors the R layout of the same name.
     */
    public static final int welcome_layout = R.layout.welcome_layout;
    public static final int ysxy_layout = R.layout.ysxy_layout;
}
