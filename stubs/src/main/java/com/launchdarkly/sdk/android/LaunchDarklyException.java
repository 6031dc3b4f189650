// Stand-in for the LaunchDarkly Android SDK (not served here): the checked exception LDClient.get()
// throws before LDClient.init has run.
package com.launchdarkly.sdk.android;

public class LaunchDarklyException extends Exception {
    public LaunchDarklyException(String message) {
        super(message);
    }
}
