/*
 * Groups two map contributions for TutoringChatViewModel, both keyed lazily by its class:
 * BindsModule puts the view model itself into a map of ViewModel, and KeyModule puts true into a
 * map of Boolean under the same key.
 */
package ai.cynotro.app.feature.chat.ui.tutoringchat;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class TutoringChatViewModel_HiltModules {
  private TutoringChatViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(TutoringChatViewModel.class)
    public abstract ViewModel binds(TutoringChatViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(TutoringChatViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
