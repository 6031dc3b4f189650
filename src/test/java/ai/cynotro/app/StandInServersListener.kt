package ai.cynotro.app

import ai.cynotro.stub.StubServers
import org.junit.runner.Description
import org.junit.runner.notification.RunListener

/**
 * Starts the stand-in servers once for the test JVM, before any test: BuildConfig reads their
 * addresses from the system properties when it is first loaded.
 */
class StandInServersListener : RunListener() {
    override fun testRunStarted(description: Description?) {
        StubServers.start().applyToSystemProperties()
    }
}
