package app.ad.nativeads;

import android.app.Activity;

import com.heytap.msp.mobad.api.ad.RewardVideoAd;
import com.velsavex.ad.oppo.OppoAd;

/**
 * One reward video slot; it starts loading as it is made.
 */
public class RewardVideoHolder {
    public Activity activity = null;
    public OppoAd oppoAd = null;
    public int index = 0;
    // Whether a load failure is reported to the game as "no video".
    public boolean shouldReportNoAd = true;
    public RewardVideoAd rewardVideoAd = null;

    /**
     * Loading starts in the constructor: RewardLoadTask is run on this thread, not posted.
     */
    public RewardVideoHolder(Activity activity, OppoAd oppoAd, String posId, int index) {
        this.activity = activity;
        this.oppoAd = oppoAd;
        this.index = index;
        this.rewardVideoAd = new RewardVideoAd(activity, posId, new RewardVideoListener(this, posId));
        // run() is called directly, so the first load request goes out before the constructor
        // returns.
        new RewardLoadTask(this).run();
    }
}
