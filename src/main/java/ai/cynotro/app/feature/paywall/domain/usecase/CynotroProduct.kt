package ai.cynotro.app.feature.paywall.domain.usecase

import com.revenuecat.purchases.Package

/**
 * revcatPackage is nullable; currencyCode then falls back to the "$" symbol.
 */
data class CynotroProduct(
    val identifier: String,
    val period: CynotroProductPeriod,
    val priceMicros: Long,
    val priceFormatted: String,
    val priceSlashMoLabel: String,
    val referencePriceFormatted: String,
    val trialDays: Int?,
    val revcatPackage: Package?,
)
