/*
 * Supplies TryPersonalTutorViewModel objects to Dagger. create stores a provider of
 * PersonalTutorPrefDataStore, and each get asks it for a data store and builds a new view model
 * through newInstance.
 */
package ai.cynotro.app.feature.camera.ui.solution.tutoring.bottomsheet;

import ai.cynotro.app.core.datastore.PersonalTutorPrefDataStore;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TryPersonalTutorViewModel_Factory implements Factory<TryPersonalTutorViewModel> {
  private final Provider<PersonalTutorPrefDataStore> personalTutorPrefDataStoreProvider;

  private TryPersonalTutorViewModel_Factory(
      Provider<PersonalTutorPrefDataStore> personalTutorPrefDataStoreProvider) {
    this.personalTutorPrefDataStoreProvider = personalTutorPrefDataStoreProvider;
  }

  /**
   * The data store is fetched on each call and never at factory construction.
   */
  @Override
  public TryPersonalTutorViewModel get() {
    return newInstance(personalTutorPrefDataStoreProvider.get());
  }

  public static TryPersonalTutorViewModel_Factory create(
      Provider<PersonalTutorPrefDataStore> personalTutorPrefDataStoreProvider) {
    return new TryPersonalTutorViewModel_Factory(personalTutorPrefDataStoreProvider);
  }

  /**
   * Builds the view model directly from a ready data store, without a provider.
   */
  public static TryPersonalTutorViewModel newInstance(
      PersonalTutorPrefDataStore personalTutorPrefDataStore) {
    return new TryPersonalTutorViewModel(personalTutorPrefDataStore);
  }
}
