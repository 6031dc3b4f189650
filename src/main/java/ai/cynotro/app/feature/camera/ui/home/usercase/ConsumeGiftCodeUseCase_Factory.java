/*
 * Builds ConsumeGiftCodeUseCase for Dagger from three repository providers: gift-code consumption,
 * app-global and user-quota. The constructor and create() only store the providers. get() resolves
 * them and newInstance calls the use case constructor, so no repository is obtained until a use
 * case is requested.
 */
package ai.cynotro.app.feature.camera.ui.home.usercase;

import ai.cynotro.app.data.remote.repository.AppGlobalRepository;
import ai.cynotro.app.data.remote.repository.ConsumeSnapGiftCodeRepository;
import ai.cynotro.app.data.remote.repository.UserQuotaRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConsumeGiftCodeUseCase_Factory implements Factory<ConsumeGiftCodeUseCase> {
  /**
   * The three provider fields are final and set once in the constructor, so one factory always
   * draws from the same sources.
   */
  private final Provider<ConsumeSnapGiftCodeRepository> consumeSnapGiftCodeRepositoryProvider;

  private final Provider<AppGlobalRepository> appGlobalRepositoryProvider;

  private final Provider<UserQuotaRepository> userQuotaRepositoryProvider;

  public ConsumeGiftCodeUseCase_Factory(
      Provider<ConsumeSnapGiftCodeRepository> consumeSnapGiftCodeRepositoryProvider,
      Provider<AppGlobalRepository> appGlobalRepositoryProvider,
      Provider<UserQuotaRepository> userQuotaRepositoryProvider) {
    this.consumeSnapGiftCodeRepositoryProvider = consumeSnapGiftCodeRepositoryProvider;
    this.appGlobalRepositoryProvider = appGlobalRepositoryProvider;
    this.userQuotaRepositoryProvider = userQuotaRepositoryProvider;
  }

  @Override
  public ConsumeGiftCodeUseCase get() {
    // The providers are called left to right: gift-code repository, then app-global, then
    // user-quota. A new use case is built on every call.
    return newInstance(consumeSnapGiftCodeRepositoryProvider.get(), appGlobalRepositoryProvider.get(), userQuotaRepositoryProvider.get());
  }

  public static ConsumeGiftCodeUseCase_Factory create(
      Provider<ConsumeSnapGiftCodeRepository> consumeSnapGiftCodeRepositoryProvider,
      Provider<AppGlobalRepository> appGlobalRepositoryProvider,
      Provider<UserQuotaRepository> userQuotaRepositoryProvider) {
    return new ConsumeGiftCodeUseCase_Factory(consumeSnapGiftCodeRepositoryProvider, appGlobalRepositoryProvider, userQuotaRepositoryProvider);
  }

  /**
   * Lets callers that already hold the three repositories build the use case directly without
   * providers, and the argument order follows the constructor.
   */
  public static ConsumeGiftCodeUseCase newInstance(
      ConsumeSnapGiftCodeRepository consumeSnapGiftCodeRepository,
      AppGlobalRepository appGlobalRepository, UserQuotaRepository userQuotaRepository) {
    return new ConsumeGiftCodeUseCase(consumeSnapGiftCodeRepository, appGlobalRepository, userQuotaRepository);
  }
}
