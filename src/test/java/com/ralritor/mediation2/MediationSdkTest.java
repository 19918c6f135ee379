/*
 * Runs the mediation SDK end to end in Robolectric against a StandInMediationServer. Each test
 * first fills the server with placements and ad instances, then StandInAds starts it over TLS and
 * initializes the SDK against its port. Tests drive BlendAds, BlendAdRequest, AdRequestManager or
 * a real app screen. Because loads finish on other threads and main-looper callbacks run only when
 * the looper is idled, they poll with StandInAds.waitFor. Assertions read AdStrategy's stored
 * strategy, install time and per-placement load counters, the views placed in containers, and what
 * the server recorded.
 */
package com.ralritor.mediation2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.NativeAdLayout;
import com.ralritor.adcore.AdExtra;
import com.ralritor.adcore.AdFailure;
import com.ralritor.adcore.AdSizeType;
import com.ralritor.adcore.NativeAdViewIds;
import com.ralritor.ads.AppSettings;
import com.ralritor.ads.AdSetup;
import com.ralritor.cleaner.app.manager.tool.R;
import com.ralritor.cleaner.app.manager.tool.storages.big_files.BigFileListActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;

import java.util.concurrent.Callable;

import mediation.server.StandInMediationServer;

@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class MediationSdkTest {
    /**
     * BANNER and NATIVE go to addPlacement as a placement's type. FACEBOOK goes to addInstance as
     * an instance's network and only shares its value with NATIVE.
     */
    private static final int BANNER = 1;
    private static final int NATIVE = 2;
    private static final int FACEBOOK = 2;

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * JUnit builds a new test instance for every test method, so each test gets its own server,
     * and tearDown stops it even when the test fails.
     */
    private final StandInMediationServer server = new StandInMediationServer();

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Starts a BANNER_50 load into container and blocks until the callback reports either an ad or
     * a failure reason. A refused load comes back in result.failed, not as an exception, and a
     * load that never reports makes waitFor fail after 20 seconds.
     */
    private StandInAds.Result loadBanner(String blendId, RelativeLayout container) throws Exception {
        final StandInAds.Result result = new StandInAds.Result();
        new BlendAds().loadBanner(app, blendId, container, AdSizeType.BANNER_50, result);
        StandInAds.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return result.done();
            }
        });
        return result;
    }

    @Test
    public void initStoresPlacementsAndServerTime() throws Exception {
        // The server time handed out at init is what AdStrategy keeps as the install time.
        server.addPlacement("home_banner", BANNER, 0, 0, 0).setServerTime(1_700_000_000_000L);
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        // 6L << 30 is 6442450944 bytes. The server receiving 6144 shows the SDK reports total RAM
        // in MiB: 6442450944 / 1048576 = 6144.
        memory.totalMem = 6L << 30;
        shadowOf(app.getSystemService(ActivityManager.class)).setMemoryInfo(memory);
        StandInAds.initSdk(app, StandInAds.start(server));

        assertEquals(1_700_000_000_000L, AdStrategy.getInstallTime());
        assertEquals("home_banner", AdStrategy.loadStrategy().getPlacements().get(0).getId());
        assertTrue(AudienceNetworkAds.isInitialized(app));
        assertEquals(6144, server.getTotalRamSize());
    }

    @Test
    public void bannerAndNativeLoadThroughWaterfallIntoContainers() throws Exception {
        server.addPlacement("home_banner", BANNER, 0, 0, 0).addInstance("home_banner", FACEBOOK, "fb-banner")
                .addPlacement("result_native", NATIVE, 0, 0, 0).addInstance("result_native", FACEBOOK, "fb-native");
        StandInAds.initSdk(app, StandInAds.start(server));

        RelativeLayout bannerBox = new RelativeLayout(app);
        StandInAds.Result banner = loadBanner("home_banner", bannerBox);
        assertNull(banner.failed);
        assertEquals("facebook", banner.loaded.getPlatform());
        assertTrue(bannerBox.getChildAt(0) instanceof AdView);
        assertEquals(1, AdStrategy.getTodayLoadTimes("home_banner"));
        // Attaching the view is no impression; only the SDK's logged impression is.
        assertNull(banner.shown);

        RelativeLayout nativeBox = new RelativeLayout(app);
        final StandInAds.Result nat = new StandInAds.Result();
        // Gives the native renderer the layout to inflate and, in this order, the ids for the
        // choices badge, icon, title, media, social context, body, sponsored label and call to
        // action.
        AdExtra[] extras = {new NativeAdViewIds(R.layout.ad_native_layout, R.id.ad_choices_container, R.id.ad_icon,
                R.id.ad_title, R.id.ad_media, R.id.ad_social_context, R.id.ad_body, R.id.ad_sponsored_label,
                R.id.ad_call_to_action)};
        new BlendAds().loadNative(app, "result_native", nativeBox, extras, nat);
        StandInAds.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return nat.done();
            }
        });
        assertNull(nat.failed);
        assertNull(nat.shown);
        // The layout sits inside a NativeAdLayout in the container, and findViewById reaches the
        // title view through it, which must already hold the ad's title text.
        assertTrue(nativeBox.getChildAt(0) instanceof NativeAdLayout);
        assertEquals("Advertiser", ((TextView) nativeBox.findViewById(R.id.ad_title)).getText().toString());
    }

    @Test
    public void quotaGateFailsWithItsOwnMessages() throws Exception {
        // capped passes 1 as the third argument, so its first load succeeds and its second is
        // refused. paced passes 3600 as the fourth, so a second load right after the first is
        // refused. paced's first load succeeding shows the two placements keep separate counters.
        server.addPlacement("capped", BANNER, 1, 0, 0).addInstance("capped", FACEBOOK, "fb-1")
                .addPlacement("paced", BANNER, 0, 3600, 0).addInstance("paced", FACEBOOK, "fb-2");
        StandInAds.initSdk(app, StandInAds.start(server));
        RelativeLayout box = new RelativeLayout(app);

        assertTrue(loadBanner("unlisted", box).failed.contains("blend_id is not available"));
        assertNull(loadBanner("capped", box).failed);
        assertTrue(loadBanner("capped", box).failed.contains("times limited"));
        assertNull(loadBanner("paced", box).failed);
        assertTrue(loadBanner("paced", box).failed.contains("interval limited"));
    }

    @Test
    public void iconCacheStoresOneRowPerRegisteredPackage() throws Exception {
        // This test starts no server and passes null where initSdk passes the server's ImpConfig.
        SdkCore.getInstance().init(app, "test-app", true, null);
        AppsDatabase.instance = null;
        PackageManager pm = app.getPackageManager();
        for (String pkg : new String[]{"com.example.blank", "com.example.one", "com.example.two"}) {
            PackageInfo info = new PackageInfo();
            info.packageName = pkg;
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = pkg;
            shadowOf(pm).installPackage(info);
            // An icon with no intrinsic size is skipped, and the rest are still stored.
            shadowOf(pm).setUnbadgedApplicationIcon(pkg, pkg.endsWith("blank") ? new ColorDrawable(0xff00ff00)
                    : new BitmapDrawable(app.getResources(), Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)));
        }
        AppIconCache.cacheInstalledApps();
        StandInAds.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Polls under the AppIconCache class monitor, so a count never runs while code of
                // that class holds it. two is the last package installed, and the asserts below
                // expect the earlier ones to be settled by then.
                synchronized (AppIconCache.class) {
                    return count("com.example.two") > 0;
                }
            }
        });
        assertEquals(0, count("com.example.blank"));
        assertEquals(1, count("com.example.one"));
        assertEquals(1, count("com.example.two"));
    }

    /**
     * Counts rows of the apps table whose pkg_name equals pkg. The try closes the cursor, and 0
     * means the package was never stored.
     */
    private int count(String pkg) {
        try (Cursor c = AppsDatabase.getInstance(app).getReadableDatabase()
                .query("apps", null, "pkg_name = ?", new String[]{pkg}, null, null, null)) {
            return c.getCount();
        }
    }

    @Test
    public void loadWhileLoadingIsRefusedAndLeavesTheRunningLoad() throws Exception {
        server.addPlacement("home_banner", BANNER, 0, 0, 0).addInstance("home_banner", FACEBOOK, "fb-banner");
        StandInAds.initSdk(app, StandInAds.start(server));
        // setAdType(1) is the same type as BANNER. getLoadState is read off the builder: 1 is
        // asserted while the load runs, and 2 is awaited for its end.
        final BlendAdRequest.Builder builder = new BlendAdRequest.Builder(app).setSources(AdSourceFactory.createBannerSources())
                .setInstanceId("home_banner").setAdContainer(new RelativeLayout(app))
                .setAdSize(AdSizeType.BANNER_50).setAdType(1);
        BlendAdRequest request = builder.build();
        // The second and third calls both arrive while the first load runs. If either started its
        // own load, the day's counter would read above 1.
        request.load();
        request.load();
        assertEquals(1, BlendAdRequest.Builder.getLoadState(builder));
        request.load();
        StandInAds.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return BlendAdRequest.Builder.getLoadState(builder) == 2;
            }
        });
        assertEquals(1, AdStrategy.getTodayLoadTimes("home_banner"));
    }

    @Test
    public void bestAdIsPickedWhileAnotherAdReportsLoadedOnItsThread() throws Exception {
        final AdRequestManager manager = new AdRequestManager("p", new AdSlotConfig(), 3, null,
                new AdRequestManager.WaterfallCallback() {
                    @Override
                    public void onReady(AdRequestManager m) {
                    }

                    @Override
                    public void onFailed(String tag, String key, String adId, String provider, String format,
                                         AdFailure failure, int... instances) {
                    }
                });
        final AbstractThirdPartyAd late = new FacebookBannerAd();
        late.requestId = "late";
        for (String id : new String[]{"a", "b"}) {
            AbstractThirdPartyAd ad = new FacebookBannerAd() {
                @Override
                public boolean isLoaded() {
                    Thread other = new Thread(new Runnable() {
                        @Override
                        public void run() {
                            manager.onAdLoaded(late);
                        }
                    });
                    other.start();
                    try {
                        other.join();
                    } catch (InterruptedException e) {
                        throw new AssertionError(e);
                    }
                    return true;
                }
            };
            ad.requestId = id;
            manager.onAdLoaded(ad);
        }
        assertNotNull(manager.getBestAd());
    }

    @Test
    public void screenWithAdContainerShowsTheNativeAd() throws Exception {
        server.addPlacement("list_native", NATIVE, 0, 0, 0).addInstance("list_native", FACEBOOK, "fb-list");
        // Uses the app's own start path: AdSetup.init reads the app key, server port and native
        // placement from AppSettings. The wait covers both AdSetup starting and the strategy
        // arriving.
        int port = StandInAds.start(server);
        AppSettings settings = AppSettings.getInstance();
        settings.putString(AdSetup.KEY_APP_KEY, "test-app");
        settings.putLong(AdSetup.KEY_SERVER_PORT, port);
        settings.putString(AdSetup.KEY_NATIVE_PLACEMENT, "list_native");
        AdSetup.init(app);
        StandInAds.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return AdSetup.isStarted() && AdStrategy.loadStrategy() != null && AdStrategy.getInstallTime() > 0;
            }
        });

        // setup() takes the screen through create, start and resume. Its native ad reaches
        // adContainer later, so the child is awaited.
        final BigFileListActivity screen = Robolectric.buildActivity(BigFileListActivity.class).setup().get();
        StandInAds.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return screen.adContainer.getChildCount() > 0;
            }
        });
        assertTrue(screen.adContainer.getChildAt(0) instanceof NativeAdLayout);
    }
}
