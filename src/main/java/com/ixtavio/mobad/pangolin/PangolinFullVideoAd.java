/*
 * Loads one full-screen video ad from the SDK and shows it on request. loadAd checks SDK
 * initialization, builds a 1080 by 1920 slot whose orientation follows the constructor flag, and
 * reports outcome and elapsed time to AdReporter. On a non-null result, onFullVideoLoaded moves to
 * the main looper, attaches an interaction listener and stores the object; only after that can
 * showAd display it. The listener turns SDK show, bar-click, completion and close events into
 * reports, base-class notifications and the FullVideoCallback. destroy clears the stored object,
 * so later shows return false.
 */
package com.ixtavio.mobad.pangolin;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;

import com.bykv.vk.openvk.TTFullVideoObject;
import com.bykv.vk.openvk.TTVfNative;
import com.bykv.vk.openvk.TTVfSdk;
import com.bykv.vk.openvk.VfSlot;
import com.ixtavio.cmn.an.log.LogTool;
import com.ixtavio.mobad.ad.callback.FullVideoCallback;
import com.ixtavio.mobad.base.BaseFullVideoAd;
import com.ixtavio.mobad.service.report.AdReporter;

import java.util.concurrent.Callable;

/**
 * 穿山甲全屏视频广告
 */
public class PangolinFullVideoAd extends BaseFullVideoAd {
    private static final String TAG = "g";

    private Context context;
    private String posId;
    private String codeId;
    /**
     * Fixed at construction; it picks the orientation value sent with every slot this instance
     * builds.
     */
    private final boolean landscape;
    private TTVfNative nativeLoader;
    /**
     * Written only inside the main-looper post in onFullVideoLoaded and cleared by destroy. showAd
     * and onVideoBarClick read it, so both see null before setup finishes and after destroy.
     */
    private TTFullVideoObject fullVideoObject;
    private FullVideoCallback callback;
    /**
     * Records whether a click was already reported for the current object. It is reset to false
     * each time a new object is set up, so only the first click in that span is flagged as first.
     */
    private boolean clicked = false;
    /**
     * Main-looper handler used to post closeAd after a bar click.
     */
    private Handler mainHandler;

    public PangolinFullVideoAd(Activity activity, String posId, String codeId, boolean landscape, int appFrom, TTVfNative ttFullVideoVsLoader, FullVideoCallback callback) {
        super(appFrom, callback);

        // Keeps the application context, so the activity passed in is not stored by this instance.
        this.context = activity.getApplicationContext();
        this.posId = posId;
        this.codeId = codeId;
        this.landscape = landscape;
        this.nativeLoader = ttFullVideoVsLoader;
        this.callback = callback;
        mainHandler = new Handler(context.getMainLooper());
    }

    @Override
    public void destroy() {
        super.destroy();
        fullVideoObject = null;
    }

    /**
     * Returns false for a null activity, or while no object is stored: before onFullVideoLoaded has
     * stored it on the main thread, or after destroy.
     */
    @Override
    public boolean showAd(Activity activity) {
        if (activity == null) {
            LogTool.d(TAG, "doShow but null activity");
            return false;
        }
        if (fullVideoObject == null) {
            return false;
        }

        fullVideoObject.showFullVideoVs(activity);
        return true;
    }

    @Override
    public boolean loadAd(final String requestId) {
        // Same early exit as the feed loader: the failure is reported with zero elapsed time,
        // notified as -1, and the method still returns true.
        if (!TTVfSdk.isInitSuccess()) {
            AdReporter.getInstance().reportFail(posId, "pangolin", requestId, -20001, 0);
            notifyFail(-1, "tt error not init");
            return true;
        }

        // The image size is fixed here for every full-video request rather than taken from the
        // constructor.
        int imgPx = 1080;
        int imgPy = 1920;

        VfSlot fullVideoSlot = new VfSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(imgPx, imgPy)
                .setDownloadType(1)
                .setOrientation(landscape ? 1 : 2)
                .build();

        final long startTime = SystemClock.elapsedRealtime();
        nativeLoader.loadFullVideoVs(fullVideoSlot, new TTVfNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String errorMessage) {
                LogTool.d(TAG, "TTInterstitialVideoAd onError msg=" + errorMessage);
                AdReporter.getInstance().reportFail(posId, "pangolin", requestId, code, SystemClock.elapsedRealtime() - startTime);
                notifyFail(ErrorCodeMapper.map(code), "tt error:" + errorMessage);
            }

            @Override
            public void onFullVideoVsLoad(final TTFullVideoObject fullVideoObject) {
                LogTool.d(TAG, "TTInterstitialVideoAd onFullScreenVideoAdLoad");
                // A null object counts as a failure with its own report code, so the success
                // report below is sent only when there is an ad to set up.
                if (fullVideoObject == null) {
                    AdReporter.getInstance().reportFail(posId, "pangolin", requestId, -20000, SystemClock.elapsedRealtime() - startTime);
                    notifyFail(-1, "tt error with null response");
                    return;
                }

                AdReporter.getInstance().reportSuccess(posId, "pangolin", requestId, SystemClock.elapsedRealtime() - startTime);
                onFullVideoLoaded(fullVideoObject, requestId);
            }

            // Both cache callbacks only log. The object is stored on load, not on cache, so showAd
            // can succeed before the video is cached.
            @Override
            public void onFullVideoCached(TTFullVideoObject ttFullVideoObject) {
                LogTool.d(TAG, "TTInterstitialVideoAd onFullScreenVideoCached");
            }

            @Override
            public void onFullVideoCached() {
                LogTool.d(TAG, "TTInterstitialVideoAd onFullScreenVideoCached");
            }
        });
        return true;
    }

    @Override
    public int getType() {
        return 0;
    }

    private void onFullVideoLoaded(final TTFullVideoObject fullVideoObject, final String requestId) {
        // Posting to the main looper keeps the listener setup and the field write on the main
        // thread, whichever thread the SDK load callback runs on.
        new Handler(context.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                invokeCallable(new Callable<Boolean>() {
                    @Override
                    public Boolean call() throws Exception {
                        // Resets the first-click flag for the new object before its listener is
                        // attached, so none of its events can see the previous object's state.
                        setClicked(false);
                        fullVideoObject.setFullScreenVideoAdInteractionListener(new TTFullVideoObject.FullVideoVsInteractionListener() {
                            @Override
                            public void onSkippedVideo() {
                                LogTool.d(TAG, "TTInterstitialVideoAd onSkippedVideo");
                            }

                            @Override
                            public void onVideoComplete() {
                                LogTool.d(TAG, "TTInterstitialVideoAd onVideoComplete");
                                // Completion reaches the callback only while the ad is not
                                // destroyed and a callback was supplied.
                                if (getStatus() != STATUS_DESTROYED && PangolinFullVideoAd.this.getCallback() != null) {
                                    PangolinFullVideoAd.this.getCallback().onVideoComplete();
                                }
                            }

                            @Override
                            public void onShow() {
                                LogTool.d(TAG, "TTInterstitialVideoAd onAdShow");
                                AdReporter.getInstance().reportShow(posId, "pangolin", requestId, true);
                                notifyShown();
                            }

                            @Override
                            public void onVideoBarClick() {
                                LogTool.d(TAG, "TTInterstitialVideoAd onAdVideoBarClick");
                                // Reads the stored object rather than the load parameter, so a
                                // click after destroy has cleared it is neither reported nor acted
                                // on.
                                TTFullVideoObject ad = PangolinFullVideoAd.this.getFullVideoObject();
                                if (getStatus() != STATUS_DESTROYED && ad != null) {
                                    // The last argument is true only for the first click since
                                    // setup; two bar taps report true, then false. Both
                                    // interaction values are derived from the same SDK interaction
                                    // type.
                                    AdReporter.getInstance().reportClick(posId, "pangolin", requestId, InteractionMapper.getAdAction(ad.getInteractionType()), InteractionMapper.getStyle(ad.getInteractionType()), !isClicked());
                                    setClicked(true);
                                    // closeAd is posted rather than called, so it runs on the main
                                    // thread after this callback returns.
                                    getHandler().post(new Runnable() {
                                        @Override
                                        public void run() {
                                            PangolinFullVideoAd.this.closeAd();
                                        }
                                    });
                                }
                            }

                            @Override
                            public void onClose() {
                                LogTool.d(TAG, "TTInterstitialVideoAd onAdClose");
                                AdReporter.getInstance().reportClose(posId, "pangolin", requestId);
                                // The close is reported before dismissAd runs, so the report
                                // precedes the base class's dismissal handling.
                                PangolinFullVideoAd.this.dismissAd();
                            }
                        });
                        // The object is stored last, so showAd can reach it only once its listener
                        // and download bar are set.
                        fullVideoObject.setShowDownLoadBar(true);
                        setFullVideoObject(fullVideoObject);
                        return true;
                    }
                });
            }
        });
    }

    private TTFullVideoObject getFullVideoObject() {
        return fullVideoObject;
    }

    private void setFullVideoObject(TTFullVideoObject fullVideoObject) {
        this.fullVideoObject = fullVideoObject;
    }

    private Handler getHandler() {
        return mainHandler;
    }

    private FullVideoCallback getCallback() {
        return callback;
    }

    private void setClicked(boolean clicked) {
        this.clicked = clicked;
    }

    private boolean isClicked() {
        return clicked;
    }
}
