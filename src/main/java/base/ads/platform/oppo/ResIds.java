package base.ads.platform.oppo;

import app.ad.nativeads.R;

/**
 * The view ids of the privacy dialog's layout.
 */
public class ResIds {
    /**
     * Each field mirrors the R id of the same name in the layout.
     */
    public static final int text5 = R.id.text5;
    public static final int userText = R.id.userText;
    public static final int dialog_no = R.id.dialog_no;
    public static final int dialog_yes = R.id.dialog_yes;
}
