// Stand-in for the LaunchDarkly Android SDK (not served here): the client configuration, holding
// only the mobile key and the auto-environment-attributes choice the app sets.
package com.launchdarkly.sdk.android;

public final class LDConfig {
    private final String mobileKey;
    private final Builder.AutoEnvAttributes autoEnvAttributes;

    private LDConfig(String mobileKey, Builder.AutoEnvAttributes autoEnvAttributes) {
        this.mobileKey = mobileKey;
        this.autoEnvAttributes = autoEnvAttributes;
    }

    public String getMobileKey() {
        return mobileKey;
    }

    public Builder.AutoEnvAttributes getAutoEnvAttributes() {
        return autoEnvAttributes;
    }

    public static final class Builder {
        public enum AutoEnvAttributes { Enabled, Disabled }

        private final AutoEnvAttributes autoEnvAttributes;
        private String mobileKey;

        public Builder(AutoEnvAttributes autoEnvAttributes) {
            this.autoEnvAttributes = autoEnvAttributes;
        }

        public Builder mobileKey(String mobileKey) {
            this.mobileKey = mobileKey;
            return this;
        }

        public LDConfig build() {
            return new LDConfig(mobileKey, autoEnvAttributes);
        }
    }
}
