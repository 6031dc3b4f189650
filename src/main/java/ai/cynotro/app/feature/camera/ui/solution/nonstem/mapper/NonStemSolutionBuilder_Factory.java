/*
 * Supplies NonStemSolutionBuilder instances to Dagger. The builder takes no dependencies, so each
 * get() constructs a new one, while create() returns one shared factory held in a lazily
 * initialized nested class.
 */
package ai.cynotro.app.feature.camera.ui.solution.nonstem.mapper;

import dagger.internal.Factory;

public final class NonStemSolutionBuilder_Factory implements Factory<NonStemSolutionBuilder> {
  @Override
  public NonStemSolutionBuilder get() {
    return newInstance();
  }

  public static NonStemSolutionBuilder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NonStemSolutionBuilder newInstance() {
    return new NonStemSolutionBuilder();
  }

  private static final class InstanceHolder {
    static final NonStemSolutionBuilder_Factory INSTANCE = new NonStemSolutionBuilder_Factory();
  }
}
