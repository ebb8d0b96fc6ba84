package com.seldavik.quotationpro.utils

import android.util.Log

import com.seldavik.quotationpro.utils.extension.getDefaultLocale

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.text.ParseException
import java.util.Currency
import java.util.Locale

import kotlin.math.pow

/**
 * Utility class for currency and number formatting and conversion.
 * Provides functions to convert between currency strings, longs, and numbers using locale-aware formatting.
 */
object CurrencyUtils {

    /**
     * Returns the number of default fraction digits for the current locale's currency.
     *
     * @return The number of fraction digits for the default currency.
     */
    private fun getFractionDigits(): Int {
        // Uses getAppLocale(), the same locale used for display; a locale without a country
        // falls back to US, as the formatters do.
        return try {
            Currency.getInstance(getAppLocale()).defaultFractionDigits
        } catch (e: Exception) {
            Currency.getInstance(Locale.US).defaultFractionDigits
        }
    }

    /**
     * Converts a long value in minor currency units to a formatted currency string.
     *
     * @param amount The long value to convert.
     * @param bCurrencySign Whether to include the currency sign.
     * @return The formatted currency string.
     */
    @JvmOverloads
    fun longToCurrencyString(amount: Long, bCurrencySign: Boolean = true): String {
        val fractionDigits = getFractionDigits()
        // A currency with 0 fraction digits keeps divisor 1, so the long is already in major
        // units.
        val divisor = if (fractionDigits > 0) 10.0.pow(fractionDigits).toInt() else 1
        // Scale equals the currency's fraction digits, so 12345 with 2 digits gives 123.45;
        // HALF_UP only matters when the scale would drop digits, which it never does here.
        val bd = BigDecimal(amount).divide(BigDecimal(divisor), fractionDigits, RoundingMode.HALF_UP)
        return numberToCurrencyString(bd, bCurrencySign)
    }

    /**
     * Converts a Number to a currency string using the current app locale.
     *
     * @param _damount The number to format.
     * @param bCurrencySign Whether to include the currency sign.
     * @return The formatted currency string.
     */
    @JvmOverloads
    fun numberToCurrencyString(_damount: Number?, bCurrencySign: Boolean = true): String {
        var dAmount = _damount ?: 0
        val formatter = (try {
            NumberFormat.getCurrencyInstance(getAppLocale() )
        } catch (e: Exception) {
            // country problem can be detected here !
            NumberFormat.getCurrencyInstance(Locale.US)
        }) as DecimalFormat
        if (dAmount.toDouble() < 0.0) {
            // Accounting-style patterns wrap negatives in parentheses; swapping "(" for "-" and
            // dropping ")" gives "-$5.00" instead of "($5.00)".
            if (formatter.negativePrefix.contains("(")) formatter.negativePrefix = formatter.negativePrefix.replace("(", "-")
            if (formatter.negativeSuffix.contains(")")) formatter.negativeSuffix = formatter.negativeSuffix.replace(")", "")
        }
        // Without the sign, every affix is cleared and negatives use a plain leading "-", so the
        // output is a bare grouped number.
        if (!bCurrencySign) {
            formatter.positivePrefix = ""
            formatter.positiveSuffix = ""
            formatter.negativePrefix = "-"
            formatter.negativeSuffix = ""
        }
        val str = formatter.format(dAmount.toDouble())
        // Removing non-breaking spaces drops locale spacing such as between digits and symbol or
        // grouping spaces, so "1 234,50 €" becomes "1234,50€".
        return str.replace("\u00A0", "")
    }

    /**
     * Converts a currency string to a long value.
     *
     * @param amount The currency string to convert.
     * @param defaultValue The default value to return if parsing fails.
     * @return The long value represented by the currency string.
     */
    fun currencyStringToLong(amount: String?, defaultValue: Long): Long {
        // Parsing uses the app locale, so the string must be in app-locale currency format
        // or defaultValue is returned.
        val ret = currencyStringToNumber(amount, defaultValue, getAppLocale())
        val fractionDigits = getFractionDigits()
        val multiplier = if (fractionDigits > 0) 10.0.pow(fractionDigits).toInt() else 1
        // Going through ret.toString() avoids binary double noise; 123.45 times 100 gives 12345
        // exactly, while a double like 0.1 would not widen into a long tail.
        val bd = BigDecimal(ret.toString()).multiply(BigDecimal(multiplier))
        // toLong() truncates any remaining fraction and wraps silently if the value exceeds the
        // Long range.
        return bd.toLong()
    }

    @JvmOverloads
    fun numberToCurrencyStringWithFraction(_damount: Number?, bCurrencySign: Boolean = true) : String {
        var dAmount = _damount ?: 0
        val formatter = (try {
            NumberFormat.getCurrencyInstance(getAppLocale())
        } catch (e: Exception) {
            // country problem can be detected here !
            NumberFormat.getCurrencyInstance(Locale.US)
        }) as DecimalFormat
        if (dAmount.toDouble() < 0) {
            if (formatter.negativePrefix.contains("(")) formatter.negativePrefix = formatter.negativePrefix.replace("(", "-")
            if (formatter.negativeSuffix.contains(")")) formatter.negativeSuffix = formatter.negativeSuffix.replace(")", "")
        }
        if (!bCurrencySign) {
            formatter.positivePrefix = ""
            formatter.positiveSuffix = ""
            formatter.negativePrefix = "-"
            formatter.negativeSuffix = ""
        }
        // Shows up to two fraction digits and hides trailing zeros, so 5.0 prints as "5" and 5.5
        // as "5.5".
        formatter.minimumFractionDigits = 0
        formatter.maximumFractionDigits = 2
        // The rounding mode is set after the fraction limits and before format, so it decides how
        // the third digit is dropped.
        formatter.roundingMode = Constants.APP_ROUNDING_MODE
       var str = formatter.format(dAmount.toDouble())
        str = str.replace("\u00A0", "")
        return str
    }
    @JvmOverloads
    fun numberToCurrencyStringWithFraction(_damount: Number?, bCurrencySign: Boolean = true, locale: Locale?) : String {
        var dAmount = _damount ?: 0
        // use the given locale, otherwise the app locale
        val formatter = if (locale != null) {
            (try {
                NumberFormat.getCurrencyInstance(locale)
            } catch (e: Exception) {
                NumberFormat.getCurrencyInstance(Locale.US)
            }) as DecimalFormat
        } else {
            (try {
                NumberFormat.getCurrencyInstance(getAppLocale())
            } catch (e: Exception) {
                NumberFormat.getCurrencyInstance(Locale.US)
            }) as DecimalFormat
        }
        if (dAmount.toDouble() < 0) {
            if (formatter.negativePrefix.contains("(")) formatter.negativePrefix = formatter.negativePrefix.replace("(", "-")
            if (formatter.negativeSuffix.contains(")")) formatter.negativeSuffix = formatter.negativeSuffix.replace(")", "")
        }
        if (!bCurrencySign) {
            formatter.positivePrefix = ""
            formatter.positiveSuffix = ""
            formatter.negativePrefix = "-"
            formatter.negativeSuffix = ""
        }
        formatter.minimumFractionDigits = 0
        formatter.maximumFractionDigits = 2
        formatter.roundingMode = Constants.APP_ROUNDING_MODE
        var str = formatter.format(dAmount.toDouble())
        str = str.replace("\u00A0", "")
        return str
    }
    @JvmOverloads
    fun currencyStringToNumber(amount: String?, defaultValue: Number, locale: Locale = Locale.getDefault()): Number {
        if (amount == null) return defaultValue
        if( amount.isEmpty()) return defaultValue
        val format: NumberFormat = NumberFormat.getCurrencyInstance(locale )
        var s: String = amount
        try {
            val formatter: DecimalFormat = format as DecimalFormat
            val symbols: DecimalFormatSymbols = formatter.decimalFormatSymbols
            try {
                if (formatter.negativePrefix.isNotEmpty()) {
                    // Affixes are stripped in order negative prefix, negative suffix, positive
                    // prefix, positive suffix; the negative prefix becomes "-" so the sign
                    // survives the later symbol removal.
                    s = s.replace(formatter.negativePrefix, "-").trim { it <= ' ' }
                }
                if (formatter.negativeSuffix.isNotEmpty()) {
                    s = s.replace(formatter.negativeSuffix, "").trim { it <= ' ' }
                }
                if (formatter.positivePrefix.isNotEmpty()) {
                    s = s.replace(formatter.positivePrefix, "").trim { it <= ' ' }
                }
                if (formatter.positiveSuffix.isNotEmpty()) {
                    s = s.replace(formatter.positiveSuffix, "").trim { it <= ' ' }
                }
                // With affixes reset, the same formatter now parses a bare number with an optional
                // leading "-".
                formatter.positivePrefix = ""
                formatter.positiveSuffix = ""
                formatter.negativePrefix = "-"
                formatter.negativeSuffix = ""
                // Locales that group with a non-breaking space would fail on user-typed ordinary
                // spaces, so those are converted back before parsing.
                if (symbols.groupingSeparator == '\u00A0') {
                    s = s.replace(" ", "\u00A0")
                }
                // NumberFormat.parse stops at the first unparseable character, so trailing junk is
                // ignored rather than rejected.
                return format.parse(s)
            } catch (e: ParseException) {
                Log.d("Failed to parse currency: " + s, e.toString())
            }
        } catch (e: ParseException) {
            Log.d("Failed to parse currency: " + s, e.toString())
        }
        return defaultValue
    }
    // Creates a Format string such as "#,###.##"
    fun preferredCurrencyFormat(): String {
        val nf = NumberFormat.getCurrencyInstance(Locale.getDefault())
        val result= StringBuilder()
        if (nf is DecimalFormat) {
            val df = nf
            val nDigits = df.maximumFractionDigits
            val nGroup = df.groupingSize
            val dfs = df.decimalFormatSymbols
            result.append("#")
            result.append(dfs.groupingSeparator)
            for (i in 0 until nGroup) {
                result.append("#")
            }
            result.append(dfs.decimalSeparator)
            for (i in 0 until nDigits) {
                result.append("#")
            }
        }
        return result.toString()
    }
    fun stringToNumber(value: String?, defaultValue: Number): Number {
        if (value == null) return defaultValue
        if( value.isEmpty()) return defaultValue
        val nf = NumberFormat.getInstance(Locale.getDefault())
        var strValue = value
        try {
            // Removing ordinary spaces lets "1 234" parse where space is typed for grouping;
            // non-breaking spaces are left as they are.
            strValue = strValue.replace(" ", "")
            return nf.parse(strValue)
        } catch (e: ParseException) {
            Log.d("Failed to parse number: $strValue", e.toString())
        }
        return defaultValue
    }
    @JvmOverloads
    fun numberToCurrencyStringByLocale(_damount: Number?, locale: Locale?= Locale.getDefault()): String {
        val dAmount = _damount ?: 0
        val formatter = (try {
            NumberFormat.getCurrencyInstance(locale)
        } catch (e: Exception) {
            // country problem can be detected here !
            Log.i("FMEOG", "country "+ locale?.country)
            NumberFormat.getCurrencyInstance(Locale.US)
        }) as DecimalFormat
        if (dAmount.toDouble() < 0) {
            if (formatter.negativePrefix.contains("(")) formatter.negativePrefix = formatter.negativePrefix.replace("(", "-")
            if (formatter.negativeSuffix.contains(")")) formatter.negativeSuffix = formatter.negativeSuffix.replace(")", "")
        }
        var str = formatter.format(dAmount.toDouble())
        str = str.replace("\u00A0", "")

        return str
    }
    fun getStringFromString(enUS_FormattedString: String?): String {
        // Locale.US gives language plus country, so the currency formatter is US-dollar formatted.
        val locale = Locale.US
        val number = currencyStringToNumber(enUS_FormattedString, 0, locale )
        return numberToCurrencyString(number, false)
    }
    fun stringToString(value: String?): String {
        return numberToCurrencyString(currencyStringToNumber(value, 0))
    }
    fun preferredNumberFormat(nFractional: Int): String {
        val nf = NumberFormat.getInstance(Locale.getDefault())
        val result= StringBuilder()
        if (nf is DecimalFormat) {
            val df = nf
            val nGroup = df.groupingSize
            val dfs = df.decimalFormatSymbols
            result.append("#")
            result.append(dfs.groupingSeparator)
            for (i in 0 until nGroup) {
                result.append("#")
            }
            if (nFractional > 0) {
                result.append(dfs.decimalSeparator)
                for (i in 0 until nFractional) {
                    result.append("#")
                }
            }

        }
        return result.toString()
    }
    fun numberToString(d: Number?): String {
        if (d == null) return "0"
        val format = NumberFormat.getInstance(Locale.getDefault())
        return format.format(d).replace("\u00A0", " ")
    }

    fun currencySign(): String {
        val numberFormatter = (try {
            NumberFormat.getCurrencyInstance(getAppLocale())
        } catch (e: Exception) {
            // country problem can be detected here !
            NumberFormat.getCurrencyInstance(Locale.US)
        }) as DecimalFormat
        val formatSymbols = numberFormatter.decimalFormatSymbols
        return formatSymbols.currencySymbol
    }

//region round and check zero

fun roundCurrency(unroundedNum: String): String {
    // Uses the JVM default locale with no argument, independent of getAppLocale().
    val numberFormatter = NumberFormat.getCurrencyInstance() as DecimalFormat
    val prefix = numberFormatter.currency.symbol
    var unroundedNum:String = unroundedNum.replace(prefix, "")
    // Grouping separators are dropped first so only the decimal separator is left to interpret.
    unroundedNum = unroundedNum.replace(numberFormatter.decimalFormatSymbols.groupingSeparator.toString(), "")
    unroundedNum = unroundedNum.replace("\u00A0", "") // Utf-8 replace για το κενό
    unroundedNum = unroundedNum.trim { it <= ' ' }
    // A lone minus sign is returned unchanged, so partial input like "-" survives while typing.
    if (unroundedNum == "-")
        return unroundedNum
    val decimalSeparator = numberFormatter.decimalFormatSymbols.decimalSeparator
    val firstSeparatorIndex = unroundedNum.indexOf(decimalSeparator)
    // keep only the first decimal separator
    while (unroundedNum.lastIndexOf(decimalSeparator) != firstSeparatorIndex) {
        val lastSeparatorIndex = unroundedNum.lastIndexOf(decimalSeparator)
        unroundedNum = StringBuilder(unroundedNum).deleteCharAt(lastSeparatorIndex).toString()
    }
    // A lone separator or empty text returns "", which checkZero cannot turn into a BigDecimal.
    if (unroundedNum == decimalSeparator.toString()) return ""
    if (unroundedNum == "") return unroundedNum
    // BigDecimal accepts only "." as the decimal point, so the locale separator is normalized
    // before construction.
    var normalizeString = unroundedNum.replace(numberFormatter.decimalFormatSymbols.decimalSeparator.toString(), ".")
    numberFormatter.negativePrefix= "-"
    numberFormatter.negativeSuffix= ""
    normalizeString = normalizeString.trim { it <= ' ' }
    // Rounds to the currency's fraction digits, e.g. 2.345 becomes 2.35 with HALF_UP.
    val result = BigDecimal(normalizeString).setScale(getFractionDigits(), BigDecimal.ROUND_HALF_UP)
    // Formatting through a double again adds the symbol and grouping, which the following lines
    // strip off.
    val str = numberFormatter.format(result.toDouble())
    val prefix2 = numberFormatter.currency.symbol
    normalizeString = str.replace(prefix2, "")
    normalizeString = normalizeString.replace(numberFormatter.decimalFormatSymbols.groupingSeparator.toString(), "")
    normalizeString = normalizeString.replace("\u00A0", "") // Utf-8 replace για το κενό
    normalizeString = normalizeString.trim { it <= ' ' }
    return normalizeString
}

    fun checkZero(n: String): Boolean {
        val newN = roundCurrency(n)
        // roundCurrency output uses the default-locale decimal separator, which is turned into "."
        // for BigDecimal; empty text or a lone "-" counts as zero.
        val separator = (NumberFormat.getCurrencyInstance() as DecimalFormat).decimalFormatSymbols.decimalSeparator
        val num = newN.replace(separator, '.').toBigDecimalOrNull() ?: BigDecimal.ZERO
        return num.compareTo(BigDecimal.ZERO)==0
    }
//endregion
fun getAppLocale(): Locale {
    // A non-empty cached "appLocaleCode" is read as a BCP 47 tag; otherwise the default from
    // getDefaultLocale() is used.
    if(InMemoryCache.contains("appLocaleCode")){
        var code = InMemoryCache.getFromMemory("appLocaleCode")
        if(code!=null && code.isNotEmpty() ){
            return Locale.forLanguageTag(code)
        }
    }
    return getDefaultLocale()
}
}
