/*
 * Builds StepChatViewModel objects for the injection graph out of nine providers, one for each
 * constructor argument. create wraps the providers in a factory. get asks each provider for a
 * value and passes the results to newInstance, which calls the view model constructor. Unlike the
 * home chat factory, it has no message fetch, limit or count use cases. It adds an image upload
 * use case and ChatPhotoPrefDataStore. Each get call queries every provider again and returns a
 * new view model.
 */
package ai.cynotro.app.feature.chat.ui.stepchat;

import ai.cynotro.app.core.datastore.ChatPhotoPrefDataStore;
import ai.cynotro.app.data.usecase.GetPlanInfoUseCase;
import ai.cynotro.app.feature.chat.analytics.ChatAnalyticsHelper;
import ai.cynotro.app.feature.chat.domain.ChatMessageBuilder;
import ai.cynotro.app.feature.chat.domain.usecase.UploadChatAudioUseCase;
import ai.cynotro.app.feature.chat.domain.usecase.UploadChatImageUseCase;
import ai.cynotro.app.socket.repository.SendMessagesRepository;
import ai.cynotro.app.socket.repository.SocketMessagesRepository;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class StepChatViewModel_Factory implements Factory<StepChatViewModel> {
  /**
   * Each field keeps a provider, not a value, in the same order as the StepChatViewModel
   * constructor parameters.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<SocketMessagesRepository> socketMessagesRepositoryProvider;

  private final Provider<SendMessagesRepository> sendMessagesRepositoryProvider;

  private final Provider<ChatMessageBuilder> chatMessageBuilderProvider;

  private final Provider<GetPlanInfoUseCase> getPlanInfoUseCaseProvider;

  private final Provider<UploadChatImageUseCase> uploadChatImageUseCaseProvider;

  private final Provider<UploadChatAudioUseCase> uploadChatAudioUseCaseProvider;

  private final Provider<ChatPhotoPrefDataStore> chatPhotoPrefDataStoreProvider;

  private final Provider<ChatAnalyticsHelper> analyticsHelperProvider;

  /**
   * Private, so instances come only from create. It only stores the providers and does no null
   * checks, so a null provider fails later, in get.
   */
  private StepChatViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SocketMessagesRepository> socketMessagesRepositoryProvider,
      Provider<SendMessagesRepository> sendMessagesRepositoryProvider,
      Provider<ChatMessageBuilder> chatMessageBuilderProvider,
      Provider<GetPlanInfoUseCase> getPlanInfoUseCaseProvider,
      Provider<UploadChatImageUseCase> uploadChatImageUseCaseProvider,
      Provider<UploadChatAudioUseCase> uploadChatAudioUseCaseProvider,
      Provider<ChatPhotoPrefDataStore> chatPhotoPrefDataStoreProvider,
      Provider<ChatAnalyticsHelper> analyticsHelperProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.socketMessagesRepositoryProvider = socketMessagesRepositoryProvider;
    this.sendMessagesRepositoryProvider = sendMessagesRepositoryProvider;
    this.chatMessageBuilderProvider = chatMessageBuilderProvider;
    this.getPlanInfoUseCaseProvider = getPlanInfoUseCaseProvider;
    this.uploadChatImageUseCaseProvider = uploadChatImageUseCaseProvider;
    this.uploadChatAudioUseCaseProvider = uploadChatAudioUseCaseProvider;
    this.chatPhotoPrefDataStoreProvider = chatPhotoPrefDataStoreProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  @Override
  public StepChatViewModel get() {
    // Arguments are evaluated left to right, so the providers are queried from saved state through
    // to the analytics helper. If one throws, the providers after it are skipped and no view model
    // is built.
    return newInstance(savedStateHandleProvider.get(), socketMessagesRepositoryProvider.get(), sendMessagesRepositoryProvider.get(), chatMessageBuilderProvider.get(), getPlanInfoUseCaseProvider.get(), uploadChatImageUseCaseProvider.get(), uploadChatAudioUseCaseProvider.get(), chatPhotoPrefDataStoreProvider.get(), analyticsHelperProvider.get());
  }

  /**
   * Calls none of the providers, so every dependency is resolved only later, when get runs.
   */
  public static StepChatViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SocketMessagesRepository> socketMessagesRepositoryProvider,
      Provider<SendMessagesRepository> sendMessagesRepositoryProvider,
      Provider<ChatMessageBuilder> chatMessageBuilderProvider,
      Provider<GetPlanInfoUseCase> getPlanInfoUseCaseProvider,
      Provider<UploadChatImageUseCase> uploadChatImageUseCaseProvider,
      Provider<UploadChatAudioUseCase> uploadChatAudioUseCaseProvider,
      Provider<ChatPhotoPrefDataStore> chatPhotoPrefDataStoreProvider,
      Provider<ChatAnalyticsHelper> analyticsHelperProvider) {
    return new StepChatViewModel_Factory(savedStateHandleProvider, socketMessagesRepositoryProvider, sendMessagesRepositoryProvider, chatMessageBuilderProvider, getPlanInfoUseCaseProvider, uploadChatImageUseCaseProvider, uploadChatAudioUseCaseProvider, chatPhotoPrefDataStoreProvider, analyticsHelperProvider);
  }

  /**
   * Builds a view model directly from resolved values, and get uses it too. Adding or reordering a
   * constructor parameter means updating this signature, get and create together.
   */
  public static StepChatViewModel newInstance(SavedStateHandle savedStateHandle,
      SocketMessagesRepository socketMessagesRepository,
      SendMessagesRepository sendMessagesRepository, ChatMessageBuilder chatMessageBuilder,
      GetPlanInfoUseCase getPlanInfoUseCase, UploadChatImageUseCase uploadChatImageUseCase,
      UploadChatAudioUseCase uploadChatAudioUseCase,
      ChatPhotoPrefDataStore chatPhotoPrefDataStore, ChatAnalyticsHelper analyticsHelper) {
    return new StepChatViewModel(savedStateHandle, socketMessagesRepository, sendMessagesRepository, chatMessageBuilder, getPlanInfoUseCase, uploadChatImageUseCase, uploadChatAudioUseCase, chatPhotoPrefDataStore, analyticsHelper);
  }
}
