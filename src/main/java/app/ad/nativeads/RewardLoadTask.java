/*
 * Runnable that requests a new reward video on the holder's ad with a 3000 ms fetch timeout.
 * RewardVideoListener posts it two seconds after a reward or a close, and a thrown exception is
 * only printed.
 */
package app.ad.nativeads;

import com.heytap.msp.mobad.api.params.RewardVideoAdParams;

import base.ads.config.AdSettings;
import base.ads.util.AdLogger;

/**
 * 激励广告加载 内部任务
 */
public class RewardLoadTask implements Runnable {
    public final RewardVideoHolder holder;

    public RewardLoadTask(RewardVideoHolder holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        try {
            RewardVideoAdParams adParams = new RewardVideoAdParams.Builder().setFetchTimeout(3000L).build();
            holder.rewardVideoAd.loadAd(adParams);
            AdLogger.log(AdSettings.appConfig.adName, "请求加载视频广告");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
