/*
 * Receives the result of a native banner request. After a short delay on a Handler, it fills the
 * owner's banner layout with the first returned ad's icon, texts and close button, then shows the
 * banner and binds the ad for clicks. All state lives on the owner controller and its oppoAd: the
 * current ad, the shown flags and the attempt count. A failed request, or an exception while
 * rendering, calls showNativeBannerAd with attempt + 1, so a failure moves on to the next attempt.
 * The ad's interaction callbacks later clear that same state on error or click.
 */
package app.ad.nativeads;

import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.heytap.msp.mobad.api.listener.INativeAdvanceInteractListener;
import com.heytap.msp.mobad.api.listener.INativeAdvanceLoadListener;
import com.heytap.msp.mobad.api.params.INativeAdFile;
import com.heytap.msp.mobad.api.params.INativeAdvanceData;
import com.heytap.msp.mobad.api.params.NativeAdvanceContainer;
import com.squareup.picasso.Picasso;
import com.velsavex.configs.AdEventConfig;

import base.ads.util.AdLogger;
import base.ads.config.AdSettings;

import java.util.ArrayList;
import java.util.List;

public class NativeBannerLoadListener implements INativeAdvanceLoadListener {
    public final NativeBannerController owner;
    public final String adId;

    /**
     * adId is used only in log and report text; the owner supplies every view and all the state
     * the callbacks read.
     */
    public NativeBannerLoadListener(NativeBannerController owner, String adId) {
        this.owner = owner;
        this.adId = adId;
    }

    @Override
    public void onAdSuccess(final List<INativeAdvanceData> nativeAdvanceDatas) {
        // 延迟显示Banner
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    // If the banner was hidden during the delay, nothing is drawn and no retry
                    // follows.
                    if (owner.oppoAd.isHideBanner) {
                        return;
                    }
                    // With this setting on, an interstitial on screen wins: the banner is hidden
                    // and this ad is dropped without a retry.
                    if (AdSettings.getBoolean("isInterstitalhideBanner")) {
                        if (owner.oppoAd.isShowInterstitial) {
                            //插屏正在显示时隐藏Banner并退出
                            owner.oppoAd.hideBanner();
                            return;
                        }
                    }

                    // The owner's banner is prepared with its height before the list is checked,
                    // so this happens even for an empty result, which then returns without a
                    // retry.
                    NativeBannerController.prepareBanner(owner, owner.bannerHeight);
                    if (nativeAdvanceDatas == null || nativeAdvanceDatas.size() <= 0) {
                        return;
                    }

                    // 取第一条广告
                    owner.nativeAd = nativeAdvanceDatas.get(0);


                    // An invalid first ad ends the run with nativeAd still set and no retry, before
                    // the default banner is hidden; later entries in the list are never tried.
                    if (owner.nativeAd == null || !owner.nativeAd.isAdValid()) {
                        return;
                    }

                    // The default banner is hidden only once a valid ad is present.
                    owner.oppoAd.hideDefaultBanner();

                    if (null != owner.bannerView && owner.bannerView.getVisibility() != View.VISIBLE) {
                        owner.bannerView.setVisibility(View.VISIBLE);
                    }

                    AdLogger.log(AdSettings.appConfig.adName, "banner333333333333333333");

                    //设置广告icon
                    List<INativeAdFile> iconFiles = owner.nativeAd.getIconFiles();
                    // The icon comes from the first icon file or, when there are none, from the
                    // first image file. A URL that is null, empty or lacks "http" is skipped, and
                    // the icon view keeps whatever it held.
                    if (iconFiles != null && owner.nativeAd.getIconFiles().size() > 0) {
                        String iconurl = owner.nativeAd.getIconFiles().get(0).getUrl();
                        if (iconurl != null && !iconurl.equals("") && iconurl.indexOf("http") > -1)
                            Picasso.with(owner.context).load(iconurl).transform(owner.new RoundedCornerTransform(15)).into((ImageView) owner.bannerView.findViewById(R.id.native_banner_icon1));
                    } else if (owner.nativeAd.getImgFiles() != null && owner.nativeAd.getImgFiles().size() > 0) {
                        String iconurl = owner.nativeAd.getImgFiles().get(0).getUrl();
                        if (iconurl != null && !iconurl.equals("") && iconurl.indexOf("http") > -1)
                            Picasso.with(owner.context).load(iconurl).transform(owner.new RoundedCornerTransform(15)).into((ImageView) owner.bannerView.findViewById(R.id.native_banner_icon1));
                    }

                    //设置广告关闭按钮
                    owner.closeView = (ImageView) owner.bannerView.findViewById(R.id.native_banner_close1);
                    // The close view is made visible here; its click handler is attached further
                    // down, on the view found through bannerRootView.
                    owner.closeView.setVisibility(View.VISIBLE);

                    //设置信息流广告相关信息
                    ((TextView) owner.bannerView.findViewById(R.id.native_banner_desc1)).setText(owner.nativeAd.getDesc() == null ? "" : owner.nativeAd.getDesc());
                    ((TextView) owner.bannerView.findViewById(R.id.native_banner_title1)).setText(owner.nativeAd.getTitle() == null ? "" : owner.nativeAd.getTitle());
                    ((TextView) owner.bannerView.findViewById(R.id.native_banner_but1)).setText(owner.nativeAd.getClickBnText() == null ? "免费下载" : owner.nativeAd.getClickBnText());

                    // isShowBanner is set before the ad reports onShow; onShow sets it again when
                    // the ad is actually displayed.
                    owner.oppoAd.isShowBanner = true;

                    AdLogger.log(AdSettings.appConfig.adName, "banner广告成功：" + adId + " #广告名称=" + owner.nativeAd.getTitle());

                    // These callbacks come from the ad after binding. onError and onClick both
                    // drop the ad and clear both shown flags, and onClick also closes the banner,
                    // so a click ends this banner.
                    owner.nativeAd.setInteractListener(new INativeAdvanceInteractListener() {
                        @Override
                        public void onShow() {
                            //当自定义渲染广告渲染结构在界面上显示出来时调用此回调
                            owner.oppoAd.isShowBanner = true;
                            owner.oppoAd._iAdListeners.reportEvent(AdEventConfig.key.native_banner_show_success, AdEventConfig.native_banner_show_success);
                            owner.oppoAd._iAdListeners.reportEvent(AdEventConfig.key.banner_show_all, AdEventConfig.banner_show_all);
                            AdLogger.log(AdSettings.appConfig.adName, "原生Banner广告展示");
                        }

                        @Override
                        public void onError(int ret, String msg) {
                            //当自定义渲染广告在显示过程中出错时，触发此函数
                            owner.nativeAd = null;
                            owner.oppoAd.isShowBanner = false;
                            owner.isNativeShown = false;
                            owner.oppoAd._iAdListeners.reportEvent(AdEventConfig.key.native_banner_request_error, AdEventConfig.native_banner_request_error + "code:" + ret + ",msg:" + msg);
                            AdLogger.log(AdSettings.appConfig.adName, "onError=原生广告出错，ret:" + ret + ",msg:" + msg);
                        }

                        @Override
                        public void onClick() {
                            //当自定义渲染广告在广告被点击按钮时调用此回调
                            AdLogger.log(AdSettings.appConfig.adName, "原生Banner广告点击");
                            owner.oppoAd._iAdListeners.reportEvent(AdEventConfig.key.native_banner_click_success, AdEventConfig.native_banner_click_success);
                            // closeBanner runs while nativeAd is still set, and nativeAd is
                            // cleared only after it returns.
                            owner.closeBanner();
                            owner.nativeAd = null;
                            owner.oppoAd.isShowBanner = false;
                            owner.isNativeShown = false;
                        }
                    });

                    // Views here are looked up on the static bannerRootView, not on
                    // owner.bannerView as above.
                    NativeBannerController.bannerRootView.findViewById(R.id.native_banner_close1).setOnClickListener(owner.closeListener);
                    NativeAdvanceContainer adContainer = (NativeAdvanceContainer) NativeBannerController.bannerRootView.findViewById(R.id.native_banner_layout1);
                    // The outer layout, the icon and the button are registered as click views for
                    // bindToView.
                    List<View> clickViews = new ArrayList<>();
                    clickViews.add(NativeBannerController.bannerRootView.findViewById(R.id.native_banner_layout));
                    clickViews.add(NativeBannerController.bannerRootView.findViewById(R.id.native_banner_icon1));
                    clickViews.add(NativeBannerController.bannerRootView.findViewById(R.id.native_banner_but1));
                    // hideBanner runs before isNativeShown is set and before showBannerView shows
                    // the owner's banner at its height and width. bindToView comes last, after the
                    // view has been shown.
                    owner.oppoAd.hideBanner();
                    AdLogger.log(AdSettings.appConfig.adName, "showNativeAd:展示成功");
                    owner.isNativeShown = true;
                    owner.showBannerView(owner.bannerHeight, owner.bannerWidth);
                    owner.nativeAd.bindToView(owner.context, adContainer, clickViews);
                } catch (Exception ex) {
                    owner.nativeAd = null;
                    owner.oppoAd.showNativeBannerAd(owner.bannerHeight, owner.bannerWidth, owner.attempt + 1);
                    owner.oppoAd._iAdListeners.reportEvent(AdEventConfig.key.native_banner_show_error, AdEventConfig.native_banner_show_error + "内部代码异常" + ex.getMessage());
                }
            }
        }, 120);

    }

    @Override
    public void onAdFailed(int ret, String msg) {
        AdLogger.log(AdSettings.appConfig.adName, (owner.attempt + 1) + "onAdFailed=原生Banner广告失败;广告id=" + this.adId + "errorcode=" + ret + " #errmsg=" + msg);
        // The shown flags and oppoAd.bool are cleared before the next attempt is requested, so
        // that request starts from a not-shown state.
        owner.oppoAd.isShowBanner = false;
        owner.oppoAd.bool = false;
        owner.isNativeShown = false;
        owner.oppoAd.showNativeBannerAd(owner.bannerHeight, owner.bannerWidth, owner.attempt + 1);
        owner.oppoAd._iAdListeners.reportEvent(AdEventConfig.key.native_banner_request_error, AdEventConfig.native_banner_request_error + "errorcode=" + ret + " #errmsg=" + msg);
    }
}
