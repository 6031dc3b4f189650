/*
 * Supplies ShouldShowPaywallUseCase objects from two providers: the launch preference data store
 * and the plan info use case. create stores both, get resolves them in that order, and newInstance
 * passes them to the constructor.
 */
package ai.cynotro.app.feature.camera.ui.home.usecase;

import ai.cynotro.app.data.storage.AppLaunchPrefDataStore;
import ai.cynotro.app.data.usecase.GetPlanInfoUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ShouldShowPaywallUseCase_Factory implements Factory<ShouldShowPaywallUseCase> {
  /**
   * Holds the same AppLaunchPrefDataStore type that PaywallShownUseCase_Factory uses, so whether
   * both use cases see one store instance depends on how that binding is scoped.
   */
  private final Provider<AppLaunchPrefDataStore> paywallPrefDataStoreProvider;

  private final Provider<GetPlanInfoUseCase> getPlanInfoUseCaseProvider;

  private ShouldShowPaywallUseCase_Factory(
      Provider<AppLaunchPrefDataStore> paywallPrefDataStoreProvider,
      Provider<GetPlanInfoUseCase> getPlanInfoUseCaseProvider) {
    this.paywallPrefDataStoreProvider = paywallPrefDataStoreProvider;
    this.getPlanInfoUseCaseProvider = getPlanInfoUseCaseProvider;
  }

  @Override
  public ShouldShowPaywallUseCase get() {
    return newInstance(paywallPrefDataStoreProvider.get(), getPlanInfoUseCaseProvider.get());
  }

  public static ShouldShowPaywallUseCase_Factory create(
      Provider<AppLaunchPrefDataStore> paywallPrefDataStoreProvider,
      Provider<GetPlanInfoUseCase> getPlanInfoUseCaseProvider) {
    return new ShouldShowPaywallUseCase_Factory(paywallPrefDataStoreProvider, getPlanInfoUseCaseProvider);
  }

  public static ShouldShowPaywallUseCase newInstance(AppLaunchPrefDataStore paywallPrefDataStore,
      GetPlanInfoUseCase getPlanInfoUseCase) {
    // Arguments go in constructor order: preference store first, plan info use case second.
    return new ShouldShowPaywallUseCase(paywallPrefDataStore, getPlanInfoUseCase);
  }
}
