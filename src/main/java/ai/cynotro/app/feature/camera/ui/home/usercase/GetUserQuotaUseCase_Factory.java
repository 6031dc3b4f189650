/*
 * Supplies GetUserQuotaUseCase instances to Dagger. get() asks the user-quota repository provider
 * for a repository and wraps it through newInstance.
 */
package ai.cynotro.app.feature.camera.ui.home.usercase;

import ai.cynotro.app.data.remote.repository.UserQuotaRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetUserQuotaUseCase_Factory implements Factory<GetUserQuotaUseCase> {
  private final Provider<UserQuotaRepository> userQuotaRepositoryProvider;

  public GetUserQuotaUseCase_Factory(Provider<UserQuotaRepository> userQuotaRepositoryProvider) {
    this.userQuotaRepositoryProvider = userQuotaRepositoryProvider;
  }

  @Override
  public GetUserQuotaUseCase get() {
    // The repository is fetched on each call, and newInstance always constructs a fresh use case,
    // so two get() calls never return the same object.
    return newInstance(userQuotaRepositoryProvider.get());
  }

  public static GetUserQuotaUseCase_Factory create(
      Provider<UserQuotaRepository> userQuotaRepositoryProvider) {
    return new GetUserQuotaUseCase_Factory(userQuotaRepositoryProvider);
  }

  public static GetUserQuotaUseCase newInstance(UserQuotaRepository userQuotaRepository) {
    return new GetUserQuotaUseCase(userQuotaRepository);
  }
}
