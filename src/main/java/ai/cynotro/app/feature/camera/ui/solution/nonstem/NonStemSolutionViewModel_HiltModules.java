/*
 * Declares two Dagger modules that register NonStemSolutionViewModel in map multibindings under a
 * lazy class key. BindsModule maps the key to the view model as a ViewModel, and KeyModule maps
 * the same key to true.
 */
package ai.cynotro.app.feature.camera.ui.solution.nonstem;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class NonStemSolutionViewModel_HiltModules {
  private NonStemSolutionViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(NonStemSolutionViewModel.class)
    public abstract ViewModel binds(NonStemSolutionViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(NonStemSolutionViewModel.class)
    public static boolean provide() {
      // Always true, so only the key identifies the entry.
      return true;
    }
  }
}
