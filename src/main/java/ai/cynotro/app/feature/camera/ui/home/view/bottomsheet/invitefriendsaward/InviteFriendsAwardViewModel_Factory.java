/*
 * Builds InviteFriendsAwardViewModel objects for Dagger by taking an AppGlobalRepository from a
 * stored provider and passing it to the view model's constructor. create() only wraps the
 * provider, and the repository is fetched when get() runs.
 */
package ai.cynotro.app.feature.camera.ui.home.view.bottomsheet.invitefriendsaward;

import ai.cynotro.app.data.remote.repository.AppGlobalRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class InviteFriendsAwardViewModel_Factory implements Factory<InviteFriendsAwardViewModel> {
  private final Provider<AppGlobalRepository> appGlobalRepositoryProvider;

  private InviteFriendsAwardViewModel_Factory(
      Provider<AppGlobalRepository> appGlobalRepositoryProvider) {
    this.appGlobalRepositoryProvider = appGlobalRepositoryProvider;
  }

  @Override
  public InviteFriendsAwardViewModel get() {
    // Each call asks the provider again and returns a new view model built through newInstance.
    return newInstance(appGlobalRepositoryProvider.get());
  }

  public static InviteFriendsAwardViewModel_Factory create(
      Provider<AppGlobalRepository> appGlobalRepositoryProvider) {
    return new InviteFriendsAwardViewModel_Factory(appGlobalRepositoryProvider);
  }

  public static InviteFriendsAwardViewModel newInstance(
      AppGlobalRepository appGlobalRepository) {
    return new InviteFriendsAwardViewModel(appGlobalRepository);
  }
}
