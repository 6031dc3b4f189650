/*
 * Creates IsStepsHiddenUseCase objects for Dagger by taking a ClassroomSettingsDataStore from its
 * provider on each get() and passing it to newInstance.
 */
package ai.cynotro.app.feature.camera.domain.usecase;

import ai.cynotro.app.core.datastore.ClassroomSettingsDataStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IsStepsHiddenUseCase_Factory implements Factory<IsStepsHiddenUseCase> {
  private final Provider<ClassroomSettingsDataStore> classroomSettingsDataStoreProvider;

  public IsStepsHiddenUseCase_Factory(
      Provider<ClassroomSettingsDataStore> classroomSettingsDataStoreProvider) {
    this.classroomSettingsDataStoreProvider = classroomSettingsDataStoreProvider;
  }

  @Override
  public IsStepsHiddenUseCase get() {
    // The store is requested only here, so the factory can be built before any store exists. Every
    // call yields a new use case, and two use cases share a store only if the provider returns the
    // same one.
    return newInstance(classroomSettingsDataStoreProvider.get());
  }

  public static IsStepsHiddenUseCase_Factory create(
      Provider<ClassroomSettingsDataStore> classroomSettingsDataStoreProvider) {
    return new IsStepsHiddenUseCase_Factory(classroomSettingsDataStoreProvider);
  }

  public static IsStepsHiddenUseCase newInstance(
      ClassroomSettingsDataStore classroomSettingsDataStore) {
    return new IsStepsHiddenUseCase(classroomSettingsDataStore);
  }
}
