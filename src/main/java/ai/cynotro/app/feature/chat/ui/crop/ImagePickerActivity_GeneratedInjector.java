/*
 * Contract through which the injector fills an ImagePickerActivity's injected fields.
 */
package ai.cynotro.app.feature.chat.ui.crop;

public interface ImagePickerActivity_GeneratedInjector {
  void injectImagePickerActivity(ImagePickerActivity imagePickerActivity);
}
