/*
 * Builds HasMessageLimitReachedUseCase from a single PlanInfoDataStore provider. create only
 * stores the provider. Each get call asks it for a data store and passes that to newInstance,
 * which constructs a new use case.
 */
package ai.cynotro.app.feature.chat.ui.homechat.usecase;

import ai.cynotro.app.core.datastore.PlanInfoDataStore;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class HasMessageLimitReachedUseCase_Factory implements Factory<HasMessageLimitReachedUseCase> {
  private final Provider<PlanInfoDataStore> planInfoDataStoreProvider;

  private HasMessageLimitReachedUseCase_Factory(
      Provider<PlanInfoDataStore> planInfoDataStoreProvider) {
    this.planInfoDataStoreProvider = planInfoDataStoreProvider;
  }

  @Override
  public HasMessageLimitReachedUseCase get() {
    // The data store is resolved here on every call. Whether repeated calls share one store
    // depends on how the provider is bound.
    return newInstance(planInfoDataStoreProvider.get());
  }

  public static HasMessageLimitReachedUseCase_Factory create(
      Provider<PlanInfoDataStore> planInfoDataStoreProvider) {
    return new HasMessageLimitReachedUseCase_Factory(planInfoDataStoreProvider);
  }

  public static HasMessageLimitReachedUseCase newInstance(PlanInfoDataStore planInfoDataStore) {
    return new HasMessageLimitReachedUseCase(planInfoDataStore);
  }
}
