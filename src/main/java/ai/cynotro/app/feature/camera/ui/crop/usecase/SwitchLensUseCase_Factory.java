/*
 * Supplies SwitchLensUseCase instances, each built around the SendMessagesRepository taken from a
 * single provider.
 */
package ai.cynotro.app.feature.camera.ui.crop.usecase;

import ai.cynotro.app.socket.repository.SendMessagesRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SwitchLensUseCase_Factory implements Factory<SwitchLensUseCase> {
  private final Provider<SendMessagesRepository> sendMessagesRepositoryProvider;

  private SwitchLensUseCase_Factory(Provider<SendMessagesRepository> sendMessagesRepositoryProvider) {
    this.sendMessagesRepositoryProvider = sendMessagesRepositoryProvider;
  }

  @Override
  public SwitchLensUseCase get() {
    // The repository is fetched only here, at each get, and not when create builds the factory. So
    // the repository need not exist until a use case is requested.
    return newInstance(sendMessagesRepositoryProvider.get());
  }

  public static SwitchLensUseCase_Factory create(
      Provider<SendMessagesRepository> sendMessagesRepositoryProvider) {
    return new SwitchLensUseCase_Factory(sendMessagesRepositoryProvider);
  }

  /**
   * Skips the provider for callers that already hold a repository.
   */
  public static SwitchLensUseCase newInstance(SendMessagesRepository sendMessagesRepository) {
    return new SwitchLensUseCase(sendMessagesRepository);
  }
}
