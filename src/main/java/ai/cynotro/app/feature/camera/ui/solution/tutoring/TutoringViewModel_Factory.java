/*
 * Supplies TutoringViewModel objects to Dagger from five providers: the saved state handle, the
 * socket message repository, the tutoring solution builder, the chat message builder and the user
 * quota repository. create keeps the providers. Each get asks all five for a value, in the
 * constructor's parameter order, and hands them to newInstance, which calls the TutoringViewModel
 * constructor. No dependency is fetched until get runs.
 */
package ai.cynotro.app.feature.camera.ui.solution.tutoring;

import ai.cynotro.app.data.remote.repository.UserQuotaRepository;
import ai.cynotro.app.feature.chat.domain.ChatMessageBuilder;
import ai.cynotro.app.socket.repository.SocketMessagesRepository;
import ai.cynotro.app.socket.tutoring.TutoringSolutionBuilder;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TutoringViewModel_Factory implements Factory<TutoringViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<SocketMessagesRepository> socketMessagesRepositoryProvider;

  private final Provider<TutoringSolutionBuilder> tutoringSolutionBuilderProvider;

  private final Provider<ChatMessageBuilder> chatMessageBuilderProvider;

  private final Provider<UserQuotaRepository> userQuotaRepositoryProvider;

  /**
   * Private, so instances come only from create; the five provider fields are final and stay fixed
   * after this.
   */
  private TutoringViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SocketMessagesRepository> socketMessagesRepositoryProvider,
      Provider<TutoringSolutionBuilder> tutoringSolutionBuilderProvider,
      Provider<ChatMessageBuilder> chatMessageBuilderProvider,
      Provider<UserQuotaRepository> userQuotaRepositoryProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.socketMessagesRepositoryProvider = socketMessagesRepositoryProvider;
    this.tutoringSolutionBuilderProvider = tutoringSolutionBuilderProvider;
    this.chatMessageBuilderProvider = chatMessageBuilderProvider;
    this.userQuotaRepositoryProvider = userQuotaRepositoryProvider;
  }

  @Override
  public TutoringViewModel get() {
    // Builds a new TutoringViewModel on every call. The SavedStateHandle comes from its provider,
    // so whether each call sees the same handle depends on how that provider is bound.
    return newInstance(savedStateHandleProvider.get(), socketMessagesRepositoryProvider.get(), tutoringSolutionBuilderProvider.get(), chatMessageBuilderProvider.get(), userQuotaRepositoryProvider.get());
  }

  public static TutoringViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SocketMessagesRepository> socketMessagesRepositoryProvider,
      Provider<TutoringSolutionBuilder> tutoringSolutionBuilderProvider,
      Provider<ChatMessageBuilder> chatMessageBuilderProvider,
      Provider<UserQuotaRepository> userQuotaRepositoryProvider) {
    return new TutoringViewModel_Factory(savedStateHandleProvider, socketMessagesRepositoryProvider, tutoringSolutionBuilderProvider, chatMessageBuilderProvider, userQuotaRepositoryProvider);
  }

  /**
   * Builds the view model from ready values, for callers that already hold the five dependencies;
   * the argument order must match the constructor.
   */
  public static TutoringViewModel newInstance(SavedStateHandle savedStateHandle,
      SocketMessagesRepository socketMessagesRepository,
      TutoringSolutionBuilder tutoringSolutionBuilder, ChatMessageBuilder chatMessageBuilder,
      UserQuotaRepository userQuotaRepository) {
    return new TutoringViewModel(savedStateHandle, socketMessagesRepository, tutoringSolutionBuilder, chatMessageBuilder, userQuotaRepository);
  }
}
