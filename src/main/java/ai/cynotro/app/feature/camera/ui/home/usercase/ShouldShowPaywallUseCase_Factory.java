/*
 * Supplies ShouldShowPaywallUseCase to Dagger. get() draws an OnBoardingPrefDataStore from the
 * provider and passes it to newInstance, which calls the use case constructor.
 */
package ai.cynotro.app.feature.camera.ui.home.usercase;

import ai.cynotro.app.data.storage.OnBoardingPrefDataStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShouldShowPaywallUseCase_Factory implements Factory<ShouldShowPaywallUseCase> {
  private final Provider<OnBoardingPrefDataStore> onBoardingPrefDataStoreProvider;

  public ShouldShowPaywallUseCase_Factory(
      Provider<OnBoardingPrefDataStore> onBoardingPrefDataStoreProvider) {
    this.onBoardingPrefDataStoreProvider = onBoardingPrefDataStoreProvider;
  }

  @Override
  public ShouldShowPaywallUseCase get() {
    // Resolving the provider here rather than in the constructor puts off getting the store until
    // a use case is requested. Every call returns a new instance.
    return newInstance(onBoardingPrefDataStoreProvider.get());
  }

  public static ShouldShowPaywallUseCase_Factory create(
      Provider<OnBoardingPrefDataStore> onBoardingPrefDataStoreProvider) {
    return new ShouldShowPaywallUseCase_Factory(onBoardingPrefDataStoreProvider);
  }

  public static ShouldShowPaywallUseCase newInstance(
      OnBoardingPrefDataStore onBoardingPrefDataStore) {
    return new ShouldShowPaywallUseCase(onBoardingPrefDataStore);
  }
}
