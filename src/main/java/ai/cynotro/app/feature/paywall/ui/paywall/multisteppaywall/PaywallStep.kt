/*
 * Three paywall steps with ordinals in declared order.
 */
package ai.cynotro.app.feature.paywall.ui.paywall.multisteppaywall

internal enum class PaywallStep { UNLIMITED_HELP, LEARN_FASTER, CHOOSE_PLAN }
