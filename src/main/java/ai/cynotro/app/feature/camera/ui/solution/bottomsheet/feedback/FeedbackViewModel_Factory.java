/*
 * Supplies FeedbackViewModel objects to Dagger from a single PostUserFeedbackRepository provider.
 * create stores that provider in a new factory. get fetches a repository from it and passes the
 * repository to newInstance, which calls the view model constructor.
 */
package ai.cynotro.app.feature.camera.ui.solution.bottomsheet.feedback;

import ai.cynotro.app.data.remote.repository.PostUserFeedbackRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class FeedbackViewModel_Factory implements Factory<FeedbackViewModel> {
  private final Provider<PostUserFeedbackRepository> postUserFeedbackRepositoryProvider;

  private FeedbackViewModel_Factory(
      Provider<PostUserFeedbackRepository> postUserFeedbackRepositoryProvider) {
    this.postUserFeedbackRepositoryProvider = postUserFeedbackRepositoryProvider;
  }

  @Override
  public FeedbackViewModel get() {
    // Builds a separate view model on each call. Only the repository depends on how its provider
    // is set up.
    return newInstance(postUserFeedbackRepositoryProvider.get());
  }

  public static FeedbackViewModel_Factory create(
      Provider<PostUserFeedbackRepository> postUserFeedbackRepositoryProvider) {
    return new FeedbackViewModel_Factory(postUserFeedbackRepositoryProvider);
  }

  public static FeedbackViewModel newInstance(
      PostUserFeedbackRepository postUserFeedbackRepository) {
    // get and direct callers both reach the constructor here, with an already-resolved repository.
    return new FeedbackViewModel(postUserFeedbackRepository);
  }
}
