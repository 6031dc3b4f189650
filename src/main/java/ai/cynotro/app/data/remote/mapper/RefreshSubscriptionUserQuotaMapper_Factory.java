/*
 * Builds RefreshSubscriptionUserQuotaMapper, which needs no dependencies. create() always returns
 * one shared factory, while each get() builds a new mapper.
 */
package ai.cynotro.app.data.remote.mapper;

import dagger.internal.Factory;

public final class RefreshSubscriptionUserQuotaMapper_Factory implements Factory<RefreshSubscriptionUserQuotaMapper> {
  @Override
  public RefreshSubscriptionUserQuotaMapper get() {
    return newInstance();
  }

  public static RefreshSubscriptionUserQuotaMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RefreshSubscriptionUserQuotaMapper newInstance() {
    return new RefreshSubscriptionUserQuotaMapper();
  }

  /**
   * The holder class is initialized only when create() first touches INSTANCE, and class
   * initialization makes that creation thread-safe.
   */
  private static final class InstanceHolder {
    static final RefreshSubscriptionUserQuotaMapper_Factory INSTANCE = new RefreshSubscriptionUserQuotaMapper_Factory();
  }
}
