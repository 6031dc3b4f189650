/*
 * Registers CropViewModel in two class-keyed Dagger multibinding maps. One entry marks the class
 * as present; the other binds the instance under the ViewModel type.
 */
package ai.cynotro.app.feature.camera.ui.crop;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CropViewModel_HiltModules {
  private CropViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The value is always true and carries nothing; only the presence of the CropViewModel key
     * matters.
     */
    @Provides
    @IntoMap
    @LazyClassKey(CropViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CropViewModel.class)
    public abstract ViewModel binds(CropViewModel vm);
  }
}
