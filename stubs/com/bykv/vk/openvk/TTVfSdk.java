// Stand-in for the outside ad SDK (com.bykv.vk.openvk), which no registry serves: not its code.
package com.bykv.vk.openvk;

import android.text.TextUtils;

/**
 * The SDK's entry point: init succeeds with an app id.
 */
public class TTVfSdk {

    private static boolean initSuccess;

    public static void init(String appId) {
        initSuccess = !TextUtils.isEmpty(appId);
    }

    public static boolean isInitSuccess() {
        return initSuccess;
    }
}
