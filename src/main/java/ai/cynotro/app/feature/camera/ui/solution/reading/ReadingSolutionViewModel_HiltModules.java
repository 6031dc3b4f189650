/*
 * Pairs two Dagger map contributions keyed by the ReadingSolutionViewModel class. BindsModule puts
 * the view model itself into a ViewModel map, and KeyModule puts the constant true into a Boolean
 * map under the same key.
 */
package ai.cynotro.app.feature.camera.ui.solution.reading;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Hilt modules that register ReadingSolutionViewModel in the view model map.
 */
public final class ReadingSolutionViewModel_HiltModules {
  /**
   * The private constructor keeps the grouping class from being instantiated outside it.
   */
  private ReadingSolutionViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ReadingSolutionViewModel.class)
    public abstract ViewModel binds(ReadingSolutionViewModel viewmodel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ReadingSolutionViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
