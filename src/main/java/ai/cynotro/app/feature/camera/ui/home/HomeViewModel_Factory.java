/*
 * Builds HomeViewModel instances from eighteen dependency providers. The static create method
 * stores the providers in a new factory. Each later call to get asks every provider for a value in
 * a fixed order and passes the results to newInstance, which calls the HomeViewModel constructor.
 * newInstance can also be called directly with ready-made dependencies, skipping the providers.
 * The providers sit in final fields that are set once, so one factory always draws from the same
 * eighteen sources.
 */
package ai.cynotro.app.feature.camera.ui.home;

import ai.cynotro.app.core.datastore.FeedbackPrefDataStore;
import ai.cynotro.app.data.remote.repository.AppGlobalRepository;
import ai.cynotro.app.data.remote.repository.MyAdditionalSnapAwardsRepository;
import ai.cynotro.app.data.remote.repository.UserQuotaRepository;
import ai.cynotro.app.data.remote.repository.UserSettingsRepository;
import ai.cynotro.app.data.remote.repository.ValidateReferralCodeRepository;
import ai.cynotro.app.data.usecase.GetPlanInfoUseCase;
import ai.cynotro.app.data.usecase.ManabieAssertionManager;
import ai.cynotro.app.feature.camera.domain.repository.InAppReviewRepository;
import ai.cynotro.app.feature.camera.ui.home.analytics.FreeSolverBlockedFeatureAnalyticsHelper;
import ai.cynotro.app.feature.camera.ui.home.analytics.HomeAnalyticsHelper;
import ai.cynotro.app.feature.camera.ui.home.usecase.ConsumeGiftCodeUseCase;
import ai.cynotro.app.feature.camera.ui.home.usecase.GetUserQuotaUseCase;
import ai.cynotro.app.feature.camera.ui.home.usecase.IsMathOnlyUseCase;
import ai.cynotro.app.feature.camera.ui.home.usecase.PaywallShownUseCase;
import ai.cynotro.app.feature.camera.ui.home.usecase.ShouldShowPaywallUseCase;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Implements Factory so that a holder of this object can treat it as a provider of HomeViewModel.
 * Nothing is cached here, so get returns a new view model on every call.
 */
public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  /**
   * Supplies the Context passed as HomeViewModel's first constructor argument. Like every provider
   * field below, it is read only inside get.
   */
  private final Provider<Context> contextProvider;

  /**
   * Supplies the SavedStateHandle passed second. get asks for it again on each call instead of
   * keeping one, so the factory never holds a handle between builds.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<UserSettingsRepository> userSettingsRepositoryProvider;

  private final Provider<GetUserQuotaUseCase> getUserQuotaUseCaseProvider;

  private final Provider<ShouldShowPaywallUseCase> shouldShowPaywallUseCaseProvider;

  private final Provider<IsMathOnlyUseCase> isMathOnlyUseCaseProvider;

  private final Provider<PaywallShownUseCase> paywallShownUseCaseProvider;

  private final Provider<GetPlanInfoUseCase> getPlanInfoUseCaseProvider;

  private final Provider<AppGlobalRepository> appGlobalRepositoryProvider;

  private final Provider<ConsumeGiftCodeUseCase> consumeGiftCodeUseCaseProvider;

  private final Provider<MyAdditionalSnapAwardsRepository> myAdditionalSnapAwardsRepositoryProvider;

  private final Provider<UserQuotaRepository> userQuotaRepositoryProvider;

  private final Provider<FeedbackPrefDataStore> feedbackPrefDataStoreProvider;

  /**
   * Named analyticsHelperProvider but typed to HomeAnalyticsHelper. It feeds newInstance's
   * analyticsHelper parameter, while FreeSolverBlockedFeatureAnalyticsHelper has its own provider
   * below.
   */
  private final Provider<HomeAnalyticsHelper> analyticsHelperProvider;

  private final Provider<FreeSolverBlockedFeatureAnalyticsHelper> freeSolverBlockedFeatureAnalyticsHelperProvider;

  private final Provider<InAppReviewRepository> inAppReviewRepositoryProvider;

  private final Provider<ManabieAssertionManager> manabieAssertionManagerProvider;

  private final Provider<ValidateReferralCodeRepository> validateReferralCodeRepositoryProvider;

  /**
   * Private, so create is the only way to obtain a factory. It only stores references and calls
   * none of the providers, so no dependency is built until get runs. A null provider is not
   * checked here and would only throw when get dereferences it.
   */
  private HomeViewModel_Factory(Provider<Context> contextProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<UserSettingsRepository> userSettingsRepositoryProvider,
      Provider<GetUserQuotaUseCase> getUserQuotaUseCaseProvider,
      Provider<ShouldShowPaywallUseCase> shouldShowPaywallUseCaseProvider,
      Provider<IsMathOnlyUseCase> isMathOnlyUseCaseProvider,
      Provider<PaywallShownUseCase> paywallShownUseCaseProvider,
      Provider<GetPlanInfoUseCase> getPlanInfoUseCaseProvider,
      Provider<AppGlobalRepository> appGlobalRepositoryProvider,
      Provider<ConsumeGiftCodeUseCase> consumeGiftCodeUseCaseProvider,
      Provider<MyAdditionalSnapAwardsRepository> myAdditionalSnapAwardsRepositoryProvider,
      Provider<UserQuotaRepository> userQuotaRepositoryProvider,
      Provider<FeedbackPrefDataStore> feedbackPrefDataStoreProvider,
      Provider<HomeAnalyticsHelper> analyticsHelperProvider,
      Provider<FreeSolverBlockedFeatureAnalyticsHelper> freeSolverBlockedFeatureAnalyticsHelperProvider,
      Provider<InAppReviewRepository> inAppReviewRepositoryProvider,
      Provider<ManabieAssertionManager> manabieAssertionManagerProvider,
      Provider<ValidateReferralCodeRepository> validateReferralCodeRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.userSettingsRepositoryProvider = userSettingsRepositoryProvider;
    this.getUserQuotaUseCaseProvider = getUserQuotaUseCaseProvider;
    this.shouldShowPaywallUseCaseProvider = shouldShowPaywallUseCaseProvider;
    this.isMathOnlyUseCaseProvider = isMathOnlyUseCaseProvider;
    this.paywallShownUseCaseProvider = paywallShownUseCaseProvider;
    this.getPlanInfoUseCaseProvider = getPlanInfoUseCaseProvider;
    this.appGlobalRepositoryProvider = appGlobalRepositoryProvider;
    this.consumeGiftCodeUseCaseProvider = consumeGiftCodeUseCaseProvider;
    this.myAdditionalSnapAwardsRepositoryProvider = myAdditionalSnapAwardsRepositoryProvider;
    this.userQuotaRepositoryProvider = userQuotaRepositoryProvider;
    this.feedbackPrefDataStoreProvider = feedbackPrefDataStoreProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.freeSolverBlockedFeatureAnalyticsHelperProvider = freeSolverBlockedFeatureAnalyticsHelperProvider;
    this.inAppReviewRepositoryProvider = inAppReviewRepositoryProvider;
    this.manabieAssertionManagerProvider = manabieAssertionManagerProvider;
    this.validateReferralCodeRepositoryProvider = validateReferralCodeRepositoryProvider;
  }

  /**
   * Calls each provider's get once, left to right in the order the arguments are written, then
   * hands the results to newInstance. If a provider throws, construction stops before
   * HomeViewModel is created, and the values already taken from earlier providers are dropped.
   */
  @Override
  public HomeViewModel get() {
    return newInstance(contextProvider.get(), savedStateHandleProvider.get(), userSettingsRepositoryProvider.get(), getUserQuotaUseCaseProvider.get(), shouldShowPaywallUseCaseProvider.get(), isMathOnlyUseCaseProvider.get(), paywallShownUseCaseProvider.get(), getPlanInfoUseCaseProvider.get(), appGlobalRepositoryProvider.get(), consumeGiftCodeUseCaseProvider.get(), myAdditionalSnapAwardsRepositoryProvider.get(), userQuotaRepositoryProvider.get(), feedbackPrefDataStoreProvider.get(), analyticsHelperProvider.get(), freeSolverBlockedFeatureAnalyticsHelperProvider.get(), inAppReviewRepositoryProvider.get(), manabieAssertionManagerProvider.get(), validateReferralCodeRepositoryProvider.get());
  }

  /**
   * Static entry point that wraps the given providers in a new factory. It does no caching, so two
   * calls with the same providers yield two independent factories, and each builds its own view
   * models.
   */
  public static HomeViewModel_Factory create(Provider<Context> contextProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<UserSettingsRepository> userSettingsRepositoryProvider,
      Provider<GetUserQuotaUseCase> getUserQuotaUseCaseProvider,
      Provider<ShouldShowPaywallUseCase> shouldShowPaywallUseCaseProvider,
      Provider<IsMathOnlyUseCase> isMathOnlyUseCaseProvider,
      Provider<PaywallShownUseCase> paywallShownUseCaseProvider,
      Provider<GetPlanInfoUseCase> getPlanInfoUseCaseProvider,
      Provider<AppGlobalRepository> appGlobalRepositoryProvider,
      Provider<ConsumeGiftCodeUseCase> consumeGiftCodeUseCaseProvider,
      Provider<MyAdditionalSnapAwardsRepository> myAdditionalSnapAwardsRepositoryProvider,
      Provider<UserQuotaRepository> userQuotaRepositoryProvider,
      Provider<FeedbackPrefDataStore> feedbackPrefDataStoreProvider,
      Provider<HomeAnalyticsHelper> analyticsHelperProvider,
      Provider<FreeSolverBlockedFeatureAnalyticsHelper> freeSolverBlockedFeatureAnalyticsHelperProvider,
      Provider<InAppReviewRepository> inAppReviewRepositoryProvider,
      Provider<ManabieAssertionManager> manabieAssertionManagerProvider,
      Provider<ValidateReferralCodeRepository> validateReferralCodeRepositoryProvider) {
    // Arguments are passed by position, so their order must match the private constructor's
    // parameter list. Adding a dependency means changing the fields, the constructor, create, get
    // and newInstance together.
    return new HomeViewModel_Factory(contextProvider, savedStateHandleProvider, userSettingsRepositoryProvider, getUserQuotaUseCaseProvider, shouldShowPaywallUseCaseProvider, isMathOnlyUseCaseProvider, paywallShownUseCaseProvider, getPlanInfoUseCaseProvider, appGlobalRepositoryProvider, consumeGiftCodeUseCaseProvider, myAdditionalSnapAwardsRepositoryProvider, userQuotaRepositoryProvider, feedbackPrefDataStoreProvider, analyticsHelperProvider, freeSolverBlockedFeatureAnalyticsHelperProvider, inAppReviewRepositoryProvider, manabieAssertionManagerProvider, validateReferralCodeRepositoryProvider);
  }

  /**
   * Builds a HomeViewModel straight from dependencies that are already resolved, without touching
   * any provider. get also goes through here, so both paths create the view model the same way.
   */
  public static HomeViewModel newInstance(Context context, SavedStateHandle savedStateHandle,
      UserSettingsRepository userSettingsRepository, GetUserQuotaUseCase getUserQuotaUseCase,
      ShouldShowPaywallUseCase shouldShowPaywallUseCase, IsMathOnlyUseCase isMathOnlyUseCase,
      PaywallShownUseCase paywallShownUseCase, GetPlanInfoUseCase getPlanInfoUseCase,
      AppGlobalRepository appGlobalRepository, ConsumeGiftCodeUseCase consumeGiftCodeUseCase,
      MyAdditionalSnapAwardsRepository myAdditionalSnapAwardsRepository,
      UserQuotaRepository userQuotaRepository, FeedbackPrefDataStore feedbackPrefDataStore,
      HomeAnalyticsHelper analyticsHelper,
      FreeSolverBlockedFeatureAnalyticsHelper freeSolverBlockedFeatureAnalyticsHelper,
      InAppReviewRepository inAppReviewRepository, ManabieAssertionManager manabieAssertionManager,
      ValidateReferralCodeRepository validateReferralCodeRepository) {
    // Forwards every argument unchanged and in the same order to the HomeViewModel constructor, so
    // this parameter list has to follow that constructor's signature.
    return new HomeViewModel(context, savedStateHandle, userSettingsRepository, getUserQuotaUseCase, shouldShowPaywallUseCase, isMathOnlyUseCase, paywallShownUseCase, getPlanInfoUseCase, appGlobalRepository, consumeGiftCodeUseCase, myAdditionalSnapAwardsRepository, userQuotaRepository, feedbackPrefDataStore, analyticsHelper, freeSolverBlockedFeatureAnalyticsHelper, inAppReviewRepository, manabieAssertionManager, validateReferralCodeRepository);
  }
}
