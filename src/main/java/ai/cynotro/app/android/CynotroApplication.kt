/*
 * Sets up the app's third-party SDKs once per process start, and the order of calls matters.
 * Sentry and LaunchDarkly come first and both use the stored user ID, which is only available
 * after Hilt injection. RevenueCat, Branch and Adjust run only for the Cynotro branding, and the
 * Adjust ID is then passed to RevenueCat, both at startup and whenever attribution changes.
 * Clarity runs last and only for Manabie branding.
 */
package ai.cynotro.app.android

import ai.cynotro.app.core.utilities.utils.BrandingUtil
import ai.cynotro.app.core.utilities.utils.getSecureDeviceId
import ai.cynotro.app.data.usecase.GetUserIdUseCase

import android.app.Activity
import android.os.Bundle
import android.util.Log

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAttribution
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.OnAttributionChangedListener
import com.launchdarkly.sdk.ContextKind
import com.launchdarkly.sdk.LDContext
import com.launchdarkly.sdk.android.LDClient
import com.launchdarkly.sdk.android.LDConfig
import com.microsoft.clarity.Clarity
import com.microsoft.clarity.ClarityConfig
import com.microsoft.clarity.models.LogLevel
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesConfiguration

import dagger.hilt.android.HiltAndroidApp

import io.branch.referral.Branch
import io.sentry.Sentry
import io.sentry.android.core.SentryAndroid
import io.sentry.android.core.SentryAndroidOptions
import io.sentry.protocol.User

import java.net.URL
import javax.inject.Inject

@HiltAndroidApp
class CynotroApplication : Hilt_CynotroApplication() {
    @Inject
    lateinit var getUserIdUseCase: GetUserIdUseCase

    override fun onCreate() {
        // Hilt injects fields inside super.onCreate(), so getUserIdUseCase must not be read before
        // this call.
        super.onCreate()

        initSentry()
        initLaunchDarkly()

        // RevenueCat is configured before the Adjust callback below reads
        // Purchases.sharedInstance.
        if (BrandingUtil.isCynotroAI()) {
            initRevenueCat()
            initBranch()
            initAdjust()

            // The Adjust ID arrives asynchronously and is attached to RevenueCat together with
            // device identifiers, so purchases can be matched to attribution.
            Adjust.getAdid { adid ->
                Purchases.sharedInstance.collectDeviceIdentifiers()
                Purchases.sharedInstance.setAdjustID(adid)
            }
        }

        initMicrosoftClarity()
    }

    private fun initMicrosoftClarity() {
        if (BrandingUtil.isManabie()) {
            val config = ClarityConfig(
                projectId = "YOUR_CLARITY_PROJECT_ID",
                logLevel = LogLevel.Verbose,
            )
            Clarity.initialize(applicationContext, config)
        }
    }

    private fun initLaunchDarkly() {
        val launchDarkLyConfig = LDConfig.Builder(LDConfig.Builder.AutoEnvAttributes.Enabled)
            .mobileKey("YOUR_LAUNCHDARKLY_MOBILE_KEY")
            .build()
        val userId = getUserIdUseCase.build()
        // A stored user gets a named context; with no user, flags are evaluated for an anonymous
        // context keyed by device ID, or by an empty key if there is no device ID.
        val context = if (userId.isNotEmpty()) {
            LDContext.builder(ContextKind.DEFAULT, userId).build()
        } else {
            val deviceId = getSecureDeviceId(applicationContext).orEmpty()
            Log.d(TAG, "deviceId $deviceId")
            LDContext.builder(ContextKind.DEFAULT, deviceId).anonymous(true).build()
        }

        // A start wait of 0 seconds returns at once, so onCreate never blocks on the first flag
        // fetch.
        LDClient.init(
            this,
            launchDarkLyConfig,
            context,
            0
        )
    }

    private fun initSentryOptions(options: SentryAndroidOptions) {
        options.dsn = ""
        options.isEnabled = false
    }

    private fun initSentry() {
        SentryAndroid.init(this) { options: SentryAndroidOptions ->
            options.isEnabled = true
            // The DSN comes from string resources, and ANRs recorded before this launch are also
            // reported.
            options.dsn = getString(R.string.sentry_sdn)
            options.isReportHistoricalAnrs = true
        }
        val userId = getUserIdUseCase.build()
        userId.let {
            // Events are tagged with a user only when an ID is stored, so logged-out sessions stay
            // without a user.
            if (it.isNotEmpty()) {
                val user = User().apply {
                    this.id = it
                }
                Sentry.setUser(user)
            }
        }
    }

    private fun initRevenueCat() {
        try {
            val configuration = PurchasesConfiguration.Builder(
                this,
                "YOUR_REVENUECAT_API_KEY"
            ).build()
            // The proxy must be set before configure() to take effect; a malformed URL throws
            // here, and the catch below logs it.
            if (BuildConfig.REVENUECAT_URL.isNotEmpty()) Purchases.proxyURL = URL(BuildConfig.REVENUECAT_URL)
            Purchases.configure(configuration)
        } catch (exception: Exception) {
            Log.e(TAG, exception.toString())
        }
    }

    private fun initBranch() {
        if (BrandingUtil.isManabie()) {
            return
        }

        // Branch logging for debugging
        Branch.enableLogging()

        // Branch object initialization
        // A set BRANCH_URL takes both Branch's API and its CDN (the link skip list) there.
        if (BuildConfig.BRANCH_URL.isNotEmpty()) {
            Branch.setAPIUrl(BuildConfig.BRANCH_URL)
            Branch.setCDNBaseUrl(BuildConfig.BRANCH_URL)
        }
        // This runs after the URL overrides so the Branch instance uses them.
        Branch.getAutoInstance(this)
    }

    private fun initAdjust() {
        // Dev builds send to the sandbox with verbose logs; all other builds go to production and
        // log errors only.
        val environment = if (BuildConfig.IS_DEV_BUILD) AdjustConfig.ENVIRONMENT_SANDBOX
        else AdjustConfig.ENVIRONMENT_PRODUCTION
        val logLevel = if (BuildConfig.IS_DEV_BUILD) com.adjust.sdk.LogLevel.VERBOSE
        else com.adjust.sdk.LogLevel.ERROR
        val adjustConfig =
            AdjustConfig(this, "YOUR_ADJUST_APP_TOKEN", environment).apply {
                setLogLevel(logLevel)
                setOnAttributionChangedListener(AdjustAttributionChangedListener())
            }

        Adjust.initSdk(adjustConfig)
        // Adjust needs resume and pause events for session tracking, and these callbacks forward
        // them from every activity.
        registerActivityLifecycleCallbacks(AdjustLifecycleCallbacks())
    }

    private class AdjustLifecycleCallbacks : ActivityLifecycleCallbacks {
        override fun onActivityResumed(activity: Activity) {
            Adjust.onResume()
        }

        override fun onActivityPaused(activity: Activity) {
            Adjust.onPause()
        }

        override fun onActivityCreated(
            activity: Activity,
            savedInstanceState: Bundle?,
        ) {
        }

        override fun onActivityDestroyed(activity: Activity) {
        }

        override fun onActivitySaveInstanceState(
            activity: Activity,
            outState: Bundle,
        ) {
        }

        override fun onActivityStarted(activity: Activity) {
        }

        override fun onActivityStopped(activity: Activity) {
        }
    }

    /**
     * Sends the Adjust ID to RevenueCat again whenever attribution changes, matching the startup
     * call in onCreate.
     */
    private class AdjustAttributionChangedListener : OnAttributionChangedListener {
        override fun onAttributionChanged(attribution: AdjustAttribution) {
            Adjust.getAdid { adid ->
                Purchases.sharedInstance.collectDeviceIdentifiers()
                Purchases.sharedInstance.setAdjustID(adid)
            }
        }
    }

    companion object {
        private const val TAG = "CYNOTRO_APPLICATION"
    }
}
