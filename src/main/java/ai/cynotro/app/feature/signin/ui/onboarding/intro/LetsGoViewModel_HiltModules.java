/*
 * Adds LetsGoViewModel to two maps keyed lazily by its class name. BindsModule binds the view
 * model as a ViewModel value, while KeyModule contributes the boolean true under that key.
 */
package ai.cynotro.app.feature.signin.ui.onboarding.intro;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class LetsGoViewModel_HiltModules {
  /**
   * Not instantiable; it only nests the two modules.
   */
  private LetsGoViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(LetsGoViewModel.class)
    public abstract ViewModel binds(LetsGoViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(LetsGoViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
