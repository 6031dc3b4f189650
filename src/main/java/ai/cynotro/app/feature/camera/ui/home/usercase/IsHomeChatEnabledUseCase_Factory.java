/*
 * Creates IsHomeChatEnabledUseCase for Dagger, backed by OnBoardingPrefDataStore rather than the
 * ClassroomSettingsDataStore used by several other factories here. get() pulls the store from the
 * provider and passes it to newInstance.
 */
package ai.cynotro.app.feature.camera.ui.home.usercase;

import ai.cynotro.app.data.storage.OnBoardingPrefDataStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IsHomeChatEnabledUseCase_Factory implements Factory<IsHomeChatEnabledUseCase> {
  private final Provider<OnBoardingPrefDataStore> onBoardingPrefDataStoreProvider;

  public IsHomeChatEnabledUseCase_Factory(
      Provider<OnBoardingPrefDataStore> onBoardingPrefDataStoreProvider) {
    this.onBoardingPrefDataStoreProvider = onBoardingPrefDataStoreProvider;
  }

  @Override
  public IsHomeChatEnabledUseCase get() {
    // The store is requested only when a use case is needed, and each call builds a separate use
    // case.
    return newInstance(onBoardingPrefDataStoreProvider.get());
  }

  public static IsHomeChatEnabledUseCase_Factory create(
      Provider<OnBoardingPrefDataStore> onBoardingPrefDataStoreProvider) {
    return new IsHomeChatEnabledUseCase_Factory(onBoardingPrefDataStoreProvider);
  }

  public static IsHomeChatEnabledUseCase newInstance(
      OnBoardingPrefDataStore onBoardingPrefDataStore) {
    return new IsHomeChatEnabledUseCase(onBoardingPrefDataStore);
  }
}
