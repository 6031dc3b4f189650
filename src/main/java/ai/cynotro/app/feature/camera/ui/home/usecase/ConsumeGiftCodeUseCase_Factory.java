/*
 * Builds ConsumeGiftCodeUseCase instances from three providers: a snap gift code repository, the
 * app-wide global repository and the user quota repository. The static create method stores the
 * providers in a factory. Each later get call asks every provider for a value and hands the three
 * values to newInstance, which calls the use case constructor directly. Callers that already hold
 * the repositories can call newInstance by itself.
 */
package ai.cynotro.app.feature.camera.ui.home.usecase;

import ai.cynotro.app.data.remote.repository.AppGlobalRepository;
import ai.cynotro.app.data.remote.repository.ConsumeSnapGiftCodeRepository;
import ai.cynotro.app.data.remote.repository.UserQuotaRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ConsumeGiftCodeUseCase_Factory implements Factory<ConsumeGiftCodeUseCase> {
  private final Provider<ConsumeSnapGiftCodeRepository> consumeSnapGiftCodeRepositoryProvider;

  private final Provider<AppGlobalRepository> appGlobalRepositoryProvider;

  private final Provider<UserQuotaRepository> userQuotaRepositoryProvider;

  private ConsumeGiftCodeUseCase_Factory(
      Provider<ConsumeSnapGiftCodeRepository> consumeSnapGiftCodeRepositoryProvider,
      Provider<AppGlobalRepository> appGlobalRepositoryProvider,
      Provider<UserQuotaRepository> userQuotaRepositoryProvider) {
    this.consumeSnapGiftCodeRepositoryProvider = consumeSnapGiftCodeRepositoryProvider;
    this.appGlobalRepositoryProvider = appGlobalRepositoryProvider;
    this.userQuotaRepositoryProvider = userQuotaRepositoryProvider;
  }

  @Override
  public ConsumeGiftCodeUseCase get() {
    // Each call queries all three providers again and builds a new use case, so whether successive
    // use cases share repositories depends on how those providers are scoped.
    return newInstance(consumeSnapGiftCodeRepositoryProvider.get(), appGlobalRepositoryProvider.get(), userQuotaRepositoryProvider.get());
  }

  public static ConsumeGiftCodeUseCase_Factory create(
      Provider<ConsumeSnapGiftCodeRepository> consumeSnapGiftCodeRepositoryProvider,
      Provider<AppGlobalRepository> appGlobalRepositoryProvider,
      Provider<UserQuotaRepository> userQuotaRepositoryProvider) {
    return new ConsumeGiftCodeUseCase_Factory(consumeSnapGiftCodeRepositoryProvider, appGlobalRepositoryProvider, userQuotaRepositoryProvider);
  }

  public static ConsumeGiftCodeUseCase newInstance(
      ConsumeSnapGiftCodeRepository consumeSnapGiftCodeRepository,
      AppGlobalRepository appGlobalRepository, UserQuotaRepository userQuotaRepository) {
    // Arguments must follow the constructor's order: gift code repository, global repository, then
    // quota repository.
    return new ConsumeGiftCodeUseCase(consumeSnapGiftCodeRepository, appGlobalRepository, userQuotaRepository);
  }
}
