/*
 * Supplies CreateSolutionShareUseCase instances to Dagger by resolving a
 * CreateSolutionShareRepository from the held provider and wrapping it in a new use case.
 */
package ai.cynotro.app.feature.camera.domain.usecase;

import ai.cynotro.app.data.remote.repository.CreateSolutionShareRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CreateSolutionShareUseCase_Factory implements Factory<CreateSolutionShareUseCase> {
  private final Provider<CreateSolutionShareRepository> repositoryProvider;

  private CreateSolutionShareUseCase_Factory(
      Provider<CreateSolutionShareRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CreateSolutionShareUseCase get() {
    // The repository is fetched at call time, not when the factory is made, so the factory can
    // exist before its dependency is ready.
    return newInstance(repositoryProvider.get());
  }

  public static CreateSolutionShareUseCase_Factory create(
      Provider<CreateSolutionShareRepository> repositoryProvider) {
    return new CreateSolutionShareUseCase_Factory(repositoryProvider);
  }

  public static CreateSolutionShareUseCase newInstance(CreateSolutionShareRepository repository) {
    return new CreateSolutionShareUseCase(repository);
  }
}
