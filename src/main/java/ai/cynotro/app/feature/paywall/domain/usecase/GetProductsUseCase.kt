/*
 * Loads the packages of one RevenueCat offering and turns each into a CynotroProduct for the
 * paywall. Each package is classed by its billing period, and that class decides how its per-month
 * label is built. A shared reference price, twelve times the first monthly package, is computed
 * once and put on every product. Trial days come from a free introductory phase, and derived
 * prices go through formatPrice so their spacing matches the store's own strings.
 */
package ai.cynotro.app.feature.paywall.domain.usecase

import ai.cynotro.app.data.remote.service.RevenuecatService
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.models.Period
import com.revenuecat.purchases.models.Price
import java.text.NumberFormat
import java.util.Currency
import javax.inject.Inject

class GetProductsUseCase @Inject constructor(
    private val revenuecat: RevenuecatService,
) {

    suspend fun build(): List<CynotroProduct> {
        val revcatProducts = revenuecat.getProducts("unlimited_v3")

        // Yearly cost of the monthly plan, shown as the regular price on every product.
        val regularlyMonthlyPriceLabel = formatPrice(referencePriceForProducts(revcatProducts))

        return revcatProducts.map { pkg ->
            CynotroProduct(
                identifier = pkg.identifier,
                period = periodFromPackage(pkg),
                priceMicros = pkg.product.price.amountMicros,
                priceFormatted = pkg.product.price.formatted,
                priceSlashMoLabel = priceSlashMoLabelFromPackage(pkg),
                referencePriceFormatted = regularlyMonthlyPriceLabel,
                trialDays = getTrialDaysFromPackage(pkg),
                revcatPackage = pkg
            )
        }
    }

    /**
     * A missing period, or any unit other than YEAR or WEEK such as MONTH or DAY, falls through to
     * MONTHLY.
     */
    private fun periodFromPackage(revenuecatPackage: Package): CynotroProductPeriod =
        when (revenuecatPackage.product.period?.unit) {
            Period.Unit.YEAR -> CynotroProductPeriod.ANNUAL
            Period.Unit.WEEK -> CynotroProductPeriod.WEEKLY
            else -> CynotroProductPeriod.MONTHLY
        }

    /**
     * Per-month price label derived from the [Package]'s own price.
     */
    private fun priceSlashMoLabelFromPackage(revenuecatPackage: Package): String {
        val period = periodFromPackage(revenuecatPackage)
        val price = revenuecatPackage.product.price
        val perMonth = when (period) {
            // Annual micros are divided by twelve with integer division, e.g. 59_990_000 / 12 =
            // 4_999_166, which formatPrice then shows as 5.00 in a two-digit currency.
            CynotroProductPeriod.ANNUAL ->
                formatPrice(Price(price.formatted, price.amountMicros / 12L, price.currencyCode))
            // Monthly packages reuse the store's formatted string as is, so only they skip
            // formatPrice.
            CynotroProductPeriod.MONTHLY -> price.formatted
            // Four weeks are taken as one month.
            CynotroProductPeriod.WEEKLY ->
                formatPrice(Price(price.formatted, price.amountMicros * 4L, price.currencyCode))
        }
        return "$perMonth / mo"
    }

    private fun getTrialDaysFromPackage(
        revenuecatPackage: Package
    ): Int? {
        // Returns null unless the default option has a free phase priced at exactly zero micros.
        // The phase length is then converted to days, e.g. 1 WEEK gives 7 and 1 MONTH gives 30,
        // while other units such as YEAR give null.
        return revenuecatPackage.product
            .defaultOption
            ?.freePhase
            ?.takeIf { it.price.amountMicros == 0L }
            ?.let { phase ->
                val value = phase.billingPeriod.value
                val unit = phase.billingPeriod.unit
                if (value <= 0) {
                    null
                } else if (revenuecatPackage.product.price.currencyCode == INDIA_CURRENCY_CODE) {
                    null
                } else {
                    when (unit) {
                        Period.Unit.DAY -> value
                        Period.Unit.WEEK -> value * 7
                        Period.Unit.MONTH -> value * 30
                        else -> null
                    }
                }
            }
    }

    /**
     * The first monthly package in list order sets the reference, e.g. 9_990_000 × 12 =
     * 119_880_000 micros. With no monthly package the fallback is zero USD, which formats as a
     * zero amount.
     */
    private fun referencePriceForProducts(products: List<Package>): Price {
        val monthlyPrice = products
            .firstOrNull { periodFromPackage(it) == CynotroProductPeriod.MONTHLY }
            ?.product
            ?.price
            ?: Price("", 0L, "USD")
        return Price(monthlyPrice.formatted, monthlyPrice.amountMicros * 12L, monthlyPrice.currencyCode)
    }

    /**
     * Converts micros to whole units and formats them with the device's default locale but the
     * price's own currency. Decimals are capped at that currency's default fraction digits, e.g. 2
     * for USD and 0 for JPY.
     */
    private fun formatPrice(price: Price): String {
        val amount = price.amountMicros / 1_000_000.0
        val currency = Currency.getInstance(price.currencyCode)
        val format = NumberFormat.getCurrencyInstance().apply {
            this.currency = currency
            this.maximumFractionDigits = this.currency.defaultFractionDigits
        }
        val formattedAmount = format.format(amount)
        
        val currencySymbol = currency.symbol
        val separators = listOf("\u00A0", " ")
        var result = formattedAmount
        
        // If the store string shows the symbol followed by a non-breaking or plain space and the
        // local format lacks it, that space is inserted after every occurrence of the symbol.
        for (separator in separators) {
            if (price.formatted.contains("$currencySymbol$separator") && !result.contains("$currencySymbol$separator")) {
                result = result.replace(currencySymbol, "$currencySymbol$separator")
            }
        }
        
        return result
    }

    companion object {
        private const val INDIA_CURRENCY_CODE = "INR"
    }
}
