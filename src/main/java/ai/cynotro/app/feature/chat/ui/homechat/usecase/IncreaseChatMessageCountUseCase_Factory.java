/*
 * Builds IncreaseChatMessageCountUseCase from a single PlanInfoDataStore provider, the same
 * provider type the limit check uses. create only stores the provider. Each get call resolves a
 * data store and passes it to newInstance for a new use case.
 */
package ai.cynotro.app.feature.chat.ui.homechat.usecase;

import ai.cynotro.app.core.datastore.PlanInfoDataStore;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class IncreaseChatMessageCountUseCase_Factory implements Factory<IncreaseChatMessageCountUseCase> {
  private final Provider<PlanInfoDataStore> planInfoDataStoreProvider;

  private IncreaseChatMessageCountUseCase_Factory(
      Provider<PlanInfoDataStore> planInfoDataStoreProvider) {
    this.planInfoDataStoreProvider = planInfoDataStoreProvider;
  }

  @Override
  public IncreaseChatMessageCountUseCase get() {
    // A null provider passed to create fails only here, when get calls it.
    return newInstance(planInfoDataStoreProvider.get());
  }

  public static IncreaseChatMessageCountUseCase_Factory create(
      Provider<PlanInfoDataStore> planInfoDataStoreProvider) {
    return new IncreaseChatMessageCountUseCase_Factory(planInfoDataStoreProvider);
  }

  public static IncreaseChatMessageCountUseCase newInstance(PlanInfoDataStore planInfoDataStore) {
    return new IncreaseChatMessageCountUseCase(planInfoDataStore);
  }
}
