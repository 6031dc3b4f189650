/*
 * Registers StepChatViewModel under one lazy class key in two maps: KeyModule adds a true marker
 * entry for the class, and BindsModule adds the view model itself, typed as ViewModel.
 */
package ai.cynotro.app.feature.chat.ui.stepchat;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class StepChatViewModel_HiltModules {
  private StepChatViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(StepChatViewModel.class)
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
    @LazyClassKey(StepChatViewModel.class)
    public abstract ViewModel binds(StepChatViewModel vm);
  }
}
