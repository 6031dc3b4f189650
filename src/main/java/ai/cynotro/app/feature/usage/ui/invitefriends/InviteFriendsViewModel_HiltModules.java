/*
 * Registers InviteFriendsViewModel with Dagger under a lazy class key in two multibound maps: as a
 * ViewModel, and as the Boolean true.
 */
package ai.cynotro.app.feature.usage.ui.invitefriends;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class InviteFriendsViewModel_HiltModules {
  private InviteFriendsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(InviteFriendsViewModel.class)
    public abstract ViewModel binds(InviteFriendsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(InviteFriendsViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
