/*
 * Supplies SolutionModeRepository instances to Dagger by resolving a SolutionModePrefDataStore
 * from the stored provider and passing it to the repository constructor through newInstance.
 */
package ai.cynotro.app.feature.camera.domain.repository;

import ai.cynotro.app.core.datastore.SolutionModePrefDataStore;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SolutionModeRepository_Factory implements Factory<SolutionModeRepository> {
  private final Provider<SolutionModePrefDataStore> dataStoreProvider;

  /**
   * Private, so create is the only way outside this class to obtain a factory.
   */
  private SolutionModeRepository_Factory(Provider<SolutionModePrefDataStore> dataStoreProvider) {
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public SolutionModeRepository get() {
    return newInstance(dataStoreProvider.get());
  }

  public static SolutionModeRepository_Factory create(
      Provider<SolutionModePrefDataStore> dataStoreProvider) {
    return new SolutionModeRepository_Factory(dataStoreProvider);
  }

  /**
   * Usable without any provider when a data store is already at hand; get takes this same path
   * after resolving one.
   */
  public static SolutionModeRepository newInstance(SolutionModePrefDataStore dataStore) {
    return new SolutionModeRepository(dataStore);
  }
}
