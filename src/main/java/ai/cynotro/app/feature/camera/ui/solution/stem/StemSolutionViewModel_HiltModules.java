/*
 * Pairs two Dagger map contributions keyed by the StemSolutionViewModel class. BindsModule places
 * the view model into a ViewModel map, and KeyModule places the constant true into a Boolean map
 * under the same key.
 */
package ai.cynotro.app.feature.camera.ui.solution.stem;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Hilt modules that register StemSolutionViewModel in the view model map.
 */
public final class StemSolutionViewModel_HiltModules {
  private StemSolutionViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The method has no body; Dagger uses its signature to add the injected view model to the map.
     */
    @Binds
    @IntoMap
    @LazyClassKey(StemSolutionViewModel.class)
    public abstract ViewModel binds(StemSolutionViewModel viewmodel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(StemSolutionViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
