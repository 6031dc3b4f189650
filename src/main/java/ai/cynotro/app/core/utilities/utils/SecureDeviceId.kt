package ai.cynotro.app.core.utilities.utils

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings

/**
 * The device's id for this app (Settings.Secure.ANDROID_ID): stable across launches and
 * reinstalls of the app; null where the platform has none.
 */
@SuppressLint("HardwareIds")
fun getSecureDeviceId(context: Context): String? =
    Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
