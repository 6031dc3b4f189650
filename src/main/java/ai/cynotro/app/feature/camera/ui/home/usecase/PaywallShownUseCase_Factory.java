/*
 * Supplies PaywallShownUseCase objects from a provider of AppLaunchPrefDataStore. create builds
 * the factory, and each get resolves the data store and forwards it through newInstance to the
 * constructor.
 */
package ai.cynotro.app.feature.camera.ui.home.usecase;

import ai.cynotro.app.data.storage.AppLaunchPrefDataStore;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PaywallShownUseCase_Factory implements Factory<PaywallShownUseCase> {
  private final Provider<AppLaunchPrefDataStore> dataStoreProvider;

  private PaywallShownUseCase_Factory(Provider<AppLaunchPrefDataStore> dataStoreProvider) {
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public PaywallShownUseCase get() {
    // The provider is resolved again on each call rather than once when the factory is created.
    return newInstance(dataStoreProvider.get());
  }

  public static PaywallShownUseCase_Factory create(
      Provider<AppLaunchPrefDataStore> dataStoreProvider) {
    return new PaywallShownUseCase_Factory(dataStoreProvider);
  }

  public static PaywallShownUseCase newInstance(AppLaunchPrefDataStore dataStore) {
    return new PaywallShownUseCase(dataStore);
  }
}
