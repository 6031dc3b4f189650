/*
 * Supplies IsMathOnlyUseCase objects from a provider of MyClassroomDataStore. create stores the
 * provider, get resolves it, and newInstance passes the data store to the constructor.
 */
package ai.cynotro.app.feature.camera.ui.home.usecase;

import ai.cynotro.app.core.datastore.MyClassroomDataStore;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class IsMathOnlyUseCase_Factory implements Factory<IsMathOnlyUseCase> {
  private final Provider<MyClassroomDataStore> myClassroomDataStoreProvider;

  private IsMathOnlyUseCase_Factory(Provider<MyClassroomDataStore> myClassroomDataStoreProvider) {
    this.myClassroomDataStoreProvider = myClassroomDataStoreProvider;
  }

  @Override
  public IsMathOnlyUseCase get() {
    return newInstance(myClassroomDataStoreProvider.get());
  }

  public static IsMathOnlyUseCase_Factory create(
      Provider<MyClassroomDataStore> myClassroomDataStoreProvider) {
    return new IsMathOnlyUseCase_Factory(myClassroomDataStoreProvider);
  }

  /**
   * Lets callers that already hold a data store build the use case without going through a
   * provider.
   */
  public static IsMathOnlyUseCase newInstance(MyClassroomDataStore myClassroomDataStore) {
    return new IsMathOnlyUseCase(myClassroomDataStore);
  }
}
