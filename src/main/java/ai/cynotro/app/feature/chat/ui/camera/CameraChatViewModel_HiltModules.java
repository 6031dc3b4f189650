/*
 * Registers CameraChatViewModel with Dagger under a lazy class key in two maps. BindsModule puts
 * the instance in a map of ViewModels, and KeyModule puts true in a map of flags.
 */
package ai.cynotro.app.feature.chat.ui.camera;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CameraChatViewModel_HiltModules {
  private CameraChatViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CameraChatViewModel.class)
    public abstract ViewModel binds(CameraChatViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CameraChatViewModel.class)
    public static boolean provide() {
      // Only the key matters here; the value is constant.
      return true;
    }
  }
}
