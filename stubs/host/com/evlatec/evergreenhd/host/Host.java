// The device's part of the host (see README), shared by the start and the tests: the keystore
// stand-in, the VM name of a device, and the server stand-in with the server address setting
// pointed at it.
package com.evlatec.evergreenhd.host;

import com.evlatec.evergreenhd.data.ApiClient;
import com.evlatec.evergreenhd.session.AuthSessionObserver;
import com.evlatec.evergreenhd.util.DeviceUtil;

import java.io.IOException;
import java.lang.reflect.Field;
import java.security.Security;

import us.zoom.sdk.ZoomSDK;

public final class Host {
    private static StreamServer server;

    private Host() {
    }

    /** Sets the host up for a launch of the app; returns the server stand-in, with no accounts yet. */
    public static StreamServer start() throws IOException {
        // Providers are JVM-wide, while the provider's classes belong to Robolectric's sandbox.
        Security.removeProvider(AndroidKeyStoreProvider.NAME);
        // addProvider puts this provider last, so it answers only requests that name
        // "AndroidKeyStore"; an AES KeyGenerator asked for without a provider comes from the JVM's
        // own providers first.
        Security.addProvider(new AndroidKeyStoreProvider());
        // As on a device: Retrofit then answers on the main thread.
        System.setProperty("java.vm.name", "Dalvik");
        if (server == null) {
            server = new StreamServer();
        }
        if (!server.isRunning()) {
            System.setProperty("evergreenhd.base_url", server.start());
        }
        server.clear();
        newProcess();
        return server;
    }

    /**
     * Robolectric keeps one class loader for many launches, where a device starts each launch in a
     * new process: the process-wide singletons of the last launch are dropped.
     */
    private static void newProcess() {
        try {
            for (Field field : new Field[] {
                    ApiClient.class.getDeclaredField("loginRetrofit"),
                    ApiClient.class.getDeclaredField("authRetrofit"),
                    ZoomSDK.class.getDeclaredField("instance"),
                    AuthSessionObserver.class.getDeclaredField("instance"),
                    DeviceUtil.class.getDeclaredField("cached")}) {
                field.setAccessible(true);
                field.set(null, null);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
