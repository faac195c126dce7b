/*
 * One native banner slot drawn on a single banner view that all slots share through static fields.
 * The constructor creates the slot's NativeAdvanceAd with a NativeBannerLoadListener that points
 * back at it. prepareBanner inflates the shared layout once, adds it hidden to the bottom of
 * oppoAd.rootContainer and hands it to the slot. showBannerView then sizes the inner layout and
 * makes it visible. hide, closeBanner and the close listener all act on the shared view, so
 * closing any slot hides whatever banner is up. RoundedCornerTransform rounds icon bitmaps for
 * Picasso.
 */
package app.ad.nativeads;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.heytap.msp.mobad.api.ad.NativeAdvanceAd;
import com.heytap.msp.mobad.api.params.INativeAdvanceData;
import com.squareup.picasso.Transformation;
import com.velsavex.ad.oppo.OppoAd;

import base.ads.config.AdSettings;
import base.ads.util.AdApplication;

/**
 * One native banner slot. All slots share one banner layout, laid over the bottom of the game's
 * activity; the slot whose ad loaded fills and shows it.
 */
public class NativeBannerController {
    /**
     * Static, so every controller reuses the one inflated banner. prepareBanner inflates it only
     * while this field is null.
     */
    public static View bannerRootView = null;
    /**
     * The inner layout, whose params showBannerView resizes. The outer view keeps the params set
     * at creation.
     */
    public static RelativeLayout bannerLayout = null;

    public OppoAd oppoAd = null;
    public Activity activity = null;
    public Context context = null;
    /**
     * Holds the index passed to the constructor.
     */
    public int attempt = 0;
    public View bannerView = null;
    public INativeAdvanceData nativeAd = null;
    public ImageView closeView = null;
    public View.OnClickListener closeListener = null;
    /**
     * visible reads this to decide whether to show the banner again, and closeBanner clears it.
     */
    public boolean isNativeShown = false;
    public NativeAdvanceAd nativeAdvanceAd = null;
    public int bannerHeight = 0;
    public int bannerWidth = 0;

    public NativeBannerController(OppoAd oppoAd, Activity activity, String posId, int height, int index) {
        this.oppoAd = oppoAd;
        this.activity = activity;
        this.context = activity;
        this.attempt = index;
        this.bannerHeight = height;
        // The listener receives this controller, so the fields above are set before the ad is
        // created.
        this.nativeAdvanceAd = new NativeAdvanceAd(activity, posId, new NativeBannerLoadListener(this, posId));
        this.closeListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeBanner();
            }
        };
    }

    /**
     * Inflates the shared banner layout on first use and lays it, hidden, at the bottom of the
     * platform's root container; the owner renders into it.
     */
    public static void prepareBanner(NativeBannerController owner, int height) {
        if (bannerRootView == null) {
            bannerRootView = owner.activity.getLayoutInflater().inflate(R.layout.native_banner_layout, null);
            bannerLayout = (RelativeLayout) bannerRootView.findViewById(R.id.native_banner_layout);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, AdApplication.dip2px(owner.activity, height));
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            params.addRule(RelativeLayout.CENTER_HORIZONTAL);
            bannerRootView.setVisibility(View.GONE);
            // Added while GONE, so nothing appears until showBannerView runs.
            owner.oppoAd.rootContainer.addView(bannerRootView, params);
        }
        // Every caller, whether first or later, gets the same shared view.
        owner.bannerView = bannerRootView;
    }

    /**
     * Sizes the banner (height in dp; width too in landscape) and shows it.
     */
    public void showBannerView(int height, int width) {
        // Does nothing until prepareBanner has run.
        if (bannerLayout == null) {
            return;
        }
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) bannerLayout.getLayoutParams();
        params.height = AdApplication.dip2px(activity, height);
        // Needs appConfig to be loaded. Width is applied only in landscape: showBannerView(60,
        // 320) sets both from dp, while in portrait only the height changes.
        if (AdSettings.appConfig.screenOrientation.equals("landscape")) {
            params.width = AdApplication.dip2px(activity, width);
        }
        bannerLayout.setLayoutParams(params);
        bannerRootView.setVisibility(View.VISIBLE);
    }

    /**
     * Shows this slot's banner again at the given size, when its ad is still up.
     */
    public void visible(int height, int width) {
        if (isNativeShown) {
            showBannerView(height, width);
        }
    }

    public void hide() {
        if (bannerRootView != null) {
            bannerRootView.setVisibility(View.GONE);
        }
    }

    public void closeBanner() {
        hide();
        isNativeShown = false;
        // Also clears the platform's flag that says a banner is up.
        oppoAd.isShowBanner = false;
    }

    /**
     * Rounds the corners of a loaded icon.
     */
    public class RoundedCornerTransform implements Transformation {
        public final int radius;

        public RoundedCornerTransform(int radius) {
            this.radius = radius;
        }

        @Override
        public Bitmap transform(Bitmap source) {
            // Draws the source through a clamped shader into a new bitmap of the same size, so
            // only the rounded-rectangle area keeps pixels and the corners stay transparent.
            Bitmap output = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            new Canvas(output).drawRoundRect(new RectF(0, 0, source.getWidth(), source.getHeight()), radius, radius, paint);
            if (output != source) {
                // Picasso requires a transformation that returns a new bitmap to recycle the
                // source.
                source.recycle();
            }
            return output;
        }

        @Override
        public String key() {
            // Picasso caches transformed results by this key, so it must differ per radius; a
            // radius of 8 gives rounded_corner_8.
            return "rounded_corner_" + radius;
        }
    }
}
