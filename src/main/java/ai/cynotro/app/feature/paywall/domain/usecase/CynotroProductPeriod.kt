package ai.cynotro.app.feature.paywall.domain.usecase

/**
 * Each CynotroProduct carries exactly one of these as its period.
 */
enum class CynotroProductPeriod { WEEKLY, MONTHLY, ANNUAL }
