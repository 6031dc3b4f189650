/*
 * Contributes HistorySolutionViewModel to two Dagger maps keyed by its class name. BindsModule
 * adds it as a ViewModel and KeyModule adds a true flag. Private constructors keep these holders
 * from being instantiated.
 */
package ai.cynotro.app.feature.history.ui.solution;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class HistorySolutionViewModel_HiltModules {
  private HistorySolutionViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(HistorySolutionViewModel.class)
    public abstract ViewModel binds(HistorySolutionViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(HistorySolutionViewModel.class)
    public static boolean provide() {
      // The map value is fixed; the key carries the meaning.
      return true;
    }
  }
}
