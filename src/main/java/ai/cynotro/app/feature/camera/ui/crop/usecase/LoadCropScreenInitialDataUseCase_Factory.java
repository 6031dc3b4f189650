/*
 * Builds LoadCropScreenInitialDataUseCase instances from three providers: plan info, translation
 * language and the personal tutor preference store. The create method stores the providers. Then
 * get reads each one in constructor order and hands the values to newInstance, which calls the
 * constructor directly. No dependency is fetched until get runs.
 */
package ai.cynotro.app.feature.camera.ui.crop.usecase;

import ai.cynotro.app.core.datastore.PersonalTutorPrefDataStore;
import ai.cynotro.app.data.usecase.GetPlanInfoUseCase;
import ai.cynotro.app.feature.camera.domain.usecase.GetTranslationLanguageUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LoadCropScreenInitialDataUseCase_Factory implements Factory<LoadCropScreenInitialDataUseCase> {
  private final Provider<GetPlanInfoUseCase> getPlanInfoUseCaseProvider;

  private final Provider<GetTranslationLanguageUseCase> getTranslationLanguageUseCaseProvider;

  private final Provider<PersonalTutorPrefDataStore> personalTutorPrefDataStoreProvider;

  /**
   * The private constructor only saves the providers. Nothing is validated, so a null provider
   * fails on the first get.
   */
  private LoadCropScreenInitialDataUseCase_Factory(
      Provider<GetPlanInfoUseCase> getPlanInfoUseCaseProvider,
      Provider<GetTranslationLanguageUseCase> getTranslationLanguageUseCaseProvider,
      Provider<PersonalTutorPrefDataStore> personalTutorPrefDataStoreProvider) {
    this.getPlanInfoUseCaseProvider = getPlanInfoUseCaseProvider;
    this.getTranslationLanguageUseCaseProvider = getTranslationLanguageUseCaseProvider;
    this.personalTutorPrefDataStoreProvider = personalTutorPrefDataStoreProvider;
  }

  @Override
  public LoadCropScreenInitialDataUseCase get() {
    // Each get asks all three providers again. The use case therefore receives whatever those
    // providers yield at that moment, shared or fresh according to their own scoping.
    return newInstance(getPlanInfoUseCaseProvider.get(), getTranslationLanguageUseCaseProvider.get(), personalTutorPrefDataStoreProvider.get());
  }

  public static LoadCropScreenInitialDataUseCase_Factory create(
      Provider<GetPlanInfoUseCase> getPlanInfoUseCaseProvider,
      Provider<GetTranslationLanguageUseCase> getTranslationLanguageUseCaseProvider,
      Provider<PersonalTutorPrefDataStore> personalTutorPrefDataStoreProvider) {
    return new LoadCropScreenInitialDataUseCase_Factory(getPlanInfoUseCaseProvider, getTranslationLanguageUseCaseProvider, personalTutorPrefDataStoreProvider);
  }

  public static LoadCropScreenInitialDataUseCase newInstance(GetPlanInfoUseCase getPlanInfoUseCase,
      GetTranslationLanguageUseCase getTranslationLanguageUseCase,
      PersonalTutorPrefDataStore personalTutorPrefDataStore) {
    return new LoadCropScreenInitialDataUseCase(getPlanInfoUseCase, getTranslationLanguageUseCase, personalTutorPrefDataStore);
  }
}
