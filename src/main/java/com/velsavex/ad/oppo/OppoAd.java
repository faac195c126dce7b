/*
 * Adapts a MobAd ad SDK and GameCenterSDK integration to the AdPlatform interface. Lifecycle hooks
 * start the SDK, and init lays a full-screen overlay with a bottom banner container over the host
 * Activity. The show methods pick from pools of ad holders built from id arrays in AdSettings:
 * each walks its pool by index, shows the first ready entry, asks unready ones to load and falls
 * back to another ad kind when the pool runs out. Requests chain from noble native interstitials
 * to native or helper interstitials, and between full-screen video and splash. These paths share
 * full_first_ad, adSpare, the banner flags and the refresh Handler, and init must run before any
 * of them.
 */
package com.velsavex.ad.oppo;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import base.ads.api.AdEventListeners;
import base.ads.api.AdExtra;
import base.ads.api.AdFlags;
import base.ads.api.AdInitConfig;
import base.ads.api.AdPlatform;
import base.ads.config.AdSettings;
import base.ads.enums.AdVideoType;
import app.ad.nativeads.BannerHelper;
import app.ad.nativeads.InterstitialHelper;
import app.ad.nativeads.InterstitialVideoHolder;
import app.ad.nativeads.NativeBannerController;
import app.ad.nativeads.NativeInterstitialController;
import base.ads.platform.oppo.ResIds;
import base.ads.platform.oppo.ResLayouts;
import app.ad.nativeads.RewardVideoHolder;
import base.ads.platform.oppo.WelcomeDialog;
import base.ads.platform.oppo.WelcomeHandler;
import base.ads.storage.SpUtil;
import base.ads.util.AdApplication;
import base.ads.util.AdLogger;

import com.heytap.msp.mobad.api.InitParams;
import com.heytap.msp.mobad.api.MobAdManager;
import com.heytap.msp.mobad.api.ad.BannerAd;
import com.heytap.msp.mobad.api.ad.InterstitialVideoAd;
import com.heytap.msp.mobad.api.ad.LandSplashAd;
import com.heytap.msp.mobad.api.ad.NativeAdvanceAd;
import com.heytap.msp.mobad.api.ad.RewardVideoAd;
import com.heytap.msp.mobad.api.ad.SplashAd;
import com.heytap.msp.mobad.api.listener.ISplashAdListener;
import com.heytap.msp.mobad.api.params.SplashAdParams;
import com.nearme.game.sdk.GameCenterSDK;
import com.nearme.game.sdk.callback.GameExitCallback;
import com.nearme.game.sdk.common.util.AppUtil;
import com.velsavex.configs.AdConfig;
import com.velsavex.configs.AdEventConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * oppo广告SDK接入
 */
public class OppoAd implements AdPlatform {


    public static int default_layout;
    /**
     * Key passed to AdSettings.getAdConfig in doApplication to select this platform's settings;
     * also used as a log tag inside the exit and splash callbacks.
     */
    public String name = "OppoAd";
    /**
     * Request code sent with the runtime permission request in checkAndRequestPermissions; the
     * host Activity's permission result callback receives this value back.
     */
    public final int REQUEST_PERMISSIONS_CODE = 100;
    /**
     * Static, so shared by every instance; re-read from native_style_level before each native or
     * noble interstitial show, and reset to 3 when that key cannot be read.
     */
    public static int nativeStyleLevel = 3;
    public static int nativeInterstitialConunt = 1;
    /**
     * Filled by doApplication and supplies app_id to MobAdManager and the value passed to
     * GameCenterSDK.init in gameinit, so doApplication must run before gameinit.
     */
    public AdConfig adConfig = null;
    /**
     * Host context stored by init; every UI path casts it to Activity, so it has to be an
     * Activity.
     */
    public Context _app = null;
    /**
     * Child of rootContainer pinned to the bottom edge; the no-argument hideBanner empties it and
     * makes it invisible.
     */
    public RelativeLayout bannerContainer = null;
    /**
     * Full-screen overlay added on top of the Activity content in init.
     */
    public RelativeLayout rootContainer = null;
    public RewardVideoAd mRewardVideoAd = null;
    public BannerAd mBannerAd = null;
    /**
     * Event sink set in init; nearly every show path reports through it, so init must come before
     * them.
     */
    public AdEventListeners _iAdListeners = null;
    /**
     * Static handle to the most recently initialised instance, set in init together with _OppoAd.
     */
    public static OppoAd _OoooAd = null;

    // 原生广告
    public List<NativeBannerController> bannerList = null;
    /**
     * Regular native interstitial controllers, one per id in native_intersititial_pos_id, in array
     * order; null until initNativeInterstitial runs.
     */
    public List<NativeInterstitialController> nativeInterstitialList = null;
    /**
     * Noble pool, built with the controllers' last flag set to true; showInterstitial walks it
     * first.
     */
    public List<NativeInterstitialController> noblelist = null;

    // 全屏视频广告
    public InterstitialVideoAd mInterstitialVideoAd = null;
    /**
     * Ready timestamps read by checkAdIsOverdu; a value below 1 counts as nothing recorded and is
     * never treated as expired.
     */
    public long defaultVideoIsReadyTime = 0; //激励视频最后一次成功时间
    public long interstitialVideoAdReadyTime = 0L; //全屏视频最后一次成功时间
    /**
     * Expiry threshold in seconds, compared with the age from getNowTimeInterval: 10 * 60 = 600.
     */
    public long adOverdueTime = 10 * 60;//600  默认广告过期时间

    // 插屏广告
    public int interstitialcount = 0;

    /**
     * Re-read from splash_interval_time on every doRestart; 0 or a negative value turns off the
     * interval-based restart splash, so only AdSettings.restartSplash can still force one.
     */
    public int splash_interval_time = 60;//开屏间隔时间(秒)
    /**
     * When false, the preload methods return at once, and the show chains only start a load for
     * the current entry instead of showing ready ads.
     */
    public boolean preLoadAd = true;//是否开启预加载
    public boolean videostate = true;//视频播放状态
    public boolean rewardVideoLoadShow = false; //激励视频广告拉展示模式（一拉即播）
    public boolean isBannerClose = false;
    public boolean bool=false;

    public boolean interstitialVideoAdIsReady = false;
    public boolean insertVideoLoadShow = false;

    public boolean isExitGameFullScreen = false;
    public boolean insertVideoIsPlayIng = false; // 是否有视频广告正在播放
    /**
     * Read by showBanner and the refresh timer: with isInterstitalhideBanner on, true here hides
     * the banner and makes timer ticks skip the reload.
     */
    public boolean isShowInterstitial = false; // 控制banner刷新

    /**
     * Cleared by hideBanner(String); while false, a showBanner call without scene refresh loads
     * the banner at once before arming the timer.
     */
    public boolean isShowBanner = false; // 是否显示了 banner 控制banner刷新
    public boolean isHideBanner = false; // 是否隐藏了 banner
    public OppoAd _OppoAd = null;
    /**
     * Fallback marker set by showChapin. "default" means native interstitials were tried first, so
     * an exhausted native pool falls back to showInterstitialAd. "native" means the helper
     * interstitial was chosen, so an exhausted native pool only reports intersititial_error_all.
     */
    public String adSpare = "default";
    /**
     * Launch counter loaded, incremented and saved by init; initNativeInterstitial compares it
     * with game_open to choose the launch on which the game center starts.
     */
    public int game_open_index = 0; // 用于 init 更多游戏 配置实际启动次数
    /**
     * Self-rescheduling banner refresh timer created at most once by showBanner;
     * hideBanner(String) clears its messages and nulls it so the next showBanner arms a fresh one.
     */
    public Handler _handler = null; //  banner 刷新定时器
    /**
     * Created at most once by gameinit to delay GameCenterSDK.init.
     */
    public Handler _gamehandler = null; //  更多游戏定时器
    /**
     * Last location parsed by showBanner; the refresh timer reads this field on each tick, so a
     * later showBanner for another location retargets the running timer.
     */
    public String _location = null; //banner 位置
    /**
     * Banner sizes per location, keyed by each config's location string and filled by
     * initArrayJsonObject; showBanner and showBan read st_banner_width and st_banner_height from
     * it.
     */
    public Map<String, JSONObject> bannerConfig = new HashMap<String, JSONObject>();
    public  int requestInterstitialCount=0;//插屏请求总次数
    /**
     * Set to true only just before GameCenterSDK.init in gameinit; showNativeMoreGame does nothing
     * until then.
     */
    public  boolean isMoreGame=false;//游戏里是否能开启更多游戏
    // 启动广告  插屏广告  全屏视频
    public  String full_first_ad="";
    // 全屏视频
    public List<InterstitialVideoHolder> interstitialVideoList = null;

    //隐私协议对话框
    public AlertDialog privacyDialog = null;
    public String REWARD_SCENE_PLAY_COMPLETE_TIPS = "视频播放完成可以获取一次免费复活机会";
    public String REWARD_SCENE_INSTALL_COMPLETE_TIPS = "应用安装完成可以获取一次免费复活机会";
    public String REWARD_SCENE_LAUNCH_APP_TIPS = "应用安装完成点击打开可以获取一次免费复活机会";
    public String mRewardTips = "";
    // 激励视频
    public List<RewardVideoHolder> rewardVideoList = null;

    //自动刷新banner utils
    public BannerHelper _autoBannerAd = null;
    /**
     * Created on the first showInterstitialAd and reused afterwards; _autoBannerAd is created the
     * same way in showAdBanner.
     */
    public InterstitialHelper _autoInterstitalAd = null;


    /**
     * Scratch list reused by checkAndRequestPermissions.
     */
    public List<String> mNeedRequestPMSList = new ArrayList<>();

    /**
     * Current splash objects; each is destroyed and set to null when its ad is dismissed or fails,
     * before the next splash id is tried.
     */
    public SplashAd portraitSplash = null;
    public LandSplashAd landscapeSplash = null;


    /**
     * Reads this platform's settings by name and starts MobAdManager with app_id in non-debug mode
     * before any ad is requested, then sends an "open" analytics event whose failure is only
     * printed.
     */
    @Override
    public void doApplication(Context context) {
        // 初始化sdk
        adConfig = AdSettings.getAdConfig(this.name);
        Log.w(AdSettings.appConfig.adName, ">>>doApplication--->app_id：" + adConfig.app_id);
        InitParams params = new InitParams.Builder().setDebug(false).build();
        MobAdManager.getInstance().init(context, adConfig.app_id, params);


        try {
            HashMap<String, Object> eventParams = new HashMap<>();
            eventParams.put("index", 1);
            AdSettings.trackEvent("open", eventParams);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Only logs the app_key meta-data from the manifest; the value is not stored, and a missing
     * package is logged and ignored.
     */
    @Override
    public void doAttachBaseContext(Context context) {
        try {
            ApplicationInfo app_info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            String local_app_id = app_info.metaData.getString("app_key");
            Log.w(AdSettings.appConfig.adName, ">>>doAttachBaseContext:初始化oppoad  app_key : " + local_app_id);
        } catch (PackageManager.NameNotFoundException e) {
            e.getLocalizedMessage();
            Log.w(AdSettings.appConfig.adName, ">>>doAttachBaseContext:初始化oppoad失败");
        }

    }

    /**
     * Lifecycle hooks required by the interface; this adapter does no work in them.
     */
    @Override
    public void doResume() {
    }

    @Override
    public void doPause() {
    }

    @Override
    public void doStop() {
    }

    @Override
    public void doDestroy() {
    }

    @Override
    public void doOnTerminate() {
    }

    /**
     * Shows a splash on return to the app once enough time has passed since the last stamp.
     * Example: splash_time 100000 ms, now 170000 ms, interval 60 s gives (170000 - 100000) / 1000
     * = 70 >= 60, so with isSplash on a splash shows. At 130000 ms, 30 < 60 and nothing happens
     * unless AdSettings.restartSplash is set.
     */
    @Override
    public void doRestart() {
        // init, gameExit and each restart splash refresh this stored time, so the interval counts
        // from the latest of these.
        long oldTime = SpUtil.preferences.getLong("splash_time", 0L);
        try {
            // An unreadable setting falls back to 60 seconds.
            splash_interval_time = AdSettings.getInt("splash_interval_time"); // 开屏广告
        } catch (Exception e) {
            splash_interval_time = 60;
            e.printStackTrace();
        }
        Log.i("doRestart", System.currentTimeMillis() - oldTime + "doRestart: "+AdSettings.getBoolean("isSplash"));
        if ((splash_interval_time > 0 && (System.currentTimeMillis() - oldTime) / 1000 >= splash_interval_time && AdSettings.getBoolean("isSplash")) || AdSettings.restartSplash) {
            // The time is stamped and restartSplash cleared before showing, so each qualifying
            // return triggers one splash and the forced flag applies only once.
            SpUtil.putLong("splash_time", System.currentTimeMillis());
            AdSettings.restartSplash = false;
            ((Activity) _app).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // 重新进入游戏时展示开屏广告
                    if (AdSettings.appConfig.screenOrientation.equals("portrait")) {
                        portraitSplashAd(0);
                    } else {
                        landscapeSplashAd(0);
                    }
                }
            });
        }
    }

    @Override
    public void doStart() {
    }

    @Override
    public void doOnConfigurationChanged(Configuration newConfig) {
    }

    @Override
    public void doOnLowMemory() {
    }

    @Override
    public void doOnTrimMemory() {
    }

    @Override
    public void doNewIntent(Intent intent) {
    }

    /**
     * Reports the exit prompt, may start the game center, registers the SDK exit callback, then
     * may force one more full-screen ad chosen by exit_ad.
     */
    @Override
    public void gameExit() {
        AdLogger.log(AdSettings.appConfig.adName, ">>>>:点击游戏退出");
        _iAdListeners.reportEvent(AdEventConfig.key.game_exit_show, AdEventConfig.game_exit_show);
        try {
            // game_center_out lets the game center start at exit even if it was not started at
            // launch.
            if (AdSettings.hasKey("game_center_out") && AdSettings.getBoolean("game_center_out")) {
                gameinit();
            }
            // exitGame runs only when the player confirms in the SDK's exit flow; it reports the
            // click and ends the process.
            GameCenterSDK.getInstance().onExit((Activity) _app, new GameExitCallback() {
                @Override
                public void exitGame() {
                    AdLogger.log(name, ">>>>:杀死进程退出游戏");
                    _iAdListeners.reportEvent(AdEventConfig.key.game_exit_click, AdEventConfig.game_exit_click);
                    AppUtil.exitGameProcess(_app);
                    try {
                        Thread.sleep(1000);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            // Stamping splash_time here keeps doRestart from adding another splash within one
            // interval of the exit ad.
            if (!AdSettings.configJson.isNull("exit_ad")) {
                SpUtil.putLong("splash_time", System.currentTimeMillis());

                int exit_ad = AdSettings.getInt("exit_ad");
                // exit_ad 强制 1 全屏视频 2 插屏 3 开屏  其他不显示

                switch (exit_ad) {
                    case 1://全屏视频
                        AdLogger.log(name, ">>>>:退出游戏强弹视频");
                        full_first_ad = "out";
                        showInterstitialVideo(0);
                        break;

                    case 2://插屏
                        AdLogger.log(name, ">>>>:退出游戏强弹插屏");
                        showInterstitial();
                        break;

                    case 3://开屏
                        AdLogger.log(name, ">>>>:退出游戏强弹开屏");
                        full_first_ad = "out";
                        if (AdSettings.appConfig.screenOrientation.equals("portrait")) {
                            portraitSplashAd(0);
                        } else {
                            landscapeSplashAd(0);
                        }
                        break;
                }
            }
            Thread.sleep(1000);
        } catch (Exception e) {
            GameCenterSDK.getInstance().onExit((Activity) _app, new GameExitCallback() {
                @Override
                public void exitGame() {
                    AdLogger.log(name, ">>>>:杀死进程退出游戏");
                    AppUtil.exitGameProcess(_app);
                }
            });
        }
    }

    /**
     * Must run before the other methods, because they cast _app to Activity and report through
     * _iAdListeners, both set here.
     */
    @Override
    public void init(Context context, AdInitConfig config, AdEventListeners listeners, AdExtra extra, AdFlags flags) {
        AdLogger.log(AdSettings.appConfig.adName, ">>>init:" + "初始化oppoad");
        _app = context;
        ((Activity) _app).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The dialog is stretched to fill the window with zero padding; the empty message
                // to its own handler and the WelcomeHandler message 2000 ms later are handled
                // inside those classes.
                final WelcomeDialog mWelcomeDialog = new WelcomeDialog(_app, ResLayouts.welcome_layout);
                mWelcomeDialog.show();
                mWelcomeDialog.handler.sendEmptyMessage(0);
                WelcomeHandler welcomeHandler = new WelcomeHandler(mWelcomeDialog);
                welcomeHandler.sendEmptyMessageDelayed(0, 2000);
                WindowManager.LayoutParams attributes = mWelcomeDialog.getWindow().getAttributes();
                attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
                attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
                mWelcomeDialog.getWindow().getDecorView().setPadding(0, 0, 0, 0);
                mWelcomeDialog.getWindow().setAttributes(attributes);
            }
        });


        // 初始化显示 Banner桥梁
        _OppoAd = this;
        _OoooAd = this;
        interstitialcount = 0;
        this._iAdListeners = listeners;

        // Example: a stored game_open of 2 becomes 3 and is written with commit, so the count is
        // saved before initNativeInterstitial compares it.
        this.game_open_index = SpUtil.preferences.getInt("game_open", 0);
        this.game_open_index++;
        SpUtil.editor.putInt("game_open", this.game_open_index).commit();

        // Stamping splash_time at launch stops doRestart from showing a splash until a full
        // interval has passed.
        SpUtil.putLong("splash_time", System.currentTimeMillis());

        rootContainer = new RelativeLayout(_app);
        bannerContainer = new RelativeLayout(_app);

        // rootContainer covers the whole window through addContentView, above the existing
        // content; bannerContainer wraps its content and is aligned to the bottom.
        RelativeLayout.LayoutParams rootParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        ((Activity) _app).addContentView(rootContainer, rootParams);
        RelativeLayout.LayoutParams bannerParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        bannerParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        bannerContainer.setLayoutParams(bannerParams);
        rootContainer.addView(bannerContainer);


        try {
            HashMap<String, Object> eventParams = new HashMap<>();
            eventParams.put("index", 1);
            AdSettings.trackEvent("home", eventParams);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Account and sharing hooks; empty here.
     */
    public void loginOut() {
    }

    public void login() {
    }

    public void share() {
    }

    /**
     * Reports the request, then walks the reward video pool from index 0.
     */
    @Override
    public void showVideo() {
        _iAdListeners.reportEvent(AdEventConfig.key.video_request, AdEventConfig.video_request);
        showRewardVideoAd(0);
    }

    @Override
    public void hideFloatIcon() {
    }

    @Override
    public void showFullScreenVideo() {

        AdLogger.log(AdSettings.appConfig.adName, ">>>>" + "showFullScreenVideo");

        try {
            full_first_ad = AdSettings.getString("full_first_ad");
        } catch (Exception e) {
            full_first_ad = "video";
            e.printStackTrace();
        }

        try {
            // The test reduces to this: any value other than exactly "splash" plays the
            // interstitial video, including null and a read failure, which sets "video". Only
            // "splash" routes to the splash for the current orientation, and that splash falls
            // back to a native interstitial when no splash id remains.
            if ((full_first_ad != null && full_first_ad.equals("video")) || (full_first_ad == null || !full_first_ad.equals("splash"))) {
                showInterstitialVideo(0);
            } else {

                if (AdSettings.appConfig.screenOrientation.equals("portrait")) {
                    portraitSplashAd(0);
                } else {
                    landscapeSplashAd(0);
                }

            }
        } catch (Exception e) {
            // An exception on the splash path still ends in a video attempt.
            e.printStackTrace();
            showInterstitialVideo(0);
        }

    }

    /**
     * Starts GameCenterSDK on the UI thread, at once when game_center_init is absent or otherwise
     * after that many seconds. Example: 5 posts a message delayed 5 * 1000 = 5000 ms. A value of 0
     * or less starts nothing, and a call made while _gamehandler exists adds no second timer.
     */
    private void gameinit() {
        ((Activity) _app).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AdLogger.log(AdSettings.appConfig.adName, "GameCenterSDK gameinit >>>>");
                if (AdSettings.hasKey("game_center_init")) {
                    int game_center_init_time = AdSettings.getInt("game_center_init");
                    if (game_center_init_time >= 1 && _gamehandler == null) {
                        AdLogger.log(AdSettings.appConfig.adName, "GameCenterSDK init _gamehandler");
                        // The no-argument Handler binds to the looper of the thread that creates
                        // it, here the UI thread because of the runOnUiThread wrapper.
                        _gamehandler = new Handler() {
                            @Override
                            public void handleMessage(Message msg) {
                                super.handleMessage(msg);
                                AdLogger.log(AdSettings.appConfig.adName, "GameCenterSDK init");
                                // isMoreGame is raised before the SDK init, so showNativeMoreGame
                                // can jump to the game center from then on.
                                isMoreGame = true;
                                GameCenterSDK.init(adConfig.appSecret, _app);
                            }
                        };
                        _gamehandler.sendEmptyMessageDelayed(0, game_center_init_time * 1000);
                    }

                } else {
                    isMoreGame = true;
                    GameCenterSDK.init(adConfig.appSecret, _app);
                }
            }
        });

    }

    /**
     * Parses location and isTimeRefresh from the JSON argument, shows the native banners at their
     * configured size, then either reloads on each call (isSceneRefresh) or keeps one repeating
     * timer.
     */
    @Override
    public void showBanner(String location_name) {
        AdLogger.log(AdSettings.appConfig.adName, ">>>init:" + "showBanner");
        this.isHideBanner = false;

        try {

            JSONObject jsonObject = new JSONObject(location_name); //初始化返回的json对象
            this._location = jsonObject.getString("location");

            // If isTimeRefresh or location is missing, the JSON call throws and the catch block
            // falls back to a direct showBan.
            boolean isTimeRefresh = jsonObject.getBoolean("isTimeRefresh");//返回的布尔值
            boolean isSceneRefresh = AdSettings.getBoolean("isSceneRefresh");//定时刷新
            int refresh_banner_time = AdSettings.getInt("refresh_banner_ad_time"); // 刷新间隔时间
            AdLogger.log(AdSettings.appConfig.adName, "isTimeRefresh=" + isTimeRefresh + "!isSceneRefresh=" + (!isSceneRefresh) + " #location=" + this._location);

            if (isTimeRefresh && !isSceneRefresh) { // 如果是定时刷新 并且 定时刷新开关是关，则不执行 banner开启操作
                return;
            }

            if (AdSettings.getBoolean("isInterstitalhideBanner")) {
                if (this.isShowInterstitial) { // 插屏期间 不显示banner
                    this.hideBanner();
                    return;
                }
            }


            // Sizes default to 180 by 180 dp. A location with no entry in bannerConfig makes the
            // lookup throw, and the catch block loads the banner through showBan instead.
            int st_banner_width = 180;
            int st_banner_height = 180;

            if (AdSettings.hasKey("native_banner_configs")) {
                JSONObject banner_config = bannerConfig.get(this._location);
                st_banner_height = banner_config.getInt("st_banner_height");
                st_banner_width = banner_config.getInt("st_banner_width");

            }

            this.visibleBanner(st_banner_height, st_banner_width);
            // Scene refresh reloads on every call and arms no timer; otherwise the banner loads
            // only when none is marked shown, and a single timer repeats the load.
            if (isSceneRefresh) {
                this.showBan(this._location); // 刷新
            } else {

                AdLogger.log(AdSettings.appConfig.adName, "isShowBanner=" + this.isShowBanner);
                // 默认开启 刷新
                if (!this.isShowBanner) {
                    this.showBan(this._location); // 刷新
                }
                AdLogger.log(AdSettings.appConfig.adName, "_handler=" + this._handler);
                if (this._handler == null) {
                    // Example: refresh_banner_time 30 makes each message reschedule itself 30 *
                    // 1000 = 30000 ms later, so the banner reloads every 30 seconds until
                    // hideBanner(String) clears the handler. A tick during a marked interstitial
                    // skips the reload but still reschedules.
                    _handler = new Handler() {
                        @Override
                        public void handleMessage(Message msg) {
                            super.handleMessage(msg);
                            AdLogger.log(AdSettings.appConfig.adName, refresh_banner_time + "内部定时器调用:::" + _location);
                            if (AdSettings.getBoolean("isInterstitalhideBanner")) {
                                if (!isShowInterstitial) { // 插屏期间 不显示banner
                                    showBan(_location); // 刷新
                                }
                            } else {
                                showBan(_location); // 刷新
                            }

                            _handler.sendEmptyMessageDelayed(0, refresh_banner_time * 1000);
                        }
                    };

                    // 开启刷新
                    _handler.sendEmptyMessageDelayed(0, refresh_banner_time * 1000);
                }
            }


        } catch (Exception e) {
            this.showBan(this._location); //刷新
            AdLogger.log(AdSettings.appConfig.adName, "Native: showBan >>>> " + "==========::::" + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Reports a banner request and picks the kind from banner_first_ad: "native" tries the native
     * pool from index 0, and any other value, null included, uses the BannerHelper banner.
     */
    private void showBan(String this_location) {
        this.isHideBanner = false;
        this._iAdListeners.reportEvent(AdEventConfig.key.banner_request_all, AdEventConfig.banner_request_all);
        int st_banner_width = 180;
        int st_banner_height = 180;

        try {

            if (AdSettings.hasKey("native_banner_configs")) {
                JSONObject banner_config = bannerConfig.get(this_location);
                st_banner_height = banner_config.getInt("st_banner_height");
                st_banner_width = banner_config.getInt("st_banner_width");
            }


            AdLogger.log(AdSettings.appConfig.adName, "st_banner_height >>>> " + "==========::::" + st_banner_height + ";st_banner_width >>>> " + "==========::::" + st_banner_width);
            final String first_ad = AdSettings.getString("banner_first_ad");
            if (first_ad != null && first_ad.equals("native")) {
                this.showNativeBannerAd(st_banner_height, st_banner_width, 0);
            } else if (first_ad != null && first_ad.equals("default")) {
                this.showAdBanner();
            } else {
                this.showAdBanner(); // 默认
            }


        } catch (Exception e) {
            // If the config lookup fails, the native banner is tried with whichever sizes were set
            // before the failure.
            this.showNativeBannerAd(st_banner_height, st_banner_width, 0);
            e.printStackTrace();
        }
    }

    /**
     * Marks the banner hidden and not shown, and stops the refresh timer so no later tick brings
     * it back before the views are removed.
     */
    @Override
    public void hideBanner(String location_name) {

        try {

            isHideBanner = true;
            isShowBanner = false;
            AdLogger.log(AdSettings.appConfig.adName, "hideBanner >>>> " + "location11111=" + location_name);


            if (_handler != null) {
                _handler.removeCallbacks(null);
                _handler.removeCallbacksAndMessages(null);
                _handler = null;
            }

            this.hideBanner();


        } catch (Exception e) {
            e.printStackTrace();
        }

        AdLogger.log(AdSettings.appConfig.adName, "JS: 隐藏Banner广告 >>>> " + "location222222=" + location_name);

    }

    /**
     * Interstitial fallback used when the noble pool is empty or exhausted. It may open wireless
     * settings when isCheckWifi is on and the network is down, and request permissions for
     * checkPermissions "start_ad". It then routes by intersititial_first_ad and stores in adSpare
     * which kind is left as backup.
     */
    private void showChapin() {
        AdLogger.log(AdSettings.appConfig.adName, "showChapin" + ">>>>>>>>>>>>>>>>");

        if (AdSettings.hasKey("isCheckWifi") && AdSettings.getBoolean("isCheckWifi")) {
            if (!AdSettings.isNetworkAvailable()) {
                //无网络时跳转到无线网络设置
                Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                // AdSettings.context is the application: the settings need a task of their own.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                AdSettings.context.startActivity(intent);
            }
        }

        if (AdSettings.hasKey("checkPermissions")) {
            if ("start_ad".equals(AdSettings.getString("checkPermissions"))) {
                // android  6.0   获取权限
                checkAndRequestPermissions();
            }
        }

        // Example: "native" sets adSpare to "default" and walks the native pool, which falls back
        // to showInterstitialAd when exhausted; "default" or any other value sets adSpare to
        // "native" and goes straight to the helper.
        final String first_ad = AdSettings.getString("intersititial_first_ad");
        if (first_ad != null && first_ad.equals("native")) {
            this.adSpare = "default";
            this.showNativeInterstitialAd(0);
        } else if (first_ad != null && first_ad.equals("default")) {
            this.adSpare = "native";
            this.showInterstitialAd();
        } else {
            this.adSpare = "native";
            this.showInterstitialAd();//默认先oppo插屏
        }
        AdLogger.log(AdSettings.appConfig.adName, "Native: ShowInterstitial >>>> " + "调用插屏广告" + AdSettings.isNetworkAvailable());

    }

    /**
     * Starts the game center on the chosen launch: game_open 3 starts it only when game_open_index
     * is 3, and with no key it starts on every call. It then builds the native pool, preloads only
     * its first entry and builds the noble pool.
     */
    @Override
    public void initNativeInterstitial() {
        try {
            if (AdSettings.hasKey("game_open")) {
                if (AdSettings.getInt("game_open") == game_open_index) {
                    this.gameinit();
                }
            } else {
                this.gameinit();
            }

            this.nativeInterstitialList = new ArrayList<>();
            JSONArray posId = AdSettings.getJSONArray("native_intersititial_pos_id");
            if (posId != null) {
                for (int i = 0; i < posId.length(); ++i) {
                    AdLogger.log(AdSettings.appConfig.adName, i + "原生插屏ID===" + posId.get(i));
                    AdLogger.log(AdSettings.appConfig.adName, "原生插屏ID :" + ((String) posId.get(i)));
                    // Each controller keeps its array index, which matches its list position, and
                    // gets false for the noble flag.
                    NativeInterstitialController nativeInterstitialHolder = new NativeInterstitialController(this, (Activity) _app, (String) posId.get(i), i, false);
                    this.nativeInterstitialList.add(nativeInterstitialHolder);
                }
                preLoadNativeIntersitialAd(0);
            }

            // 初始化 noble 原生插屏
            initNobleNativeInterstitial();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Builds the noble pool the same way from native_noble_intersititial_pos_id and preloads index
     * 0; the list is replaced, so earlier controllers are no longer in it.
     */
    public void initNobleNativeInterstitial() {
        try {
            this.noblelist = new ArrayList<>();
            JSONArray posId = AdSettings.getJSONArray("native_noble_intersititial_pos_id");
            if (posId != null) {
                for (int i = 0; i < posId.length(); ++i) {
                    AdLogger.log(AdSettings.appConfig.adName, i + "noble原生插屏ID===" + posId.get(i));
                    AdLogger.log(AdSettings.appConfig.adName, "noble原生插屏ID :" + posId.getString(i));
                    NativeInterstitialController nativeInterstitialHolder = new NativeInterstitialController(this, (Activity) _app, (String) posId.get(i), i, true);
                    this.noblelist.add(nativeInterstitialHolder);
                }
                preLoadNobleNativeIntersitialAd(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Marks the entry at IDIndex as preload-only and starts its load; an index past the end or a
     * null list does nothing.
     */
    public void preLoadNativeIntersitialAd(int IDIndex) {
        if (!this.preLoadAd) {
            AdLogger.log(AdSettings.appConfig.adName, "===============服务器未开启预加载===============");
            return;
        }
        AdLogger.log(AdSettings.appConfig.adName, "===============preLoadNativeIntersitialAd===============IDIndex=" + IDIndex);
        if (this.nativeInterstitialList != null && this.nativeInterstitialList.size() > IDIndex) {
            NativeInterstitialController nativeInterstitialHolder = this.nativeInterstitialList.get(IDIndex);
            nativeInterstitialHolder.preloadOnly = true;
            nativeInterstitialHolder.loadAd();
        }
    }

    public void preLoadNobleNativeIntersitialAd(int IDIndex) {
        if (!this.preLoadAd) {
            AdLogger.log(AdSettings.appConfig.adName, "===============服务器未开启预加载===============");
            return;
        }
        AdLogger.log(AdSettings.appConfig.adName, "===============preLoadNativeIntersitialAd===============IDIndex=" + IDIndex);
        if (this.noblelist != null && this.noblelist.size() > IDIndex) {
            NativeInterstitialController nativeInterstitialHolder = this.noblelist.get(IDIndex);
            nativeInterstitialHolder.preloadOnly = true;
            nativeInterstitialHolder.loadAd();
        }
    }

    /**
     * Counts the request and starts the interstitial chain at the first noble entry; the native
     * and helper stages are all reached from showNobleInterstitialAd.
     */
    @Override
    public void showInterstitial() {
        AdLogger.log(AdSettings.appConfig.adName, "===============showInterstitial===============");
        this.requestInterstitialCount++;
        this._iAdListeners.reportEvent(AdEventConfig.key.intersititial_request_all, AdEventConfig.intersititial_request_all);
        this.showNobleInterstitialAd(0);
    }

    /**
     * Sizes the banner layout and reloads the native ad of the entry at IDIndex; a null pool or
     * one shorter than IDIndex + 1 falls back to the helper banner.
     */
    public void showNativeBannerAd(final int st_banner_height, final int st_banner_width, final int IDIndex) {
        try {
            if (bannerList != null) {
                AdLogger.log(AdSettings.appConfig.adName, bannerList.size() + "showNativeBannerAd >>>>>>>>>>" + IDIndex);
                ((Activity) _app).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (bannerList != null && bannerList.size() > IDIndex) {
                            NativeBannerController nativeBannerController = bannerList.get(IDIndex);
                            nativeBannerController.bannerHeight = st_banner_height;
                            nativeBannerController.bannerWidth = st_banner_width;
                            // bannerLayout is static on NativeBannerController, so all entries
                            // share one layout; its height is always set and its width only in
                            // landscape, both converted from dp by dip2px.
                            RelativeLayout bannerLayout = NativeBannerController.bannerLayout;
                            if (bannerLayout != null) {
                                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) bannerLayout.getLayoutParams();
                                layoutParams.height = AdApplication.dip2px(nativeBannerController.activity, st_banner_height);
                                if (AdSettings.appConfig.screenOrientation.equals("landscape")) {
                                    layoutParams.width = AdApplication.dip2px(nativeBannerController.activity, st_banner_width);
                                }
                                NativeBannerController.bannerLayout.setLayoutParams(layoutParams);
                            }
                            ImageView closeView = nativeBannerController.closeView;
                            if (closeView != null) {
                                closeView.setVisibility(View.VISIBLE);
                            }
                            NativeAdvanceAd nativeAdvanceAd = nativeBannerController.nativeAdvanceAd;
                            if (nativeAdvanceAd != null) {
                                nativeAdvanceAd.loadAd();
                            }
                        } else {
                            _iAdListeners.reportEvent(AdEventConfig.key.native_banner_no_data, AdEventConfig.native_banner_no_data);
                            showAdBanner();
                        }
                    }
                });
            } else {
                showAdBanner();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showNativeMoreGame() {
        AdLogger.log(AdSettings.appConfig.adName, "isMoreGame 》》》》" + isMoreGame);
        // Only after gameinit has started the SDK; before that, the call is logged and ignored.
        if (isMoreGame) {
            GameCenterSDK.getInstance().jumpLeisureSubject();
            AdLogger.log(AdSettings.appConfig.adName, "Native: showMoreGame >>>> 调用原生更多游戏");
        }
    }

    /**
     * Walks the native pool from IDIndex: a loaded entry is shown, and an unloaded one is asked to
     * load before the next index is tried. Example with two unloaded entries: index 0 loads, index
     * 1 loads, and index 2 is past the end, so permissions may be requested and then, depending on
     * adSpare, showInterstitialAd runs or an error is reported.
     */
    public void showNativeInterstitialAd(final int IDIndex) {
        _iAdListeners.reportEvent(AdEventConfig.key.native_intersititial_request, AdEventConfig.native_intersititial_request);
        try {
            nativeStyleLevel = AdSettings.getInt("native_style_level");
        } catch (Exception e) {
            nativeStyleLevel = 3;
            e.printStackTrace();
        }

        //打开第一个原生广告，未加载好时再尝试下一个广告
        if (nativeInterstitialList == null) {
            // A null pool is built here on demand; if it is still null afterwards, the helper
            // interstitial is used.
            this.initNativeInterstitial();
        }

        if (nativeInterstitialList != null) {
            ((Activity) _app).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AdLogger.log(AdSettings.appConfig.adName, IDIndex + ":Native: 插屏 >>>> " + "showNativeInterstitialAd " + nativeInterstitialList.size());
                    // 打开原生插屏广告
                    if (preLoadAd) {
                        AdLogger.log(AdSettings.appConfig.adName, "Native: 插屏  1");
                        if (nativeInterstitialList != null && nativeInterstitialList.size() > IDIndex) {
                            AdLogger.log(AdSettings.appConfig.adName, "Native: 插屏  2");
                            NativeInterstitialController nativeInterstitialHolder = nativeInterstitialList.get(IDIndex);
                            if (nativeInterstitialHolder.isLoaded) {
                                nativeInterstitialHolder.showInterstitial();
                                return;
                            } else {
                                // Activity.runOnUiThread runs at once when already on the UI
                                // thread, so this recursion is synchronous, and the return keeps
                                // the no-data report below for the end of the chain only.
                                nativeInterstitialHolder.loadAd();//加载广告，再尝试下一个广告
                                showNativeInterstitialAd(IDIndex + 1);
                                return;
                            }
                        } else {
                            if (AdSettings.hasKey("checkPermissions")) {
                                if ("no_ad".equals(AdSettings.getString("checkPermissions"))) {
                                    // android  6.0   获取权限
                                    checkAndRequestPermissions();
                                }
                            }
                            if (!adSpare.equals("native")) {
                                showInterstitialAd();
                            } else {
                                _iAdListeners.reportEvent(AdEventConfig.key.intersititial_error_all, AdEventConfig.intersititial_error_all);
                            }
                        }
                    } else {
                        // With preloading off, only the entry's load is started; nothing is shown
                        // from here and the walk does not move on.
                        if (nativeInterstitialList != null && nativeInterstitialList.size() > IDIndex) {
                            AdLogger.log(AdSettings.appConfig.adName, "Native: 插屏  2");
                            NativeInterstitialController nativeInterstitialHolder = nativeInterstitialList.get(IDIndex);
                            nativeInterstitialHolder.loadAd();
                            return;
                        } else {
                            if (AdSettings.hasKey("checkPermissions")) {
                                if ("no_ad".equals(AdSettings.getString("checkPermissions"))) {
                                    // android  6.0   获取权限
                                    checkAndRequestPermissions();
                                }
                            }
                            if (!adSpare.equals("native")) {
                                showInterstitialAd();
                            } else {
                                _iAdListeners.reportEvent(AdEventConfig.key.intersititial_error_all, AdEventConfig.intersititial_error_all);
                            }
                        }
                    }
                    // Reached only when IDIndex is past the end of the pool, since every in-range
                    // branch returns first.
                    _iAdListeners.reportEvent(AdEventConfig.key.native_intersititial_no_data, AdEventConfig.native_intersititial_no_data);
                }
            });
        } else {
            showInterstitialAd();//默认先oppo插屏
        }


    }

    /**
     * Same walk over the noble pool, but exhaustion, a null pool or any exception hands control to
     * showChapin.
     */
    public void showNobleInterstitialAd(final int IDIndex) {

        AdLogger.log(AdSettings.appConfig.adName, "showNobleInterstitialAd >>>>>>>>" + "nativeStyleLevel=" + nativeStyleLevel);
        try {
            nativeStyleLevel = AdSettings.getInt("native_style_level"); // 原生广告样式
        } catch (Exception e) {
            nativeStyleLevel = 3;
            e.printStackTrace();
        }

        //打开第一个原生广告，未加载好时再尝试下一个广告
        try {
            if (noblelist == null) {
                this.initNobleNativeInterstitial();
            }

            if (noblelist != null) {
                ((Activity) _app).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // 打开原生插屏广告
                        if (preLoadAd) {
                            if (noblelist != null && noblelist.size() > IDIndex) {
                                NativeInterstitialController nativeInterstitialHolder = noblelist.get(IDIndex);
                                if (nativeInterstitialHolder.isLoaded) {
                                    nativeInterstitialHolder.showInterstitial();
                                    return;
                                } else {
                                    nativeInterstitialHolder.loadAd();//加载广告，再尝试下一个广告
                                    showNobleInterstitialAd(IDIndex + 1);
                                    return;
                                }

                            } else {
                                if (AdSettings.hasKey("checkPermissions")) {
                                    if ("no_ad".equals(AdSettings.getString("checkPermissions"))) {
                                        // android  6.0   获取权限
                                        checkAndRequestPermissions();
                                    }
                                }
                                // This path requests permissions only for checkPermissions
                                // "no_ad"; showChapin requests them for "start_ad", so at most one
                                // of the two applies.
                                showChapin();
                            }
                        } else {
                            if (noblelist != null && noblelist.size() > IDIndex) {
                                NativeInterstitialController nativeInterstitialHolder = noblelist.get(IDIndex);
                                nativeInterstitialHolder.loadAd();
                                return;
                            } else {
                                if (AdSettings.hasKey("checkPermissions")) {
                                    if ("no_ad".equals(AdSettings.getString("checkPermissions"))) {
                                        // android  6.0   获取权限
                                        checkAndRequestPermissions();
                                    }
                                }

                                showChapin();
                            }
                        }
                        _iAdListeners.reportEvent(AdEventConfig.key.native_noble_intersititial_no_data, AdEventConfig.native_noble_intersititial_no_data);
                    }
                });
            } else {

                showChapin();
            }

        } catch (Exception e) {
            showChapin();
        }

    }

    /**
     * Tells every native banner controller to show at the given size on the UI thread; with no
     * pool, nothing happens.
     */
    public void visibleBanner(final int st_banner_height, final int st_banner_width) {
        // 初始化手动布局
        try {

            ((Activity) _app).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (bannerList != null) {
                        for (int i = 0; i < bannerList.size(); i++) {
                            NativeBannerController nativeBannerController = bannerList.get(i);
                            nativeBannerController.visible(st_banner_height, st_banner_width);
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hides every native banner and, if the container has children, removes them and makes it
     * invisible; unlike hideBanner(String), it leaves the flags and the refresh timer alone.
     */
    public void hideBanner() {
        // 初始化手动布局
        try {

            ((Activity) _app).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (bannerList != null) {
                        for (int i = 0; i < bannerList.size(); i++) {
                            NativeBannerController nativeBannerController = bannerList.get(i);
                            nativeBannerController.hide();
                        }
                    }
                    if (bannerContainer != null) {
                        if (bannerContainer.getChildCount() > 0) {
                            bannerContainer.removeAllViews();
                            bannerContainer.setVisibility(View.INVISIBLE);
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only makes the container invisible and keeps its views.
     */
    public void hideDefaultBanner() {
        try {
            ((Activity) _app).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (bannerContainer != null) {
                        bannerContainer.setVisibility(View.INVISIBLE);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showFloatIcon(int top_y, int right_x) {
    }

    /**
     * Rebuilds the full-screen video pool from unified_intersititial_video_pos_id; each holder
     * gets this adapter and its index so it can continue the walk.
     */
    public void initInterstitialVideo() {
        try {
            this.interstitialVideoList = new ArrayList<>();
            final JSONArray posId = AdSettings.getJSONArray("unified_intersititial_video_pos_id");

            if (posId != null) {
                for (int i = 0; i < posId.length(); ++i) {
                    AdLogger.log(AdSettings.appConfig.adName, "全屏视频 :" + ((String) posId.get(i)));

                    InterstitialVideoHolder interstitialVideoHolder = new InterstitialVideoHolder((Activity) _app, this, (String) posId.get(i), i);
                    this.interstitialVideoList.add(interstitialVideoHolder);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Walks the video pool: a holder whose ad exists and is ready is shown; otherwise its ad is
     * reloaded and the holder's adapter continues at the holder's index + 1.
     */
    public void showInterstitialVideo(final int IDIndex) {

        try {

            this._iAdListeners.reportEvent(AdEventConfig.key.intersititial_video_request, AdEventConfig.intersititial_video_request);
            if (this.interstitialVideoList != null) {
                ((Activity) _app).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (interstitialVideoList != null && interstitialVideoList.size() > IDIndex) {
                            InterstitialVideoHolder interstitialVideoHolder = interstitialVideoList.get(IDIndex);

                            if (interstitialVideoHolder.interstitialVideoAd != null && interstitialVideoHolder.isReady) {
                                interstitialVideoHolder.interstitialVideoAd.showAd();
                                AdLogger.log(AdSettings.appConfig.adName, "播放视频广告");
                            } else {
                                interstitialVideoHolder.interstitialVideoAd.loadAd();// 再次请求广告
                                interstitialVideoHolder.oppoAd.showInterstitialVideo(interstitialVideoHolder.index + 1);

                            }
                        } else {
                            // The native interstitial fallback fires only for the "video" or "out"
                            // markers and clears them first, so a plain request that ends here
                            // only reports no data.
                            if ("video".equals(full_first_ad) || "out".equals(full_first_ad)) {
                                full_first_ad = "";
                                showNativeInterstitialAd(0);
                            }

                            _iAdListeners.reportEvent(AdEventConfig.key.intersititial_video_no_data, AdEventConfig.intersititial_video_no_data);
                        }
                    }
                });
            } else {
                // With a null pool, this request goes to a native interstitial, and the pool is
                // built for later calls.
                showNativeInterstitialAd(0);
                this.initInterstitialVideo();
            }
        } catch (Exception e) {
            showNativeInterstitialAd(0);
            e.printStackTrace();
        }
    }

    @Override
    public void showNativeIcon(final String location_name) {
    }

    @Override
    public void showPrivacyAgreement() {
        showPrivacyDialog();
    }


    @Override
    public void gotoMiniGameIntent() {
        // Opens a fixed URI with ACTION_VIEW; _app is an Activity, so no new-task flag is needed,
        // unlike the settings intent in showChapin.
        Uri uri = Uri.parse("hap://game/com.example.minigame.nearme.gamecenter");

        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        this._app.startActivity(intent);
    }

    @Override
    public void gotoYSIntent() {
        // Opens a fixed store URI with ACTION_VIEW from the Activity.
        Uri uri = Uri.parse("market://details?id=com.example.sampleapp.nearme.gamecenter");
        this._app.startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

    /**
     * Hides the banner first so it is not shown next to the interstitial, then lets the shared
     * InterstitialHelper start at index 0.
     */
    public void showInterstitialAd() {
        this._iAdListeners.reportEvent(AdEventConfig.key.intersititial_request, AdEventConfig.intersititial_request);
        this.hideBanner();
        if (this._autoInterstitalAd == null) {
            this._autoInterstitalAd = new InterstitialHelper((Activity) _app, this, 0);
        }
        this._autoInterstitalAd.showInterstitial(0);
    }

    public void showAdBanner() {

        try {
            // Hiding first removes native banner views from the container before the helper banner
            // loads.
            this.hideBanner(); // 关闭原来 banner

            if (this._autoBannerAd == null) {
                this._autoBannerAd = new BannerHelper((Activity) _app, this, 0);
            }

            this._autoBannerAd.loadBannerAt(0); // 展示自动刷新 banner
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void getVerifiedInfo() {
    }

    /**
     * Builds the native banner pool, each controller created at height 180 with its index, then
     * loads per-location banner configs and also builds the reward and full-screen video pools, so
     * this one call sets up all three.
     */
    @Override
    public void initNativeBanner() {
        try {
            this.bannerList = new ArrayList<>();
            JSONArray posId = AdSettings.getJSONArray("native_banner_pos_id");
            if (posId != null) {
                for (int i = 0; i < posId.length(); ++i) {
                    AdLogger.log(AdSettings.appConfig.adName, "原生bannerID :" + ((String) posId.get(i)));
                    NativeBannerController nativeBannerController = new NativeBannerController(this, (Activity) _app, (String) posId.get(i), 180, i);
                    this.bannerList.add(nativeBannerController);
                }

            }
            this.initArrayJsonObject();//初始化banner 配置


            this.initRewardVideo();
            this.initInterstitialVideo(); // 全屏视频
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Indexes native_banner_configs by location; a duplicate location keeps the last entry, and a
     * malformed entry ends the loop, keeping the entries read before it.
     */
    public void initArrayJsonObject() {
        try {
            final JSONArray posId = AdSettings.getJSONArray("native_banner_configs");
            if (posId != null) {
                for (int i = 0; i < posId.length(); ++i) {
                    JSONObject banner_config = (JSONObject) posId.get(i);
                    bannerConfig.put(banner_config.getString("location"), banner_config);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces the pool with an empty list and schedules one holder per id after
     * polling_interval_time ms. All are posted with the same delay at the same moment, so they run
     * in posting order and list positions match indices. Until then the list is empty, and
     * showRewardVideoAd reports no video.
     */
    public void initRewardVideo() {
        try {
            this.rewardVideoList = new ArrayList<>();
            final JSONArray posId = AdSettings.getJSONArray("video_pos_id");
            if (posId != null) {
                for (int i = 0; i < posId.length(); ++i) {
                    final int index = i;
                    // Each Handler binds to the calling thread's looper, so the holders are
                    // created on that thread.
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                AdLogger.log(AdSettings.appConfig.adName, "激励视频 :" + ((String) posId.get(index)));
                                RewardVideoHolder rewardVideoHolder = new RewardVideoHolder((Activity) _app, _OppoAd, (String) posId.get(index), index);
                                rewardVideoList.add(rewardVideoHolder);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                    }, AdSettings.getInt("polling_interval_time")); // 轮询间隔
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Walks reward holders from IDIndex, showing the first ready one and reporting
     * video_show_success. An unready holder reloads, and the walk continues at its index + 1
     * through its adapter. Past the end, the game gets reportFailure and a no-data event.
     */
    public void showRewardVideoAd(final int IDIndex) {
        if (this.rewardVideoList == null) {
            this.initRewardVideo();
        }
        if (this.rewardVideoList != null) {
            ((Activity) this._app).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AdLogger.log(AdSettings.appConfig.adName, IDIndex + ":Native: 激励视频 >>>> " + "showRewardVideoAd ");

                    // 打开激励视频广告
                    if (rewardVideoList != null && rewardVideoList.size() > IDIndex) {
                        AdLogger.log(AdSettings.appConfig.adName, IDIndex + "Native: 激励视频 ");
                        RewardVideoHolder rewardVideoHolder = rewardVideoList.get(IDIndex);
                        if (rewardVideoHolder.rewardVideoAd.isReady()) {
                            rewardVideoHolder.rewardVideoAd.showAd();
                            rewardVideoHolder.oppoAd._iAdListeners.reportEvent(AdEventConfig.key.video_show_success, AdEventConfig.video_show_success);
                            AdLogger.log(AdSettings.appConfig.adName, "播放视频广告");
                            return;
                        } else {
                            AdLogger.log(AdSettings.appConfig.adName, "播放视频失败");
                            rewardVideoHolder.rewardVideoAd.loadAd(); // 再次请求广告
                            rewardVideoHolder.oppoAd.showRewardVideoAd(rewardVideoHolder.index + 1);
                        }
                    } else {
                        _iAdListeners.reportFailure("Video", "暂无视频广告");
                        _iAdListeners.reportEvent(AdEventConfig.key.video_no_data, AdEventConfig.video_no_data);
                    }

                }
            });
        } else {
            this._iAdListeners.reportFailure("Video", "暂无视频广告");
        }
    }

    /**
     * Age of a timestamp in whole seconds; with millisecond times, (1700000 - 1000000) / 1000
     * gives 700.
     */
    private long getNowTimeInterval(long interstitialVideoReadyTime) {
        return (AdSettings.getCurrentTime() - interstitialVideoReadyTime) / 1000;
    }

    /**
     * True when the stored ready time for the type is older than adOverdueTime. Ordinal 0 reads
     * defaultVideoIsReadyTime and 1 reads interstitialVideoAdReadyTime; other ordinals keep 0 and
     * return false. Example: 700 > 600 returns true, and exactly 600 does not, because the test is
     * strictly greater.
     */
    public boolean checkAdIsOverdu(final AdVideoType adVideoType) {
        // 初始化时间的
        long readyTime = 0L;
        switch (adVideoType.ordinal()) {
            case 0:
                readyTime = this.defaultVideoIsReadyTime;
                break;

            case 1:
                readyTime = this.interstitialVideoAdReadyTime;

                break;
        }
        if (readyTime < 1) {
            return false;
        }
        AdLogger.log(AdSettings.appConfig.adName, "间隔时间>>>>>>>>>>" + getNowTimeInterval(readyTime));
        if (this.getNowTimeInterval(readyTime) > this.adOverdueTime) {
            return true;
        }
        return false;
    }

    private void checkAndRequestPermissions() {
        // Only permissions that are not yet granted are collected, and the request is sent only if
        // at least one is missing. The list is cleared first, so each call asks only for what is
        // missing now.
        mNeedRequestPMSList.clear();
        // The five permissions are checked in a fixed order, which is also their order in the
        // request array.
        if (ContextCompat.checkSelfPermission(_app, Manifest.permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED) {
            mNeedRequestPMSList.add(Manifest.permission.READ_PHONE_STATE);
        }
        if (ContextCompat.checkSelfPermission(_app, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            mNeedRequestPMSList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        if (ContextCompat.checkSelfPermission(_app, Manifest.permission.INTERNET)
                != PackageManager.PERMISSION_GRANTED) {
            mNeedRequestPMSList.add(Manifest.permission.INTERNET);
        }

        if (ContextCompat.checkSelfPermission(_app, Manifest.permission.WRITE_CALENDAR)
                != PackageManager.PERMISSION_GRANTED) {
            mNeedRequestPMSList.add(Manifest.permission.WRITE_CALENDAR);
        }

        if (ContextCompat.checkSelfPermission(_app, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            mNeedRequestPMSList.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }

        // When all five are granted, no request is made.
        if (mNeedRequestPMSList.size() != 0) {
            String[] permissions = new String[mNeedRequestPMSList.size()];
            mNeedRequestPMSList.toArray(permissions);
            ActivityCompat.requestPermissions(((Activity) _app), permissions, REQUEST_PERMISSIONS_CODE);
        }

    }

    /**
     * Builds the dialog from ysxy_layout with four tappable texts and keeps it in privacyDialog so
     * the agree button can dismiss it.
     */
    private void showPrivacyDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(_app);
        final View view = ((Activity) _app).getLayoutInflater().inflate(ResLayouts.ysxy_layout, null);

        TextView ysxy = (TextView) view.findViewById(ResIds.text5);
        ysxy.setClickable(true);
        ysxy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(_app, WebActivity.class);
                _app.startActivity(intent);
                // Viewing the privacy policy already saves ysxy as "true", the same value the
                // agree button writes.
                SpUtil.editor.putString("ysxy", "true").commit();
                Log.w(AdSettings.appConfig.adName, "showDialogYsxy: 查看隐私政策 ");
            }
        });

        TextView userText = (TextView) view.findViewById(ResIds.userText);
        userText.setClickable(true);
        userText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(_app, WebActivity.class);
                // The jumpType extra marks the user agreement; the privacy link sends no extra.
                intent.putExtra("jumpType", "userText");
                _app.startActivity(intent);

                Log.w(AdSettings.appConfig.adName, "showDialogYsxy: 查看用户协议 ");
            }
        });

        TextView no = (TextView) view.findViewById(ResIds.dialog_no);
        no.setClickable(true);
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    HashMap<String, Object> eventParams = new HashMap<>();
                    eventParams.put("index", 1);
                    AdSettings.trackEvent("ysxy_no", eventParams);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                Log.w(AdSettings.appConfig.adName, "showDialogYsxy: 不同意隐私政策 退出游戏 ");
                // Declining only records an event and shows a toast; this handler does not dismiss
                // the dialog.
                Toast toast = Toast.makeText(_app, "您需要阅读并同意才可以使用本应用", Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
        });

        TextView yes = (TextView) view.findViewById(ResIds.dialog_yes);
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SpUtil.editor.putString("ysxy", "true").commit();

                if (privacyDialog != null) {
                    privacyDialog.dismiss();
                }
                Log.w(AdSettings.appConfig.adName, "showDialogYsxy: 同意隐私政策继续游戏 ");

            }
        });


        builder.setView(view);


        privacyDialog = builder.show();


        // In any orientation other than portrait, the window wraps its width and gets a fixed 350
        // dp height.
        if (!AdSettings.appConfig.screenOrientation.equals("portrait")) {
            privacyDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, AdApplication.dip2px(_app, 350f));

        }


    }

    /**
     * Returns the app label from labelRes; a null context or any failure, such as a missing label
     * resource, gives an empty string, which then becomes the splash title.
     */
    public String getAppName(Context context) {
        if (context == null) {
            return "";
        }
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            int labelRes = packageInfo.applicationInfo.labelRes;
            return context.getResources().getString(labelRes);
        } catch (Throwable e) {
            return "";
        }
    }

    /**
     * Creates a portrait splash for the id at IDIndex in splash_pos_id with a 3000 ms fetch
     * timeout. Example with two ids that both fail: 0, then 1, then index 2 is out of range, so
     * "splash" leads to a native interstitial and "out" to the video.
     */
    final void portraitSplashAd(final int IDIndex) {

        try {
            final JSONArray posId = AdSettings.getJSONArray("splash_pos_id");
            AdLogger.log(AdSettings.appConfig.adName, IDIndex + ":Native: 开屏广告 >>>> " + "showNativeInterstitialAd " + posId.length());
            // 打开开屏广告
            if (posId.length() > IDIndex) {
                String splash_pos_id = (String) posId.get(IDIndex);
                Log.d("doRestart", "doRestart:>>>>解锁开屏 splash_pos_id：" + splash_pos_id);

                SplashAdParams params = new SplashAdParams.Builder()
                        .setFetchTimeout(3000)//开屏超时时间，单位是毫秒
                        .setShowPreLoadPage(false)
                        .setTitle(getAppName(_app))
                        .setDesc("超好玩的游戏")//开屏描述
                        .build();

                // The two onAdFailed overloads differ: only the one with a reason string moves to
                // the next id, while the one with a code only reports.
                portraitSplash = new SplashAd(((Activity) _app), splash_pos_id, new ISplashAdListener() {
                    @Override
                    public void onAdDismissed() {
                        if (portraitSplash != null) {
                            portraitSplash.destroyAd();
                            portraitSplash = null;
                        }

                    }

                    @Override
                    public void onAdFailed(String reason) {
                        if (portraitSplash != null) {
                            portraitSplash.destroyAd();
                            portraitSplash = null;
                        }
                        portraitSplashAd(IDIndex + 1);

                    }

                    @Override
                    public void onAdFailed(int code, String msg) {
                        _iAdListeners.reportEvent(AdEventConfig.key.jiesuo_splash_show_error, AdEventConfig.jiesuo_splash_show_error + "开屏ID" + splash_pos_id + "code=" + code + "msg=" + msg);
                    }

                    @Override
                    public void onAdShow(String adId) {

                        _iAdListeners.reportEvent(AdEventConfig.key.jiesuo_splash_show_success, AdEventConfig.jiesuo_splash_show_success);

                    }

                    @Override
                    public void onAdShow() {
                        // Clearing the marker once a splash shows means a later walk past the last
                        // id triggers no fallback for this request.
                        full_first_ad = "";

                    }

                    @Override
                    public void onAdClick() {
                        _iAdListeners.reportEvent(AdEventConfig.key.jiesuo_splash_click_success, AdEventConfig.jiesuo_splash_click_success);

                    }
                }, params);


            } else {

                if ("splash".equals(full_first_ad)) {
                    full_first_ad = "";
                    showNativeInterstitialAd(0);
                } else if ("out".equals(full_first_ad)) {
                    full_first_ad = "";
                    showInterstitialVideo(0);
                }
                _iAdListeners.reportEvent(AdEventConfig.key.jiesuo_splash_no_data, AdEventConfig.jiesuo_splash_no_data);
            }
        } catch (Exception e) {
            // Any exception, including an absent id array, goes straight to a native interstitial
            // without checking the marker.
            showNativeInterstitialAd(0);
        }


    }

    /**
     * Landscape twin of portraitSplashAd using LandSplashAd and landscapeSplash, with the same
     * walk over splash_pos_id and the same markers and fallbacks.
     */
    final void landscapeSplashAd(final int IDIndex) {

        try {
            final JSONArray posId = AdSettings.getJSONArray("splash_pos_id");
            AdLogger.log(AdSettings.appConfig.adName, IDIndex + ":Native: 开屏广告 >>>> " + "showNativeInterstitialAd " + posId.length());
            // 打开开屏广告
            if (posId.length() > IDIndex) {
                String splash_pos_id = (String) posId.get(IDIndex);
                Log.d("doRestart", "doRestart:>>>>解锁开屏 adConfig.splash_pos_id：" + splash_pos_id);

                SplashAdParams params = new SplashAdParams.Builder()
                        .setFetchTimeout(3000)//开屏超时时间，单位是毫秒
                        .setShowPreLoadPage(false)
                        .setTitle(getAppName(_app))
                        .setDesc("最好玩的超休闲游戏").build();

                landscapeSplash = new LandSplashAd(((Activity) _app), splash_pos_id, new ISplashAdListener() {
                    @Override
                    public void onAdDismissed() {
                        if (landscapeSplash != null) {
                            landscapeSplash.destroyAd();
                            landscapeSplash = null;
                        }

                    }

                    @Override
                    public void onAdFailed(String reason) {
                        if (landscapeSplash != null) {
                            landscapeSplash.destroyAd();
                            landscapeSplash = null;
                        }
                        // As in the portrait version, only this overload moves on to the next
                        // splash id.
                        landscapeSplashAd(IDIndex + 1);

                    }

                    @Override
                    public void onAdFailed(int code, String msg) {
                        _iAdListeners.reportEvent(AdEventConfig.key.jiesuo_splash_show_error, AdEventConfig.jiesuo_splash_show_error + "开屏ID" + splash_pos_id + "code=" + code + "msg=" + msg);

                    }

                    @Override
                    public void onAdShow(String adId) {

                        _iAdListeners.reportEvent(AdEventConfig.key.jiesuo_splash_show_success, AdEventConfig.jiesuo_splash_show_success);

                    }

                    @Override
                    public void onAdShow() {
                        full_first_ad = "";

                    }

                    @Override
                    public void onAdClick() {
                        _iAdListeners.reportEvent(AdEventConfig.key.jiesuo_splash_click_success, AdEventConfig.jiesuo_splash_click_success);

                    }
                }, params);


            } else {

                if ("splash".equals(full_first_ad)) {
                    full_first_ad = "";
                    showNativeInterstitialAd(0);
                } else if ("out".equals(full_first_ad)) {
                    full_first_ad = "";
                    showInterstitialVideo(0);
                }

                _iAdListeners.reportEvent(AdEventConfig.key.jiesuo_splash_no_data, AdEventConfig.jiesuo_splash_no_data);
            }
        } catch (Exception e) {
            showNativeInterstitialAd(0);
        }


    }

}
