/*
 * Registers TutoringViewModel with Hilt through two Dagger modules, each adding a map entry keyed
 * by the view model's class.
 */
package ai.cynotro.app.feature.camera.ui.solution.tutoring;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class TutoringViewModel_HiltModules {
  private TutoringViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Adds TutoringViewModel to the map of ViewModel bindings under its class key.
     */
    @Binds
    @IntoMap
    @LazyClassKey(TutoringViewModel.class)
    public abstract ViewModel binds(TutoringViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The value of the key map entry is always true.
     */
    @Provides
    @IntoMap
    @LazyClassKey(TutoringViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
