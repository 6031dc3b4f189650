/*
 * Builds a ClassroomSettingsDataStore for Dagger. The factory holds a Context provider, and each
 * get() pulls a Context from it and passes it to newInstance, which calls the store constructor.
 */
package ai.cynotro.app.core.datastore;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClassroomSettingsDataStore_Factory implements Factory<ClassroomSettingsDataStore> {
  private final Provider<Context> contextProvider;

  public ClassroomSettingsDataStore_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ClassroomSettingsDataStore get() {
    // The Context is fetched at call time, not when the factory is built, and newInstance always
    // uses new, so each call returns a fresh store.
    return newInstance(contextProvider.get());
  }

  public static ClassroomSettingsDataStore_Factory create(Provider<Context> contextProvider) {
    return new ClassroomSettingsDataStore_Factory(contextProvider);
  }

  public static ClassroomSettingsDataStore newInstance(Context context) {
    return new ClassroomSettingsDataStore(context);
  }
}
