/*
 * Supplies LoadStemSolutionInitialDataUseCase objects to Dagger from three providers: one for
 * GetSolutionModeUseCase and two for preference data stores. create stores the providers
 * unchanged. Each get then asks all three for a value, in constructor order, and passes them to
 * newInstance, which calls the constructor.
 */
package ai.cynotro.app.feature.camera.ui.solution.stem.usecase;

import ai.cynotro.app.core.datastore.EasyHelpPrefDataStore;
import ai.cynotro.app.core.datastore.RocketModeTooltipPrefDataStore;
import ai.cynotro.app.feature.camera.domain.usecase.GetSolutionModeUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LoadStemSolutionInitialDataUseCase_Factory implements Factory<LoadStemSolutionInitialDataUseCase> {
  private final Provider<GetSolutionModeUseCase> getSolutionModeUseCaseProvider;

  private final Provider<RocketModeTooltipPrefDataStore> rocketModeTooltipPrefDataStoreProvider;

  private final Provider<EasyHelpPrefDataStore> easyHelpPrefDataStoreProvider;

  /**
   * Private, so a factory can only be obtained through create.
   */
  private LoadStemSolutionInitialDataUseCase_Factory(
      Provider<GetSolutionModeUseCase> getSolutionModeUseCaseProvider,
      Provider<RocketModeTooltipPrefDataStore> rocketModeTooltipPrefDataStoreProvider,
      Provider<EasyHelpPrefDataStore> easyHelpPrefDataStoreProvider) {
    this.getSolutionModeUseCaseProvider = getSolutionModeUseCaseProvider;
    this.rocketModeTooltipPrefDataStoreProvider = rocketModeTooltipPrefDataStoreProvider;
    this.easyHelpPrefDataStoreProvider = easyHelpPrefDataStoreProvider;
  }

  @Override
  public LoadStemSolutionInitialDataUseCase get() {
    // Dependencies are fetched on each call rather than at construction, so building the factory
    // builds none of them. Whether the values are shared or fresh depends on how each provider is
    // bound.
    return newInstance(getSolutionModeUseCaseProvider.get(), rocketModeTooltipPrefDataStoreProvider.get(), easyHelpPrefDataStoreProvider.get());
  }

  public static LoadStemSolutionInitialDataUseCase_Factory create(
      Provider<GetSolutionModeUseCase> getSolutionModeUseCaseProvider,
      Provider<RocketModeTooltipPrefDataStore> rocketModeTooltipPrefDataStoreProvider,
      Provider<EasyHelpPrefDataStore> easyHelpPrefDataStoreProvider) {
    return new LoadStemSolutionInitialDataUseCase_Factory(getSolutionModeUseCaseProvider, rocketModeTooltipPrefDataStoreProvider, easyHelpPrefDataStoreProvider);
  }

  /**
   * Builds the use case straight from ready dependencies, bypassing the providers; the argument
   * order matches the constructor.
   */
  public static LoadStemSolutionInitialDataUseCase newInstance(
      GetSolutionModeUseCase getSolutionModeUseCase,
      RocketModeTooltipPrefDataStore rocketModeTooltipPrefDataStore,
      EasyHelpPrefDataStore easyHelpPrefDataStore) {
    return new LoadStemSolutionInitialDataUseCase(getSolutionModeUseCase, rocketModeTooltipPrefDataStore, easyHelpPrefDataStore);
  }
}
