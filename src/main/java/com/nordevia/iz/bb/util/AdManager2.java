/*
 * Loads and shows ads from the mediation SDK (splash, banner, interstitial, template, full-screen
 * and reward video) for the slot in an AdData, as the AdLoader used through getInstance. Each load
 * method builds an MMAdConfig, creates the SDK loader, calls onCreate and then load, and in the
 * load listener keeps the returned ad in a field, attaches an interaction listener and shows it at
 * once. Formats drawn inside views first call createContainer, which puts one RelativeLayout
 * overlay into the activity's content, and then get a per-format FrameLayout from
 * createSplashContainer, createTemplateContainer or createInsertContainer. Those helpers add their
 * FrameLayout to that overlay, so createContainer has to run before them. Show and click events go
 * to AdReporter, a show can stamp AdShowTimer.lastShowTime, and only splash end events and reward
 * grants reach the AdCallback.
 */
package com.nordevia.iz.bb.util;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.hn.union.ad.sdk.api.HNAdType;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.bannermimo.MMAdBanner;
import com.xiaomi.ad.mediation.bannermimo.MMBannerAd;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMAdFullScreenInterstitial;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMFullScreenInterstitialAd;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdReward;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdRewardVideo;
import com.xiaomi.ad.mediation.rewardvideoad.MMRewardVideoAd;
import com.xiaomi.ad.mediation.splashad.MMAdSplash;
import com.xiaomi.ad.mediation.template.MMAdTemplate;
import com.xiaomi.ad.mediation.template.MMTemplateAd;

import java.util.List;

public class AdManager2 implements AdLoader {

    public final static String textKey5 = StringDecoder2.decode("", "");
    public final static String textKey1 = StringDecoder2.decode("", "");
    public final static String textKey2 = StringDecoder2.decode("", "");
    public final static String textKey3 = StringDecoder2.decode("", "");
    public final static String textKey4 = StringDecoder2.decode("", "");
    /**
     * Created when the class loads; getInstance builds a new one only if this public, non-final
     * field has been set to null.
     */
    public static AdLoader instance = new AdManager2();
    /**
     * Bound to the main looper, so the teardown Runnables posted from the banner and template
     * click callbacks run on the UI thread, where removing views is allowed.
     */
    public Handler handler =
            new Handler(Looper.getMainLooper());
    public final static String textKey6 = StringDecoder2.decode("", "");
    /**
     * Loader objects (the ...Ad fields) are replaced on every load of their format and never
     * destroyed here; the ad each listener received is kept in the matching ...View field.
     */
    public MMAdSplash splashAd;
    public MMAdFullScreenInterstitial insertAd;
    /**
     * Reused across splash loads: created once, then emptied of old children by each
     * createSplashContainer call.
     */
    public FrameLayout splashContainer;
    /**
     * Banner, insert, template, full-screen and reward loads each destroy the ad kept in their
     * ...View field and null it before they request a new one, so at most one ad per format is
     * held at a time.
     */
    public MMFullScreenInterstitialAd fullScreenView;
    public MMFullScreenInterstitialAd insertView;
    public MMAdRewardVideo rewardAd;
    public FrameLayout insertContainer;
    /**
     * Overlay built by createContainer; each create...Container helper calls addView on it, so
     * while it is null they throw and their catch blocks only log the error.
     */
    public ViewGroup container;
    public MMAdBanner bannerAd;
    public MMAdFullScreenInterstitial fullScreenAd;
    public MMAdTemplate templateAd;
    public MMBannerAd bannerView;
    public FrameLayout templateContainer;
    public MMTemplateAd templateView;
    public MMRewardVideoAd rewardView;

    /**
     * Synchronized so that two threads racing on a null instance cannot build two managers; in
     * normal use it just returns the instance made at class load.
     */
    public synchronized static AdLoader getInstance() {
        if (null == instance) {
            instance = new AdManager2();
        }
        return instance;
    }

    /**
     * Returns the splash FrameLayout, made a full-size child of the overlay. If it is already a
     * child of container it returns early and keeps its current layout params; if it is inside
     * some other parent it is detached first, because addView rejects a view that still has a
     * parent. On any exception the error is logged and the FrameLayout is returned anyway,
     * possibly not attached to anything.
     */
    public final ViewGroup createSplashContainer(Activity activity) {
        try {
            if (splashContainer == null) {
                splashContainer = new FrameLayout(activity);
            } else {
                // Emptying a reused container drops the views of the previous splash before the
                // SDK renders the new one into it.
                splashContainer.removeAllViews();
                Logger.debug(StringDecoder2.decode("", ""));
            }
            // The background colour is set on every call, also for a reused container, whenever
            // StorageFlag.hasMarkerFile is true.
            if (StorageFlag.hasMarkerFile) {
                splashContainer.setBackgroundColor(Color.parseColor(StringDecoder2.decode("", "")));
            }
            if (splashContainer.getParent() != null && container == splashContainer.getParent()) {
                return splashContainer;
            }
            if (splashContainer.getParent() != null) {
                ((ViewGroup) splashContainer.getParent()).removeView(splashContainer);
            }
            // RelativeLayout params, because container is always the RelativeLayout made in
            // createContainer; MATCH_PARENT on both axes makes the splash cover the whole overlay.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            container.addView(splashContainer, layoutParams);
        } catch (Exception e) {
            e.printStackTrace();
            Logger.error(e.toString());
        }
        return splashContainer;
    }

    // Root overlay hosting all ad containers; attached to the activity content when missing from its window.
    public final void createContainer(Activity activity) {
        try {
            if (container == null) {
                container = new RelativeLayout(activity);
                container.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                if (StorageFlag.hasMarkerFile) {
                    container.setBackgroundColor(Color.parseColor(StringDecoder2.decode("", "")));
                }
                Logger.debug(StringDecoder2.decode("", ""));
            }
            // Attachment is checked by walking this activity's window tree rather than by
            // getParent alone, so an overlay left in an earlier activity's window is moved into
            // this one.
            if (!isViewAttached(activity, container)) {
                Logger.debug(StringDecoder2.decode("", ""));
                // The old parent has to give up the view first; addContentView throws
                // IllegalStateException for a view that already has a parent.
                if (container.getParent() != null) {
                    Logger.debug(StringDecoder2.decode("", ""));
                    ((ViewGroup) container.getParent()).removeView(container);
                }
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                Logger.debug(StringDecoder2.decode("", ""));
                activity.addContentView(container, layoutParams);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger.error(e.getMessage());
        }
    }


    @Override
    public void loadSplash(Activity activity, final AdData data, final AdCallback callback) {
        createContainer(activity);
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        MMAdConfig adConfig = new MMAdConfig();
        adConfig.supportDeeplink = true;
        adConfig.imageWidth = dm.widthPixels;
        adConfig.imageHeight = dm.heightPixels;
        adConfig.splashAdTimeOut = 6000;
        adConfig.setSplashActivity(StartupManager.getTopActivity());
        // createSplashContainer empties the container before it is handed over, so a later splash
        // load never renders on top of the old one.
        adConfig.setSplashContainer(createSplashContainer(StartupManager.getTopActivity()));

        splashAd = new MMAdSplash(StartupManager.getTopActivity(), data.getSlotId());
        // Same order in every format: construct the loader, call onCreate, then load with the
        // config and a listener.
        splashAd.onCreate();
        splashAd.load(adConfig, new MMAdSplash.SplashAdInteractionListener() {
            @Override
            public void onAdClicked() {
                Logger.debug(String.format(StringDecoder2.decode("", ""), data.getSlotId(), StringDecoder2.decode("", "")));
                AdReporter.getInstance().reportClick(HNAdType.SPLASH.getAdType(), data.getSlotId(), ReportJson.toJson(data));
            }

            @Override
            public void onAdDismissed() {
                Logger.debug(String.format(StringDecoder2.decode("", ""), data.getSlotId(), StringDecoder2.decode("", "")));
                // Dismiss, skip and error each end in callback.onAdFinish(), so the caller goes on
                // whether the splash was shown, skipped or never loaded.
                callback.onAdFinish();
            }

            @Override
            public void onAdShow() {
                Logger.debug(String.format(StringDecoder2.decode("", ""), data.getSlotId(), StringDecoder2.decode("", "")));
                AdReporter.getInstance().reportShow(HNAdType.SPLASH.getAdType(), data.getSlotId(), ReportJson.toJson(data));
                // needsTiming decides whether this show updates the shared
                // AdShowTimer.lastShowTime with the current epoch time in milliseconds; every show
                // handler in this class uses the same rule.
                if (data.needsTiming()) {
                    AdShowTimer.lastShowTime = System.currentTimeMillis();
                }
            }

            @Override
            public void onAdSkip() {
                Logger.debug(String.format(StringDecoder2.decode("", ""), data.getSlotId(), StringDecoder2.decode("", "")));
                callback.onAdFinish();
            }

            @Override
            public void onError(MMAdError error) {
                Logger.debug(String.format(StringDecoder2.decode("", ""), data.getSlotId(), StringDecoder2.decode("", "")) + error);
                callback.onAdFinish();
            }
        });
    }

    @Override
    public void loadBanner(final Activity activity, final AdData data, final AdCallback callback) {
        createContainer(activity);
        if (bannerView != null) {
            bannerView.destroy();
            bannerView = null;
        }

        MMAdConfig adConfig = new MMAdConfig();
        adConfig.supportDeeplink = true;
        adConfig.imageWidth = 640;
        adConfig.imageHeight = 320;
        adConfig.viewWidth = 600;
        adConfig.viewHeight = 90;
        // The banner uses createInsertContainer, and its click teardown empties that same
        // insertContainer.
        adConfig.setBannerContainer(createInsertContainer(StartupManager.getTopActivity()));
        adConfig.setBannerActivity(StartupManager.getTopActivity());

        bannerAd = new MMAdBanner(StartupManager.getTopActivity(), data.getSlotId());
        bannerAd.onCreate();
        bannerAd.load(adConfig, new MMAdBanner.BannerAdListener() {
            @Override
            public void onBannerAdLoadError(MMAdError error) {
                Logger.debug(String.format(StringDecoder2.decode("", ""), data.getSlotId(), StringDecoder2.decode("", "")) + error);
            }

            @Override
            public void onBannerAdLoaded(List<MMBannerAd> ads) {
                // Only the first ad of the list is used, and any further ads are ignored. An empty
                // or null list leaves bannerView as the null set at the start of this load, so
                // nothing is shown.
                if (ads != null && ads.size() > 0) {
                    bannerView = ads.get(0);
                } else {
                    Logger.debug(StringDecoder2.decode("", "") + data.getSlotId() + StringDecoder2.decode("", ""));
                }
                if (bannerView != null) {
                    bannerView.show(new MMBannerAd.AdBannerActionListener() {
                        @Override
                        public void onAdClicked() {
                            Logger.debug(String.format(StringDecoder2.decode("", ""), data.getSlotId(), StringDecoder2.decode("", "")));
                            AdReporter.getInstance().reportClick(HNAdType.BANNER.getAdType(), data.getSlotId(), ReportJson.toJson(data));
                            // Teardown is posted to the main handler instead of running inside the
                            // SDK callback, so it runs on the UI thread after the current message.
                            // It destroys the banner and empties insertContainer, which removes
                            // the banner after its first click.
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (bannerView != null) {
                                        bannerView.destroy();
                                        bannerView = null;
                                    }
                                    if (insertContainer != null) {
                                        insertContainer.removeAllViews();
                                    }
                                }
                            });
                        }

                        @Override
                        public void onAdDismissed() {
                            Logger.debug(String.format(StringDecoder2.decode("", ""), data.getSlotId(), StringDecoder2.decode("", "")));
                        }

                        @Override
                        public void onAdRenderFail(int errorCode, String message) {
                            Logger.debug(String.format(StringDecoder2.decode("", ""), data.getSlotId(), StringDecoder2.decode("", "")) + errorCode + StringDecoder2.decode("", "") + message);
                        }

                        @Override
                        public void onAdShow() {
                            Logger.debug(String.format(StringDecoder2.decode("", ""), data.getSlotId(), StringDecoder2.decode("", "")));
                            AdReporter.getInstance().reportShow(HNAdType.BANNER.getAdType(), data.getSlotId(), ReportJson.toJson(data));
                            if (data.needsTiming()) {
                                AdShowTimer.lastShowTime = System.currentTimeMillis();
                            }
                        }
                    });
                }

            }

        });
    }


    @Override
    public void loadInsert(final Activity activity, final AdData data, final AdCallback callback) {
        if (insertView != null) {
            insertView.onDestroy();
            insertView = null;
        }
        MMAdConfig adConfig = new MMAdConfig();
        adConfig.supportDeeplink = true;
        adConfig.imageWidth = 1080;
        adConfig.imageHeight = 1920;
        adConfig.viewWidth = 1080;
        adConfig.viewHeight = 1920;
        adConfig.interstitialOrientation = ScreenUtils.isLandscape(activity) ? MMAdConfig.Orientation.ORIENTATION_HORIZONTAL
                : MMAdConfig.Orientation.ORIENTATION_VERTICAL;
        adConfig.setInsertActivity(StartupManager.getTopActivity());
        insertAd = new MMAdFullScreenInterstitial(StartupManager.getTopActivity(), data.getSlotId());
        insertAd.onCreate();
        insertAd.load(adConfig, new MMAdFullScreenInterstitial.FullScreenInterstitialAdListener() {
            @Override
            public void onFullScreenInterstitialAdLoadError(MMAdError error) {
                Logger.debug(String.format(StringDecoder2.decode("", ""), data.getSlotId(), StringDecoder2.decode("", "")) + error);
            }

            @Override
            public void onFullScreenInterstitialAdLoaded(MMFullScreenInterstitialAd adWrapper) {
                // A null wrapper leaves insertView as the null set at the start of this load, so
                // the later check skips showing.
                if (adWrapper != null) {
                    insertView = adWrapper;
                } else {
                    Logger.debug(String.format(StringDecoder2.decode("", ""), data.getSlotId(), StringDecoder2.decode("", "")));
                }
                if (insertView != null) {
                    insertView.setInteractionListener(new MMFullScreenInterstitialAd.FullScreenInterstitialAdInteractionListener() {

                        @Override
                        public void onAdClicked(MMFullScreenInterstitialAd fullScreenInterstitialAd) {
                            Logger.debug(String.format(StringDecoder2.decode("", ""), data.getSlotId(), StringDecoder2.decode("", "")));
                            AdReporter.getInstance().reportClick(HNAdType.INTERSTITIAL.getAdType(), data.getSlotId(), ReportJson.toJson(data));
                        }

                        @Override
                        public void onAdClosed(MMFullScreenInterstitialAd fullScreenInterstitialAd) {
                            Logger.debug(String.format(StringDecoder2.decode("", ""), data.getSlotId(), StringDecoder2.decode("", "")));
                        }

                        @Override
                        public void onAdRenderFail(MMFullScreenInterstitialAd fullScreenInterstitialAd, int errorCode, String message) {
                            Logger.debug(String.format(StringDecoder2.decode("", ""), data.getSlotId(), StringDecoder2.decode("", "")) + StringDecoder2.decode("", "") + errorCode + StringDecoder2.decode("", "") + message);
                        }

                        @Override
                        public void onAdShown(MMFullScreenInterstitialAd fullScreenInterstitialAd) {
                            Logger.debug(String.format(StringDecoder2.decode("", ""), data.getSlotId(), StringDecoder2.decode("", "")));
                            AdReporter.getInstance().reportShow(HNAdType.INTERSTITIAL.getAdType(), data.getSlotId(), ReportJson.toJson(data));
                            if (data.needsTiming()) {
                                AdShowTimer.lastShowTime = System.currentTimeMillis();
                            }
                        }

                        @Override
                        public void onAdVideoComplete(MMFullScreenInterstitialAd fullScreenInterstitialAd) {
                            Logger.debug(String.format(StringDecoder2.decode("", ""), data.getSlotId(), StringDecoder2.decode("", "")));
                        }

                        @Override
                        public void onAdVideoSkipped(MMFullScreenInterstitialAd fullScreenInterstitialAd) {
                            Logger.debug(String.format(StringDecoder2.decode("", ""), data.getSlotId(), StringDecoder2.decode("", "")));
                        }
                    });
                    // The ad is shown as soon as it has loaded; no path keeps a loaded
                    // interstitial for later display.
                    insertView.showAd(StartupManager.getTopActivity());
                }
            }
        });
    }

    /**
     * Returns the template FrameLayout, pinned to the top right of the overlay. In landscape it
     * gets half the screen width and a sixth of the height; for example 2400x1080 gives 1200x180.
     * In portrait it keeps full width, and both the top margin and the height are a twelfth of the
     * screen height; for example 2400 high gives a 200 margin and 200 height. Integer division
     * drops any remainder. Because of the early return, a container still attached to the overlay
     * keeps its old size after a rotation.
     */
    public final ViewGroup createTemplateContainer(Activity activity) {
        try {
            if (templateContainer == null) {
                templateContainer = new FrameLayout(activity);
            } else {
                templateContainer.removeAllViews();
                Logger.debug(StringDecoder2.decode("", ""));
            }
            if (StorageFlag.hasMarkerFile) {
                templateContainer.setBackgroundColor(Color.parseColor(StringDecoder2.decode("", "")));
            }
            if (templateContainer.getParent() != null && container == templateContainer.getParent()) {
                return templateContainer;
            }
            if (templateContainer.getParent() != null) {
                ((ViewGroup) templateContainer.getParent()).removeView(templateContainer);
            }
            // The WRAP_CONTENT height set here is replaced in both branches below; only the
            // MATCH_PARENT width survives, and only in portrait.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            DisplayMetrics dm = activity.getResources().getDisplayMetrics();
            if (ScreenUtils.isLandscape(activity)) {
                layoutParams.width = dm.widthPixels / 2;
                layoutParams.height = dm.heightPixels / 6;
            } else {
                layoutParams.topMargin = dm.heightPixels / 12;
                layoutParams.height = dm.heightPixels / 12;
            }
            container.addView(templateContainer, layoutParams);
        } catch (Exception e) {
            e.printStackTrace();
            Logger.error(e.toString());
        }
        return templateContainer;
    }

    @Override
    public void loadTemplate(Activity activity, final AdData data, final AdCallback callback) {
        createContainer(activity);
        if (templateView != null) {
            templateView.destroy();
            templateView = null;
        }
        MMAdConfig adConfig = new MMAdConfig();
        adConfig.imageWidth = 1080;
        adConfig.imageHeight = 1920;
        adConfig.setTemplateContainer(createTemplateContainer(activity));
        templateAd = new MMAdTemplate(activity, data.getSlotId());
        templateAd.onCreate();
        templateAd.load(adConfig, new MMAdTemplate.TemplateAdListener() {

            @Override
            public void onTemplateAdLoadError(MMAdError error) {
                Logger.debug(String.format(StringDecoder2.decode("", ""), data.getSlotId(), StringDecoder2.decode("", "") + error));
            }

            @Override
            public void onTemplateAdLoaded(List<MMTemplateAd> ads) {
                // As with the banner, only the first ad of the list is shown; an empty or null
                // list logs and shows nothing.
                if (ads != null && ads.size() > 0) {
                    templateView = ads.get(0);
                } else {
                    Logger.debug(StringDecoder2.decode("", ""));
                }
                if (templateView != null) {
                    templateView.showAd(new MMTemplateAd.TemplateAdInteractionListener() {
                        @Override
                        public void onAdClicked() {
                            Logger.debug(String.format(StringDecoder2.decode("", ""), data.getSlotId(), StringDecoder2.decode("", "")));
                            AdReporter.getInstance().reportClick(HNAdType.FEED.getAdType(), data.getSlotId(), ReportJson.toJson(data));
                            // A click posts teardown to the main thread that destroys the template
                            // ad and empties templateContainer, so the ad is removed after its
                            // first click.
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (templateView != null) {
                                        templateView.destroy();
                                        templateView = null;
                                    }
                                    if (templateContainer != null) {
                                        templateContainer.removeAllViews();
                                    }
                                }
                            });
                        }

                        @Override
                        public void onAdDismissed() {
                            Logger.debug(String.format(StringDecoder2.decode("", ""), data.getSlotId(), StringDecoder2.decode("", "")));
                        }

                        @Override
                        public void onAdLoaded() {
                            Logger.debug(String.format(StringDecoder2.decode("", ""), data.getSlotId(), StringDecoder2.decode("", "")));
                        }

                        @Override
                        public void onAdRenderFailed() {
                            Logger.debug(String.format(StringDecoder2.decode("", ""), data.getSlotId(), StringDecoder2.decode("", "")));
                        }

                        @Override
                        public void onAdShow() {
                            Logger.debug(String.format(StringDecoder2.decode("", ""), data.getSlotId(), StringDecoder2.decode("", "")));
                            AdReporter.getInstance().reportShow(HNAdType.FEED.getAdType(), data.getSlotId(), ReportJson.toJson(data));
                            if (data.needsTiming()) {
                                AdShowTimer.lastShowTime = System.currentTimeMillis();
                            }
                        }

                        @Override
                        public void onError(MMAdError error) {
                            Logger.debug(String.format(StringDecoder2.decode("", ""), data.getSlotId(), StringDecoder2.decode("", "")) + error);
                        }

                    });
                }
            }
        });
    }

    @Override
    public void loadFullScreen(Activity activity, final AdData data, final AdCallback callback) {
        if (fullScreenView != null) {
            fullScreenView.onDestroy();
            fullScreenView = null;
        }

        MMAdConfig adConfig = new MMAdConfig();
        adConfig.supportDeeplink = true;
        adConfig.imageWidth = 1080;
        adConfig.imageHeight = 1920;
        adConfig.viewWidth = 1080;
        adConfig.viewHeight = 1920;
        adConfig.interstitialOrientation = ScreenUtils.isLandscape(activity) ? MMAdConfig.Orientation.ORIENTATION_HORIZONTAL
                : MMAdConfig.Orientation.ORIENTATION_VERTICAL;
        adConfig.setInsertActivity(StartupManager.getTopActivity());
        fullScreenAd = new MMAdFullScreenInterstitial(StartupManager.getTopActivity(), data.getSlotId());
        fullScreenAd.onCreate();
        fullScreenAd.load(adConfig, new MMAdFullScreenInterstitial.FullScreenInterstitialAdListener() {

            @Override
            public void onFullScreenInterstitialAdLoadError(MMAdError error) {
                Logger.debug(String.format(StringDecoder2.decode("", ""), data.getSlotId(), StringDecoder2.decode("", "")) + error);
            }

            @Override
            public void onFullScreenInterstitialAdLoaded(MMFullScreenInterstitialAd adWrapper) {
                if (adWrapper != null) {
                    // A null wrapper leaves fullScreenView null after the destroy above, so
                    // nothing is shown.
                    fullScreenView = adWrapper;
                } else {
                    Logger.debug(String.format(StringDecoder2.decode("", ""), data.getSlotId(), StringDecoder2.decode("", "")));
                }
                if (fullScreenView != null) {
                    fullScreenView.setInteractionListener(new MMFullScreenInterstitialAd.FullScreenInterstitialAdInteractionListener() {

                        @Override
                        public void onAdClicked(MMFullScreenInterstitialAd fullScreenInterstitialAd) {
                            Logger.debug(String.format(StringDecoder2.decode("", ""), data.getSlotId(), StringDecoder2.decode("", "")));
                            AdReporter.getInstance().reportClick(HNAdType.FULLVIDEO.getAdType(), data.getSlotId(), ReportJson.toJson(data));
                        }

                        @Override
                        public void onAdClosed(MMFullScreenInterstitialAd fullScreenInterstitialAd) {
                            Logger.debug(String.format(StringDecoder2.decode("", ""), data.getSlotId(), StringDecoder2.decode("", "")));
                        }

                        @Override
                        public void onAdRenderFail(MMFullScreenInterstitialAd fullScreenInterstitialAd, int errorCode, String message) {
                            Logger.debug(String.format(StringDecoder2.decode("", ""), data.getSlotId(), StringDecoder2.decode("", "")) + StringDecoder2.decode("", "") + errorCode + StringDecoder2.decode("", "") + message);
                        }

                        @Override
                        public void onAdShown(MMFullScreenInterstitialAd fullScreenInterstitialAd) {
                            Logger.debug(String.format(StringDecoder2.decode("", ""), data.getSlotId(), StringDecoder2.decode("", "")));
                            AdReporter.getInstance().reportShow(HNAdType.FULLVIDEO.getAdType(), data.getSlotId(), ReportJson.toJson(data));
                            if (data.needsTiming()) {
                                AdShowTimer.lastShowTime = System.currentTimeMillis();
                            }
                        }

                        @Override
                        public void onAdVideoComplete(MMFullScreenInterstitialAd fullScreenInterstitialAd) {
                            Logger.debug(String.format(StringDecoder2.decode("", ""), data.getSlotId(), StringDecoder2.decode("", "")));
                        }

                        @Override
                        public void onAdVideoSkipped(MMFullScreenInterstitialAd fullScreenInterstitialAd) {
                            Logger.debug(String.format(StringDecoder2.decode("", ""), data.getSlotId(), StringDecoder2.decode("", "")));
                        }

                    });
                    // As with the interstitial, the ad is shown on the top activity right after it
                    // loads.
                    fullScreenView.showAd(StartupManager.getTopActivity());
                }
            }

        });
    }

    @Override
    public void loadRewardVideo(final Activity activity, final AdData data, final AdCallback callback) {
        if (rewardView != null) {
            rewardView.destroy();
            rewardView = null;
        }

        MMAdConfig adConfig = new MMAdConfig();
        adConfig.supportDeeplink = true;
        adConfig.imageHeight = 1920;
        adConfig.imageWidth = 1080;
        adConfig.viewWidth = 1080;
        adConfig.viewHeight = 1920;
        adConfig.rewardCount = 5;
        adConfig.setRewardVideoActivity(activity);

        rewardAd = new MMAdRewardVideo(activity, data.getSlotId());
        rewardAd.onCreate();
        rewardAd.load(adConfig, new MMAdRewardVideo.RewardVideoAdListener() {

            @Override
            public void onRewardVideoAdLoadError(MMAdError error) {
                Logger.debug(String.format(StringDecoder2.decode("", ""), data.getSlotId(), StringDecoder2.decode("", "")) + error);
            }

            @Override
            public void onRewardVideoAdLoaded(MMRewardVideoAd adWrapper) {
                if (adWrapper != null) {
                    // A null wrapper leaves rewardView null, so the show step below is skipped.
                    rewardView = adWrapper;
                } else {
                    Logger.debug(String.format(StringDecoder2.decode("", ""), data.getSlotId(), StringDecoder2.decode("", "")));
                }
                if (rewardView != null) {
                    rewardView.setInteractionListener(new MMRewardVideoAd.RewardVideoAdInteractionListener() {

                        @Override
                        public void onAdClicked(MMRewardVideoAd rewardVideoAd) {
                            Logger.debug(String.format(StringDecoder2.decode("", ""), data.getSlotId(), StringDecoder2.decode("", "")));
                            AdReporter.getInstance().reportClick(HNAdType.REWARDVIDEO.getAdType(), data.getSlotId(), ReportJson.toJson(data));
                        }

                        @Override
                        public void onAdClosed(MMRewardVideoAd rewardVideoAd) {
                            Logger.debug(String.format(StringDecoder2.decode("", ""), data.getSlotId(), StringDecoder2.decode("", "")));
                        }

                        @Override
                        public void onAdError(MMRewardVideoAd rewardVideoAd, MMAdError error) {
                            Logger.debug(String.format(StringDecoder2.decode("", ""), data.getSlotId(), StringDecoder2.decode("", "")) + error);
                        }

                        @Override
                        public void onAdReward(MMRewardVideoAd rewardVideoAd, MMAdReward reward) {
                            Logger.debug(String.format(StringDecoder2.decode("", ""), data.getSlotId(), StringDecoder2.decode("", "")));
                            // Forwarded each time the SDK calls onAdReward; nothing here stops a
                            // second call from granting a second reward.
                            callback.onAdReward();
                        }

                        @Override
                        public void onAdShown(MMRewardVideoAd rewardVideoAd) {
                            Logger.debug(String.format(StringDecoder2.decode("", ""), data.getSlotId(), StringDecoder2.decode("", "")));
                            AdReporter.getInstance().reportShow(HNAdType.REWARDVIDEO.getAdType(), data.getSlotId(), ReportJson.toJson(data));
                            if (data.needsTiming()) {
                                AdShowTimer.lastShowTime = System.currentTimeMillis();
                            }
                        }

                        @Override
                        public void onAdVideoComplete(MMRewardVideoAd rewardVideoAd) {
                            Logger.debug(String.format(StringDecoder2.decode("", ""), data.getSlotId(), StringDecoder2.decode("", "")));
                        }

                        @Override
                        public void onAdVideoSkipped(MMRewardVideoAd rewardVideoAd) {
                            Logger.debug(String.format(StringDecoder2.decode("", ""), data.getSlotId(), StringDecoder2.decode("", "")));
                        }

                    });
                    // Shown on the same activity that was used to load it.
                    rewardView.showAd(activity);
                }
            }

        });
    }

    /**
     * Walks the whole view tree of the activity's window, starting at its root view, looking for
     * this exact view instance.
     */
    public boolean isViewAttached(Activity activity, View view) {
        // getDecorView().getRootView() gives the top of this window's tree, so views placed with
        // addContentView are searched too.
        final ViewGroup rootView = (ViewGroup) activity.getWindow().getDecorView().getRootView();
        return containsView(rootView, view);
    }

    /**
     * Depth-first search that compares by reference and returns true on the first match. The
     * parent itself is never compared, only its descendants, so containsView(v, v) is false unless
     * v is nested inside itself. Each call can visit every view of the tree.
     */
    public final boolean containsView(ViewGroup parent, View view) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (child == view) {
                return true;
            } else if (child instanceof ViewGroup) {
                if (containsView((ViewGroup) child, view)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Builds MATCH_PARENT x WRAP_CONTENT params pinned to the top and to the right or left, in the
     * params type of the parent. It returns null for a null parent or for a parent that is not a
     * FrameLayout, LinearLayout or RelativeLayout. The FrameLayout check comes first, so any of
     * its subclasses take that branch.
     */
    public ViewGroup.LayoutParams buildLayoutParams(ViewGroup parent, boolean right) {
        if (parent == null) {
            return null;
        }
        ViewGroup.MarginLayoutParams marginLayoutParams = null;
        if (parent instanceof FrameLayout) {
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = (Gravity.TOP | (right ? Gravity.RIGHT : Gravity.LEFT));
            marginLayoutParams = layoutParams;
        } else if (parent instanceof LinearLayout) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = (Gravity.TOP | (right ? Gravity.RIGHT : Gravity.LEFT));
            marginLayoutParams = layoutParams;
        } else if (parent instanceof RelativeLayout) {
            // For a RelativeLayout parent, the parent's own layout params are changed too: centred
            // horizontally, top-aligned and aligned to the same side. This requires them to be
            // RelativeLayout.LayoutParams. Anything else throws ClassCastException and null throws
            // NullPointerException, neither of which is caught here.
            RelativeLayout.LayoutParams containerParams = (RelativeLayout.LayoutParams) parent.getLayoutParams();
            containerParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            containerParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            containerParams.addRule(right ? RelativeLayout.ALIGN_PARENT_RIGHT : RelativeLayout.ALIGN_PARENT_LEFT);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            layoutParams.addRule(right ? RelativeLayout.ALIGN_PARENT_RIGHT : RelativeLayout.ALIGN_PARENT_LEFT);
            marginLayoutParams = layoutParams;
        }
        return marginLayoutParams;
    }


    /**
     * Returns the FrameLayout used by the banner, pinned to the top left of the overlay. In
     * portrait it is full width and wraps its content with no top margin. In landscape it gets
     * half the width and a sixth of the height; for example 2400x1080 gives 1200x180. An early
     * return keeps the old params while it is still a child of container.
     */
    public final ViewGroup createInsertContainer(Activity activity) {
        try {
            if (insertContainer == null) {
                insertContainer = new FrameLayout(activity);
            } else {
                insertContainer.removeAllViews();
                Logger.debug(StringDecoder2.decode("", ""));
            }
            if (StorageFlag.hasMarkerFile) {
                insertContainer.setBackgroundColor(Color.parseColor(StringDecoder2.decode("", "")));
            }
            if (insertContainer.getParent() != null && container == insertContainer.getParent()) {
                return insertContainer;
            }
            if (insertContainer.getParent() != null) {
                ((ViewGroup) insertContainer.getParent()).removeView(insertContainer);
            }
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            DisplayMetrics dm = activity.getResources().getDisplayMetrics();
            if (ScreenUtils.isLandscape(activity)) {
                layoutParams.width = dm.widthPixels / 2;
                layoutParams.height = dm.heightPixels / 6;
            }
            container.addView(insertContainer, layoutParams);
        } catch (Exception e) {
            e.printStackTrace();
            Logger.error(e.toString());
        }
        return insertContainer;
    }

    /**
     * Does nothing and never calls the callback, so a caller waiting for onAdFinish gets no reply
     * for this type.
     */
    @Override
    public void loadNone(Activity activity, AdData data, AdCallback callback) {
    }
}
