// Stand-in for the outside ad SDK (com.bykv.vk.openvk), which no registry serves: not its code.
package com.bykv.vk.openvk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BiConsumer;

/**
 * The ad loader. Each load answers on the main looper: a placement in NO_FILL gets the error
 * NO_FILL_CODE, any other gets its ads.
 */
public class TTVfNative {

    /**
     * Code ids of the placements that get no ad; a test or an example fills it.
     */
    public static final Set<String> NO_FILL = new HashSet<>();
    private static final int NO_FILL_CODE = 20000;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public TTVfNative(Context context) {
        this.context = context.getApplicationContext();
    }

    public void loadVfList(final VfSlot slot, final VfListListener listener) {
        answer(slot, listener::onError, () -> {
            List<TTVfObject> ads = new ArrayList<>();
            for (int i = 1; i <= slot.adCount; i++) {
                ads.add(new TTVfObject(context, slot.codeId, i));
            }
            listener.onVfListLoad(ads);
        });
    }

    public void loadItExpressVi(final VfSlot slot, final NtExpressVfListener listener) {
        answer(slot, listener::onError,
                () -> listener.onNtExpressVnLoad(Collections.singletonList(new TTNtExpressObject(context, slot))));
    }

    public void loadFullVideoVs(VfSlot slot, final FullScreenVideoAdListener listener) {
        answer(slot, listener::onError, () -> listener.onFullVideoVsLoad(new TTFullVideoObject()));
    }

    public void loadRdVideoVr(VfSlot slot, final RdVideoVfListener listener) {
        answer(slot, listener::onError, () -> listener.onRdVideoVrLoad(new TTRdVideoObject()));
    }

    private void answer(final VfSlot slot, final BiConsumer<Integer, String> onError, final Runnable fill) {
        handler.post(() -> {
            if (NO_FILL.contains(slot.codeId)) {
                onError.accept(NO_FILL_CODE, "no ad");
            } else {
                fill.run();
            }
        });
    }

    public interface VfListListener {
        void onError(int code, String message);

        void onVfListLoad(List<TTVfObject> ads);
    }

    public interface NtExpressVfListener {
        void onError(int code, String message);

        void onNtExpressVnLoad(List<TTNtExpressObject> ads);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullVideoVsLoad(TTFullVideoObject ad);

        void onFullVideoCached(TTFullVideoObject ad);

        void onFullVideoCached();
    }

    public interface RdVideoVfListener {
        void onError(int code, String message);

        void onRdVideoVrLoad(TTRdVideoObject ad);

        void onRdVideoCached();

        void onRdVideoCached(TTRdVideoObject ad);
    }
}
