/*
 * Supplies InAppReviewRepository instances to Dagger: create wraps a data store provider, and get
 * asks that provider for a data store and hands it to newInstance, which calls the repository
 * constructor.
 */
package ai.cynotro.app.feature.camera.domain.repository;

import ai.cynotro.app.core.datastore.InAppReviewPrefDataStore;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class InAppReviewRepository_Factory implements Factory<InAppReviewRepository> {
  private final Provider<InAppReviewPrefDataStore> dataStoreProvider;

  private InAppReviewRepository_Factory(Provider<InAppReviewPrefDataStore> dataStoreProvider) {
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public InAppReviewRepository get() {
    // The provider is queried again on each call, so every get builds a fresh repository.
    return newInstance(dataStoreProvider.get());
  }

  public static InAppReviewRepository_Factory create(
      Provider<InAppReviewPrefDataStore> dataStoreProvider) {
    return new InAppReviewRepository_Factory(dataStoreProvider);
  }

  public static InAppReviewRepository newInstance(InAppReviewPrefDataStore dataStore) {
    return new InAppReviewRepository(dataStore);
  }
}
