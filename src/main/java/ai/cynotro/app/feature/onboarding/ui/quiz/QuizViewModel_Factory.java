/*
 * Builds QuizViewModel instances for dependency injection: get queries the two stored providers
 * and passes their values to newInstance, which calls the constructor. create wraps a pair of
 * providers in a new factory, and newInstance lets a caller that already holds both dependencies
 * skip the providers.
 */
package ai.cynotro.app.feature.onboarding.ui.quiz;

import ai.cynotro.app.data.storage.OnBoardingPrefDataStore;
import ai.cynotro.app.feature.onboarding.analytics.OnBoardingAnalyticsHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QuizViewModel_Factory implements Factory<QuizViewModel> {
  private final Provider<OnBoardingPrefDataStore> onBoardingPrefDataStoreProvider;

  private final Provider<OnBoardingAnalyticsHelper> onBoardingAnalyticsHelperProvider;

  public QuizViewModel_Factory(
      Provider<OnBoardingPrefDataStore> onBoardingPrefDataStoreProvider,
      Provider<OnBoardingAnalyticsHelper> onBoardingAnalyticsHelperProvider) {
    this.onBoardingPrefDataStoreProvider = onBoardingPrefDataStoreProvider;
    this.onBoardingAnalyticsHelperProvider = onBoardingAnalyticsHelperProvider;
  }

  @Override
  public QuizViewModel get() {
    // Both providers are asked again on every call and a fresh view model is built each time, so
    // sharing of the data store and helper depends on the providers' own scoping.
    return newInstance(onBoardingPrefDataStoreProvider.get(), onBoardingAnalyticsHelperProvider.get());
  }

  public static QuizViewModel_Factory create(
      Provider<OnBoardingPrefDataStore> onBoardingPrefDataStoreProvider,
      Provider<OnBoardingAnalyticsHelper> onBoardingAnalyticsHelperProvider) {
    return new QuizViewModel_Factory(onBoardingPrefDataStoreProvider, onBoardingAnalyticsHelperProvider);
  }

  public static QuizViewModel newInstance(OnBoardingPrefDataStore onBoardingPrefDataStore,
      OnBoardingAnalyticsHelper onBoardingAnalyticsHelper) {
    return new QuizViewModel(onBoardingPrefDataStore, onBoardingAnalyticsHelper);
  }
}
