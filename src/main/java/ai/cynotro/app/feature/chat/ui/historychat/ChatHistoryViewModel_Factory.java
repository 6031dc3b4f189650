/*
 * Builds chat-history view models from eight dependency providers. create stores the providers.
 * Each get asks every provider for a value in constructor order, then hands the values to
 * newInstance, which calls the ChatHistoryViewModel constructor. Nothing is cached here, so each
 * get yields a new view model. Whether dependencies such as the socket repositories are shared
 * between view models is left to the bindings behind the providers. newInstance needs no
 * providers, so it can build the view model from values the caller already holds.
 */
package ai.cynotro.app.feature.chat.ui.historychat;

import ai.cynotro.app.data.usecase.GetPlanInfoUseCase;
import ai.cynotro.app.feature.chat.domain.ChatMessageBuilder;
import ai.cynotro.app.feature.chat.domain.usecase.UploadChatAudioUseCase;
import ai.cynotro.app.feature.chat.domain.usecase.UploadChatImageUseCase;
import ai.cynotro.app.feature.chat.ui.historychat.usecase.FetchHistoryChatMessagesUseCase;
import ai.cynotro.app.socket.repository.SendMessagesRepository;
import ai.cynotro.app.socket.repository.SocketMessagesRepository;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ChatHistoryViewModel_Factory implements Factory<ChatHistoryViewModel> {
  /**
   * Providers are held instead of resolved values, so dependencies are obtained only when get
   * runs, not when the factory is built.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<SocketMessagesRepository> socketMessagesRepositoryProvider;

  private final Provider<SendMessagesRepository> sendMessagesRepositoryProvider;

  private final Provider<ChatMessageBuilder> chatMessageBuilderProvider;

  private final Provider<FetchHistoryChatMessagesUseCase> fetchHistoryChatMessagesUseCaseProvider;

  private final Provider<GetPlanInfoUseCase> getPlanInfoUseCaseProvider;

  private final Provider<UploadChatImageUseCase> uploadChatImageUseCaseProvider;

  private final Provider<UploadChatAudioUseCase> uploadChatAudioUseCaseProvider;

  /**
   * Private, so construction goes through create. The parameter order mirrors newInstance and the
   * view model constructor, and each provider is stored unchanged with no null check.
   */
  private ChatHistoryViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SocketMessagesRepository> socketMessagesRepositoryProvider,
      Provider<SendMessagesRepository> sendMessagesRepositoryProvider,
      Provider<ChatMessageBuilder> chatMessageBuilderProvider,
      Provider<FetchHistoryChatMessagesUseCase> fetchHistoryChatMessagesUseCaseProvider,
      Provider<GetPlanInfoUseCase> getPlanInfoUseCaseProvider,
      Provider<UploadChatImageUseCase> uploadChatImageUseCaseProvider,
      Provider<UploadChatAudioUseCase> uploadChatAudioUseCaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.socketMessagesRepositoryProvider = socketMessagesRepositoryProvider;
    this.sendMessagesRepositoryProvider = sendMessagesRepositoryProvider;
    this.chatMessageBuilderProvider = chatMessageBuilderProvider;
    this.fetchHistoryChatMessagesUseCaseProvider = fetchHistoryChatMessagesUseCaseProvider;
    this.getPlanInfoUseCaseProvider = getPlanInfoUseCaseProvider;
    this.uploadChatImageUseCaseProvider = uploadChatImageUseCaseProvider;
    this.uploadChatAudioUseCaseProvider = uploadChatAudioUseCaseProvider;
  }

  @Override
  public ChatHistoryViewModel get() {
    // Arguments are evaluated left to right, so the saved-state handle is obtained first and the
    // audio upload use case last. A provider that throws stops construction before the view model
    // exists.
    return newInstance(savedStateHandleProvider.get(), socketMessagesRepositoryProvider.get(), sendMessagesRepositoryProvider.get(), chatMessageBuilderProvider.get(), fetchHistoryChatMessagesUseCaseProvider.get(), getPlanInfoUseCaseProvider.get(), uploadChatImageUseCaseProvider.get(), uploadChatAudioUseCaseProvider.get());
  }

  /**
   * Static entry point for the injector. The eight providers must come in this order, since they
   * are assigned positionally to the fields of matching type.
   */
  public static ChatHistoryViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SocketMessagesRepository> socketMessagesRepositoryProvider,
      Provider<SendMessagesRepository> sendMessagesRepositoryProvider,
      Provider<ChatMessageBuilder> chatMessageBuilderProvider,
      Provider<FetchHistoryChatMessagesUseCase> fetchHistoryChatMessagesUseCaseProvider,
      Provider<GetPlanInfoUseCase> getPlanInfoUseCaseProvider,
      Provider<UploadChatImageUseCase> uploadChatImageUseCaseProvider,
      Provider<UploadChatAudioUseCase> uploadChatAudioUseCaseProvider) {
    return new ChatHistoryViewModel_Factory(savedStateHandleProvider, socketMessagesRepositoryProvider, sendMessagesRepositoryProvider, chatMessageBuilderProvider, fetchHistoryChatMessagesUseCaseProvider, getPlanInfoUseCaseProvider, uploadChatImageUseCaseProvider, uploadChatAudioUseCaseProvider);
  }

  /**
   * Calls the constructor directly with the given values, so any null passed here reaches the view
   * model unchanged.
   */
  public static ChatHistoryViewModel newInstance(SavedStateHandle savedStateHandle,
      SocketMessagesRepository socketMessagesRepository,
      SendMessagesRepository sendMessagesRepository, ChatMessageBuilder chatMessageBuilder,
      FetchHistoryChatMessagesUseCase fetchHistoryChatMessagesUseCase,
      GetPlanInfoUseCase getPlanInfoUseCase, UploadChatImageUseCase uploadChatImageUseCase,
      UploadChatAudioUseCase uploadChatAudioUseCase) {
    return new ChatHistoryViewModel(savedStateHandle, socketMessagesRepository, sendMessagesRepository, chatMessageBuilder, fetchHistoryChatMessagesUseCase, getPlanInfoUseCase, uploadChatImageUseCase, uploadChatAudioUseCase);
  }
}
