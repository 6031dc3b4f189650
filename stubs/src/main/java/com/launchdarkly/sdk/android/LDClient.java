// Stand-in for the LaunchDarkly Android SDK (not served here): a feature-flag client with no flag
// server to reach, so every variation answers with the caller's default value, as the real client
// does while offline.
package com.launchdarkly.sdk.android;

import android.app.Application;

import com.launchdarkly.sdk.LDContext;

public final class LDClient {
    private static volatile LDClient instance;

    private LDClient() {
    }

    /** Creates the shared client once; later calls return the same client. Nothing is fetched, so
     *  nothing is waited for. */
    public static synchronized LDClient init(Application application, LDConfig config, LDContext context,
            int startWaitSeconds) {
        if (instance == null) {
            instance = new LDClient();
        }
        return instance;
    }

    public static LDClient get() throws LaunchDarklyException {
        LDClient client = instance;
        if (client == null) {
            throw new LaunchDarklyException("LDClient.get() was called before LDClient.init()");
        }
        return client;
    }

    public boolean boolVariation(String flagKey, boolean defaultValue) {
        return defaultValue;
    }

    public String stringVariation(String flagKey, String defaultValue) {
        return defaultValue;
    }
}
