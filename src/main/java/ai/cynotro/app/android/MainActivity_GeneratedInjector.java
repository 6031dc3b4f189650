package ai.cynotro.app.android;

/** Injects MainActivity's fields; the activity component implements it. */
public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
