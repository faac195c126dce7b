package base.ads.util;

import android.app.Application;
import android.content.Context;

import com.velsavex.ad.oppo.OppoAd;

import base.ads.api.AdPlatform;
import base.ads.config.AdSettings;
import base.ads.storage.SpUtil;

/**
 * The app's Application: loads the ad settings, then creates the ad platform and runs its
 * application hooks. The game's Activity takes the platform from adPlatform.
 */
public class AdApplication extends Application {
    public static final String CONFIG_FILE = "ad_config.json";
    public static AdPlatform adPlatform = null;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Settings and preferences are set up before the platform is created, so its hooks find
        // them ready.
        AdSettings.load(base, CONFIG_FILE);
        SpUtil.init(base);
        adPlatform = new OppoAd();
        // attachBaseContext runs before onCreate, so adPlatform is set by the time onCreate uses
        // it.
        adPlatform.doAttachBaseContext(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        adPlatform.doApplication(this);
    }

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds to the nearest pixel: 10dp at density 2.75 is 27.5, which becomes 28.
        return (int) (dpValue * scale + 0.5f);
    }
}
