/*
 * Enters AppLanguageViewModel into two Dagger maps under a lazy class key. BindsModule supplies
 * the view model itself as a ViewModel, and KeyModule supplies true for the same key.
 */
package ai.cynotro.app.feature.camera.ui.home.view.bottomsheet.languages;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AppLanguageViewModel_HiltModules {
  private AppLanguageViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AppLanguageViewModel.class)
    public abstract ViewModel binds(AppLanguageViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AppLanguageViewModel.class)
    public static boolean provide() {
      // Constant marker value paired with the class key.
      return true;
    }
  }
}
