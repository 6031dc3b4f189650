/*
 * Produces NonStemSolutionViewModel objects for Dagger from eleven providers. create stores the
 * providers in a new factory. get asks each provider for a value and passes the results to
 * newInstance, and newInstance forwards them to the view model constructor. The providers are kept
 * as final fields and read again on every get, so each call yields a separate view model built
 * from whatever the providers return at that moment. The parameter lists of the constructor,
 * create and newInstance follow the same order as the view model constructor's parameters, and
 * that order must be kept when a dependency is added or removed.
 */
package ai.cynotro.app.feature.camera.ui.solution.nonstem;

import ai.cynotro.app.core.datastore.FeedbackPrefDataStore;
import ai.cynotro.app.data.remote.repository.UserQuotaRepository;
import ai.cynotro.app.data.usecase.GetPlanInfoUseCase;
import ai.cynotro.app.feature.camera.domain.repository.InAppReviewRepository;
import ai.cynotro.app.feature.camera.domain.usecase.CreateSolutionShareUseCase;
import ai.cynotro.app.feature.camera.ui.home.analytics.FreeSolverBlockedFeatureAnalyticsHelper;
import ai.cynotro.app.feature.camera.ui.solution.analytics.SolutionAnalyticsHelper;
import ai.cynotro.app.feature.camera.ui.solution.nonstem.mapper.NonStemSolutionBuilder;
import ai.cynotro.app.socket.repository.SendMessagesRepository;
import ai.cynotro.app.socket.repository.SocketMessagesRepository;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class NonStemSolutionViewModel_Factory implements Factory<NonStemSolutionViewModel> {
  /**
   * The saved-state handle arrives through a provider like the other ten. The view model therefore
   * receives whatever handle the provider returns when get runs, not one fixed at factory
   * creation.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<SendMessagesRepository> sendMessagesRepositoryProvider;

  private final Provider<CreateSolutionShareUseCase> createSolutionShareUseCaseProvider;

  private final Provider<GetPlanInfoUseCase> getPlanInfoUseCaseProvider;

  private final Provider<InAppReviewRepository> inAppReviewRepositoryProvider;

  private final Provider<FeedbackPrefDataStore> feedbackPrefDataStoreProvider;

  private final Provider<SocketMessagesRepository> socketMessagesRepositoryProvider;

  private final Provider<NonStemSolutionBuilder> nonStemSolutionBuilderProvider;

  private final Provider<SolutionAnalyticsHelper> analyticsHelperProvider;

  private final Provider<UserQuotaRepository> userQuotaRepositoryProvider;

  private final Provider<FreeSolverBlockedFeatureAnalyticsHelper> freeSolverBlockedFeatureAnalyticsHelperProvider;

  /**
   * Private, so a factory is obtained only through create. It just assigns each provider to its
   * field, without checks.
   */
  private NonStemSolutionViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SendMessagesRepository> sendMessagesRepositoryProvider,
      Provider<CreateSolutionShareUseCase> createSolutionShareUseCaseProvider,
      Provider<GetPlanInfoUseCase> getPlanInfoUseCaseProvider,
      Provider<InAppReviewRepository> inAppReviewRepositoryProvider,
      Provider<FeedbackPrefDataStore> feedbackPrefDataStoreProvider,
      Provider<SocketMessagesRepository> socketMessagesRepositoryProvider,
      Provider<NonStemSolutionBuilder> nonStemSolutionBuilderProvider,
      Provider<SolutionAnalyticsHelper> analyticsHelperProvider,
      Provider<UserQuotaRepository> userQuotaRepositoryProvider,
      Provider<FreeSolverBlockedFeatureAnalyticsHelper> freeSolverBlockedFeatureAnalyticsHelperProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.sendMessagesRepositoryProvider = sendMessagesRepositoryProvider;
    this.createSolutionShareUseCaseProvider = createSolutionShareUseCaseProvider;
    this.getPlanInfoUseCaseProvider = getPlanInfoUseCaseProvider;
    this.inAppReviewRepositoryProvider = inAppReviewRepositoryProvider;
    this.feedbackPrefDataStoreProvider = feedbackPrefDataStoreProvider;
    this.socketMessagesRepositoryProvider = socketMessagesRepositoryProvider;
    this.nonStemSolutionBuilderProvider = nonStemSolutionBuilderProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.userQuotaRepositoryProvider = userQuotaRepositoryProvider;
    this.freeSolverBlockedFeatureAnalyticsHelperProvider = freeSolverBlockedFeatureAnalyticsHelperProvider;
  }

  @Override
  public NonStemSolutionViewModel get() {
    // Java evaluates these eleven provider calls left to right, so any provider with side effects
    // runs in the order written here. newInstance then receives the values positionally in the
    // constructor's order. A new view model is created on each call, because this method keeps no
    // reference to earlier results.
    return newInstance(savedStateHandleProvider.get(), sendMessagesRepositoryProvider.get(), createSolutionShareUseCaseProvider.get(), getPlanInfoUseCaseProvider.get(), inAppReviewRepositoryProvider.get(), feedbackPrefDataStoreProvider.get(), socketMessagesRepositoryProvider.get(), nonStemSolutionBuilderProvider.get(), analyticsHelperProvider.get(), userQuotaRepositoryProvider.get(), freeSolverBlockedFeatureAnalyticsHelperProvider.get());
  }

  /**
   * Builds a fresh factory on each call and caches nothing. A null provider is stored as given and
   * fails only when get dereferences it.
   */
  public static NonStemSolutionViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SendMessagesRepository> sendMessagesRepositoryProvider,
      Provider<CreateSolutionShareUseCase> createSolutionShareUseCaseProvider,
      Provider<GetPlanInfoUseCase> getPlanInfoUseCaseProvider,
      Provider<InAppReviewRepository> inAppReviewRepositoryProvider,
      Provider<FeedbackPrefDataStore> feedbackPrefDataStoreProvider,
      Provider<SocketMessagesRepository> socketMessagesRepositoryProvider,
      Provider<NonStemSolutionBuilder> nonStemSolutionBuilderProvider,
      Provider<SolutionAnalyticsHelper> analyticsHelperProvider,
      Provider<UserQuotaRepository> userQuotaRepositoryProvider,
      Provider<FreeSolverBlockedFeatureAnalyticsHelper> freeSolverBlockedFeatureAnalyticsHelperProvider) {
    return new NonStemSolutionViewModel_Factory(savedStateHandleProvider, sendMessagesRepositoryProvider, createSolutionShareUseCaseProvider, getPlanInfoUseCaseProvider, inAppReviewRepositoryProvider, feedbackPrefDataStoreProvider, socketMessagesRepositoryProvider, nonStemSolutionBuilderProvider, analyticsHelperProvider, userQuotaRepositoryProvider, freeSolverBlockedFeatureAnalyticsHelperProvider);
  }

  /**
   * Lets callers build the view model from already-resolved dependencies without any providers.
   * get also goes through here, so the constructor call lives in one place.
   */
  public static NonStemSolutionViewModel newInstance(SavedStateHandle savedStateHandle,
      SendMessagesRepository sendMessagesRepository,
      CreateSolutionShareUseCase createSolutionShareUseCase, GetPlanInfoUseCase getPlanInfoUseCase,
      InAppReviewRepository inAppReviewRepository, FeedbackPrefDataStore feedbackPrefDataStore,
      SocketMessagesRepository socketMessagesRepository,
      NonStemSolutionBuilder nonStemSolutionBuilder, SolutionAnalyticsHelper analyticsHelper,
      UserQuotaRepository userQuotaRepository,
      FreeSolverBlockedFeatureAnalyticsHelper freeSolverBlockedFeatureAnalyticsHelper) {
    return new NonStemSolutionViewModel(savedStateHandle, sendMessagesRepository, createSolutionShareUseCase, getPlanInfoUseCase, inAppReviewRepository, feedbackPrefDataStore, socketMessagesRepository, nonStemSolutionBuilder, analyticsHelper, userQuotaRepository, freeSolverBlockedFeatureAnalyticsHelper);
  }
}
