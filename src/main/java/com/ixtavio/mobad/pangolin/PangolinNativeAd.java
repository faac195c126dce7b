/*
 * Wraps one loaded SDK native ad object so the app's native-ad interface can read its texts,
 * images and creative type and bind it to views. bindToView registers the caller's container and
 * clickable views with the SDK and records them in viewList and adContainer. bindMediaView then
 * adds the media container to that list, registers again, attaches a video listener and places the
 * SDK's ad view in the media container. The shared interactionListener turns SDK show and
 * creative-click callbacks into AdReporter reports and InteractionListener calls, using the shown
 * and clicked flags to mark the first of each. release removes the ad view that bindMediaView
 * placed.
 */
package com.ixtavio.mobad.pangolin;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bykv.vk.openvk.TTImage;
import com.bykv.vk.openvk.TTNtObject;
import com.bykv.vk.openvk.TTVfObject;
import com.ixtavio.cmn.an.log.LogTool;
import com.ixtavio.mobad.ad.nativead.InteractionListener;
import com.ixtavio.mobad.ad.nativead.LogoImageInfo;
import com.ixtavio.mobad.ad.nativead.LogoInfo;
import com.ixtavio.mobad.ad.nativead.MediaListener;
import com.ixtavio.mobad.ad.nativead.NativeAdData;
import com.ixtavio.mobad.service.report.AdReporter;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapts a loaded TTVfObject to NativeAdData. Its show goes once to the InteractionListener and to
 * AdReporter; a creative click goes once to the listener and every time to AdReporter.
 */
public class PangolinNativeAd implements NativeAdData {

  public TTVfObject ttAd;
  public LogoInfo logo;
  public List<LogoInfo> icons;
  public List<LogoInfo> images;
  public FrameLayout mediaContainer;
  public FrameLayout adContainer;
  public MediaListener mediaListener;
  public InteractionListener adListener;
  /**
   * shown and clicked start false and are only ever set to true, so each records whether the first
   * show or creative click has already happened for this object.
   */
  public boolean shown = false;
  public boolean clicked = false;
  public String requestId;
  public String posId;
  public View adView;

  /**
   * Collects every view passed to bindToView plus the media container; bindMediaView registers
   * this whole list as both the click views and the creative views.
   */
  public List<View> viewList = new ArrayList<>();

  public PangolinNativeAd(TTVfObject ttAd, String posId, LogoInfo logoInfo, String requestId) {
    this.ttAd = ttAd;
    this.logo = logoInfo;
    this.posId = posId;
    this.requestId = requestId;
  }

  /**
   * The same listener is passed to every registerViewForInteraction call in both bind methods, so
   * all registered views report through these callbacks.
   */
  public TTNtObject.AdInteractionListener interactionListener = new TTNtObject.AdInteractionListener() {

    @Override
    public void onClicked(View view, TTNtObject ttNtObject) {
      LogTool.debug("TTNativeAdData", "TTNativeAdData onAdClicked");

    }

    @Override
    public void onCreativeClick(View view, TTNtObject ttNtObject) {
      LogTool.debug("TTNativeAdData", "TTNativeAdData onAdCreativeClick");
      // Action and style are both derived from the interaction type the SDK reports for the
      // clicked ad.
      int adAction = InteractionMapper.getAdAction(ttNtObject.getInteractionType());
      int style = InteractionMapper.getStyle(ttNtObject.getInteractionType());
      // The last argument is true only on the first creative click, because clicked is still false
      // then; later clicks are still reported, but with false.
      AdReporter.getInstance().reportClick(posId, "pangolin", requestId,adAction,style,!clicked);
      if (adListener != null && !clicked) {
        clicked = true;
        if (view != null) {
          // When the SDK supplies a view, onClick is posted to that view's main looper, and
          // adListener is checked again inside the runnable because setInteractionListener may
          // replace it before the post runs.
          new Handler(view.getContext().getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
              if (adListener != null) {
                adListener.onClick();
              }
            }
          });
        } else {
          adListener.onClick();
        }
      }
      // Set with or without a listener, so later clicks are reported as repeats.
      clicked = true;
    }

    @Override
    public void onShow(TTNtObject ttNtObject) {
      LogTool.debug("TTNativeAdData", "TTNativeAdData onAdShow");
      // The flag makes the report and onShow happen once even if the SDK calls onShow again;
      // !shown is always true at this point, so the report is marked as the first show.
      if (!shown) {
        AdReporter.getInstance().reportShow(posId, "pangolin", requestId,!shown);
        shown = true;
        if (adListener != null) {
          adListener.onShow();
        }
      }
    }


  };

  /**
   * 返回广告文本内容（主标题）
   */
  @Override
  public String getTitle() {
    return ttAd.getTitle();
  }

  /**
   * 返回广告文本内容（副标题）
   */
  @Override
  public String getDescription() {
    return ttAd.getDescription();
  }

  /**
   * icon素材地址
   */
  @Override
  public List<LogoInfo> getIconList() {
    // Built lazily on the first call and cached; if the ad has no icon, icons stays null and null
    // is returned, so the next call asks the SDK again.
    if (icons != null) return icons;
    if (ttAd.getIcon() != null) {
      icons = new ArrayList<LogoInfo>();
      icons.add(new LogoImageInfo(ttAd.getIcon().getImageUrl(), ""));
    }
    return icons;
  }

  /**
   * 图片素材地址
   */
  @Override
  public List<LogoInfo> getImageList() {
    // Cached after the first conversion; a null image list from the SDK leaves images null, so the
    // conversion is retried on the next call.
    if (images != null) return images;
    images = convertImages(ttAd.getImageList());
    return images;
  }

  /**
   * 返回广告素材类型
   */
  @Override
  public int getCreativeType() {
    // Maps the SDK image mode to this library's creative type; for example, mode 3 returns 6, and
    // any mode outside 2 through 5 returns 0.
    switch (ttAd.getImageMode()) {
      case 2:
        return 7;
      case 3:
        return 6;

      case 4:
        return 8;
      case 5:
        return 13;
      default:
        return 0;
    }
  }

  @Override
  public int getVideoDuration() {
    // Multiplies the SDK duration by 1000 and truncates it to an int; for example, 15.5 gives
    // 15500.
    return (int) (ttAd.getVideoDuration() * 1000);
  }

  /**
   * logo信息
   */
  @Override
  public LogoInfo getLogo() {
    return logo;
  }

  /**
   * 是否包含广告标识
   */
  @Override
  public boolean hasAdFlag() {
    return true;
  }

  /**
   * 返回广告标识内容
   */
  @Override
  public String getAdFlagText() {
    return "";
  }

  /**
   * 返回按钮文案
   */
  @Override
  public String getButtonText() {
    return ttAd.getButtonText();
  }

  /**
   * 注销Ad
   */
  @Override
  public void release() {
    // Only undoes the view placement done by bindMediaView; the SDK registrations and the video
    // listener are left in place.
    if (mediaContainer != null && adView != null) {
      mediaContainer.removeView(adView);
    }
  }

  private void notifyAdFailed(final int code, final String msg) {
    LogTool.debug("TTNativeAdData", "notifyOnAdFailed code=" + code + ",msg=" + (msg != null ? msg : "null"));
    if (mediaListener != null) {
      // The error is always delivered on the main looper, whatever thread calls this, and
      // mediaListener is read when the runnable runs.
      new Handler(Looper.getMainLooper()).post(new Runnable() {
        @Override
        public void run() {
          mediaListener.onError(code, msg != null ? msg : "");
        }
      });
    }
  }

  private List<LogoInfo> convertImages(List<TTImage> list) {
    // Returns null rather than an empty list for null input; getImageList relies on this to leave
    // its cache unset.
    if (list == null) return null;
    List<LogoInfo> res = new ArrayList<>();
    for (TTImage image : list) {
      res.add(new LogoImageInfo(image.getImageUrl(), ""));
    }
    return res;
  }


  @Override
  public void bindMediaView(Context context, FrameLayout mediaContainer, MediaListener mediaListener) {

    // A null listener keeps any listener stored by an earlier call instead of clearing it.
    if (mediaListener != null) {
      this.mediaListener = mediaListener;
    }


    // adContainer is set only by bindToView, so bindToView must run before this method or
    // binding fails with 10210.
    if (mediaContainer == null || adContainer == null) {
      notifyAdFailed(10210, "MediaView constainer is null");
      return;
    }

    // This return and the null-container return above both happen before the field is stored, so a
    // failed bind does not change what release removes.
    if (ttAd == null) {
      return;
    }
    if (viewList != null) {
      // The container is added only once, even across repeated calls, and then the full list is
      // registered again with adContainer so the media area is clickable too.
      if (!viewList.contains(mediaContainer)) {
        viewList.add(mediaContainer);
      }
      ttAd.registerViewForInteraction(adContainer, viewList, viewList, interactionListener);
    }

    this.mediaContainer = mediaContainer;
    // Video errors reach mediaListener with the mapped code in both the code and the message;
    // load, continue, pause and progress events are only logged.
    ttAd.setVideoListener(new TTVfObject.VideoVfListener() {
      @Override
      public void onVideoLoad(TTVfObject ttAd) {
        LogTool.debug("TTNativeAdData", "TTNativeAdData onVideoLoad");
      }

      @Override
      public void onVideoError(int errorCode, int extraCode) {
        LogTool.debug("TTNativeAdData", "TTNativeAdData onVideoError");
        if (PangolinNativeAd.this.mediaListener != null) {
          PangolinNativeAd.this.mediaListener.onError(ErrorCodeMapper.map(errorCode), "tt errorCode:" + ErrorCodeMapper.map(errorCode) + ",error msg:" + extraCode);
        }

      }

      @Override
      public void onVideoStartPlay(TTVfObject ttAd) {
        LogTool.debug("TTNativeAdData", "TTNativeAdData onVideoAdStartPlay");
        if (PangolinNativeAd.this.mediaListener != null) {
          PangolinNativeAd.this.mediaListener.onVideoStart();
        }
      }

      @Override
      public void onVideoContinuePlay(TTVfObject ttAd) {
        LogTool.debug("TTNativeAdData", "TTNativeAdData onVideoAdContinuePlay");
      }

      @Override
      public void onVideoPaused(TTVfObject ttAd) {
        LogTool.debug("TTNativeAdData", "TTNativeAdData onVideoAdPaused");
      }

      @Override
      public void onVideoComplete(TTVfObject ttAd) {
        LogTool.debug("TTNativeAdData", "TTNativeAdData onVideoAdComplete");
        if (PangolinNativeAd.this.mediaListener != null) {
          PangolinNativeAd.this.mediaListener.onVideoComplete();
        }
      }


      @Override
      public void onProgressUpdate(long current, long duration) {
        LogTool.debug("TTNativeAdData", "TTNativeAdData onProgressUpdate");
      }

    });

    // The ad view is fetched after the video listener is set; a null view means nothing is placed
    // in the container.
    adView = ttAd.getAdView();

    if (adView != null) {
      // If the view already sits in this container, nothing changes; if it sits in another one, it
      // is detached first, because a view cannot have two parents.
      if (adView.getParent() != null) {
        if (mediaContainer == adView.getParent()) {
          // 如果已经是这个容器的子View,直接返回
          return;
        }
        ((ViewGroup) adView.getParent()).removeView(adView);
      }
      // Clears whatever the container held before, so the container ends up holding only the ad
      // view.
      mediaContainer.removeAllViews();
      mediaContainer.addView(adView);
    }
  }

  @Override
  public void bindToView(Context context, FrameLayout container, List<View> list) {
    // With a null container or list nothing is registered, and a later bindMediaView will fail
    // because adContainer stays null.
    if (container == null || list == null) {
      return;
    }

    LogTool.debug("TTNativeAdData", "bind to view");
    // Views are appended on every call without deduplication, while only this call's list is
    // registered here.
    viewList.addAll(list);
    adContainer = container;

    ttAd.registerViewForInteraction(container, list, list, interactionListener);
  }

  @Override
  public void setInteractionListener(InteractionListener listener) {
    // A listener set after the first show or click does not receive those events, because shown
    // and clicked stay true.
    this.adListener = listener;
  }
}
