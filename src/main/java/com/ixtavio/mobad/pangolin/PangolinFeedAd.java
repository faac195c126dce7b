/*
 * Wraps one list-load of native feed ads from the SDK behind BaseFeedAd. The constructor fixes the
 * slot code, the image size and a logo that every ad from this instance shares. loadAd first
 * checks SDK initialization, then builds a slot and hands a listener to the loader. On success the
 * listener reports timing to AdReporter, wraps each non-null SDK object in a PangolinNativeAd and
 * passes the list to notifyListLoaded. On error it reports the SDK code and maps it through
 * ErrorCodeMapper into notifyFail.
 */
package com.ixtavio.mobad.pangolin;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.bykv.vk.openvk.TTVfNative;
import com.bykv.vk.openvk.TTVfObject;
import com.bykv.vk.openvk.TTVfSdk;
import com.bykv.vk.openvk.VfSlot;
import com.ixtavio.cmn.an.log.LogTool;
import com.ixtavio.mobad.ad.feed.FeedAdParams;
import com.ixtavio.mobad.ad.nativead.LogoImageInfo;
import com.ixtavio.mobad.ad.nativead.LogoInfo;
import com.ixtavio.mobad.base.BaseFeedAd;
import com.ixtavio.mobad.service.report.AdReporter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * 穿山甲信息流广告
 */
public class PangolinFeedAd extends BaseFeedAd {
    private final static String TAG = "h";

    private Context context;
    private String posId;
    private String codeId;
    private TTVfNative nativeLoader;
    private int width, height;
    private LogoInfo logoInfo;

    public PangolinFeedAd(Context context, String posId, String codeId, TTVfNative nativeLoader,
                          int imgSizeWidth, int imgSizeHeight, String logoUrl, FeedAdParams params
    ) {
        super(params);

        this.context = context;
        this.posId = posId;
        this.codeId = codeId;
        this.nativeLoader = nativeLoader;
        this.width = imgSizeWidth;
        this.height = imgSizeHeight;

        // A null or empty logoUrl is replaced by a fixed default, so every ad built by this
        // instance carries the same non-empty logo address.
        if (TextUtils.isEmpty(logoUrl)) {
            logoUrl = "https://static.example/adlogo/tt.png";
        }
        logoInfo = new LogoImageInfo(logoUrl, "");
    }

    @Override
    public void destroy() {
        super.destroy();
        nativeLoader = null;
    }

    @Override
    public boolean loadAd(final String requestId) {
        // When the SDK is not initialized, no request is sent and the failure is reported with
        // zero elapsed time. The method still returns true, so callers learn of the failure only
        // through notifyFail.
        if (!TTVfSdk.isInitSuccess()) {
            AdReporter.getInstance().reportFail(posId, "pangolin", requestId, -20001, 0);
            notifyFail(-1, "tt error not init");
            return true;
        }

        // Asks for up to three ads in one request, with images of the configured width and height.
        VfSlot adSlot = new VfSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(width, height)
                .setDownloadType(1)
                .setAdCount(3)
                .build();

        // Captured before the request so each callback reports the time since the load began.
        // elapsedRealtime is monotonic: a start at 5000 ms and a callback at 5420 ms reports 420.
        final long startTime = SystemClock.elapsedRealtime();

        nativeLoader.loadVfList(adSlot, new TTVfNative.VfListListener() {
            @Override
            public void onError(int code, String errorMessage) {
                LogTool.d(TAG, "TTNativeAd onError msg=" + errorMessage);
                AdReporter.getInstance().reportFail(posId, "pangolin", requestId, code, SystemClock.elapsedRealtime() - startTime);
                notifyFail(ErrorCodeMapper.map(code), errorMessage);
            }

            @Override
            public void onVfListLoad(final List<TTVfObject> list) {
                LogTool.d(TAG, "TTNativeAd onFeedAdLoad");
                // Success is reported before the list is inspected, so a null or empty list still
                // counts as a success here.
                AdReporter.getInstance().reportSuccess(posId, "pangolin", requestId, SystemClock.elapsedRealtime() - startTime);
                // A null list leaves data null and still goes to notifyListLoaded, while an empty
                // list gives an empty one. Null entries are dropped, so three returned objects
                // with one null yield two ads.
                List<PangolinNativeAd> data = null;
                if (list != null) {
                    data = new ArrayList<>();
                    for (TTVfObject nad : list) {
                        if (nad != null) {
                            data.add(new PangolinNativeAd(nad, posId, logoInfo, requestId));
                        }
                    }
                }

                notifyListLoaded(new Callable<Boolean>() {
                    @Override
                    public Boolean call() throws Exception {
                        return true;
                    }
                }, data);
            }
        });
        return true;
    }

    @Override
    public int getType() {
        return 0;
    }
}
