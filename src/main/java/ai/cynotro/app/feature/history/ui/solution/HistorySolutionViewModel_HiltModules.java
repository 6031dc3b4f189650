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

    /**
     * Enters HistorySolutionViewModel into the ViewModel map under a key resolved from its class name.
     */
    @Binds
    @IntoMap
    @LazyClassKey(HistorySolutionViewModel.class)
    public abstract ViewModel binds(HistorySolutionViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Marks the view model as present in the key map; the value true carries no other meaning.
     */
    @Provides
    @IntoMap
    @LazyClassKey(HistorySolutionViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
