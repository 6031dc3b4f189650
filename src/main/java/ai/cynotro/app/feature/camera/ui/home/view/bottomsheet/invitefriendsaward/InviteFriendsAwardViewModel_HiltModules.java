/*
 * Registers InviteFriendsAwardViewModel in two Dagger maps under a lazy class key. BindsModule
 * maps the key to the view model upcast to ViewModel, and KeyModule maps the same key to true.
 */
package ai.cynotro.app.feature.camera.ui.home.view.bottomsheet.invitefriendsaward;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class InviteFriendsAwardViewModel_HiltModules {
  private InviteFriendsAwardViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(InviteFriendsAwardViewModel.class)
    public abstract ViewModel binds(InviteFriendsAwardViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(InviteFriendsAwardViewModel.class)
    public static boolean provide() {
      // The constant is a marker value paired with the class key.
      return true;
    }
  }
}
