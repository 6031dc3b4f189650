package ai.cynotro.app.android;

/** Injects CynotroApplication's fields; the app-wide component implements it. */
public interface CynotroApplication_GeneratedInjector {
  void injectCynotroApplication(CynotroApplication cynotroApplication);
}
