/*
 * Supplies UpdateSolutionModeUseCase instances to Dagger by resolving a SolutionModeRepository
 * from its provider and constructing the use case around it.
 */
package ai.cynotro.app.feature.camera.domain.usecase;

import ai.cynotro.app.feature.camera.domain.repository.SolutionModeRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class UpdateSolutionModeUseCase_Factory implements Factory<UpdateSolutionModeUseCase> {
  private final Provider<SolutionModeRepository> repositoryProvider;

  private UpdateSolutionModeUseCase_Factory(Provider<SolutionModeRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UpdateSolutionModeUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  /**
   * Static entry point for obtaining the factory, since the constructor is private; it only stores
   * the provider and resolves nothing.
   */
  public static UpdateSolutionModeUseCase_Factory create(
      Provider<SolutionModeRepository> repositoryProvider) {
    return new UpdateSolutionModeUseCase_Factory(repositoryProvider);
  }

  public static UpdateSolutionModeUseCase newInstance(SolutionModeRepository repository) {
    return new UpdateSolutionModeUseCase(repository);
  }
}
