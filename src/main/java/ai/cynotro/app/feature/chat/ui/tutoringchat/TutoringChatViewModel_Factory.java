/*
 * Builds TutoringChatViewModel instances for the dependency graph. create() captures ten providers
 * without resolving any of them. Each get() asks every provider for a value, in
 * constructor-parameter order, and hands the values to newInstance, which calls the view model's
 * constructor directly. newInstance is static, so code that already holds the ten dependencies can
 * build the view model without a factory. The factory keeps no state besides its final provider
 * fields.
 */
package ai.cynotro.app.feature.chat.ui.tutoringchat;

import ai.cynotro.app.core.datastore.ChatPhotoPrefDataStore;
import ai.cynotro.app.core.datastore.PersonalTutorPrefDataStore;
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

/**
 * Each provider field is assigned once in the constructor and never reassigned, so one factory can
 * be shared and asked for view models repeatedly.
 */
public final class TutoringChatViewModel_Factory implements Factory<TutoringChatViewModel> {
  /**
   * Like the other providers, this one is queried only inside get(), so every view model built
   * triggers its own lookup rather than reusing a value captured at creation.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<SocketMessagesRepository> socketMessagesRepositoryProvider;

  private final Provider<SendMessagesRepository> sendMessagesRepositoryProvider;

  private final Provider<ChatMessageBuilder> chatMessageBuilderProvider;

  private final Provider<GetPlanInfoUseCase> getPlanInfoUseCaseProvider;

  private final Provider<PersonalTutorPrefDataStore> personalTutorPrefDataStoreProvider;

  private final Provider<UploadChatImageUseCase> uploadChatImageUseCaseProvider;

  private final Provider<UploadChatAudioUseCase> uploadChatAudioUseCaseProvider;

  private final Provider<ChatPhotoPrefDataStore> chatPhotoPrefDataStoreProvider;

  private final Provider<ChatAnalyticsHelper> analyticsHelperProvider;

  /**
   * Private, so instances come only from create(); it stores the providers exactly as given and
   * performs no null checks.
   */
  private TutoringChatViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SocketMessagesRepository> socketMessagesRepositoryProvider,
      Provider<SendMessagesRepository> sendMessagesRepositoryProvider,
      Provider<ChatMessageBuilder> chatMessageBuilderProvider,
      Provider<GetPlanInfoUseCase> getPlanInfoUseCaseProvider,
      Provider<PersonalTutorPrefDataStore> personalTutorPrefDataStoreProvider,
      Provider<UploadChatImageUseCase> uploadChatImageUseCaseProvider,
      Provider<UploadChatAudioUseCase> uploadChatAudioUseCaseProvider,
      Provider<ChatPhotoPrefDataStore> chatPhotoPrefDataStoreProvider,
      Provider<ChatAnalyticsHelper> analyticsHelperProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.socketMessagesRepositoryProvider = socketMessagesRepositoryProvider;
    this.sendMessagesRepositoryProvider = sendMessagesRepositoryProvider;
    this.chatMessageBuilderProvider = chatMessageBuilderProvider;
    this.getPlanInfoUseCaseProvider = getPlanInfoUseCaseProvider;
    this.personalTutorPrefDataStoreProvider = personalTutorPrefDataStoreProvider;
    this.uploadChatImageUseCaseProvider = uploadChatImageUseCaseProvider;
    this.uploadChatAudioUseCaseProvider = uploadChatAudioUseCaseProvider;
    this.chatPhotoPrefDataStoreProvider = chatPhotoPrefDataStoreProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  @Override
  public TutoringChatViewModel get() {
    // Calls get() on each of the ten providers from left to right, then constructs the view model,
    // so every call returns a new TutoringChatViewModel. Whether the dependencies themselves are
    // shared between view models depends on each provider's own binding. If any provider throws,
    // the exception propagates and no view model is created.
    return newInstance(savedStateHandleProvider.get(), socketMessagesRepositoryProvider.get(), sendMessagesRepositoryProvider.get(), chatMessageBuilderProvider.get(), getPlanInfoUseCaseProvider.get(), personalTutorPrefDataStoreProvider.get(), uploadChatImageUseCaseProvider.get(), uploadChatAudioUseCaseProvider.get(), chatPhotoPrefDataStoreProvider.get(), analyticsHelperProvider.get());
  }

  /**
   * Static entry point that returns a new factory around the given providers on every call;
   * nothing is resolved or cached until get() runs.
   */
  public static TutoringChatViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SocketMessagesRepository> socketMessagesRepositoryProvider,
      Provider<SendMessagesRepository> sendMessagesRepositoryProvider,
      Provider<ChatMessageBuilder> chatMessageBuilderProvider,
      Provider<GetPlanInfoUseCase> getPlanInfoUseCaseProvider,
      Provider<PersonalTutorPrefDataStore> personalTutorPrefDataStoreProvider,
      Provider<UploadChatImageUseCase> uploadChatImageUseCaseProvider,
      Provider<UploadChatAudioUseCase> uploadChatAudioUseCaseProvider,
      Provider<ChatPhotoPrefDataStore> chatPhotoPrefDataStoreProvider,
      Provider<ChatAnalyticsHelper> analyticsHelperProvider) {
    return new TutoringChatViewModel_Factory(savedStateHandleProvider, socketMessagesRepositoryProvider, sendMessagesRepositoryProvider, chatMessageBuilderProvider, getPlanInfoUseCaseProvider, personalTutorPrefDataStoreProvider, uploadChatImageUseCaseProvider, uploadChatAudioUseCaseProvider, chatPhotoPrefDataStoreProvider, analyticsHelperProvider);
  }

  /**
   * Passes the ten arguments straight to the TutoringChatViewModel constructor in the same order,
   * with no checks or transformation; get() relies on this method to do the actual construction.
   */
  public static TutoringChatViewModel newInstance(SavedStateHandle savedStateHandle,
      SocketMessagesRepository socketMessagesRepository,
      SendMessagesRepository sendMessagesRepository, ChatMessageBuilder chatMessageBuilder,
      GetPlanInfoUseCase getPlanInfoUseCase,
      PersonalTutorPrefDataStore personalTutorPrefDataStore,
      UploadChatImageUseCase uploadChatImageUseCase,
      UploadChatAudioUseCase uploadChatAudioUseCase, ChatPhotoPrefDataStore chatPhotoPrefDataStore,
      ChatAnalyticsHelper analyticsHelper) {
    return new TutoringChatViewModel(savedStateHandle, socketMessagesRepository, sendMessagesRepository, chatMessageBuilder, getPlanInfoUseCase, personalTutorPrefDataStore, uploadChatImageUseCase, uploadChatAudioUseCase, chatPhotoPrefDataStore, analyticsHelper);
  }
}
