/*
 * Builds SolutionViewModel objects from twelve javax.inject providers. The providers are stored
 * once at construction, and none of them is queried until get() runs. Each get() then takes one
 * value from every provider and hands them all to newInstance, which calls the view model
 * constructor with the arguments in the same order. create() is the static way to build the
 * factory, and newInstance() serves callers that already hold resolved dependencies.
 */
package ai.cynotro.app.feature.camera.ui.solution.stem;

import ai.cynotro.app.data.remote.repository.UserQuotaRepository;
import ai.cynotro.app.data.usecase.GetPlanInfoUseCase;
import ai.cynotro.app.feature.camera.domain.repository.InAppReviewRepository;
import ai.cynotro.app.feature.camera.domain.usecase.CreateSolutionShareUseCase;
import ai.cynotro.app.feature.camera.domain.usecase.GetSolutionModeUseCase;
import ai.cynotro.app.feature.camera.domain.usecase.IsStepsHiddenUseCase;
import ai.cynotro.app.feature.camera.domain.usecase.UpdateSolutionModeUseCase;
import ai.cynotro.app.feature.camera.ui.solution.analytics.SolutionAnalyticsHelper;
import ai.cynotro.app.socket.repository.SendMessagesRepository;
import ai.cynotro.app.socket.repository.SocketMessagesRepository;
import ai.cynotro.app.socket.solution.StemSolutionBuilder;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory<SolutionViewModel> extends Provider, so this object can be passed wherever a
 * Provider<SolutionViewModel> is expected.
 */
public final class SolutionViewModel_Factory implements Factory<SolutionViewModel> {
  /**
   * Each field holds a provider rather than a value. What get() receives therefore depends on how
   * that provider is scoped: an unscoped one may give a new object per call, and a scoped one the
   * same object each time.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<CreateSolutionShareUseCase> createSolutionShareUseCaseProvider;

  private final Provider<InAppReviewRepository> inAppReviewRepositoryProvider;

  private final Provider<SocketMessagesRepository> socketMessagesRepositoryProvider;

  private final Provider<SendMessagesRepository> sendMessagesRepositoryProvider;

  private final Provider<StemSolutionBuilder> stemSolutionBuilderProvider;

  private final Provider<GetSolutionModeUseCase> getSolutionModeUseCaseProvider;

  private final Provider<UpdateSolutionModeUseCase> updateSolutionModeUseCaseProvider;

  private final Provider<IsStepsHiddenUseCase> isStepsHiddenUseCaseProvider;

  private final Provider<UserQuotaRepository> userQuotaRepositoryProvider;

  /**
   * The field is named analyticsHelper rather than after its type, but it still carries a
   * SolutionAnalyticsHelper and stays eleventh in every argument list.
   */
  private final Provider<SolutionAnalyticsHelper> analyticsHelperProvider;

  private final Provider<GetPlanInfoUseCase> getPlanInfoUseCaseProvider;

  /**
   * The constructor only stores references and queries no provider, so building the factory cannot
   * fail because of a dependency.
   */
  public SolutionViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<CreateSolutionShareUseCase> createSolutionShareUseCaseProvider,
      Provider<InAppReviewRepository> inAppReviewRepositoryProvider,
      Provider<SocketMessagesRepository> socketMessagesRepositoryProvider,
      Provider<SendMessagesRepository> sendMessagesRepositoryProvider,
      Provider<StemSolutionBuilder> stemSolutionBuilderProvider,
      Provider<GetSolutionModeUseCase> getSolutionModeUseCaseProvider,
      Provider<UpdateSolutionModeUseCase> updateSolutionModeUseCaseProvider,
      Provider<IsStepsHiddenUseCase> isStepsHiddenUseCaseProvider,
      Provider<UserQuotaRepository> userQuotaRepositoryProvider,
      Provider<SolutionAnalyticsHelper> analyticsHelperProvider,
      Provider<GetPlanInfoUseCase> getPlanInfoUseCaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.createSolutionShareUseCaseProvider = createSolutionShareUseCaseProvider;
    this.inAppReviewRepositoryProvider = inAppReviewRepositoryProvider;
    this.socketMessagesRepositoryProvider = socketMessagesRepositoryProvider;
    this.sendMessagesRepositoryProvider = sendMessagesRepositoryProvider;
    this.stemSolutionBuilderProvider = stemSolutionBuilderProvider;
    this.getSolutionModeUseCaseProvider = getSolutionModeUseCaseProvider;
    this.updateSolutionModeUseCaseProvider = updateSolutionModeUseCaseProvider;
    this.isStepsHiddenUseCaseProvider = isStepsHiddenUseCaseProvider;
    this.userQuotaRepositoryProvider = userQuotaRepositoryProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.getPlanInfoUseCaseProvider = getPlanInfoUseCaseProvider;
  }

  @Override
  public SolutionViewModel get() {
    // Java evaluates arguments left to right, so the providers are queried in field order. If one
    // throws, the later ones are not called and no view model is built. Every call constructs a
    // new SolutionViewModel, because the factory caches nothing.
    return newInstance(savedStateHandleProvider.get(), createSolutionShareUseCaseProvider.get(), inAppReviewRepositoryProvider.get(), socketMessagesRepositoryProvider.get(), sendMessagesRepositoryProvider.get(), stemSolutionBuilderProvider.get(), getSolutionModeUseCaseProvider.get(), updateSolutionModeUseCaseProvider.get(), isStepsHiddenUseCaseProvider.get(), userQuotaRepositoryProvider.get(), analyticsHelperProvider.get(), getPlanInfoUseCaseProvider.get());
  }

  /**
   * Takes the same twelve providers in the same order as the constructor and wraps them without
   * any checks.
   */
  public static SolutionViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<CreateSolutionShareUseCase> createSolutionShareUseCaseProvider,
      Provider<InAppReviewRepository> inAppReviewRepositoryProvider,
      Provider<SocketMessagesRepository> socketMessagesRepositoryProvider,
      Provider<SendMessagesRepository> sendMessagesRepositoryProvider,
      Provider<StemSolutionBuilder> stemSolutionBuilderProvider,
      Provider<GetSolutionModeUseCase> getSolutionModeUseCaseProvider,
      Provider<UpdateSolutionModeUseCase> updateSolutionModeUseCaseProvider,
      Provider<IsStepsHiddenUseCase> isStepsHiddenUseCaseProvider,
      Provider<UserQuotaRepository> userQuotaRepositoryProvider,
      Provider<SolutionAnalyticsHelper> analyticsHelperProvider,
      Provider<GetPlanInfoUseCase> getPlanInfoUseCaseProvider) {
    return new SolutionViewModel_Factory(savedStateHandleProvider, createSolutionShareUseCaseProvider, inAppReviewRepositoryProvider, socketMessagesRepositoryProvider, sendMessagesRepositoryProvider, stemSolutionBuilderProvider, getSolutionModeUseCaseProvider, updateSolutionModeUseCaseProvider, isStepsHiddenUseCaseProvider, userQuotaRepositoryProvider, analyticsHelperProvider, getPlanInfoUseCaseProvider);
  }

  /**
   * All twelve parameter types differ, so passing arguments in the wrong order fails to compile
   * instead of silently miswiring. Adding a dependency means changing this signature, get(),
   * create() and the constructor together.
   */
  public static SolutionViewModel newInstance(SavedStateHandle savedStateHandle,
      CreateSolutionShareUseCase createSolutionShareUseCase,
      InAppReviewRepository inAppReviewRepository,
      SocketMessagesRepository socketMessagesRepository,
      SendMessagesRepository sendMessagesRepository, StemSolutionBuilder stemSolutionBuilder,
      GetSolutionModeUseCase getSolutionModeUseCase,
      UpdateSolutionModeUseCase updateSolutionModeUseCase,
      IsStepsHiddenUseCase isStepsHiddenUseCase, UserQuotaRepository userQuotaRepository,
      SolutionAnalyticsHelper analyticsHelper, GetPlanInfoUseCase getPlanInfoUseCase) {
    return new SolutionViewModel(savedStateHandle, createSolutionShareUseCase, inAppReviewRepository, socketMessagesRepository, sendMessagesRepository, stemSolutionBuilder, getSolutionModeUseCase, updateSolutionModeUseCase, isStepsHiddenUseCase, userQuotaRepository, analyticsHelper, getPlanInfoUseCase);
  }
}
