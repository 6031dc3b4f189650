/*
 * Supplies WhereWeShouldStartViewModel objects to Dagger from two providers, a SavedStateHandle
 * and a SendMessagesRepository. create stores the providers. Each get asks both for a value, the
 * handle first, and passes them to newInstance, which calls the constructor.
 */
package ai.cynotro.app.feature.camera.ui.solution.tutoring.bottomsheet;

import ai.cynotro.app.socket.repository.SendMessagesRepository;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class WhereWeShouldStartViewModel_Factory implements Factory<WhereWeShouldStartViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<SendMessagesRepository> sendMessagesRepositoryProvider;

  private WhereWeShouldStartViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SendMessagesRepository> sendMessagesRepositoryProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.sendMessagesRepositoryProvider = sendMessagesRepositoryProvider;
  }

  /**
   * Builds a new view model on every call; neither dependency is fetched before this point.
   */
  @Override
  public WhereWeShouldStartViewModel get() {
    return newInstance(savedStateHandleProvider.get(), sendMessagesRepositoryProvider.get());
  }

  public static WhereWeShouldStartViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SendMessagesRepository> sendMessagesRepositoryProvider) {
    return new WhereWeShouldStartViewModel_Factory(savedStateHandleProvider, sendMessagesRepositoryProvider);
  }

  /**
   * For callers that already hold both dependencies; the argument order must match the
   * constructor.
   */
  public static WhereWeShouldStartViewModel newInstance(SavedStateHandle savedStateHandle,
      SendMessagesRepository sendMessagesRepository) {
    return new WhereWeShouldStartViewModel(savedStateHandle, sendMessagesRepository);
  }
}
