/*
 * Checks the amount rules that QuotationUtils and CurrencyUtils apply to document lines and
 * totals. quotationSettings replaces the shared App.usersBusinessSettings before each calculation,
 * because the rules read their mode from there. The per-item and on-total functions are compared
 * with each other under each discount and tax setting. In every case, the functions that do not
 * match the chosen mode are expected to return zero.
 */
package com.seldavik.quotationpro

import com.seldavik.quotationpro.data.model.local.business.BusinessSettingsEntity
import com.seldavik.quotationpro.data.model.local.business.SettingsMap
import com.seldavik.quotationpro.data.model.local.product.ProductEntity
import com.seldavik.quotationpro.utils.CurrencyUtils
import com.seldavik.quotationpro.utils.QuotationUtils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Locale

/** The amount rules every document rests on: currency formatting, discount and tax per item or on total, round-off. */
@RunWith(RobolectricTestRunner::class)
class AmountRulesTest {

    /**
     * Overwrites the global settings each time, so every test must call it before using
     * QuotationUtils; any key that is not passed is simply absent from the map.
     */
    private fun quotationSettings(vararg pairs: Pair<String, String>) {
        App.usersBusinessSettings = SettingsMap(quotationSettingsMap = pairs.associate { (key, value) ->
            key to BusinessSettingsEntity(null, 1, "quotation", null, key, value, null, null, null)
        })
    }

    /**
     * The tax rate goes through the constructor, while quantity and the discount fields are set
     * afterwards on the built entity.
     */
    private fun product(price: Double, quantity: Double, discountType: String, discountPercentage: Float, discountAmount: Double, tax: Float) =
        ProductEntity(1, 1, null, null, "Item", null, null, tax, null, price, null, null, 0, null, null, null).apply {
            this.quantity = quantity
            this.discountType = discountType
            this.discountPercentage = discountPercentage
            this.discountAmount = discountAmount
        }

    @Test
    fun currencyAmountsShowTwoFractionDigitsAtMostWithHalfEvenRounding() {
        assertEquals("$1,234.5", CurrencyUtils.numberToCurrencyStringWithFraction(1234.5, true, Locale.US))
        assertEquals("1,234.5", CurrencyUtils.numberToCurrencyStringWithFraction(1234.5, false, Locale.US))
        // An Int input shows that any Number is accepted, and a whole amount prints with no
        // fraction digits.
        assertEquals("-$5", CurrencyUtils.numberToCurrencyStringWithFraction(-5, true, Locale.US))
        // 0.125 sits exactly halfway, and half-even rounding keeps the even digit 2, so the result
        // is 0.12, not 0.13.
        assertEquals("$0.12", CurrencyUtils.numberToCurrencyStringWithFraction(0.125, true, Locale.US))
        // A null amount prints as zero instead of failing.
        assertEquals("$0", CurrencyUtils.numberToCurrencyStringWithFraction(null, true, Locale.US))
    }

    @Test
    fun perItemDiscountAndTaxAreTakenLineByLine() {
        quotationSettings("discount_settings" to "per_item", "tax_settings" to "per_item")
        val lines = arrayListOf(
            product(100.0, 2.0, "percentage", 10f, 0.0, 18f),
            product(50.0, 1.0, "flat", 0f, 5.0, 5f)
        )
        // The first line is 100 × 2 = 200, and 10% of that is 20. The second line has a flat 5, so
        // the total discount is 20 + 5 = 25.
        assertEquals(25.0, QuotationUtils.discountPerItem(lines), 1e-9)
        // Tax is taken after each line's discount: 18% of 180 is 32.4, and 5% of 45 is 2.25.
        assertEquals(32.4 + 2.25, QuotationUtils.taxPerItem(lines), 1e-9)
        // With per-item settings, the on-total functions add nothing, even when given a rate or a
        // discount.
        assertEquals(0.0, QuotationUtils.taxOnTotal(1000.0), 1e-9)
        assertEquals(0.0, QuotationUtils.discountOnTotal(1000.0, "percentage", 10f, 0.0), 1e-9)
    }

    @Test
    fun onTotalDiscountAndTaxUseTheTotalAndTheSettingsRate() {
        quotationSettings("discount_settings" to "on_total", "tax_settings" to "on_total", "tax_rate_on_total" to "12.5")
        val lines = arrayListOf(product(100.0, 2.0, "percentage", 10f, 0.0, 18f))
        assertEquals(0.0, QuotationUtils.discountPerItem(lines), 1e-9)
        assertEquals(0.0, QuotationUtils.taxPerItem(lines), 1e-9)
        // 10% of the 200 total is 20. In the flat case on the next line, the amount 7 is returned
        // as it is.
        assertEquals(20.0, QuotationUtils.discountOnTotal(200.0, "percentage", 10f, 0.0), 1e-9)
        assertEquals(7.0, QuotationUtils.discountOnTotal(200.0, "flat", 0f, 7.0), 1e-9)
        // 12.5% of 200 is 25. The rate comes from tax_rate_on_total, and the item's own 18% is
        // ignored.
        assertEquals(25.0, QuotationUtils.taxOnTotal(200.0), 1e-9)
    }

    @Test
    fun perItemTaxWithADiscountOnTotalTaxesEachLineAfterItsShare() {
        quotationSettings("discount_settings" to "on_total", "tax_settings" to "per_item")
        val lines = arrayListOf(product(100.0, 2.0, "percentage", 10f, 0.0, 18f))
        // The expected 32.4 equals 18% of 180, that is, 200 less the line's own 10% discount.
        assertEquals(32.4, QuotationUtils.taxPerItem(lines), 1e-9)
    }

    @Test
    fun noDiscountOrTaxSettingsChargeNothingAndRoundOffFloors() {
        quotationSettings("discount_settings" to "no_discount", "tax_settings" to "no_tax")
        val lines = arrayListOf(product(100.0, 2.0, "percentage", 10f, 0.0, 18f))
        // Under no_discount and no_tax, all three amounts are zero.
        assertEquals(0.0, QuotationUtils.discountPerItem(lines) + QuotationUtils.taxPerItem(lines) + QuotationUtils.taxOnTotal(200.0), 1e-9)
        // Round-off floors the value, so 12.9 becomes 12, and a negative value moves away from
        // zero: −12.1 becomes −13.
        assertEquals(12.0, QuotationUtils.getRoundOffAmount(12.9), 1e-9)
        assertEquals(-13.0, QuotationUtils.getRoundOffAmount(-12.1), 1e-9)
    }
}
