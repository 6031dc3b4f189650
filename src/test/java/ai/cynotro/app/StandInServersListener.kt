package ai.cynotro.app

import ai.cynotro.stub.StubServers
import ai.cynotro.stub.StubState
import org.junit.runner.Description
import org.junit.runner.notification.RunListener

/**
 * Starts the stand-in servers once for the test JVM, before any test: BuildConfig reads their
 * addresses from the system properties when it is first loaded. Tests reach the servers' [state]
 * (AppTestRunner shares these classes with Robolectric's sandbox).
 */
class StandInServersListener : RunListener() {
    override fun testRunStarted(description: Description?) {
        state = StubServers.start().also { it.applyToSystemProperties() }.state
    }

    companion object {
        lateinit var state: StubState
    }
}
