/*
 * Builds UsageViewModel objects from four Dagger providers: the saved state handle, the plan-info
 * use case, the quota repository and the check-in repository. The constructor is private, so
 * create() is the only way to obtain a factory. Each get() resolves every provider once and passes
 * the values to newInstance in that same order.
 */
package ai.cynotro.app.feature.usage.ui.usage;

import ai.cynotro.app.data.remote.repository.CheckInRepository;
import ai.cynotro.app.data.remote.repository.UserQuotaRepository;
import ai.cynotro.app.data.usecase.GetPlanInfoUseCase;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class UsageViewModel_Factory implements Factory<UsageViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<GetPlanInfoUseCase> getPlanInfoUseCaseProvider;

  private final Provider<UserQuotaRepository> userQuotaRepositoryProvider;

  private final Provider<CheckInRepository> checkInRepositoryProvider;

  /**
   * Private, so outside code must call create(), which takes the same four providers in the same
   * order.
   */
  private UsageViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetPlanInfoUseCase> getPlanInfoUseCaseProvider,
      Provider<UserQuotaRepository> userQuotaRepositoryProvider,
      Provider<CheckInRepository> checkInRepositoryProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.getPlanInfoUseCaseProvider = getPlanInfoUseCaseProvider;
    this.userQuotaRepositoryProvider = userQuotaRepositoryProvider;
    this.checkInRepositoryProvider = checkInRepositoryProvider;
  }

  @Override
  public UsageViewModel get() {
    // Queries the providers left to right on every call and builds a new UsageViewModel each time.
    // An exception from one provider means the providers after it are never called.
    return newInstance(savedStateHandleProvider.get(), getPlanInfoUseCaseProvider.get(), userQuotaRepositoryProvider.get(), checkInRepositoryProvider.get());
  }

  public static UsageViewModel_Factory create(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetPlanInfoUseCase> getPlanInfoUseCaseProvider,
      Provider<UserQuotaRepository> userQuotaRepositoryProvider,
      Provider<CheckInRepository> checkInRepositoryProvider) {
    return new UsageViewModel_Factory(savedStateHandleProvider, getPlanInfoUseCaseProvider, userQuotaRepositoryProvider, checkInRepositoryProvider);
  }

  /**
   * The four parameter types are all distinct, so a wrong argument order is a compile error. The
   * order must match the UsageViewModel constructor.
   */
  public static UsageViewModel newInstance(SavedStateHandle savedStateHandle,
      GetPlanInfoUseCase getPlanInfoUseCase, UserQuotaRepository userQuotaRepository,
      CheckInRepository checkInRepository) {
    return new UsageViewModel(savedStateHandle, getPlanInfoUseCase, userQuotaRepository, checkInRepository);
  }
}
