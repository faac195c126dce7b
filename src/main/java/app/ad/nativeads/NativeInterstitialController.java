/*
 * One native interstitial slot, plain or noble. The constructor creates the slot's NativeAdvanceAd
 * with a NativeInterstitialLoadListener that refers back to it, and loadAd starts a request.
 * showInterstitial expects nativeAd to hold a loaded ad. It removes any earlier view, inflates the
 * layout and fills the title, description and image. It then adds the view over the activity's
 * content, binds the ad, marks the slot as used and flags the platform as showing an interstitial.
 * closeInterstitial detaches the view.
 */
package app.ad.nativeads;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.heytap.msp.mobad.api.ad.NativeAdvanceAd;
import com.heytap.msp.mobad.api.params.INativeAdvanceData;
import com.heytap.msp.mobad.api.params.NativeAdvanceContainer;
import com.squareup.picasso.Picasso;
import com.velsavex.ad.oppo.OppoAd;

import java.util.ArrayList;
import java.util.List;

/**
 * One native interstitial slot, plain or noble. It loads through NativeInterstitialLoadListener
 * and shows the loaded ad in a full-screen view over the game.
 */
public class NativeInterstitialController {
    public OppoAd oppoAd = null;
    public Activity activity = null;
    public boolean preloadOnly = false;
    public boolean noble = false;
    /**
     * Holds the index passed to the constructor.
     */
    public int attempt = 0;
    public INativeAdvanceData nativeAd = null;
    public boolean isLoaded = false;
    public NativeAdvanceAd nativeAdvanceAd = null;
    public View interstitialView = null;

    public NativeInterstitialController(OppoAd oppoAd, Activity activity, String posId, int index, boolean noble) {
        this.oppoAd = oppoAd;
        this.activity = activity;
        this.attempt = index;
        this.noble = noble;
        this.nativeAdvanceAd = new NativeAdvanceAd(activity, posId, new NativeInterstitialLoadListener(this, posId));
    }

    public void loadAd() {
        nativeAdvanceAd.loadAd();
    }

    /**
     * Shows the loaded ad once: its image, title and description, and a close button.
     */
    public void showInterstitial() {
        // Removes a view left from an earlier show, so repeated calls do not stack views.
        closeInterstitial();
        interstitialView = activity.getLayoutInflater().inflate(R.layout.native_interstitial_layout, null);
        ((TextView) interstitialView.findViewById(R.id.native_interstitial_title)).setText(nativeAd.getTitle() == null ? "" : nativeAd.getTitle());
        ((TextView) interstitialView.findViewById(R.id.native_interstitial_desc)).setText(nativeAd.getDesc() == null ? "" : nativeAd.getDesc());
        ImageView image = (ImageView) interstitialView.findViewById(R.id.native_interstitial_image);
        // The first image is loaded only when its URL contains http; otherwise the image view
        // stays empty.
        if (nativeAd.getImgFiles() != null && nativeAd.getImgFiles().size() > 0) {
            String url = nativeAd.getImgFiles().get(0).getUrl();
            if (url != null && url.indexOf("http") > -1) {
                Picasso.with(activity).load(url).into(image);
            }
        }
        interstitialView.findViewById(R.id.native_interstitial_close).setOnClickListener(new InterstitialCloseListener(this));
        // The image and the title are the views registered for clicks on the ad.
        List<View> clickViews = new ArrayList<>();
        clickViews.add(image);
        clickViews.add(interstitialView.findViewById(R.id.native_interstitial_title));
        // The view is attached to the activity before the ad is bound to its container.
        activity.addContentView(interstitialView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        nativeAd.bindToView(activity, (NativeAdvanceContainer) interstitialView.findViewById(R.id.native_interstitial_container), clickViews);
        // Clearing isLoaded marks this ad as used once it has been shown.
        isLoaded = false;
        oppoAd.isShowInterstitial = true;
    }

    public void closeInterstitial() {
        // Also works when nothing was shown or the view was already removed, and the reference is
        // dropped either way.
        if (interstitialView != null && interstitialView.getParent() != null) {
            ((ViewGroup) interstitialView.getParent()).removeView(interstitialView);
        }
        interstitialView = null;
    }
}
