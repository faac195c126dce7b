/*
 * Loads one rewarded-video ad through the SDK loader and shows it later. loadAd builds a slot and
 * reports failure or success to AdReporter. On success, postLoaded hops to the main handler, where
 * notifyLoadSuccess gets a Callable that attaches the interaction listener and only then stores
 * the ad in rewardAd. showAd plays rewardAd in the constructor's Activity on the main thread.
 * Without that Activity, it puts the ad in RewardVideoCache under a fresh key and starts a
 * PangolinRewardActivity, which removes the ad by that key and plays it. destroy clears the cache
 * entry, the ad and the activity, and the click and completion callbacks ignore a destroyed state.
 */
package com.ixtavio.mobad.pangolin;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;

import com.bykv.vk.openvk.TTRdVideoObject;
import com.bykv.vk.openvk.TTVfNative;
import com.bykv.vk.openvk.TTVfSdk;
import com.bykv.vk.openvk.VfSlot;
import com.ixtavio.cmn.an.log.LogTool;
import com.ixtavio.cmn.an.transactivity.api.TransActivityCallback;
import com.ixtavio.mobad.ad.request.AdRequestParams;
import com.ixtavio.mobad.base.BaseRewardVideoAd;
import com.ixtavio.mobad.service.report.AdReporter;

import java.util.concurrent.Callable;

/**
 * 穿山甲激励视频
 *
 * Rewarded-video ad loaded through the SDK and shown either in the caller's Activity or, without
 * one, in a transient activity that takes the ad from a key-based cache.
 */

public class PangolinRewardVideoAd extends BaseRewardVideoAd {
  public static final String TAG = "j";
  public Context appContext;
  public Activity activity;
  public String posId;
  public String codeId;
  /**
   * Reset to false each time the load-success Callable runs, so each loaded ad gets its own
   * first-click report.
   */
  public volatile boolean clicked= false;
  public TTRdVideoObject rewardAd;
  public boolean vertical;
  public TTVfNative nativeLoader;
  public String cacheKey;
  public Handler mainHandler;

  public PangolinRewardVideoAd(Context context, String posId, String codeId, boolean vertical,int orientation,TTVfNative loader,AdRequestParams requestParams) {
    super(orientation,requestParams);
    // Only an Activity context is kept for showing in place; any other context sends showAd down
    // the transient-activity path.
    if(context instanceof Activity){
      activity = (Activity) context;
    }
    this.appContext = context.getApplicationContext();
    this.posId = posId;
    this.codeId = codeId;
    this.vertical = vertical;
    this.nativeLoader = loader;
    // The handler is built from the application context's main looper; postLoaded and the click
    // notification go through it.
    this.mainHandler = new Handler(this.appContext.getMainLooper());
  }


  @Override
  public boolean loadAd(final String requestId) {
    // Without SDK init, the failure is reported with zero elapsed time and the method still
    // returns true, so the caller learns of the failure only through notifyLoadFailed.
    if (!TTVfSdk.isInitSuccess()) {
      AdReporter.getInstance().reportFail(posId,"pangolin",requestId,-20001,0L);
      notifyLoadFailed(-1,"tt error not init");
      return true;
    }

    VfSlot slot = new VfSlot.Builder()
        .setCodeId(codeId)
        .setSupportDeepLink(true)
        .setImageAcceptedSize(1080, 1920)
        .setDownloadType(1)
        .setUserID("")
        .setOrientation(vertical?1:2
        )
        .build();
    // The elapsed time since this point goes into both the failure report and the success report
    // from the SDK callbacks.
    final long startTime = SystemClock.elapsedRealtime();
    nativeLoader.loadRdVideoVr(slot, new TTVfNative.RdVideoVfListener() {

      @Override
      public void onError(int code, String msg) {
        LogTool.debug(getTag(), "TTRewardedVideoAd onError msg="+msg);
        AdReporter.getInstance().reportFail(posId,"pangolin",requestId,code,SystemClock.elapsedRealtime() - startTime);
        notifyLoadFailed(ErrorCodeMapper.map(code),"tt,code:"+code+",msg:"+msg);
      }

      @Override
      public void onRdVideoVrLoad(TTRdVideoObject ad) {
        LogTool.debug(getTag(), "TTRewardedVideoAd onRewardVideoAdLoad");
        AdReporter reporter = AdReporter.getInstance();
        // A null ad in the success callback is reported as a failure with its own code instead of
        // being passed on.
        if(ad == null){
          reporter.reportFail(posId,"pangolin",requestId,-20000,SystemClock.elapsedRealtime() - startTime);
          notifyLoadFailed(-1,"tt, load with null ad");
        }else{
          reporter.reportSuccess(posId,"pangolin",requestId,SystemClock.elapsedRealtime() - startTime);
          postLoaded(ad,requestId);
        }
      }

      @Override
      public void onRdVideoCached() {
        LogTool.debug(getTag(), "TTRewardedVideoAd onRewardVideoCached");
      }

      @Override
      public void onRdVideoCached(TTRdVideoObject ad) {
        LogTool.debug(getTag(), "TTRewardedVideoAd onRewardVideoCached");
      }
    });

    return true;
  }

  private String buildCacheKey(){
    // The key is the position id and the current millisecond time joined by an underscore; for
    // example, posId p at time t gives "p_t".
    StringBuilder sb = new StringBuilder();
    sb.append(posId).append("_").append(System.currentTimeMillis());
    return sb.toString();
  }

  @Override
  public boolean showAd(boolean loudSpeaker) {
    // The field is read once, so the scheduled show uses this ad even if destroy nulls rewardAd in
    // the meantime.
    final TTRdVideoObject ad = rewardAd;
    if(ad == null){
      LogTool.debug(TAG,"null tt ad");
      return false;
    }
    if(activity!=null){
      MainThreadRunner.runOnMainThread(new Runnable() {
        @Override
        public void run() {
          // The destroyed state is checked when the Runnable runs, since destroy may happen after
          // scheduling.
          if(getState() == STATE_DESTROYED){
            LogTool.debug(getTag(),"show ad error destroy state");
            return;
          }
          ad.showRdVideoVr(activity);
        }
      });
    }else{
      // Each show creates a new key and keeps it in cacheKey, so destroy can remove an entry the
      // activity never took.
      cacheKey = buildCacheKey();
      RewardVideoCache.put(cacheKey,ad);
      com.ixtavio.cmn.an.transactivity.api.TransActivityLauncher.start(appContext,new PangolinRewardActivity(cacheKey));
    }
    return true;
  }

  @Override
  public boolean isReady() {
    // Ready only while the base state is STATE_LOADED, reached after notifyLoadSuccess runs the
    // Callable.
    return getState() == STATE_LOADED;
  }

  @Override
  public void destroy() {
    super.destroy();
    RewardVideoCache.remove(cacheKey);
    this.rewardAd = null;
    activity = null;
  }

  @Override
  public int getEcpm() {
    // Always reports an eCPM of 0 for this ad.
    return 0;
  }

  private void postLoaded(final TTRdVideoObject ad,final String requestId){
    // Load success is handed on through the main handler, so notifyLoadSuccess is entered on the
    // main thread.
    this.mainHandler.post(new Runnable() {
      @Override
      public void run() {
        notifyLoadSuccess(new Callable<Boolean>() {
          @Override
          public Boolean call() throws Exception {
            clicked = false;
            // The listener is attached before rewardAd is set, so showAd can play an ad only after
            // its callbacks are in place.
            ad.setRdVrInteractionListener(new TTRdVideoObject.RdVrInteractionListener() {
              @Override
              public void onSkippedVideo() {
                LogTool.debug(getTag(), "TTRewardedVideoAd onSkippedVideo");
              }

              @Override
              public void onRdVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                LogTool.debug(getTag(), "TTRewardedVideoAd onRewardVerify");
                // The reward is notified only when verified without an error code.
                if (rewardVerify && errorCode == 0) {
                  notifyReward(new Object[0]);
                }
              }

              @Override
              public void onVideoBarClick() {
                LogTool.debug(getTag(), "TTRewardedVideoAd onAdVideoBarClick");
                int interactionType = 0;
                // Clicks after destroy, or before rewardAd is set, are dropped without a report;
                // rewardAd supplies the interaction type.
                if(getState()==STATE_DESTROYED){
                  return;
                }
                if(rewardAd!=null){
                  interactionType = rewardAd.getInteractionType();
                }else{
                  return;
                }
                // The last argument is true only for the first click after load.
                AdReporter.getInstance().reportClick(posId,"pangolin",requestId,InteractionMapper.getAdAction(interactionType),InteractionMapper.getStyle(interactionType),!clicked);
                clicked = true;
                // notifyClick is posted to the main handler, while the report above is sent on the
                // callback's own thread.
                mainHandler.post(new Runnable() {
                  @Override
                  public void run() {
                    notifyClick(0L);
                  }
                });
              }

              @Override
              public void onClose() {
                LogTool.debug(getTag(), "TTRewardedVideoAd onAdClose");
                // Close is reported first, then notifyClose and notifyDismissed run in that order,
                // with no state check.
                AdReporter.getInstance().reportClose(posId,"pangolin", requestId);
                notifyClose(0L);
                notifyDismissed();
              }

              @Override
              public void onVideoComplete() {
                LogTool.debug(getTag(), "TTRewardedVideoAd onVideoComplete");
                if(getState()==STATE_DESTROYED){
                  return;
                }
                notifyVideoComplete();
              }

              @Override
              public void onVideoError() {
                LogTool.debug(getTag(), "TTRewardedVideoAd onVideoError");
                notifyPlayError("tt, unknown play error");
              }

              @Override
              public void onShow() {
                LogTool.debug(getTag(), "TTRewardedVideoAd onAdShow");
                // Every onShow is reported with true and notified; unlike clicks, shows have no
                // once-only flag here.
                AdReporter.getInstance().reportShow(posId,"pangolin", requestId,true);
                notifyShow();
              }
            });
            rewardAd = ad;
            return true;
          }
        });
      }
    });
  }

  /**
   * Callback for the transient activity. It holds only the cache key, and onCreate removes the ad
   * from the cache, so a second creation with the same key finds nothing and finishes at once.
   */
  public static class PangolinRewardActivity extends TransActivityCallback {
    public String adKey;
    public PangolinRewardActivity(String adKey){
       this.adKey = adKey;
    }

    @Override
    public void onCreate(Activity activity, Bundle savedInstanceState) {
      super.onCreate(activity, savedInstanceState);
      LogTool.debug(getTag(),"onCreate ");
      final TTRdVideoObject ad = RewardVideoCache.remove(adKey);
      if(ad == null){
        LogTool.debug(getTag(),"error null ad");
        activity.finish();
        return;
      }
      ad.showRdVideoVr(activity);
    }

    @Override
    public void finish(Activity activity) {
      super.finish(activity);
      // After the base handling, finish is called on the host activity itself, so the transient
      // activity closes.
      activity.finish();
      LogTool.debug(getTag(),"finish activity");
    }
  }

  /**
   * Static, so the nested activity callback and the ad log under the same TAG.
   */
  public static String getTag() {
    return TAG;
  }
}
