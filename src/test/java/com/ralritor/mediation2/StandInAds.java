package com.ralritor.mediation2;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.ralritor.callback.BannerCallback;
import com.ralritor.callback.NativeCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.KeyStore;
import java.security.cert.CertificateFactory;
import java.util.concurrent.Callable;

import mediation.server.StandInMediationServer;
import xyz.essential.base.ImpConfig;

/** Test support: the stand-in mediation server on 127.0.0.1 (TLS, its certificate trusted) and the SDK started against it. */
public final class StandInAds {
    private StandInAds() {
    }

    /**
     * Trust is set before the server starts and before any connection is made. JSSE reads the
     * trust store properties when the default SSL context is first created, so later changes would
     * not be seen.
     */
    public static int start(StandInMediationServer server) throws Exception {
        trustStandInCertificate();
        try (InputStream cert = resource("server.pem"); InputStream key = resource("server.key")) {
            return server.start(cert, key);
        }
    }

    /** SdkCore and AdInitializer as the app sets them, then AdRequestLib.init; waits for the strategy and the install time. */
    public static void initSdk(final Application app, int port) throws Exception {
        SdkCore.getInstance().init(app, "test-app", true, new ImpConfig("127.0.0.1", port));
        // AdRequestLib.init runs only from AdInitializer's callback, after that init has finished.
        AdInitializer.getInstance().initSdk(new Callback() {
            @Override
            public void onResult() {
                AdRequestLib.getInstance().init(app, SdkCore.getInstance().getAppKey(), true);
            }
        });
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return AdStrategy.loadStrategy() != null && AdStrategy.getInstallTime() > 0;
            }
        });
    }

    public static void waitFor(Callable<Boolean> condition) throws Exception {
        // Polls every 10 ms for at most 20 s, idling the main looper on each pass so callbacks
        // that background work posts to it can run. After success it idles once more, so tasks
        // posted along with the final state have also run.
        long end = System.currentTimeMillis() + 20000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static InputStream resource(String name) {
        return StandInAds.class.getResourceAsStream("/mediation/" + name);
    }

    private static void trustStandInCertificate() throws Exception {
        // The temp file's name starts with standin, so once this method has set the property,
        // later calls return here and the store is built once per JVM.
        if (System.getProperty("javax.net.ssl.trustStore", "").contains("standin")) {
            return;
        }
        KeyStore store = KeyStore.getInstance("PKCS12");
        // load(null, null) gives an empty key store; the server certificate is its only entry.
        store.load(null, null);
        try (InputStream cert = resource("server.pem")) {
            store.setCertificateEntry("standin", CertificateFactory.getInstance("X.509").generateCertificate(cert));
        }
        File file = File.createTempFile("standin", ".p12");
        file.deleteOnExit();
        try (OutputStream out = new FileOutputStream(file)) {
            store.store(out, "changeit".toCharArray());
        }
        System.setProperty("javax.net.ssl.trustStore", file.getPath());
        System.setProperty("javax.net.ssl.trustStorePassword", "changeit");
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
    }

    /** What a banner or native request reported. */
    public static class Result implements BannerCallback, NativeCallback {
        /**
         * These fields are volatile because callbacks arrive on other threads while the test
         * thread polls done(). done() looks only at loaded and failed, so shown may still be null
         * when it returns true.
         */
        public volatile AbstractThirdPartyAd loaded;
        public volatile String failed;
        public volatile AbstractThirdPartyAd shown;

        public boolean done() {
            return loaded != null || failed != null;
        }

        @Override
        public void onAdLoaded(AbstractThirdPartyAd ad) {
            loaded = ad;
        }

        @Override
        public void onAdFailed(String reason) {
            failed = reason;
        }

        @Override
        public void onAdClicked(AbstractThirdPartyAd ad) {
        }

        @Override
        public void onAdShown(AbstractThirdPartyAd ad) {
            shown = ad;
        }

        @Override
        public void onAdClosed(AbstractThirdPartyAd ad) {
        }
    }
}
