package com.ixtavio.mobad.ad.request;

/**
 * What a reward video request is given: the listener that hears the ad.
 */
public class AdRequestParams {

    public final Listener listener;

    public AdRequestParams(Listener listener) {
        this.listener = listener;
    }

    public interface Listener {

        /**
         * Heard only after the setup of the loaded ad returned true.
         */
        void onLoadSuccess();

        /**
         * code is -1 when the setup threw. msg is then the exception's message, which may be null.
         */
        void onLoadFailed(int code, String msg);

        void onShow();

        void onClick(long extra);

        void onReward(Object... data);

        void onVideoComplete();

        void onPlayError(String msg);

        void onClose(long extra);

        void onDismissed();
    }
}
