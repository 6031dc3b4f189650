/*
 * Registers SolutionViewModel through two Dagger modules. BindsModule puts the instance into a
 * ViewModel map keyed by its fully qualified class name, and KeyModule adds that same name to a
 * string set, so the two strings must stay identical for the entries to correspond.
 */
package ai.cynotro.app.feature.camera.ui.solution.stem;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SolutionViewModel_HiltModules {
  private SolutionViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("ai.cynotro.app.feature.camera.ui.solution.stem.SolutionViewModel")
    public abstract ViewModel binds(SolutionViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "ai.cynotro.app.feature.camera.ui.solution.stem.SolutionViewModel";
    }
  }
}
