/*
 * Builds and runs a splash ad: a full-screen container that reports attach, detach and
 * window-visibility changes to a callback, a root layout holding one material view (graphic mix,
 * image or video) plus overlay widgets (skip button, logo, convert bar, volume icon), and a
 * countdown ticking once a second on a main-looper handler. showSplash stores the data, wires an
 * optional video player, creates the material and then hands the callback to the container. Once
 * the container is attached, onAttached starts the video, lays out the views, starts the countdown
 * and reports the ad as shown. Skips, countdown ends, video errors and the window turning visible
 * after the countdown has run out all end in notifyAdClosed, which reports to the AdListener only
 * while the container is shown. The inner classes reach shared state through public fields and
 * static accessors that take the outer instance.
 */
package com.ixtavio.mobad.splash.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixtavio.cmn.an.device.audio.AudioTool;
import com.ixtavio.cmn.an.device.screen.DensityTool;
import com.ixtavio.cmn.an.log.LogTool;
import com.ixtavio.cmn.an.res.asset.ResourceUtils;
import com.ixtavio.cmn.an.thread.ThreadPoolTool;
import com.ixtavio.cmn.cache.CacheFileTool;
import com.ixtavio.cmn.ui.click.InteractiveClickListener;
import com.ixtavio.mobad.ad.view.BottomAreaHolder;
import com.ixtavio.mobad.ad.view.SkipViewHolder;
import com.ixtavio.mobad.cmn.ui.click.AdViewUtils;
import com.ixtavio.mobad.cmn.ui.click.ClickArea;
import com.ixtavio.mobad.model.data.AdItemData;
import com.ixtavio.mobad.model.data.MaterialData;
import com.ixtavio.mobad.model.data.MaterialFileData;
import com.ixtavio.mobad.service.ContextHelper;
import com.ixtavio.mobad.service.ThreadHelper;
import com.ixtavio.mobad.splash.SplashHelper;
import com.ixtavio.mobad.splash.view.listener.SplashClickListener;
import com.ixtavio.mobad.splash.view.listener.SplashVideoListener;
import com.ixtavio.mobad.splash.view.listener.SplashViewCallback;
import com.ixtavio.mobad.splash.view.material.ImageMaterialView;
import com.ixtavio.mobad.splash.view.material.LandGraphicMixView;
import com.ixtavio.mobad.splash.view.material.MaterialView;
import com.ixtavio.mobad.splash.view.material.PortGraphicMixView;
import com.ixtavio.mobad.splash.view.material.VideoMaterialView;
import com.ixtavio.mobad.splash.view.widget.ConvertBarView;
import com.ixtavio.mobad.splash.view.widget.CountdownSkipButton;
import com.ixtavio.mobad.video.player.VideoPlayer;
import com.ixtavio.mobad.view.SplashAdView;
import com.ixtavio.mobad.view.event.MaterialEvent;

import java.util.List;

/**
 * 开屏view创建器
 */
public class AdViewCreator implements SplashAdView {

    private static final String TAG = "InterSplash$AdViewCreator";

    /**
     * Bound to the main looper, so every countdown tick runs, and touches views and listeners, on
     * the main thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Holds the context returned by ContextHelper.getAppContext. Every view and dip conversion in
     * this class uses it.
     */
    public final Context context;
    /**
     * One shared oval background for the volume icon, built once in the constructor.
     */
    public final GradientDrawable volumeBackground;
    /**
     * The muted and unmuted icon images are loaded by asset name in the constructor. setVolumeIcon
     * swaps between them.
     */
    public final Drawable volumeOffDrawable;
    public final Drawable volumeOnDrawable;
    /**
     * Set by showSplash only after its checks pass. Most layout methods dereference it without a
     * null check, so they must run after showSplash.
     */
    public SplashHelper.SplashData splashData;
    public SplashAdView.AdListener adListener;
    /**
     * Created in the constructor and returned by getAdView. Its attach and visibility events drive
     * the whole show.
     */
    public SplashContainer splashContainer;
    /**
     * Holds the material and most overlays. layoutAndShow adds it to the container above the view
     * with id 1.
     */
    public RelativeLayout rootLayout;
    public MaterialView materialView;
    public ConvertBarView convertBar;
    public ImageView volumeIcon;
    public TextView logoView;
    /**
     * Read by createLogoParams to pick a fixed size or wrap-content, so addLogoIcon sets it before
     * asking for the params.
     */
    public boolean hasLogoDrawable;
    public View skipView;
    /**
     * Created lazily on the first start and then reused, so stopCountdown can remove pending ticks
     * by identity.
     */
    public Runnable countdownTask;
    /**
     * Remaining time in milliseconds. Each tick lowers it by 1000, and a value of 0 or less ends
     * the countdown.
     */
    public long countdownMillis;
    /**
     * The starting value of countdownMillis, kept so each progress report can give elapsed time
     * against the total.
     */
    public long totalDuration;

    public VideoPlayer videoPlayer;
    /**
     * Set when the player reports an error. onWindowVisibility then treats the ad as no longer
     * playing.
     */
    public boolean videoError = false;
    public boolean volumeOn = false;// 当前音量状态
    /**
     * Receives the remaining seconds on each tick. It is either the custom skip holder or the
     * built-in CountdownSkipButton.
     */
    public SkipViewHolder skipWidget;
    public SplashViewCallback viewListener;
    public int layoutMode = 0;

    /**
     * Builds the container and root layout right away, so getAdView returns a view before any
     * splash data arrives.
     */
    public AdViewCreator(Context context) {
        this.context = ContextHelper.getAppContext(context);
        volumeBackground = new GradientDrawable();
        volumeBackground.setShape(GradientDrawable.OVAL);
        volumeBackground.setColor(Color.parseColor("#26000000"));
        volumeOffDrawable = ResourceUtils.getDrawable(context, "opos_module_biz_ui_cmn_volume_switch_off_img.png");
        volumeOnDrawable = ResourceUtils.getDrawable(context, "opos_module_biz_ui_cmn_volume_switch_on_img.png");
        createContainer();
        createRootLayout();
    }

    /**
     * Posting without a delay makes the first tick run on the next loop pass and show the full
     * count at once.
     */
    private void startCountdown() {
        LogTool.d(TAG, "start countdown...");
        if (countdownTask == null) {
            countdownTask = new CountdownTask();
        }
        handler.post(countdownTask);
    }

    /**
     * Removes only pending ticks. countdownMillis is left as it is, so a later startCountdown
     * resumes from the remaining time.
     */
    private void stopCountdown() {
        if (countdownTask != null) {
            LogTool.d(TAG, "stop countdown...");
            handler.removeCallbacks(countdownTask);
        }
    }

    private void releaseVideoPlayer() {
        try {
            final VideoPlayer player = videoPlayer;
            if (player == null) {
                return;
            }
            // The player is captured in a local and the field cleared before the release is
            // posted, so each player is released once and no later call reaches a released one.
            videoPlayer = null;
            // The release runs as a task handed to ThreadPoolTool rather than inline. Any
            // exception from scheduling it is caught and logged below.
            ThreadPoolTool.execute(new Runnable() {
                @Override
                public void run() {
                    if (player != null) {
                        LogTool.d(TAG, "video player release");
                        player.release();
                    }
                }
            });
        } catch (Exception e) {
            LogTool.w(TAG, "releaseVideoPlayer", e);
        }

    }

    /**
     * Returns null for invalid data, an unknown type, or video whose play mode is not 1. The three
     * type checks run in order, and a later match replaces an earlier one. videoView is null when
     * showSplash got no player.
     */
    private MaterialView createMaterialView(SplashHelper.SplashData splashInfo, View videoView) {
        if (!SplashHelper.isValid(splashInfo)) {
            return null;
        }

        MaterialView view = null;
        int type = splashInfo.materialType;
        if (SplashHelper.isGraphicMix(type)) {
            MaterialData data = splashInfo.adInfo.materialData;
            // In bottom layout the portrait mix also shows button text. Otherwise the landscape
            // mix shows only the title, description and image.
            if (splashInfo.bottomLayout) {
                LogTool.d(TAG, "material->portGraphicMix");
                view = new PortGraphicMixView(context, data.getTitle(),
                        data.getDesc(), SplashHelper.getButtonText(context, splashInfo),
                        SplashHelper.getMixImageFile(splashInfo));
            } else {
                LogTool.d(TAG, "material->landGraphicMix");
                view = new LandGraphicMixView(context, data.getTitle(),
                        data.getDesc(), SplashHelper.getMixImageFile(splashInfo));
            }
        }

        if (SplashHelper.isImageType(type)) {
            LogTool.d(TAG, "material->image");
            view = new ImageMaterialView(context,
                    SplashHelper.getImageFile(splashInfo));
        }

        if (SplashHelper.isVideoType(type)) {
            LogTool.d(TAG, "material->video");
            // 仅支持缓存播放模式
            if (splashInfo.adInfo.adItem.getPlayMode() == 1) {
                view = new VideoMaterialView(context, videoView);
            } else {
                LogTool.w(TAG, " only supports play cache mode");
            }
        }

        if (view == null) {
            LogTool.d(TAG, "material->unknow");
        }
        return view;
    }

    /**
     * The video view must be focusable and focused in touch mode to receive hardware key events at
     * all.
     */
    private void setupVolumeKeys(View view) {
        if (view != null) {
            view.setFocusableInTouchMode(true);
            view.requestFocus();
            view.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent ev) {
                    try {
                        int action = ev.getAction();
                        boolean actionDown = (action == KeyEvent.ACTION_DOWN);
                        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
                            if (actionDown) {
                                // Only volume keys on ACTION_DOWN change state, so holding or
                                // releasing a key does not toggle the icon again.
                                boolean down = ev.getKeyCode() == KeyEvent.KEYCODE_VOLUME_DOWN;
                                int currentVolume = AudioTool.getCurrentVolume(context);
                                LogTool.i(TAG, "handleKeyEvent currentVolume: " + currentVolume);
                                // Volume up always sets volumeOn true. Volume down sets it false
                                // only at a current volume of 1 or lower: at volume 1 it gives
                                // false, at volume 5 it gives true.
                                volumeOn = !(down && currentVolume <= 1);
                                updateVolumeState(AdViewCreator.this, volumeOn);
                            }
                        }
                    } catch (Exception e) {
                        LogTool.w(TAG, "handleKeyEvent", e);
                    }

                    // Returning false leaves the key unconsumed, so the system still changes the
                    // device volume.
                    return false;
                }
            });
        }
    }

    private void addToContainer(View view, RelativeLayout.LayoutParams params) {
        ViewLayoutHelper.addView(splashContainer, view, params);
    }

    /**
     * Reads the field once into a local. The field is null until showSplash runs, and then nothing
     * is dispatched.
     */
    private void dispatchSkipClick(View view, int[] interactiveInfo) {
        SplashClickListener listener = viewListener;
        if (listener != null) {
            listener.onSkipClicked(view, interactiveInfo);
        }
    }

    /**
     * Does nothing without a player or with an empty path. onAttached calls it before layout, and
     * the player's onPrepared later reveals the widgets.
     */
    private void startVideoPlayer(String localFile) {
        try {
            if (videoPlayer != null && !TextUtils.isEmpty(localFile)) {
                LogTool.d(TAG, "video player start " + localFile);
                videoPlayer.setDataSource(localFile);
                videoPlayer.play();
            }
        } catch (Exception e) {
            LogTool.w(TAG, "startVideoPlayer", e);
        }

    }

    private void addToRootLayout(View view, RelativeLayout.LayoutParams params) {
        ViewLayoutHelper.addView(rootLayout, view, params);
    }

    /**
     * 根据音量是否开启，更新音量图标和播放状态
     */
    private void updateVolume(boolean volumeOn) {
        setVideoVolume(volumeOn);
        setVolumeIcon(volumeOn);
    }

    private void setVideoVolume(boolean volumeOn) {
        try {
            if (videoPlayer != null) {
                // Only two levels are used: 1.0 when on and 0.0 when muted.
                videoPlayer.setVolume(volumeOn ? 1.0f : 0.0f);
            }
        } catch (Exception e) {
            LogTool.w(TAG, "setVideoVolume", e);
        }
    }

    /**
     * Reports nothing once the container is detached or hidden. A skip maps to onAdClosed and
     * anything else to onAdTimeout.
     */
    private void notifyAdClosed(boolean skipped) {
        if (isSplashShowing()) {
            LogTool.d(TAG, "handleAdClosed");
            if (adListener != null) {
                if (skipped) {
                    adListener.onAdClosed(null, null);
                } else {
                    // Passes the configured duration for both arguments, not the 3000 ms default
                    // that showSplash may have put in countdownMillis.
                    adListener.onAdTimeout(splashData.duration, splashData.duration);
                }
            }
        }
    }

    private boolean isSplashShowing() {
        View adView = getAdView();
        // isShown is true only when the view and all of its ancestors are visible and attached to
        // a window.
        return adView != null && adView.isShown();
    }

    private boolean isVideoMaterialView() {
        return materialView instanceof VideoMaterialView;
    }

    /**
     * Every widget is added INVISIBLE. This reveals them all at once, from layoutAndShow for
     * non-video material or from the player's onPrepared for video.
     */
    private void showWidgets() {
        if (volumeIcon != null) {
            volumeIcon.setVisibility(View.VISIBLE);
        }

        if (logoView != null) {
            logoView.setVisibility(View.VISIBLE);
        }

        if (skipView != null) {
            skipView.setVisibility(View.VISIBLE);
        }

        if (convertBar != null) {
            convertBar.show();
        }
    }

    private void createContainer() {
        splashContainer = new SplashContainer(context);
        // White full-size container. Its layout params come from createFullParams.
        splashContainer.setBackgroundColor(Color.WHITE);
        splashContainer.setLayoutParams(createFullParams());
    }

    private void createRootLayout() {
        rootLayout = new RelativeLayout(context);
        rootLayout.setBackgroundColor(Color.WHITE);
        // On API 29 and above, force-dark is turned off so the white background is not recolored
        // in dark mode.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            rootLayout.setForceDarkAllowed(false);
        }
        rootLayout.setId(3);
    }

    private void addWidgets() {
        // The convert bar goes first: the skip, logo and volume placements read its height through
        // getConvertBarHeight, and the logo anchors ABOVE id 2.
        addConvertBar();
        addSkipView();
        addLogoIcon();
        addVolumeIcon();
    }

    /**
     * The bottom area is added only in bottom layout without top style, and only if its view has
     * no parent yet. Its id 1 is the anchor that layoutAndShow places the root layout above.
     */
    private void addBottomArea() {
        if (!SplashHelper.isValid(splashData)) {
            return;
        }
        if (splashData.bottomLayout && !splashData.topStyle) {
            BottomAreaHolder holder = splashData.bottomArea;
            if (holder != null) {
                View bottomView = holder.getView();
                if (bottomView != null && bottomView.getParent() == null) {
                    LogTool.d(TAG, "widget->bottomArea");
                    bottomView.setId(1);
                    addToContainer(bottomView, createBottomParams());
                }
            }
        }
    }

    /**
     * Created only for video material. It starts with the muted image, matching the zero volume
     * that showSplash sets on the player.
     */
    private void addVolumeIcon() {
        if (!isVideoMaterialView()) {
            return;
        }

        LogTool.d(TAG, "widget->volumeIcon");
        volumeIcon = new ImageView(context);
        volumeIcon.setScaleType(ImageView.ScaleType.FIT_XY);
        volumeIcon.setBackground(volumeBackground);
        int horPad = DensityTool.dip2px(context, 6);
        int verPad = DensityTool.dip2px(context, 7);
        volumeIcon.setPadding(horPad, verPad, horPad, verPad);
        volumeIcon.setImageDrawable(volumeOffDrawable); // 默认静音
        volumeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewListener != null) {
                    viewListener.onVolumeIconClick();
                }
            }
        });

        // Stays hidden until showWidgets, so for video it appears only once playback is prepared.
        volumeIcon.setVisibility(View.INVISIBLE);
        addToRootLayout(volumeIcon, createVolumeParams());
    }

    /**
     * With a custom skip, each view in the holder routes clicks to dispatchSkipClick. Otherwise a
     * CountdownSkipButton is built with style 1 for large and 0 for normal. Either way the skip
     * view goes into the container, not the root layout.
     */
    private void addSkipView() {
        if (!SplashHelper.isValid(splashData)) {
            return;
        }

        LogTool.d(TAG, "widget->skipView");
        if (SplashHelper.isCustomSkip(splashData)) {
            skipWidget = splashData.skipHolder;
            List<View> views = skipWidget.getViews();
            if (views != null && !views.isEmpty()) {
                for (View v : views) {
                    v.setOnClickListener(new InteractiveClickListener() {
                        @Override
                        public void onViewClick(View v, int[] interactiveInfo) {
                            dispatchSkipClick(v, interactiveInfo);
                        }
                    });
                }
            }

            skipView = splashData.skipHolder.getView();
        } else {
            CountdownSkipButton countdownSkipButton = new CountdownSkipButton(context);
            boolean largeStyle = splashData.adInfo.adItem.isLargeStyle();
            countdownSkipButton.setStyle(largeStyle ? 1 : 0);
            countdownSkipButton.setOnClickListener(new InteractiveClickListener() {
                @Override
                public void onViewClick(View v, int[] interactiveInfo) {
                    dispatchSkipClick(v, interactiveInfo);
                }
            });

            skipView = countdownSkipButton;
            skipWidget = countdownSkipButton;
        }
        skipView.setVisibility(View.INVISIBLE);
        // Added to the container after the root layout, so it is drawn over the material.
        addToContainer(skipView, createSkipParams());
    }

    /**
     * Shown only when the ad item has a logo. A drawable loaded from the logo file URL becomes the
     * background. Otherwise a rounded background with the logo text, if any, is used.
     */
    private void addLogoIcon() {
        if (!SplashHelper.isValid(splashData)) {
            return;
        }
        AdItemData adItem = splashData.adInfo.adItem;
        if (adItem == null || !adItem.hasLogo()) {
            return;
        }
        LogTool.d(TAG, "widget->logoIcon");
        logoView = createLogoView();
        if (logoView == null) {
            LogTool.w(TAG, "createLogoIcon failed");
            return;
        }
        Drawable logoIcon = null;
        if (adItem.getLogoFile() != null) {
            logoIcon = AdViewUtils.loadDrawable(context, adItem.getLogoFile().getUrl());
        }
        hasLogoDrawable = (logoIcon != null);

        if (hasLogoDrawable) {
            AdViewUtils.setBackground(logoView, logoIcon);
        } else {
            GradientDrawable background = new GradientDrawable();
            background.setColor(Color.parseColor("#3D151515"));
            background.setCornerRadius(5);
            AdViewUtils.setBackground(logoView, background);
            if (!TextUtils.isEmpty(adItem.getLogoText())) {
                logoView.setText(adItem.getLogoText());
            }
        }
        // Clicks go to viewListener as ClickArea.Logo, which leads through onAdClicked and
        // dispatchClick to onLogoClick.
        ViewLayoutHelper.bindClick(logoView, ClickArea.Logo, viewListener);
        logoView.setVisibility(View.INVISIBLE);
        addToRootLayout(logoView, createLogoParams());
    }

    /**
     * Returns null only when the context is null. Otherwise it is a small white single-line label
     * capped at 6 ems and ellipsized at the end.
     */
    private TextView createLogoView() {
        TextView logo = null;
        if (context != null) {
            logo = new TextView(context);
            logo.setPadding(DensityTool.dip2px(context, 4),
                    DensityTool.dip2px(context, 2), DensityTool.dip2px(context, 4), DensityTool.dip2px(context, 2));
            logo.setTextColor(Color.WHITE);
            logo.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 8);
            logo.setGravity(Gravity.CENTER);
            logo.setMaxEms(6);
            logo.setEllipsize(TextUtils.TruncateAt.END);
            logo.setSingleLine();
        }
        return logo;
    }

    /**
     * Created only when SplashHelper.hasConvertBar allows it, with id 2 so the logo can anchor
     * above it. In bottom layout it shows the material description and the button visibility flag.
     * Otherwise it shows the button text with the gradient colors, or empty text with no button.
     */
    private void addConvertBar() {
        if (!SplashHelper.isValid(splashData)) {
            return;
        }

        boolean hasBar = SplashHelper.hasConvertBar(splashData);
        if (hasBar) {
            LogTool.d(TAG, "widget->bottomConvertBar");
            convertBar = new ConvertBarView(context);
            convertBar.setId(2);
            // Clicks are reported as ClickArea.ClickBt, which dispatchClick turns into
            // onConvertBarClick.
            ViewLayoutHelper.bindClick(convertBar, ClickArea.ClickBt, viewListener);
            MaterialData data = splashData.adInfo.materialData;
            String btText;

            if (splashData.bottomLayout) {
                boolean showBtn = false;
                btText = "";
                if (data != null) {
                    btText = data.getDesc();
                    showBtn = data.isButtonVisible();
                }
                convertBar.setText(btText, showBtn);
            } else {
                if (data.hasButtonText()) {
                    btText = SplashHelper.getButtonText(context, splashData);
                    convertBar.setText(btText,
                            splashData.startColor,
                            splashData.endColor, false);
                } else {
                    btText = "";
                    convertBar.setText(btText, false);
                }
            }

            convertBar.setVisibility(View.INVISIBLE);
            addToRootLayout(convertBar, createConvertBarParams());
        }
    }

    private RelativeLayout.LayoutParams createFullParams() {
        return new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * A custom skip wraps its content. The built-in button is 64 by 27 dp in large style and 30 by
     * 30 dp otherwise.
     */
    private RelativeLayout.LayoutParams createSkipSizeParams() {
        RelativeLayout.LayoutParams params;
        if (SplashHelper.isCustomSkip(splashData)) {
            params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            boolean largeStyle = splashData.adInfo.adItem.isLargeStyle();
            int w = DensityTool.dip2px(context, largeStyle ? 64 : 30);
            int h = DensityTool.dip2px(context, largeStyle ? 27 : 30);
            params = new RelativeLayout.LayoutParams(w, h);
        }
        return params;
    }

    /**
     * Mode 0 is used unless the layout is bottom layout, and then the ad's splash style decides.
     * Every mode pins the skip view to the right with a 16 dp margin.
     */
    private RelativeLayout.LayoutParams createSkipParams() {
        RelativeLayout.LayoutParams params = createSkipSizeParams();
        if (params != null) {
            int layoutMode = 0;
            if (splashData.bottomLayout) {
                layoutMode = getLayoutMode();
            }
            switch (layoutMode) {
                case 1:
                    params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    // Example: with the 60 dp bar at density 2, the margin is 120 + 44 = 164 px,
                    // plus the bottom area height when top style is off.
                    int height = getConvertBarHeight();
                    height += DensityTool.dip2px(context, 22);
                    params.bottomMargin = height;
                    if (!splashData.topStyle) {
                        params.bottomMargin += ViewLayoutHelper.getBottomHeight(context);
                    }
                    break;
                case 2:
                    params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    // Sits at 70 percent of the bottom area height. A bottom height of 300 px
                    // gives a margin of 210 px.
                    params.bottomMargin = (int) (ViewLayoutHelper.getBottomHeight(context) * 0.7f);
                    break;
                default:
                case 0:
                    params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                    params.topMargin = DensityTool.dip2px(context, ViewLayoutHelper.getTopOffset(context));
                    break;
            }

            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            params.rightMargin = DensityTool.dip2px(context, 16);
        }

        return params;
    }

    /**
     * Outside bottom layout, the logo sits left above the convert bar with 27 dp and 17 dp
     * margins. In bottom layout it goes top-left for top style, or bottom-left at the bar height
     * plus 22 dp.
     */
    private RelativeLayout.LayoutParams createLogoParams() {
        RelativeLayout.LayoutParams params;
        if (hasLogoDrawable) {
            int w = DensityTool.dip2px(context, 26);
            int h = DensityTool.dip2px(context, 12);
            params = new RelativeLayout.LayoutParams(w, h);
        } else {
            params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        if (!splashData.bottomLayout) {
            params.leftMargin = DensityTool.dip2px(context, 27);
            params.bottomMargin = DensityTool.dip2px(context, 17);
            // Anchors to id 2, the convert bar. RelativeLayout ignores this anchor when no sibling
            // has that id.
            params.addRule(RelativeLayout.ABOVE, 2);
            params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        } else {
            if (splashData.topStyle) {
                params.leftMargin = DensityTool.dip2px(context, 16);
                params.topMargin = DensityTool.dip2px(context, ViewLayoutHelper.getTopOffset(context));
                params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            } else {
                params.leftMargin = DensityTool.dip2px(context, 16);
                int height = getConvertBarHeight();
                height += DensityTool.dip2px(context, 22);
                params.bottomMargin = height;
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            }
            params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        }

        return params;
    }

    private RelativeLayout.LayoutParams createBottomParams() {
        // The height comes from ViewLayoutHelper.getBottomHeight, the same value used for the skip
        // margins in modes 1 and 2.
        int height = ViewLayoutHelper.getBottomHeight(context);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        return params;
    }

    private RelativeLayout.LayoutParams createConvertBarParams() {
        int height = DensityTool.dip2px(context, 60);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        return params;
    }

    /**
     * Reads the height from the bar's layout params, which is 60 dp once it carries the params
     * from createConvertBarParams. It is 0 without a bar, so the offsets shrink to their fixed dp
     * parts.
     */
    private int getConvertBarHeight() {
        if (convertBar != null && convertBar.getLayoutParams() != null) {
            return convertBar.getLayoutParams().height;
        }
        return 0;
    }

    /**
     * Top style forces mode 0. Otherwise the mode is the ad item's splash style, which the skip
     * and volume placements switch on.
     */
    private int getLayoutMode() {
        int layoutMode = splashData.adInfo.adItem.getSplashStyle();
        return (splashData.topStyle ? 0 : layoutMode);
    }

    private RelativeLayout.LayoutParams createVolumeParams() {
        // A 30 dp square with a 13 dp right margin. Example for mode 0 with the bar at density 2:
        // bottom margin 120 + 26 = 146 px.
        int size = DensityTool.dip2px(context, 30);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(size, size);
        int layoutMode = getLayoutMode();
        // The other end of the right edge from the skip button in bottom layout. In modes 1 and 2
        // the skip is at the bottom, so the volume icon goes to the top, and the reverse for mode 0.
        switch (layoutMode) {
            case 1:
            case 2:
                params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                params.topMargin = DensityTool.dip2px(context, ViewLayoutHelper.getTopOffset(context));
                break;
            case 0:
            default:
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                int height = getConvertBarHeight();
                height += DensityTool.dip2px(context, 13);
                params.bottomMargin = height;
                break;
        }
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params.rightMargin = DensityTool.dip2px(context, 13);
        return params;
    }

    @Override
    public void onMaterialUpdate(MaterialEvent event) {
        // do nothing
    }

    /**
     * Receives whole seconds from CountdownTask, where integer division turns 2000 ms into 2.
     */
    public void updateCountdownText(int seconds) {
        LogTool.d(TAG, "update countdown button text, countdown:" + seconds);
        if (skipWidget != null) {
            skipWidget.updateCountdown(seconds);
        }
    }

    @Override
    public void setAdListener(SplashAdView.AdListener listener) {
        this.adListener = listener;
    }

    /**
     * Refuses to start while a splash is shown or when the data is null. It assumes the container
     * is not yet attached, or is attached and then runs onAttached at once through setListener.
     */
    public void showSplash(SplashHelper.SplashData splashInfo, VideoPlayer videoPlayer) {
        LogTool.d(TAG, "createSplash");
        if (isSplashShowing()) {
            LogTool.w(TAG, "The splash is showing,can`t create splash again");
            return;
        } else if (splashInfo == null) {
            LogTool.w(TAG, "create splash failed,splashVo Data is null!");
            return;
        }
        // Stored only after the checks above, so a rejected call leaves the data of the splash
        // that is showing.
        this.splashData = splashInfo;

        // Example: a duration of 0 becomes 3000 ms, so the countdown and totalDuration both start
        // at 3000.
        countdownMillis = splashData.duration;
        if (countdownMillis <= 0L) {
            countdownMillis = 3000L;
        }
        totalDuration = countdownMillis;
        View videoView = null;
        if (videoPlayer != null) {
            this.videoPlayer = videoPlayer;
            // A player error stops the countdown, releases the player and closes as a timeout, not
            // a skip.
            videoPlayer.setListener(new SplashVideoListener() {
                @Override
                public void onError(int errCode, String errMsg) {
                    LogTool.d(TAG, "play video error,errCode:" + errCode + ", errMsg" + errMsg);
                    videoError = true;
                    releaseVideo(AdViewCreator.this);
                    pauseCountdown(AdViewCreator.this);
                    closeAdStatic(AdViewCreator.this, false);
                }

                @Override
                public void onPrepared() {
                    // Playback starts and widgets appear only for video material. For any other
                    // material a prepared event is ignored.
                    if (isVideoMaterial(AdViewCreator.this)) {
                        ((VideoMaterialView) getMaterialView(AdViewCreator.this)).playVideo();
                        showWidgetsStatic(AdViewCreator.this);
                    }
                }

                @Override
                public void onComplete() {
                    LogTool.d(TAG, "play video complete");
                    // do nothing, wait 'countdownTask' to call 'onAdTimeout'
                }
            });

            videoView = videoPlayer.getView();
            // Key handling is attached to the player's view, so the volume icon follows the
            // hardware volume keys.
            setupVolumeKeys(videoView);
            videoPlayer.setPlayMode(3);
            // Starts muted, in line with volumeOn being false and the icon showing the muted
            // image.
            videoPlayer.setVolume(0.0f);
        }
        // 设置开屏view回调
        viewListener = new SplashViewListener();
        // 创建素材view
        materialView = createMaterialView(splashData, videoView);
        // The listener and the material must exist before this call. If the container is already
        // attached, setListener invokes onAttached right away, which lays out and starts the
        // countdown.
        splashContainer.setListener(viewListener);
    }

    /**
     * These static forwarders let the inner classes and listeners reach members through an
     * explicit instance. Each one only calls, reads or writes the matching member.
     */
    public static void closeAdStatic(AdViewCreator self, boolean skipped) {
        self.notifyAdClosed(skipped);
    }

    public static void launchCountdown(AdViewCreator self) {
        self.startCountdown();
    }

    public static void pauseCountdown(AdViewCreator self) {
        self.stopCountdown();
    }

    public static void releaseVideo(AdViewCreator self) {
        self.releaseVideoPlayer();
    }

    public static boolean isVideoMaterial(AdViewCreator self) {
        return self.isVideoMaterialView();
    }

    public static MaterialView getMaterialView(AdViewCreator self) {
        return self.materialView;
    }

    public static AdListener getAdListener(AdViewCreator self) {
        return self.adListener;
    }

    public static void startVideoStatic(AdViewCreator self, String localFile) {
        self.startVideoPlayer(localFile);
    }

    public static long getCountdownMillis(AdViewCreator self) {
        return self.countdownMillis;
    }

    /**
     * Returns the value it stores, like setVolumeOn and setVideoError below.
     */
    public static long setCountdownMillis(AdViewCreator self, long value) {
        self.countdownMillis = value;
        return value;
    }

    public static boolean isVolumeOn(AdViewCreator self) {
        return self.volumeOn;
    }

    /**
     * Applies the state to the player volume and the icon. It does not write the volumeOn field,
     * which callers set beforehand.
     */
    public static void updateVolumeState(AdViewCreator self, boolean volumeOn) {
        self.updateVolume(volumeOn);
    }

    public static boolean isVideoError(AdViewCreator self) {
        return self.videoError;
    }

    public static SplashHelper.SplashData getSplashData(AdViewCreator self) {
        return self.splashData;
    }

    public static void handleViewClick(AdViewCreator self, View v, int[] interactiveInfo) {
        self.dispatchSkipClick(v, interactiveInfo);
    }

    public static void showWidgetsStatic(AdViewCreator self) {
        self.showWidgets();
    }

    public static Context getContext(AdViewCreator self) {
        return self.context;
    }

    public static Handler getHandler(AdViewCreator self) {
        return self.handler;
    }

    public static boolean setVolumeOn(AdViewCreator self, boolean volumeOn) {
        self.volumeOn = volumeOn;
        return volumeOn;
    }

    public static long getTotalDuration(AdViewCreator self) {
        return self.totalDuration;
    }

    public static boolean setVideoError(AdViewCreator self, boolean videoError) {
        self.videoError = videoError;
        return videoError;
    }

    public static SplashViewCallback getViewListener(AdViewCreator self) {
        return self.viewListener;
    }

    /**
     * Only stores the value. Placement is decided by getLayoutMode.
     */
    public void setLayoutMode(int layoutMode) {
        this.layoutMode = layoutMode;
    }

    /**
     * Does nothing when the icon was never created, as happens for non-video material.
     */
    public void setVolumeIcon(boolean volumeOn) {
        if (volumeIcon != null) {
            volumeIcon.setImageDrawable(volumeOn ? volumeOnDrawable : volumeOffDrawable);
        }
    }

    /**
     * The bottom area goes first so that the ABOVE rule for id 1 can find it. Then the root layout
     * fills the rest of the container, the material fills the root layout, and the widgets are
     * stacked on top in add order.
     */
    public void layoutAndShow() {
        addBottomArea();
        // 放入父容器
        RelativeLayout.LayoutParams params = createFullParams();
        params.addRule(RelativeLayout.ABOVE, 1);
        addToContainer(rootLayout, params);
        // 添加素材view
        if (materialView != null) {
            addToRootLayout(materialView.getView(), createFullParams());
            if (viewListener != null) {
                // Material click events reach SplashViewListener, which filters them through
                // AdViewUtils.canClick.
                materialView.setCallback(viewListener);
            }
        }
        addWidgets();
        // 显示控件, 广告素材为视频时要在开始播放时才显示
        if (!isVideoMaterialView()) {
            showWidgets();
        }
    }

    @Override
    public void onResume() {
        // do nothing
    }

    @Override
    public void onRelease() {
        // do nothing
    }

    @Override
    public View getAdView() {
        // Never null, since the container is created in the constructor.
        return splashContainer;
    }

    @Override
    public void destroyAd() {
        // Stops the countdown and releases the player, destroys the material, then empties the
        // container. The container itself stays reusable as the ad view.
        stopCountdown();
        releaseVideoPlayer();
        if (materialView != null) {
            materialView.destroy();
        }
        if (splashContainer != null) {
            splashContainer.removeAllViews();
        }
    }

    /**
     * The one callback for container lifecycle, material and widget events. Skips and accepted
     * clicks both stop the countdown and release the player before the AdListener hears of them.
     */
    public class SplashViewListener implements SplashViewCallback {

        @Override
        public void onSkipClicked(View v, int[] interactiveInfo) {
            LogTool.d(TAG, "skipViewClicked");
            pauseCountdown(AdViewCreator.this);
            releaseVideo(AdViewCreator.this);
            closeAdStatic(AdViewCreator.this, true);
        }

        @Override
        public void onAdClicked(View view, int[] interactiveInfo, ClickArea source) {
            LogTool.d(TAG, "adViewClicked: " + (view == null ? "" : view));
            boolean canClick = AdViewUtils.canClick(getSplashData(AdViewCreator.this).adInfo.adItem, source);
            if (canClick) {
                pauseCountdown(AdViewCreator.this);
                releaseVideo(AdViewCreator.this);
                dispatchClick(view, interactiveInfo, source);
            }
        }

        @Override
        public void onVolumeIconClick() {
            // Flips the stored state, then pushes the new value to both the player and the icon.
            volumeOn = !isVolumeOn(AdViewCreator.this);
            LogTool.d(TAG, "VolumeSwitchIconClicked: " + isVolumeOn(AdViewCreator.this));
            updateVolumeState(AdViewCreator.this, isVolumeOn(AdViewCreator.this));
        }

        @Override
        public void onAttached() {
            LogTool.d(TAG, "splashView attachedToWindow");
            // A reattach finds the views in place: it only resumes the countdown that onDetached
            // paused.
            if (rootLayout.getParent() != null) {
                launchCountdown(AdViewCreator.this);
                return;
            }
            // 加载视频文件开始播放
            if (isVideoMaterial(AdViewCreator.this)) {
                MaterialFileData mf = SplashHelper.getVideoFile(getSplashData(AdViewCreator.this));
                if (mf != null) {
                    String file = CacheFileTool.getLocalPath(getContext(AdViewCreator.this), mf.getUrl());
                    startVideoStatic(AdViewCreator.this, file);
                }
            }

            layoutAndShow();
            launchCountdown(AdViewCreator.this); // 倒计时启动
            // Reports the ad as shown only on the first attach. A reattach returns earlier.
            getAdListener(AdViewCreator.this).onAdShown(); // ad 开屏展示
        }

        @Override
        public void onDetached() {
            LogTool.d(TAG, "splashView detachedFromWindow");
            // Detaching only pauses the countdown. Reattaching runs onAttached again, which posts
            // the task anew and leaves the views as they are.
            pauseCountdown(AdViewCreator.this);
        }

        @Override
        public void onWindowVisibility(final boolean visible) {
            LogTool.d(TAG, "splashView onWindowVisibilityChanged\uff1a" + visible);
            boolean isPlaying = (getCountdownMillis(AdViewCreator.this) > 0L && !isVideoError(AdViewCreator.this));
            if (visible && !isPlaying) {
                closeAdStatic(AdViewCreator.this, false);
            }
        }

        /**
         * Maps the click area to one AdListener method. Any other area reports nothing, although
         * the caller has already stopped the countdown and released the player.
         */
        public void dispatchClick(View view, int[] interactiveInfo, ClickArea source) {
            switch (source) {
                case ClickBt:
                    getAdListener(AdViewCreator.this).onConvertBarClick(view, interactiveInfo);
                    break;
                case Logo:
                    getAdListener(AdViewCreator.this).onLogoClick(view, interactiveInfo);
                    break;
                case ClickElement:
                    getAdListener(AdViewCreator.this).onMaterialClick(view, interactiveInfo);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * With 3000 ms the ticks show 3, 2 and 1, with progress 0, 1000 and 2000 of 3000. A fourth run
     * reports 3000 of 3000 and closes.
     */
    public class CountdownTask implements Runnable {

        @Override
        public void run() {
            if (getCountdownMillis(AdViewCreator.this) > 0L) {
                LogTool.d(TAG, "countdown=" + getCountdownMillis(AdViewCreator.this));
                // The next tick is posted before the listener calls, so a stopCountdown made from
                // inside them still removes it.
                getHandler(AdViewCreator.this).postDelayed(this, 1000L);
                updateCountdownText((int) (getCountdownMillis(AdViewCreator.this) / 1000L));
                getAdListener(AdViewCreator.this).onProgress(getTotalDuration(AdViewCreator.this) - getCountdownMillis(AdViewCreator.this),
                        getTotalDuration(AdViewCreator.this));
                setCountdownMillis(AdViewCreator.this, getCountdownMillis(AdViewCreator.this) - 1000L);
            } else {
                getAdListener(AdViewCreator.this).onProgress(getTotalDuration(AdViewCreator.this) - getCountdownMillis(AdViewCreator.this),
                        getTotalDuration(AdViewCreator.this));
                // Clears any pending copy of this task, so the finished countdown cannot run again
                // unless it is posted anew.
                getHandler(AdViewCreator.this).removeCallbacks(this);
                if (isVideoMaterial(AdViewCreator.this)) {
                    releaseVideo(AdViewCreator.this);
                }
                closeAdStatic(AdViewCreator.this, false);
            }
        }
    }

    /**
     * Records whether it is attached to a window and whether that window is visible, and forwards
     * each change to the current listener.
     */
    public static class SplashContainer extends RelativeLayout {

        /**
         * Lets setListener replay onAttached for a listener set after the view was attached.
         */
        public boolean attached;
        /**
         * Starts false, so the first change to a visible window is reported. Later reports happen
         * only when the value actually changes.
         */
        public volatile boolean visible;
        public SplashViewCallback listener;

        public SplashContainer(Context context) {
            super(context);
            attached = false;
            visible = false;
        }

        /**
         * Replays onAttached when already attached, so a late listener still lays out and starts.
         * A null listener only clears the field.
         */
        public void setListener(final SplashViewCallback listener) {
            this.listener = listener;
            if (attached && listener != null) {
                listener.onAttached();
            }
        }

        /**
         * Acts only on a change. Example: false, then VISIBLE, reports true once, and a second
         * VISIBLE reports nothing. The listener is checked again inside the posted runnable,
         * because it may have changed by the time it runs.
         */
        public void setVisibleState(final boolean visibleState) {
            if (visible == !visibleState) {
                visible = visibleState;
                if (listener != null) {
                    ThreadHelper.runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            if (listener != null) {
                                listener.onWindowVisibility(visibleState);
                            }
                        }
                    });
                }
            }

        }


        /**
         * The flag is set before the callback, and the listener is read once into a local for the
         * call.
         */
        @Override
        public void onAttachedToWindow() {
            super.onAttachedToWindow();
            attached = true;

            SplashViewCallback l = listener;
            if (l != null) {
                l.onAttached();
            }
        }

        @Override
        public void onDetachedFromWindow() {
            super.onDetachedFromWindow();
            attached = false;

            SplashViewCallback l = listener;
            if (l != null) {
                l.onDetached();
            }
        }

        @Override
        public void onWindowVisibilityChanged(int visibility) {
            super.onWindowVisibilityChanged(visibility);
            // Only VISIBLE counts as visible. INVISIBLE and GONE both report false.
            setVisibleState(visibility == View.VISIBLE);
        }
    }
}
