/*
 * Registers HomeChatViewModel in two maps keyed by class. KeyModule puts a true entry under the
 * class key to mark the class as a known view model. BindsModule puts the view model itself, typed
 * as ViewModel, under the same lazy class key.
 */
package ai.cynotro.app.feature.chat.ui.homechat;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class HomeChatViewModel_HiltModules {
  private HomeChatViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(HomeChatViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(HomeChatViewModel.class)
    public abstract ViewModel binds(HomeChatViewModel vm);
  }
}
