/*
 * Builds StemSolutionViewModel objects for Dagger from sixteen dependency providers. create()
 * wraps the providers in a new factory. Each later get() resolves every provider once, in
 * declaration order, and hands the values to newInstance, which forwards them unchanged to the
 * StemSolutionViewModel constructor. Apart from the providers the factory holds no state, so every
 * get() returns a distinct view model object. Whether its dependencies are shared depends on how
 * each provider is scoped.
 */
package ai.cynotro.app.feature.camera.ui.solution.stem;

import ai.cynotro.app.core.datastore.EasyHelpPrefDataStore;
import ai.cynotro.app.core.datastore.FeedbackPrefDataStore;
import ai.cynotro.app.core.datastore.RocketModeTooltipPrefDataStore;
import ai.cynotro.app.data.remote.repository.UserQuotaRepository;
import ai.cynotro.app.data.usecase.GetPlanInfoUseCase;
import ai.cynotro.app.feature.camera.domain.repository.InAppReviewRepository;
import ai.cynotro.app.feature.camera.domain.usecase.CreateSolutionShareUseCase;
import ai.cynotro.app.feature.camera.domain.usecase.UpdateSolutionModeUseCase;
import ai.cynotro.app.feature.camera.ui.home.analytics.FreeSolverBlockedFeatureAnalyticsHelper;
import ai.cynotro.app.feature.camera.ui.solution.analytics.SolutionAnalyticsHelper;
import ai.cynotro.app.feature.camera.ui.solution.stem.mapper.SolutionStepUiModelMapper;
import ai.cynotro.app.feature.camera.ui.solution.stem.usecase.LoadStemSolutionInitialDataUseCase;
import ai.cynotro.app.socket.repository.SendMessagesRepository;
import ai.cynotro.app.socket.repository.SocketMessagesRepository;
import ai.cynotro.app.socket.solution.StemSolutionBuilder;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class StemSolutionViewModel_Factory implements Factory<StemSolutionViewModel> {
  /**
   * Fields hold providers, not values, so constructing the factory resolves nothing. Their order
   * mirrors the constructor, which starts with the SavedStateHandle and, unlike the reading
   * factory, takes the plan-info use case last.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<CreateSolutionShareUseCase> createSolutionShareUseCaseProvider;

  private final Provider<InAppReviewRepository> inAppReviewRepositoryProvider;

  private final Provider<FeedbackPrefDataStore> feedbackPrefDataStoreProvider;

  /**
   * The initial-data loading use case, like the update-mode use case and the step UI model mapper,
   * has no counterpart among the reading factory's providers.
   */
  private final Provider<LoadStemSolutionInitialDataUseCase> loadStemSolutionInitialDataUseCaseProvider;

  private final Provider<SocketMessagesRepository> socketMessagesRepositoryProvider;

  private final Provider<SendMessagesRepository> sendMessagesRepositoryProvider;

  /**
   * Uses the StemSolutionBuilder from the socket solution package, while the reading factory takes
   * the NonStemSolutionBuilder from the non-stem mapper package.
   */
  private final Provider<StemSolutionBuilder> stemSolutionBuilderProvider;

  private final Provider<UpdateSolutionModeUseCase> updateSolutionModeUseCaseProvider;

  private final Provider<EasyHelpPrefDataStore> easyHelpPrefDataStoreProvider;

  private final Provider<SolutionStepUiModelMapper> solutionStepUiModelMapperProvider;

  /**
   * The stem view model takes three preference data stores, for feedback, easy help and the rocket
   * mode tooltip, each through its own provider; the reading factory takes only the feedback one.
   */
  private final Provider<RocketModeTooltipPrefDataStore> rocketModeTooltipPrefDataStoreProvider;

  private final Provider<SolutionAnalyticsHelper> analyticsHelperProvider;

  private final Provider<UserQuotaRepository> userQuotaRepositoryProvider;

  private final Provider<FreeSolverBlockedFeatureAnalyticsHelper> freeSolverBlockedFeatureAnalyticsHelperProvider;

  /**
   * Declared last to match its final position in the constructor and in get(); in the reading
   * factory the same use case is the fourth argument.
   */
  private final Provider<GetPlanInfoUseCase> getPlanInfoUseCaseProvider;

  /**
   * Private, so outside code obtains a factory only through create(). It stores each of the
   * sixteen providers in its matching field and calls none of them.
   */
  private StemSolutionViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<CreateSolutionShareUseCase> createSolutionShareUseCaseProvider,
      Provider<InAppReviewRepository> inAppReviewRepositoryProvider,
      Provider<FeedbackPrefDataStore> feedbackPrefDataStoreProvider,
      Provider<LoadStemSolutionInitialDataUseCase> loadStemSolutionInitialDataUseCaseProvider,
      Provider<SocketMessagesRepository> socketMessagesRepositoryProvider,
      Provider<SendMessagesRepository> sendMessagesRepositoryProvider,
      Provider<StemSolutionBuilder> stemSolutionBuilderProvider,
      Provider<UpdateSolutionModeUseCase> updateSolutionModeUseCaseProvider,
      Provider<EasyHelpPrefDataStore> easyHelpPrefDataStoreProvider,
      Provider<SolutionStepUiModelMapper> solutionStepUiModelMapperProvider,
      Provider<RocketModeTooltipPrefDataStore> rocketModeTooltipPrefDataStoreProvider,
      Provider<SolutionAnalyticsHelper> analyticsHelperProvider,
      Provider<UserQuotaRepository> userQuotaRepositoryProvider,
      Provider<FreeSolverBlockedFeatureAnalyticsHelper> freeSolverBlockedFeatureAnalyticsHelperProvider,
      Provider<GetPlanInfoUseCase> getPlanInfoUseCaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.createSolutionShareUseCaseProvider = createSolutionShareUseCaseProvider;
    this.inAppReviewRepositoryProvider = inAppReviewRepositoryProvider;
    this.feedbackPrefDataStoreProvider = feedbackPrefDataStoreProvider;
    this.loadStemSolutionInitialDataUseCaseProvider = loadStemSolutionInitialDataUseCaseProvider;
    this.socketMessagesRepositoryProvider = socketMessagesRepositoryProvider;
    this.sendMessagesRepositoryProvider = sendMessagesRepositoryProvider;
    this.stemSolutionBuilderProvider = stemSolutionBuilderProvider;
    this.updateSolutionModeUseCaseProvider = updateSolutionModeUseCaseProvider;
    this.easyHelpPrefDataStoreProvider = easyHelpPrefDataStoreProvider;
    this.solutionStepUiModelMapperProvider = solutionStepUiModelMapperProvider;
    this.rocketModeTooltipPrefDataStoreProvider = rocketModeTooltipPrefDataStoreProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.userQuotaRepositoryProvider = userQuotaRepositoryProvider;
    this.freeSolverBlockedFeatureAnalyticsHelperProvider = freeSolverBlockedFeatureAnalyticsHelperProvider;
    this.getPlanInfoUseCaseProvider = getPlanInfoUseCaseProvider;
  }

  @Override
  public StemSolutionViewModel get() {
    // Resolves the sixteen providers once each, left to right, so any side effects of resolving
    // them occur in that order. A provider that throws stops the call before the view model is
    // built and leaves the later providers uncalled. As a trace, savedStateHandleProvider.get()
    // runs first, socketMessagesRepositoryProvider.get() sixth,
    // sendMessagesRepositoryProvider.get() seventh and getPlanInfoUseCaseProvider.get() last. The
    // sixteen results become the sixteen arguments of newInstance.
    return newInstance(savedStateHandleProvider.get(), createSolutionShareUseCaseProvider.get(), inAppReviewRepositoryProvider.get(), feedbackPrefDataStoreProvider.get(), loadStemSolutionInitialDataUseCaseProvider.get(), socketMessagesRepositoryProvider.get(), sendMessagesRepositoryProvider.get(), stemSolutionBuilderProvider.get(), updateSolutionModeUseCaseProvider.get(), easyHelpPrefDataStoreProvider.get(), solutionStepUiModelMapperProvider.get(), rocketModeTooltipPrefDataStoreProvider.get(), analyticsHelperProvider.get(), userQuotaRepositoryProvider.get(), freeSolverBlockedFeatureAnalyticsHelperProvider.get(), getPlanInfoUseCaseProvider.get());
  }

  /**
   * Returns a new factory for each call, because every factory captures its own set of providers;
   * the parameter order matches the private constructor exactly.
   */
  public static StemSolutionViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<CreateSolutionShareUseCase> createSolutionShareUseCaseProvider,
      Provider<InAppReviewRepository> inAppReviewRepositoryProvider,
      Provider<FeedbackPrefDataStore> feedbackPrefDataStoreProvider,
      Provider<LoadStemSolutionInitialDataUseCase> loadStemSolutionInitialDataUseCaseProvider,
      Provider<SocketMessagesRepository> socketMessagesRepositoryProvider,
      Provider<SendMessagesRepository> sendMessagesRepositoryProvider,
      Provider<StemSolutionBuilder> stemSolutionBuilderProvider,
      Provider<UpdateSolutionModeUseCase> updateSolutionModeUseCaseProvider,
      Provider<EasyHelpPrefDataStore> easyHelpPrefDataStoreProvider,
      Provider<SolutionStepUiModelMapper> solutionStepUiModelMapperProvider,
      Provider<RocketModeTooltipPrefDataStore> rocketModeTooltipPrefDataStoreProvider,
      Provider<SolutionAnalyticsHelper> analyticsHelperProvider,
      Provider<UserQuotaRepository> userQuotaRepositoryProvider,
      Provider<FreeSolverBlockedFeatureAnalyticsHelper> freeSolverBlockedFeatureAnalyticsHelperProvider,
      Provider<GetPlanInfoUseCase> getPlanInfoUseCaseProvider) {
    return new StemSolutionViewModel_Factory(savedStateHandleProvider, createSolutionShareUseCaseProvider, inAppReviewRepositoryProvider, feedbackPrefDataStoreProvider, loadStemSolutionInitialDataUseCaseProvider, socketMessagesRepositoryProvider, sendMessagesRepositoryProvider, stemSolutionBuilderProvider, updateSolutionModeUseCaseProvider, easyHelpPrefDataStoreProvider, solutionStepUiModelMapperProvider, rocketModeTooltipPrefDataStoreProvider, analyticsHelperProvider, userQuotaRepositoryProvider, freeSolverBlockedFeatureAnalyticsHelperProvider, getPlanInfoUseCaseProvider);
  }

  /**
   * Lets a caller that already holds resolved values build the view model without providers; get()
   * delegates here so the constructor call is written once.
   */
  public static StemSolutionViewModel newInstance(SavedStateHandle savedStateHandle,
      CreateSolutionShareUseCase createSolutionShareUseCase,
      InAppReviewRepository inAppReviewRepository, FeedbackPrefDataStore feedbackPrefDataStore,
      LoadStemSolutionInitialDataUseCase loadStemSolutionInitialDataUseCase,
      SocketMessagesRepository socketMessagesRepository,
      SendMessagesRepository sendMessagesRepository, StemSolutionBuilder stemSolutionBuilder,
      UpdateSolutionModeUseCase updateSolutionModeUseCase,
      EasyHelpPrefDataStore easyHelpPrefDataStore,
      SolutionStepUiModelMapper solutionStepUiModelMapper,
      RocketModeTooltipPrefDataStore rocketModeTooltipPrefDataStore,
      SolutionAnalyticsHelper analyticsHelper, UserQuotaRepository userQuotaRepository,
      FreeSolverBlockedFeatureAnalyticsHelper freeSolverBlockedFeatureAnalyticsHelper,
      GetPlanInfoUseCase getPlanInfoUseCase) {
    // The sixteen parameter types are all distinct, so reordering arguments here fails to compile
    // instead of swapping dependencies silently. Adding a dependency means changing the fields,
    // the private constructor, create(), get(), newInstance and this call together.
    return new StemSolutionViewModel(savedStateHandle, createSolutionShareUseCase, inAppReviewRepository, feedbackPrefDataStore, loadStemSolutionInitialDataUseCase, socketMessagesRepository, sendMessagesRepository, stemSolutionBuilder, updateSolutionModeUseCase, easyHelpPrefDataStore, solutionStepUiModelMapper, rocketModeTooltipPrefDataStore, analyticsHelper, userQuotaRepository, freeSolverBlockedFeatureAnalyticsHelper, getPlanInfoUseCase);
  }
}
