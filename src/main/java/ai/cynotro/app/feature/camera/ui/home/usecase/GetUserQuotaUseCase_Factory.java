/*
 * Supplies GetUserQuotaUseCase objects by pulling a UserQuotaRepository from its single provider.
 * create builds the factory, and get passes the fetched repository to newInstance, which wraps the
 * constructor.
 */
package ai.cynotro.app.feature.camera.ui.home.usecase;

import ai.cynotro.app.data.remote.repository.UserQuotaRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetUserQuotaUseCase_Factory implements Factory<GetUserQuotaUseCase> {
  private final Provider<UserQuotaRepository> userQuotaRepositoryProvider;

  private GetUserQuotaUseCase_Factory(Provider<UserQuotaRepository> userQuotaRepositoryProvider) {
    this.userQuotaRepositoryProvider = userQuotaRepositoryProvider;
  }

  @Override
  public GetUserQuotaUseCase get() {
    // A new use case is built on every call, and any sharing of the repository is left to the
    // provider.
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
