/*
 * Supplies GetSolutionModeUseCase instances to Dagger by resolving a SolutionModeRepository from
 * its provider and wrapping it in a new use case on each get.
 */
package ai.cynotro.app.feature.camera.domain.usecase;

import ai.cynotro.app.feature.camera.domain.repository.SolutionModeRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetSolutionModeUseCase_Factory implements Factory<GetSolutionModeUseCase> {
  private final Provider<SolutionModeRepository> repositoryProvider;

  private GetSolutionModeUseCase_Factory(Provider<SolutionModeRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetSolutionModeUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetSolutionModeUseCase_Factory create(
      Provider<SolutionModeRepository> repositoryProvider) {
    return new GetSolutionModeUseCase_Factory(repositoryProvider);
  }

  /**
   * Builds the use case from a repository directly, which is also the path get takes after
   * resolving the provider.
   */
  public static GetSolutionModeUseCase newInstance(SolutionModeRepository repository) {
    return new GetSolutionModeUseCase(repository);
  }
}
