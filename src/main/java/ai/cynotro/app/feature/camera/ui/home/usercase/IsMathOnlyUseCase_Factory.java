/*
 * Produces IsMathOnlyUseCase for Dagger. The factory keeps a ClassroomSettingsDataStore provider,
 * and get() resolves it and passes the store to newInstance, the single place the constructor is
 * invoked.
 */
package ai.cynotro.app.feature.camera.ui.home.usercase;

import ai.cynotro.app.core.datastore.ClassroomSettingsDataStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IsMathOnlyUseCase_Factory implements Factory<IsMathOnlyUseCase> {
  private final Provider<ClassroomSettingsDataStore> classroomSettingsDataStoreProvider;

  public IsMathOnlyUseCase_Factory(
      Provider<ClassroomSettingsDataStore> classroomSettingsDataStoreProvider) {
    this.classroomSettingsDataStoreProvider = classroomSettingsDataStoreProvider;
  }

  @Override
  public IsMathOnlyUseCase get() {
    return newInstance(classroomSettingsDataStoreProvider.get());
  }

  public static IsMathOnlyUseCase_Factory create(
      Provider<ClassroomSettingsDataStore> classroomSettingsDataStoreProvider) {
    return new IsMathOnlyUseCase_Factory(classroomSettingsDataStoreProvider);
  }

  /**
   * This method is static, so callers holding a store can build the use case without a factory or
   * provider.
   */
  public static IsMathOnlyUseCase newInstance(
      ClassroomSettingsDataStore classroomSettingsDataStore) {
    return new IsMathOnlyUseCase(classroomSettingsDataStore);
  }
}
