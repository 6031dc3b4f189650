/*
 * Builds HomeChatViewModel objects for the injection graph out of ten providers, one for each
 * constructor argument. create wraps the providers in a factory. get then asks every provider for
 * a value and passes the ten results to newInstance, which calls the view model constructor.
 * Because the factory holds providers and not values, each get call queries all ten providers
 * again and returns a new view model.
 */
package ai.cynotro.app.feature.chat.ui.homechat;

import ai.cynotro.app.data.usecase.GetPlanInfoUseCase;
import ai.cynotro.app.feature.chat.analytics.ChatAnalyticsHelper;
import ai.cynotro.app.feature.chat.domain.ChatMessageBuilder;
import ai.cynotro.app.feature.chat.domain.usecase.UploadChatAudioUseCase;
import ai.cynotro.app.feature.chat.ui.homechat.usecase.FetchHomeChatMessagesUseCase;
import ai.cynotro.app.feature.chat.ui.homechat.usecase.HasMessageLimitReachedUseCase;
import ai.cynotro.app.feature.chat.ui.homechat.usecase.IncreaseChatMessageCountUseCase;
import ai.cynotro.app.socket.repository.SendMessagesRepository;
import ai.cynotro.app.socket.repository.SocketMessagesRepository;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class HomeChatViewModel_Factory implements Factory<HomeChatViewModel> {
  /**
   * Each field keeps a provider instead of a resolved dependency, so nothing is fetched until get
   * runs. The fields follow the order of the HomeChatViewModel constructor parameters.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<SocketMessagesRepository> socketMessagesRepositoryProvider;

  private final Provider<SendMessagesRepository> sendMessagesRepositoryProvider;

  private final Provider<ChatMessageBuilder> chatMessageBuilderProvider;

  private final Provider<FetchHomeChatMessagesUseCase> fetchHomeChatMessagesUseCaseProvider;

  private final Provider<GetPlanInfoUseCase> getPlanInfoUseCaseProvider;

  private final Provider<HasMessageLimitReachedUseCase> hasMessageLimitReachedUseCaseProvider;

  private final Provider<IncreaseChatMessageCountUseCase> increaseMessageCountUseCaseProvider;

  private final Provider<UploadChatAudioUseCase> uploadChatAudioUseCaseProvider;

  private final Provider<ChatAnalyticsHelper> analyticsHelperProvider;

  /**
   * Private, so instances come only from create. It only stores the providers and checks none of
   * them for null, so a null provider shows up later, as a NullPointerException inside get.
   */
  private HomeChatViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SocketMessagesRepository> socketMessagesRepositoryProvider,
      Provider<SendMessagesRepository> sendMessagesRepositoryProvider,
      Provider<ChatMessageBuilder> chatMessageBuilderProvider,
      Provider<FetchHomeChatMessagesUseCase> fetchHomeChatMessagesUseCaseProvider,
      Provider<GetPlanInfoUseCase> getPlanInfoUseCaseProvider,
      Provider<HasMessageLimitReachedUseCase> hasMessageLimitReachedUseCaseProvider,
      Provider<IncreaseChatMessageCountUseCase> increaseMessageCountUseCaseProvider,
      Provider<UploadChatAudioUseCase> uploadChatAudioUseCaseProvider,
      Provider<ChatAnalyticsHelper> analyticsHelperProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.socketMessagesRepositoryProvider = socketMessagesRepositoryProvider;
    this.sendMessagesRepositoryProvider = sendMessagesRepositoryProvider;
    this.chatMessageBuilderProvider = chatMessageBuilderProvider;
    this.fetchHomeChatMessagesUseCaseProvider = fetchHomeChatMessagesUseCaseProvider;
    this.getPlanInfoUseCaseProvider = getPlanInfoUseCaseProvider;
    this.hasMessageLimitReachedUseCaseProvider = hasMessageLimitReachedUseCaseProvider;
    this.increaseMessageCountUseCaseProvider = increaseMessageCountUseCaseProvider;
    this.uploadChatAudioUseCaseProvider = uploadChatAudioUseCaseProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  @Override
  public HomeChatViewModel get() {
    // Java evaluates arguments left to right, so the saved state provider is queried first and the
    // analytics helper provider last. If any provider throws, the providers after it are not
    // queried and no view model is built. Each argument's position has to match the matching
    // newInstance parameter.
    return newInstance(savedStateHandleProvider.get(), socketMessagesRepositoryProvider.get(), sendMessagesRepositoryProvider.get(), chatMessageBuilderProvider.get(), fetchHomeChatMessagesUseCaseProvider.get(), getPlanInfoUseCaseProvider.get(), hasMessageLimitReachedUseCaseProvider.get(), increaseMessageCountUseCaseProvider.get(), uploadChatAudioUseCaseProvider.get(), analyticsHelperProvider.get());
  }

  /**
   * Calls none of the providers, so building the factory does no dependency work and cannot fail
   * because of a dependency. Every dependency is resolved later, in get.
   */
  public static HomeChatViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SocketMessagesRepository> socketMessagesRepositoryProvider,
      Provider<SendMessagesRepository> sendMessagesRepositoryProvider,
      Provider<ChatMessageBuilder> chatMessageBuilderProvider,
      Provider<FetchHomeChatMessagesUseCase> fetchHomeChatMessagesUseCaseProvider,
      Provider<GetPlanInfoUseCase> getPlanInfoUseCaseProvider,
      Provider<HasMessageLimitReachedUseCase> hasMessageLimitReachedUseCaseProvider,
      Provider<IncreaseChatMessageCountUseCase> increaseMessageCountUseCaseProvider,
      Provider<UploadChatAudioUseCase> uploadChatAudioUseCaseProvider,
      Provider<ChatAnalyticsHelper> analyticsHelperProvider) {
    return new HomeChatViewModel_Factory(savedStateHandleProvider, socketMessagesRepositoryProvider, sendMessagesRepositoryProvider, chatMessageBuilderProvider, fetchHomeChatMessagesUseCaseProvider, getPlanInfoUseCaseProvider, hasMessageLimitReachedUseCaseProvider, increaseMessageCountUseCaseProvider, uploadChatAudioUseCaseProvider, analyticsHelperProvider);
  }

  /**
   * Builds a view model from values that are already resolved, without any providers, and get uses
   * it the same way. The arguments go to the constructor unchanged and in the same order, so
   * adding or reordering a constructor parameter means changing this signature, get and create
   * together.
   */
  public static HomeChatViewModel newInstance(SavedStateHandle savedStateHandle,
      SocketMessagesRepository socketMessagesRepository,
      SendMessagesRepository sendMessagesRepository, ChatMessageBuilder chatMessageBuilder,
      FetchHomeChatMessagesUseCase fetchHomeChatMessagesUseCase,
      GetPlanInfoUseCase getPlanInfoUseCase,
      HasMessageLimitReachedUseCase hasMessageLimitReachedUseCase,
      IncreaseChatMessageCountUseCase increaseChatMessageCountUseCase,
      UploadChatAudioUseCase uploadChatAudioUseCase, ChatAnalyticsHelper analyticsHelper) {
    return new HomeChatViewModel(savedStateHandle, socketMessagesRepository, sendMessagesRepository, chatMessageBuilder, fetchHomeChatMessagesUseCase, getPlanInfoUseCase, hasMessageLimitReachedUseCase, increaseChatMessageCountUseCase, uploadChatAudioUseCase, analyticsHelper);
  }
}
