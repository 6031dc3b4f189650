/*
 * Supplies TranslationLanguageRepository instances to Dagger: the factory keeps one provider for
 * TranslationLanguagePrefDataStore, and each get resolves it and constructs a repository around
 * the result via newInstance.
 */
package ai.cynotro.app.feature.camera.domain.repository;

import ai.cynotro.app.core.datastore.TranslationLanguagePrefDataStore;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TranslationLanguageRepository_Factory implements Factory<TranslationLanguageRepository> {
  private final Provider<TranslationLanguagePrefDataStore> dataStoreProvider;

  private TranslationLanguageRepository_Factory(
      Provider<TranslationLanguagePrefDataStore> dataStoreProvider) {
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public TranslationLanguageRepository get() {
    // Each call runs the constructor anew; whether the data store itself is shared depends on the
    // provider's binding.
    return newInstance(dataStoreProvider.get());
  }

  public static TranslationLanguageRepository_Factory create(
      Provider<TranslationLanguagePrefDataStore> dataStoreProvider) {
    return new TranslationLanguageRepository_Factory(dataStoreProvider);
  }

  public static TranslationLanguageRepository newInstance(
      TranslationLanguagePrefDataStore dataStore) {
    return new TranslationLanguageRepository(dataStore);
  }
}
