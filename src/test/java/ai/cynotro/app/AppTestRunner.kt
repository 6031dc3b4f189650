/*
 * Works as a custom Robolectric runner. It swaps in Host as the test environment, and Host
 * installs the manifest's providers and grants INTERNET once the instrumentation is picked. The
 * runner also keeps the listed classes out of the sandbox's class loader, so both sides share one
 * copy of their static state. A per-test lifecycle then registers the billing service with the
 * package manager and the bind table before each test.
 */
package ai.cynotro.app

import ai.cynotro.stub.PlayBillingService
import ai.cynotro.stub.StubState
import ai.cynotro.stub.Upload
import ai.cynotro.stub.User
import android.Manifest
import android.app.Instrumentation
import android.content.ComponentName
import android.content.Intent
import android.content.pm.ResolveInfo
import android.content.pm.ServiceInfo
import android.os.Process
import java.lang.reflect.Method
import javax.inject.Named
import org.robolectric.DefaultTestLifecycle
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.TestLifecycle
import org.robolectric.internal.bytecode.InstrumentationConfiguration
import org.robolectric.android.internal.AndroidTestEnvironment
import org.robolectric.internal.AndroidSandbox.TestEnvironmentSpec
import org.robolectric.internal.ShadowProvider
import org.robolectric.pluginapi.Sdk
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowInstrumentation
import org.junit.runners.model.FrameworkMethod

/**
 * Robolectric as the Android host does it: the app holds the manifest's install-time permission
 * (INTERNET), the manifest's content providers (androidx.startup's InitializationProvider, which
 * sets up the libraries) are created before the Application starts, and the device has a Play
 * Store whose billing service (the stand-in PlayBillingService) binds. Tests see the stand-in servers'
 * state that StandInServersListener started outside the sandbox (its classes are not reloaded).
 */
class AppTestRunner(testClass: Class<*>) : RobolectricTestRunner(
    testClass, defaultInjector().bind(TestEnvironmentSpec::class.java, TestEnvironmentSpec(Host::class.java)).build()
) {
    class Host(
        @Named("runtimeSdk") runtimeSdk: Sdk, @Named("compileSdk") compileSdk: Sdk,
        shadowProviders: Array<ShadowProvider>, plugins: Array<TestEnvironmentLifecyclePlugin>,
    ) : AndroidTestEnvironment(runtimeSdk, compileSdk, shadowProviders, plugins) {
        /**
         * Setting this in init makes it apply before any application is set up under this
         * environment.
         */
        init { setInstallContentProviders(true) }

        /**
         * grantPermissions is not public, so it is reached by reflection; if Robolectric renames
         * it or changes its signature, startup throws NoSuchMethodException. The grant covers this
         * process's own pid and uid.
         */
        override fun pickInstrumentation(): Instrumentation = super.pickInstrumentation().also {
            ShadowInstrumentation::class.java
                .getDeclaredMethod("grantPermissions", Int::class.java, Int::class.java, Array<String>::class.java)
                .apply { isAccessible = true }
                .invoke(Shadow.extract(it), Process.myPid(), Process.myUid(), arrayOf(Manifest.permission.INTERNET))
        }
    }

    /**
     * Each listed class is loaded by the parent loader instead of being reloaded into the sandbox.
     * The lateinit state that StandInServersListener sets outside is then the same object tests
     * read inside. Any class that holds that state and is left out of this list would get a fresh
     * copy in the sandbox, with its state never set.
     */
    override fun createClassLoaderConfig(method: FrameworkMethod): InstrumentationConfiguration =
        listOf(StandInServersListener::class, StandInServersListener.Companion::class, StubState::class, User::class, Upload::class)
            .fold(InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))) { b, c -> b.doNotAcquireClass(c.java.name) }
            .build()

    override fun getTestLifecycleClass(): Class<out TestLifecycle> = WithPlayStore::class.java

    class WithPlayStore : DefaultTestLifecycle() {
        override fun beforeTest(method: Method) {
            super.beforeTest(method)
            val app = RuntimeEnvironment.getApplication()
            // name is built from packageName, which apply has already set on the line before.
            val service = ServiceInfo().apply { packageName = PlayBillingService.PLAY_STORE_PACKAGE; name = "$packageName.billing.InAppBillingService" }
            val intent = Intent(PlayBillingService.ACTION).setPackage(service.packageName)
            // With this ResolveInfo, a package-manager lookup for the billing action in that
            // package finds the service.
            shadowOf(app.packageManager).addResolveInfoForIntent(intent, ResolveInfo().apply { serviceInfo = service })
            val component = ComponentName(service.packageName, service.name)
            // Intent(intent) copies the intent, so the resolve entry above keeps no component. A
            // bind whose intent names this component receives the PlayBillingService instance
            // created here.
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(Intent(intent).setComponent(component), component, PlayBillingService())
        }
    }
}
