/*
 * Builds image-crop view models for injection. create wraps a SavedStateHandle provider, and each
 * get pulls a handle from it and passes it through newInstance to the view model constructor.
 */
package ai.cynotro.app.feature.chat.ui.crop;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ImageCropViewModel_Factory implements Factory<ImageCropViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private ImageCropViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public ImageCropViewModel get() {
    // A new view model is built on every call; the provider decides whether the handle is fresh.
    return newInstance(savedStateHandleProvider.get());
  }

  public static ImageCropViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new ImageCropViewModel_Factory(savedStateHandleProvider);
  }

  public static ImageCropViewModel newInstance(SavedStateHandle savedStateHandle) {
    return new ImageCropViewModel(savedStateHandle);
  }
}
