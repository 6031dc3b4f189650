/*
 * Supplies DissatisfactionFeedbackViewModel objects to Dagger. create wraps three providers in a
 * new factory. get pulls one SendMessagesRepository, one SolutionAnalyticsHelper and one
 * GetPlanInfoUseCase from those providers and hands them to newInstance, which runs the view model
 * constructor. Callers that already hold the three dependencies can call newInstance directly.
 */
package ai.cynotro.app.feature.camera.ui.solution.bottomsheet.dissatifactionfeedback;

import ai.cynotro.app.data.usecase.GetPlanInfoUseCase;
import ai.cynotro.app.feature.camera.ui.solution.analytics.SolutionAnalyticsHelper;
import ai.cynotro.app.socket.repository.SendMessagesRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DissatisfactionFeedbackViewModel_Factory implements Factory<DissatisfactionFeedbackViewModel> {
  private final Provider<SendMessagesRepository> sendMessagesRepositoryProvider;

  private final Provider<SolutionAnalyticsHelper> analyticsHelperProvider;

  private final Provider<GetPlanInfoUseCase> getPlanInfoUseCaseProvider;

  /**
   * Private, so code outside this class gets a factory only through create.
   */
  private DissatisfactionFeedbackViewModel_Factory(
      Provider<SendMessagesRepository> sendMessagesRepositoryProvider,
      Provider<SolutionAnalyticsHelper> analyticsHelperProvider,
      Provider<GetPlanInfoUseCase> getPlanInfoUseCaseProvider) {
    this.sendMessagesRepositoryProvider = sendMessagesRepositoryProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.getPlanInfoUseCaseProvider = getPlanInfoUseCaseProvider;
  }

  @Override
  public DissatisfactionFeedbackViewModel get() {
    // Java evaluates these arguments left to right, so the providers are asked in the order
    // written. A new view model results on every call, because nothing here caches the result.
    return newInstance(sendMessagesRepositoryProvider.get(), analyticsHelperProvider.get(), getPlanInfoUseCaseProvider.get());
  }

  public static DissatisfactionFeedbackViewModel_Factory create(
      Provider<SendMessagesRepository> sendMessagesRepositoryProvider,
      Provider<SolutionAnalyticsHelper> analyticsHelperProvider,
      Provider<GetPlanInfoUseCase> getPlanInfoUseCaseProvider) {
    // Stores the given providers as they are. A null provider is not rejected here and would only
    // fail later, when get calls it.
    return new DissatisfactionFeedbackViewModel_Factory(sendMessagesRepositoryProvider, analyticsHelperProvider, getPlanInfoUseCaseProvider);
  }

  /**
   * get also routes through this method, so the constructor call lives in one place.
   */
  public static DissatisfactionFeedbackViewModel newInstance(
      SendMessagesRepository sendMessagesRepository, SolutionAnalyticsHelper analyticsHelper,
      GetPlanInfoUseCase getPlanInfoUseCase) {
    return new DissatisfactionFeedbackViewModel(sendMessagesRepository, analyticsHelper, getPlanInfoUseCase);
  }
}
