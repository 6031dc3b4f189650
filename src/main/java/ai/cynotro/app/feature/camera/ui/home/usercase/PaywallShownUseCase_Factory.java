/*
 * Builds PaywallShownUseCase for Dagger by resolving an OnBoardingPrefDataStore provider in get()
 * and passing the store to newInstance.
 */
package ai.cynotro.app.feature.camera.ui.home.usercase;

import ai.cynotro.app.data.storage.OnBoardingPrefDataStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaywallShownUseCase_Factory implements Factory<PaywallShownUseCase> {
  private final Provider<OnBoardingPrefDataStore> dataStoreProvider;

  public PaywallShownUseCase_Factory(Provider<OnBoardingPrefDataStore> dataStoreProvider) {
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public PaywallShownUseCase get() {
    // The provider is resolved on each call, not at construction. newInstance always constructs a
    // new object, so repeated calls return distinct use cases even when the store behind them is
    // shared.
    return newInstance(dataStoreProvider.get());
  }

  public static PaywallShownUseCase_Factory create(
      Provider<OnBoardingPrefDataStore> dataStoreProvider) {
    return new PaywallShownUseCase_Factory(dataStoreProvider);
  }

  public static PaywallShownUseCase newInstance(OnBoardingPrefDataStore dataStore) {
    return new PaywallShownUseCase(dataStore);
  }
}
