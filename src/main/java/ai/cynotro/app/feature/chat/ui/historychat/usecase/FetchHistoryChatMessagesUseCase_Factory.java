/*
 * Builds the history-fetch use case. On each get it resolves a SolutionChatMessagesRepository from
 * its provider and passes it to the use case constructor through newInstance.
 */
package ai.cynotro.app.feature.chat.ui.historychat.usecase;

import ai.cynotro.app.data.remote.repository.SolutionChatMessagesRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class FetchHistoryChatMessagesUseCase_Factory implements Factory<FetchHistoryChatMessagesUseCase> {
  private final Provider<SolutionChatMessagesRepository> repositoryProvider;

  private FetchHistoryChatMessagesUseCase_Factory(
      Provider<SolutionChatMessagesRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FetchHistoryChatMessagesUseCase get() {
    // Every call constructs a new use case; the repository instance is shared only if its provider
    // returns the same one each time.
    return newInstance(repositoryProvider.get());
  }

  public static FetchHistoryChatMessagesUseCase_Factory create(
      Provider<SolutionChatMessagesRepository> repositoryProvider) {
    return new FetchHistoryChatMessagesUseCase_Factory(repositoryProvider);
  }

  public static FetchHistoryChatMessagesUseCase newInstance(
      SolutionChatMessagesRepository repository) {
    return new FetchHistoryChatMessagesUseCase(repository);
  }
}
