/*
 * Registers FreeSnapsViewModel in two class-keyed maps. BindsModule puts the view model itself
 * into a map of ViewModel, and KeyModule puts a true flag under the same key. Because the flag is
 * a plain boolean, the key set can be read without creating the view model.
 */
package ai.cynotro.app.feature.camera.ui.home.view.bottomsheet.freesnaps;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class FreeSnapsViewModel_HiltModules {
  private FreeSnapsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(FreeSnapsViewModel.class)
    public abstract ViewModel binds(FreeSnapsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(FreeSnapsViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
