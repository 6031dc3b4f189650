/*
 * Builds FreeSnapsViewModel instances from three providers: a referral code repository, the user
 * quota repository and the app-wide global repository. create stores the providers. Each get
 * resolves all three and passes them to newInstance, which invokes the view model constructor.
 * newInstance can also be called directly when the repositories are already at hand.
 */
package ai.cynotro.app.feature.camera.ui.home.view.bottomsheet.freesnaps;

import ai.cynotro.app.data.remote.repository.AppGlobalRepository;
import ai.cynotro.app.data.remote.repository.ConsumeReferralCodeRepository;
import ai.cynotro.app.data.remote.repository.UserQuotaRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class FreeSnapsViewModel_Factory implements Factory<FreeSnapsViewModel> {
  private final Provider<ConsumeReferralCodeRepository> consumeReferralCodeRepositoryProvider;

  private final Provider<UserQuotaRepository> userQuotaRepositoryProvider;

  private final Provider<AppGlobalRepository> appGlobalRepositoryProvider;

  private FreeSnapsViewModel_Factory(
      Provider<ConsumeReferralCodeRepository> consumeReferralCodeRepositoryProvider,
      Provider<UserQuotaRepository> userQuotaRepositoryProvider,
      Provider<AppGlobalRepository> appGlobalRepositoryProvider) {
    this.consumeReferralCodeRepositoryProvider = consumeReferralCodeRepositoryProvider;
    this.userQuotaRepositoryProvider = userQuotaRepositoryProvider;
    this.appGlobalRepositoryProvider = appGlobalRepositoryProvider;
  }

  @Override
  public FreeSnapsViewModel get() {
    // The factory caches nothing and returns a new view model on every call, so any reuse must
    // happen wherever the result is kept.
    return newInstance(consumeReferralCodeRepositoryProvider.get(), userQuotaRepositoryProvider.get(), appGlobalRepositoryProvider.get());
  }

  public static FreeSnapsViewModel_Factory create(
      Provider<ConsumeReferralCodeRepository> consumeReferralCodeRepositoryProvider,
      Provider<UserQuotaRepository> userQuotaRepositoryProvider,
      Provider<AppGlobalRepository> appGlobalRepositoryProvider) {
    return new FreeSnapsViewModel_Factory(consumeReferralCodeRepositoryProvider, userQuotaRepositoryProvider, appGlobalRepositoryProvider);
  }

  /**
   * The parameter order differs from ConsumeGiftCodeUseCase_Factory: here the quota repository
   * comes before the global repository, matching this constructor.
   */
  public static FreeSnapsViewModel newInstance(
      ConsumeReferralCodeRepository consumeReferralCodeRepository,
      UserQuotaRepository userQuotaRepository, AppGlobalRepository appGlobalRepository) {
    return new FreeSnapsViewModel(consumeReferralCodeRepository, userQuotaRepository, appGlobalRepository);
  }
}
