/*
 * Builds FetchHomeChatMessagesUseCase from a single provider of HomeChatMessagesRepository. create
 * stores the provider without calling it, and each get call asks the provider for a repository and
 * passes it to newInstance, which constructs a new use case.
 */
package ai.cynotro.app.feature.chat.ui.homechat.usecase;

import ai.cynotro.app.data.remote.repository.HomeChatMessagesRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class FetchHomeChatMessagesUseCase_Factory implements Factory<FetchHomeChatMessagesUseCase> {
  private final Provider<HomeChatMessagesRepository> homeChatMessagesRepositoryProvider;

  private FetchHomeChatMessagesUseCase_Factory(
      Provider<HomeChatMessagesRepository> homeChatMessagesRepositoryProvider) {
    this.homeChatMessagesRepositoryProvider = homeChatMessagesRepositoryProvider;
  }

  @Override
  public FetchHomeChatMessagesUseCase get() {
    // The repository is resolved here, on each call, not when the factory is created.
    return newInstance(homeChatMessagesRepositoryProvider.get());
  }

  public static FetchHomeChatMessagesUseCase_Factory create(
      Provider<HomeChatMessagesRepository> homeChatMessagesRepositoryProvider) {
    return new FetchHomeChatMessagesUseCase_Factory(homeChatMessagesRepositoryProvider);
  }

  /**
   * Builds the use case from a repository that is already resolved, with no provider involved.
   */
  public static FetchHomeChatMessagesUseCase newInstance(
      HomeChatMessagesRepository homeChatMessagesRepository) {
    return new FetchHomeChatMessagesUseCase(homeChatMessagesRepository);
  }
}
