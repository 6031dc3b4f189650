/*
 * Builds ReadingSolutionViewModel objects for Dagger from eleven dependency providers. create()
 * stores the providers in a new factory. Each later get() asks every provider for a value and
 * passes the results to newInstance, which calls the view model constructor with the same argument
 * order. The factory keeps no state besides the providers, so every get() call yields a distinct
 * view model object.
 */
package ai.cynotro.app.feature.camera.ui.solution.reading;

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

public final class ReadingSolutionViewModel_Factory implements Factory<ReadingSolutionViewModel> {
  /**
   * Providers are stored instead of resolved values, so nothing is looked up until get() runs. The
   * fields follow the view model constructor's parameter order, which differs from the stem
   * factory's order, so edits must follow each constructor separately.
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
   * Private, so outside code obtains the factory only through create(). It just records the
   * providers and calls none of them, so building a factory resolves no dependency.
   */
  private ReadingSolutionViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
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
  public ReadingSolutionViewModel get() {
    // Each provider is called exactly once per get(), left to right, so any work or side effect of
    // resolving them happens in this order. If one throws, the view model is not built and later
    // providers are not called. For example, the eleventh value,
    // freeSolverBlockedFeatureAnalyticsHelperProvider.get(), is resolved only after
    // userQuotaRepositoryProvider.get() returns.
    return newInstance(savedStateHandleProvider.get(), sendMessagesRepositoryProvider.get(), createSolutionShareUseCaseProvider.get(), getPlanInfoUseCaseProvider.get(), inAppReviewRepositoryProvider.get(), feedbackPrefDataStoreProvider.get(), socketMessagesRepositoryProvider.get(), nonStemSolutionBuilderProvider.get(), analyticsHelperProvider.get(), userQuotaRepositoryProvider.get(), freeSolverBlockedFeatureAnalyticsHelperProvider.get());
  }

  /**
   * Returns a new factory on every call, unlike the parameterless factories here that share one
   * instance, because each factory must capture the providers it is given.
   */
  public static ReadingSolutionViewModel_Factory create(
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
    return new ReadingSolutionViewModel_Factory(savedStateHandleProvider, sendMessagesRepositoryProvider, createSolutionShareUseCaseProvider, getPlanInfoUseCaseProvider, inAppReviewRepositoryProvider, feedbackPrefDataStoreProvider, socketMessagesRepositoryProvider, nonStemSolutionBuilderProvider, analyticsHelperProvider, userQuotaRepositoryProvider, freeSolverBlockedFeatureAnalyticsHelperProvider);
  }

  /**
   * Takes already-resolved dependencies, so a caller holding plain values can build the view model
   * without providers. get() routes through here so the constructor call lives in one place.
   */
  public static ReadingSolutionViewModel newInstance(SavedStateHandle savedStateHandle,
      SendMessagesRepository sendMessagesRepository,
      CreateSolutionShareUseCase createSolutionShareUseCase, GetPlanInfoUseCase getPlanInfoUseCase,
      InAppReviewRepository inAppReviewRepository, FeedbackPrefDataStore feedbackPrefDataStore,
      SocketMessagesRepository socketMessagesRepository,
      NonStemSolutionBuilder nonStemSolutionBuilder, SolutionAnalyticsHelper analyticsHelper,
      UserQuotaRepository userQuotaRepository,
      FreeSolverBlockedFeatureAnalyticsHelper freeSolverBlockedFeatureAnalyticsHelper) {
    // All eleven parameter types differ, so passing arguments in the wrong order fails to compile
    // rather than silently mixing dependencies.
    return new ReadingSolutionViewModel(savedStateHandle, sendMessagesRepository, createSolutionShareUseCase, getPlanInfoUseCase, inAppReviewRepository, feedbackPrefDataStore, socketMessagesRepository, nonStemSolutionBuilder, analyticsHelper, userQuotaRepository, freeSolverBlockedFeatureAnalyticsHelper);
  }
}
