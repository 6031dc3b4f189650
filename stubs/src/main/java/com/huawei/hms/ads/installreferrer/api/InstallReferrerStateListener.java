// Stand-in for Huawei's install-referrer API (HMS, not served here), an optional dependency of the
// Branch SDK: Branch's Huawei store class implements this listener, and a JVM host must be able to
// load it. Branch uses the Huawei store only when InstallReferrerClient exists, which it does not.
package com.huawei.hms.ads.installreferrer.api;

public interface InstallReferrerStateListener {
  void onInstallReferrerSetupFinished(int responseCode);

  void onInstallReferrerServiceDisconnected();
}
