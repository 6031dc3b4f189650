/*
 * Builds UserQuotaMapper with no dependencies: create() hands out one shared factory, and each
 * get() makes a new mapper.
 */
package ai.cynotro.app.data.remote.mapper;

import dagger.internal.Factory;

public final class UserQuotaMapper_Factory implements Factory<UserQuotaMapper> {
  @Override
  public UserQuotaMapper get() {
    return newInstance();
  }

  public static UserQuotaMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UserQuotaMapper newInstance() {
    return new UserQuotaMapper();
  }

  /**
   * Loaded on first access, so the shared factory is created lazily and thread-safely.
   */
  private static final class InstanceHolder {
    static final UserQuotaMapper_Factory INSTANCE = new UserQuotaMapper_Factory();
  }
}
