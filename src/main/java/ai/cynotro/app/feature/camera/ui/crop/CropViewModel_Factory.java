/*
 * Builds CropViewModel instances for Dagger from eleven providers, one for each constructor
 * argument. The static create method wraps the providers in a factory. Each get call then asks
 * every provider for a value and passes the results to newInstance, which calls the CropViewModel
 * constructor directly. No provider is read until get runs, so dependencies are resolved when each
 * view model is made rather than when the factory is built. Callers that already hold ready-made
 * instances can call newInstance on its own.
 */
package ai.cynotro.app.feature.camera.ui.crop;

import ai.cynotro.app.core.datastore.MyClassroomDataStore;
import ai.cynotro.app.core.datastore.PersonalTutorPrefDataStore;
import ai.cynotro.app.data.remote.repository.LeaveClassroomRepository;
import ai.cynotro.app.feature.camera.domain.usecase.UpdateTranslationLanguageUseCase;
import ai.cynotro.app.feature.camera.ui.crop.analytics.CropAnalyticsHelper;
import ai.cynotro.app.feature.camera.ui.crop.usecase.LoadCropScreenInitialDataUseCase;
import ai.cynotro.app.feature.camera.ui.crop.usecase.SwitchLensUseCase;
import ai.cynotro.app.feature.camera.ui.crop.usecase.UploadCroppedImageUseCase;
import ai.cynotro.app.feature.camera.ui.home.analytics.FreeSolverBlockedFeatureAnalyticsHelper;
import ai.cynotro.app.socket.repository.SocketMessagesRepository;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CropViewModel_Factory implements Factory<CropViewModel> {
  /**
   * Supplies the SavedStateHandle that goes first to the CropViewModel constructor. Like every
   * provider field here, it is final, set once in the constructor and read only in get.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<LoadCropScreenInitialDataUseCase> loadCropScreenInitialDataUseCaseProvider;

  private final Provider<SocketMessagesRepository> socketMessagesRepositoryProvider;

  private final Provider<UploadCroppedImageUseCase> uploadCroppedImageUseCaseProvider;

  private final Provider<UpdateTranslationLanguageUseCase> updateTranslationLanguageUseCaseProvider;

  private final Provider<SwitchLensUseCase> switchLensUseCaseProvider;

  private final Provider<PersonalTutorPrefDataStore> personalTutorPrefDataStoreProvider;

  private final Provider<MyClassroomDataStore> myClassroomDataStoreProvider;

  private final Provider<LeaveClassroomRepository> leaveClassroomRepositoryProvider;

  /**
   * Provider for the CropAnalyticsHelper. Its field name drops the Crop prefix, but it still lines
   * up with the analyticsHelper parameter of newInstance.
   */
  private final Provider<CropAnalyticsHelper> analyticsHelperProvider;

  private final Provider<FreeSolverBlockedFeatureAnalyticsHelper> freeSolverBlockedFeatureAnalyticsHelperProvider;

  /**
   * Private, so create is the only way to obtain a factory. It stores each provider without a null
   * check, so a null provider shows up as a NullPointerException on the first get rather than
   * here.
   */
  private CropViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<LoadCropScreenInitialDataUseCase> loadCropScreenInitialDataUseCaseProvider,
      Provider<SocketMessagesRepository> socketMessagesRepositoryProvider,
      Provider<UploadCroppedImageUseCase> uploadCroppedImageUseCaseProvider,
      Provider<UpdateTranslationLanguageUseCase> updateTranslationLanguageUseCaseProvider,
      Provider<SwitchLensUseCase> switchLensUseCaseProvider,
      Provider<PersonalTutorPrefDataStore> personalTutorPrefDataStoreProvider,
      Provider<MyClassroomDataStore> myClassroomDataStoreProvider,
      Provider<LeaveClassroomRepository> leaveClassroomRepositoryProvider,
      Provider<CropAnalyticsHelper> analyticsHelperProvider,
      Provider<FreeSolverBlockedFeatureAnalyticsHelper> freeSolverBlockedFeatureAnalyticsHelperProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.loadCropScreenInitialDataUseCaseProvider = loadCropScreenInitialDataUseCaseProvider;
    this.socketMessagesRepositoryProvider = socketMessagesRepositoryProvider;
    this.uploadCroppedImageUseCaseProvider = uploadCroppedImageUseCaseProvider;
    this.updateTranslationLanguageUseCaseProvider = updateTranslationLanguageUseCaseProvider;
    this.switchLensUseCaseProvider = switchLensUseCaseProvider;
    this.personalTutorPrefDataStoreProvider = personalTutorPrefDataStoreProvider;
    this.myClassroomDataStoreProvider = myClassroomDataStoreProvider;
    this.leaveClassroomRepositoryProvider = leaveClassroomRepositoryProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.freeSolverBlockedFeatureAnalyticsHelperProvider = freeSolverBlockedFeatureAnalyticsHelperProvider;
  }

  /**
   * Java evaluates the arguments left to right, so the providers are called in constructor order.
   * If one throws, the providers after it are not called and no view model is built. Whether each
   * call yields a fresh or a shared dependency depends on how that provider is scoped, not on this
   * method.
   */
  @Override
  public CropViewModel get() {
    return newInstance(savedStateHandleProvider.get(), loadCropScreenInitialDataUseCaseProvider.get(), socketMessagesRepositoryProvider.get(), uploadCroppedImageUseCaseProvider.get(), updateTranslationLanguageUseCaseProvider.get(), switchLensUseCaseProvider.get(), personalTutorPrefDataStoreProvider.get(), myClassroomDataStoreProvider.get(), leaveClassroomRepositoryProvider.get(), analyticsHelperProvider.get(), freeSolverBlockedFeatureAnalyticsHelperProvider.get());
  }

  /**
   * Static entry point that takes the providers in the same order as the parameters of
   * newInstance. It returns a new factory on every call, and the factory holds no other state, so
   * two factories built from the same providers behave alike.
   */
  public static CropViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<LoadCropScreenInitialDataUseCase> loadCropScreenInitialDataUseCaseProvider,
      Provider<SocketMessagesRepository> socketMessagesRepositoryProvider,
      Provider<UploadCroppedImageUseCase> uploadCroppedImageUseCaseProvider,
      Provider<UpdateTranslationLanguageUseCase> updateTranslationLanguageUseCaseProvider,
      Provider<SwitchLensUseCase> switchLensUseCaseProvider,
      Provider<PersonalTutorPrefDataStore> personalTutorPrefDataStoreProvider,
      Provider<MyClassroomDataStore> myClassroomDataStoreProvider,
      Provider<LeaveClassroomRepository> leaveClassroomRepositoryProvider,
      Provider<CropAnalyticsHelper> analyticsHelperProvider,
      Provider<FreeSolverBlockedFeatureAnalyticsHelper> freeSolverBlockedFeatureAnalyticsHelperProvider) {
    return new CropViewModel_Factory(savedStateHandleProvider, loadCropScreenInitialDataUseCaseProvider, socketMessagesRepositoryProvider, uploadCroppedImageUseCaseProvider, updateTranslationLanguageUseCaseProvider, switchLensUseCaseProvider, personalTutorPrefDataStoreProvider, myClassroomDataStoreProvider, leaveClassroomRepositoryProvider, analyticsHelperProvider, freeSolverBlockedFeatureAnalyticsHelperProvider);
  }

  /**
   * Constructs the view model without looking up any provider, for callers that already hold the
   * dependencies. The arguments are passed by position, so this parameter order must match the
   * CropViewModel constructor exactly.
   */
  public static CropViewModel newInstance(SavedStateHandle savedStateHandle,
      LoadCropScreenInitialDataUseCase loadCropScreenInitialDataUseCase,
      SocketMessagesRepository socketMessagesRepository, UploadCroppedImageUseCase uploadCroppedImageUseCase,
      UpdateTranslationLanguageUseCase updateTranslationLanguageUseCase,
      SwitchLensUseCase switchLensUseCase, PersonalTutorPrefDataStore personalTutorPrefDataStore,
      MyClassroomDataStore myClassroomDataStore, LeaveClassroomRepository leaveClassroomRepository,
      CropAnalyticsHelper analyticsHelper,
      FreeSolverBlockedFeatureAnalyticsHelper freeSolverBlockedFeatureAnalyticsHelper) {
    return new CropViewModel(savedStateHandle, loadCropScreenInitialDataUseCase, socketMessagesRepository, uploadCroppedImageUseCase, updateTranslationLanguageUseCase, switchLensUseCase, personalTutorPrefDataStore, myClassroomDataStore, leaveClassroomRepository, analyticsHelper, freeSolverBlockedFeatureAnalyticsHelper);
  }
}
