package ai.cynotro.app.feature.camera.ui.classroom;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CynotroClassroomViewModel_HiltModules {
  private CynotroClassroomViewModel_HiltModules() {
  }

  /**
   * Marks CynotroClassroomViewModel as present in the key map. The boolean is only a flag and is
   * always true.
   */
  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CynotroClassroomViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Adds the view model to the ViewModel map under the same lazy class key KeyModule uses. Both
     * entries must name the same class.
     */
    @Binds
    @IntoMap
    @LazyClassKey(CynotroClassroomViewModel.class)
    public abstract ViewModel binds(CynotroClassroomViewModel vm);
  }
}
