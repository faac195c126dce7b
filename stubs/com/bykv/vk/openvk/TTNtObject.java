// Stand-in for the outside ad SDK (com.bykv.vk.openvk), which no registry serves: not its code.
package com.bykv.vk.openvk;

import android.view.View;

/**
 * The base of the stand-in's ads.
 */
public class TTNtObject {

    /**
     * A click on any stand-in ad downloads an app: interaction type 4.
     */
    public int getInteractionType() {
        return 4;
    }

    public interface AdInteractionListener {
        void onClicked(View view, TTNtObject ad);

        void onCreativeClick(View view, TTNtObject ad);

        void onShow(TTNtObject ad);
    }
}
