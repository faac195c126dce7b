/*
 * Loads one express interstitial ad from the SDK, renders it and shows it on request. loadAd
 * checks SDK initialization and asks the loader with fixed view and image sizes. On load it keeps
 * only the first object, attaches an interaction listener and calls render. Success is reported
 * only when rendering succeeds; at that point SetupExpressAd is posted to the main looper to store
 * the object that showAd displays. Clicks, shows, dismissals and render failures become AdReporter
 * calls and base-class notifications, and destroy releases the stored SDK object.
 */
package com.ixtavio.mobad.pangolin;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;
import android.view.View;

import com.bykv.vk.openvk.TTNtExpressObject;
import com.bykv.vk.openvk.TTVfNative;
import com.bykv.vk.openvk.TTVfSdk;
import com.bykv.vk.openvk.VfSlot;
import com.ixtavio.cmn.an.log.LogTool;
import com.ixtavio.mobad.ad.callback.AdCallback;
import com.ixtavio.mobad.base.BaseInterstitialAd;
import com.ixtavio.mobad.service.report.AdReporter;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * 穿山甲插屏广告
 */
public class PangolinInterstitialAd extends BaseInterstitialAd {
    private static final String TAG = "f";

    private Context context;
    private String posId;
    private String codeId;
    private TTVfNative nativeLoader;
    /**
     * Null until a render succeeds and SetupExpressAd runs on the main looper, and null again
     * after destroy.
     */
    private TTNtExpressObject expressAd;
    /**
     * Volatile, so a write from an SDK callback is visible to whichever thread reads it next.
     * Nothing in this class resets it, so only this instance's first click is flagged as first.
     */
    private volatile boolean clicked = false;
    private Handler mainHandler;

    public PangolinInterstitialAd(Context context, String posId, String codeId, int appFrom, TTVfNative nativeLoader, AdCallback callback) {
        super(appFrom, callback);
        this.context = context.getApplicationContext();
        this.posId = posId;
        this.codeId = codeId;
        this.nativeLoader = nativeLoader;
        mainHandler = new Handler(this.context.getMainLooper());
    }

    @Override
    public void destroy() {
        super.destroy();
        // Releases the SDK object before dropping the reference. The null check covers a destroy
        // before any render succeeded and a repeated destroy.
        if (expressAd != null) {
            expressAd.destroy();
        }

        this.expressAd = null;
    }

    /**
     * Returns false for a null activity, or while no object is stored: before onRenderSuccess has
     * stored it through SetupExpressAd, or after destroy.
     */
    @Override
    public boolean showAd(Activity activity) {
        if (activity == null) {
            LogTool.d(TAG, "doShow but null activity");
            return false;
        }
        if (expressAd == null) {
            return false;
        }

        expressAd.showInteractionExpressAd(activity);
        return true;
    }

    @Override
    public boolean loadAd(final String requestId) {
        if (!TTVfSdk.isInitSuccess()) {
            AdReporter.getInstance().reportFail(posId, "pangolin", requestId, -20001, 0);
            notifyFail(-1, "tt error not init");
            return true;
        }
        // The express view width of 264 and the 600 by 600 image size are fixed for every
        // interstitial request.
        VfSlot vfSlot = new VfSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setDownloadType(1)
                .setExpressViewAcceptedSize(264.0f, 0f)
                .setImageAcceptedSize(600, 600)
                .build();

        final long startTime = SystemClock.elapsedRealtime();
        nativeLoader.loadItExpressVi(vfSlot, new TTVfNative.NtExpressVfListener() {
            @Override
            public void onError(int code, String errorMessage) {
                LogTool.d(TAG, "TTInterstitialAd onError msg=" + errorMessage);
                AdReporter.getInstance().reportFail(posId, "pangolin", requestId, code, SystemClock.elapsedRealtime() - startTime);
                notifyFail(ErrorCodeMapper.map(code), errorMessage);
            }

            @Override
            public void onNtExpressVnLoad(final List<TTNtExpressObject> list) {
                LogTool.d(TAG, "TTInterstitialAd onNativeExpressAdLoad");
                // A null or empty list and a null first element fail the same way, with the same
                // code and message. Any objects after the first are ignored.
                if (list == null || list.size() <= 0) {
                    AdReporter.getInstance().reportFail(posId, "pangolin", requestId, -20000, SystemClock.elapsedRealtime() - startTime);
                    notifyFail(-1, "tt interaction load empty");
                    return;
                }

                final TTNtExpressObject object = list.get(0);
                if (object == null) {
                    AdReporter.getInstance().reportFail(posId, "pangolin", requestId, -20000, SystemClock.elapsedRealtime() - startTime);
                    notifyFail(-1, "tt interaction load empty");
                    return;
                }
                // The listener is attached before render is called, so the render callbacks below
                // have a listener to reach.
                object.setExpressInteractionListener(new TTNtExpressObject.NtInteractionListener() {
                    @Override
                    public void onClicked(View view, int type) {
                        LogTool.d(TAG, "TTInterstitialAd onAdClicked");
                        // The last argument is true only for the first click on this instance;
                        // clicks one and two send true, then false.
                        AdReporter.getInstance().reportClick(posId, "pangolin", requestId, InteractionMapper.getAdAction(type), InteractionMapper.getStyle(type), !isClicked());
                        setClicked(true);
                        // closeAd is posted to the main handler, so it runs on the main thread
                        // after this click callback returns.
                        getHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                PangolinInterstitialAd.this.closeAd();
                            }
                        });
                    }

                    @Override
                    public void onDismiss() {
                        LogTool.d(TAG, "TTInterstitialAd onAdDismiss");
                        AdReporter.getInstance().reportClose(posId, "pangolin", requestId);
                        dismissAd();
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        LogTool.d(TAG, "TTInterstitialAd onRenderFail");
                        // Render failures are reported with the SDK's error code. Elapsed time
                        // still counts from the original load start.
                        AdReporter.getInstance().reportFail(posId, "pangolin", requestId, code, SystemClock.elapsedRealtime() - startTime);
                        notifyFail(ErrorCodeMapper.map(code), msg);
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        LogTool.d(TAG, "TTInterstitialAd onRenderSuccess");
                        // Success is reported on render rather than on load, so the elapsed time
                        // spans both loading and rendering.
                        AdReporter.getInstance().reportSuccess(posId, "pangolin", requestId, SystemClock.elapsedRealtime() - startTime);
                        // The object is stored only after this post runs, so showAd keeps
                        // returning false until the main looper handles it.
                        new Handler(PangolinInterstitialAd.this.getContext().getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                PangolinInterstitialAd.this.invokeCallable(new SetupExpressAd(object));
                            }
                        });
                    }

                    @Override
                    public void onShow(View view, int type) {
                        LogTool.d(TAG, "TTInterstitialAd onAdShow");
                        AdReporter.getInstance().reportShow(posId, "pangolin", requestId, true);
                        notifyShown();
                    }
                });
                // Starts rendering; onRenderSuccess or onRenderFail above then decides which
                // outcome is reported for this request.
                object.render();
            }
        });
        return true;
    }

    @Override
    public int getType() {
        return 0;
    }

    /**
     * Carries the rendered object into invokeCallable; its call stores that object as expressAd
     * and returns true.
     */
    private class SetupExpressAd implements Callable<Boolean> {
        TTNtExpressObject object;

        SetupExpressAd(TTNtExpressObject object) {
            this.object = object;
        }

        @Override
        public Boolean call() throws Exception {
            setExpressAd(object);
            return true;
        }
    }

    private void setExpressAd(final TTNtExpressObject object) {
        expressAd = object;
    }

    private Handler getHandler() {
        return mainHandler;
    }

    private Context getContext() {
        return context;
    }

    private void setClicked(boolean clicked) {
        this.clicked = clicked;
    }

    private boolean isClicked() {
        return clicked;
    }
}
