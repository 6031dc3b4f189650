/*
 * Groups two map contributions for MidSummaryNotesViewModel, each keyed lazily by that class:
 * BindsModule enters the view model into a map of ViewModel, and KeyModule enters true into a map
 * of Boolean under the same key.
 */
package ai.cynotro.app.feature.chat.ui.tutoringchat.bottomsheet;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MidSummaryNotesViewModel_HiltModules {
  private MidSummaryNotesViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(MidSummaryNotesViewModel.class)
    public abstract ViewModel binds(MidSummaryNotesViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MidSummaryNotesViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
