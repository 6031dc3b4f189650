/*
 * Registers ManabieSignInViewModel under its class key in two map multibindings. BindsModule
 * exposes the view model itself as a ViewModel entry, and KeyModule adds a true entry under the
 * same key.
 */
package ai.cynotro.app.feature.signin.ui.manabiesignin;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ManabieSignInViewModel_HiltModules {
  private ManabieSignInViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ManabieSignInViewModel.class)
    public abstract ViewModel binds(ManabieSignInViewModel vm);
  }

  /**
   * Its provide method is static and needs no module instance, hence the private constructor.
   */
  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ManabieSignInViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
