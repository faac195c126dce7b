package com.ixtavio.mobad.ad.feed;

import com.ixtavio.mobad.ad.nativead.NativeAdData;

import java.util.List;

/**
 * What a feed ad request is given: the listener that hears its answer.
 */
public class FeedAdParams {

    public final Listener listener;

    public FeedAdParams(Listener listener) {
        this.listener = listener;
    }

    public interface Listener {

        /**
         * The loaded ads; null when the SDK answered with no list.
         */
        void onAdLoaded(List<? extends NativeAdData> ads);

        /**
         * code is -1 when the ad's setup threw. msg is then the exception's message, which may be
         * null.
         */
        void onAdFail(int code, String msg);
    }
}
