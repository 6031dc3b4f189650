/*
 * Builds MidSummaryNotesViewModel instances from four providers: a saved-state handle, two socket
 * repositories and a tutoring solution builder. create() stores the providers unresolved, and each
 * get() queries them in constructor-parameter order before newInstance calls the constructor, so
 * every get() returns a new view model.
 */
package ai.cynotro.app.feature.chat.ui.tutoringchat.bottomsheet;

import ai.cynotro.app.socket.repository.SendMessagesRepository;
import ai.cynotro.app.socket.repository.SocketMessagesRepository;
import ai.cynotro.app.socket.tutoring.TutoringSolutionBuilder;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MidSummaryNotesViewModel_Factory implements Factory<MidSummaryNotesViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<SocketMessagesRepository> socketMessagesRepositoryProvider;

  private final Provider<SendMessagesRepository> sendMessagesRepositoryProvider;

  private final Provider<TutoringSolutionBuilder> tutoringSolutionBuilderProvider;

  /**
   * Private, so instances come only from create(); the fields are final, so one factory can be
   * reused.
   */
  private MidSummaryNotesViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SocketMessagesRepository> socketMessagesRepositoryProvider,
      Provider<SendMessagesRepository> sendMessagesRepositoryProvider,
      Provider<TutoringSolutionBuilder> tutoringSolutionBuilderProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.socketMessagesRepositoryProvider = socketMessagesRepositoryProvider;
    this.sendMessagesRepositoryProvider = sendMessagesRepositoryProvider;
    this.tutoringSolutionBuilderProvider = tutoringSolutionBuilderProvider;
  }

  @Override
  public MidSummaryNotesViewModel get() {
    // Resolves all four dependencies at call time rather than when the factory is made; an
    // exception from any provider propagates and stops construction.
    return newInstance(savedStateHandleProvider.get(), socketMessagesRepositoryProvider.get(), sendMessagesRepositoryProvider.get(), tutoringSolutionBuilderProvider.get());
  }

  /**
   * Returns a new factory on every call and neither caches nor validates the providers.
   */
  public static MidSummaryNotesViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SocketMessagesRepository> socketMessagesRepositoryProvider,
      Provider<SendMessagesRepository> sendMessagesRepositoryProvider,
      Provider<TutoringSolutionBuilder> tutoringSolutionBuilderProvider) {
    return new MidSummaryNotesViewModel_Factory(savedStateHandleProvider, socketMessagesRepositoryProvider, sendMessagesRepositoryProvider, tutoringSolutionBuilderProvider);
  }

  /**
   * Static, so callers already holding the four dependencies can build the view model directly;
   * the arguments pass through unchanged and in order.
   */
  public static MidSummaryNotesViewModel newInstance(SavedStateHandle savedStateHandle,
      SocketMessagesRepository socketMessagesRepository,
      SendMessagesRepository sendMessagesRepository,
      TutoringSolutionBuilder tutoringSolutionBuilder) {
    return new MidSummaryNotesViewModel(savedStateHandle, socketMessagesRepository, sendMessagesRepository, tutoringSolutionBuilder);
  }
}
