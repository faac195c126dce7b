/*
 * Picks an interstitial placement ID from the intersititia_pos_id list by index and hands it to an
 * InterstitialLoadTask on the UI thread. That task calls showInterstitial with the next index when
 * a load fails. When the index passes the end, it falls back to the native interstitial if adSpare
 * is "native", and otherwise reports that every interstitial failed.
 */
package app.ad.nativeads;

import android.app.Activity;
import android.util.Log;

import com.velsavex.ad.oppo.OppoAd;
import com.velsavex.configs.AdEventConfig;

import org.json.JSONArray;

import base.ads.config.AdSettings;
import base.ads.util.AdLogger;

public class InterstitialHelper {
    public int position = 0;
    public OppoAd oppoAd = null;
    public Activity activity = null;

    public InterstitialHelper(Activity activity, OppoAd oppoAd, int position) {
        this.position = position;
        this.activity = activity;
        this.oppoAd = oppoAd;
    }

    public void showInterstitial(int position) {
        this.position = position;
        // Exceptions thrown in this block, such as from a non-string entry, are swallowed with no
        // log, event or fallback.
        try {
            JSONArray intersititia_pos_id = AdSettings.getJSONArray("intersititia_pos_id");

            AdLogger.log( AdSettings.appConfig.adName, this.position + ":Native: 插屏广告 >>>> intersititia_pos_id " + intersititia_pos_id.length());
            // Example: with two IDs, position 2 goes straight to the fallback branch.
            if (intersititia_pos_id.length() > position) {
                final String posId = (String) intersititia_pos_id.get(this.position);
                Log.d("doRestart", "doRestart:>>>>插屏广告 banner_pos_id：" + posId);
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        //默认插屏加载
                        AdLogger.log( AdSettings.appConfig.adName, "默认插屏ID  1====> " + posId);
                        activity.runOnUiThread(new InterstitialLoadTask(InterstitialHelper.this, posId));

                    }
                });

            } else {
                if (oppoAd.adSpare.equals("native")){
                    oppoAd.showNativeInterstitialAd(0);
                }else {
                    oppoAd._iAdListeners.reportEvent(AdEventConfig.key.intersititial_error_all, AdEventConfig.intersititial_error_all);
                }

            }
        }catch (Exception e){

        }

    }
}
