/*
 * Builds UploadCroppedImageUseCase instances from four dependencies: repositories for creating
 * upload URLs, uploading images and sending messages, plus the translation language use case. The
 * static create method stores the providers. Each get pulls one value from every provider in
 * constructor order and passes them to newInstance, which calls the constructor.
 * SwitchLensUseCase_Factory also takes the send-messages repository type, so whether both use
 * cases see one repository depends on how that provider is scoped.
 */
package ai.cynotro.app.feature.camera.ui.crop.usecase;

import ai.cynotro.app.data.remote.repository.CreateUploadUrlRepository;
import ai.cynotro.app.data.remote.repository.UploadImageRepository;
import ai.cynotro.app.feature.camera.domain.usecase.GetTranslationLanguageUseCase;
import ai.cynotro.app.socket.repository.SendMessagesRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class UploadCroppedImageUseCase_Factory implements Factory<UploadCroppedImageUseCase> {
  private final Provider<CreateUploadUrlRepository> createUploadUrlRepositoryProvider;

  private final Provider<UploadImageRepository> uploadImageRepositoryProvider;

  private final Provider<SendMessagesRepository> sendMessagesRepositoryProvider;

  private final Provider<GetTranslationLanguageUseCase> getTranslationLanguageUseCaseProvider;

  /**
   * Private, so instances come only from create. The providers are stored unchecked and are not
   * read until get.
   */
  private UploadCroppedImageUseCase_Factory(
      Provider<CreateUploadUrlRepository> createUploadUrlRepositoryProvider,
      Provider<UploadImageRepository> uploadImageRepositoryProvider,
      Provider<SendMessagesRepository> sendMessagesRepositoryProvider,
      Provider<GetTranslationLanguageUseCase> getTranslationLanguageUseCaseProvider) {
    this.createUploadUrlRepositoryProvider = createUploadUrlRepositoryProvider;
    this.uploadImageRepositoryProvider = uploadImageRepositoryProvider;
    this.sendMessagesRepositoryProvider = sendMessagesRepositoryProvider;
    this.getTranslationLanguageUseCaseProvider = getTranslationLanguageUseCaseProvider;
  }

  @Override
  public UploadCroppedImageUseCase get() {
    // If a provider throws, the providers later in the argument list are not called and no use
    // case is produced.
    return newInstance(createUploadUrlRepositoryProvider.get(), uploadImageRepositoryProvider.get(), sendMessagesRepositoryProvider.get(), getTranslationLanguageUseCaseProvider.get());
  }

  public static UploadCroppedImageUseCase_Factory create(
      Provider<CreateUploadUrlRepository> createUploadUrlRepositoryProvider,
      Provider<UploadImageRepository> uploadImageRepositoryProvider,
      Provider<SendMessagesRepository> sendMessagesRepositoryProvider,
      Provider<GetTranslationLanguageUseCase> getTranslationLanguageUseCaseProvider) {
    return new UploadCroppedImageUseCase_Factory(createUploadUrlRepositoryProvider, uploadImageRepositoryProvider, sendMessagesRepositoryProvider, getTranslationLanguageUseCaseProvider);
  }

  /**
   * Arguments go to the constructor by position, so this order must stay aligned with the
   * parameters of UploadCroppedImageUseCase.
   */
  public static UploadCroppedImageUseCase newInstance(
      CreateUploadUrlRepository createUploadUrlRepository,
      UploadImageRepository uploadImageRepository, SendMessagesRepository sendMessagesRepository,
      GetTranslationLanguageUseCase getTranslationLanguageUseCase) {
    return new UploadCroppedImageUseCase(createUploadUrlRepository, uploadImageRepository, sendMessagesRepository, getTranslationLanguageUseCase);
  }
}
