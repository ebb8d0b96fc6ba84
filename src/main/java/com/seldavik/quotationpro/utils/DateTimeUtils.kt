/*
 * Converts between server date strings, Date objects and epoch milliseconds. All parsing goes
 * through formatDate(String?, String?), and all formatting ends in formatWithPattern(Date,
 * String?). The string-to-string overload chains the two and turns a parse failure into an empty
 * string, while the extensions only forward to the members. Each call builds its own
 * SimpleDateFormat.
 */
package com.seldavik.quotationpro.utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Dates travel to and from the server as "yyyy-MM-dd HH:mm:ss" (follow-up dates as "yyyy-MM-dd")
 * and are shown as "dd-MM-yyyy" unless a pattern is given.
 */
object DateTimeUtils {

    private const val SERVER_PATTERN = "yyyy-MM-dd HH:mm:ss"
    private const val SERVER_DATE_PATTERN = "yyyy-MM-dd"
    private const val DISPLAY_PATTERN = "dd-MM-yyyy"

    /**
     * Parses [dateStr] with [pattern], or without one as a server date with or without its time.
     * Throws ParseException when the text (or null) cannot be read.
     */
    fun formatDate(dateStr: String?, pattern: String? = null): Date {
        // With no pattern, a string carrying a time matches the first server pattern, while a
        // date-only string fails it and is read by the second.
        val patterns = if (pattern != null) listOf(pattern) else listOf(SERVER_PATTERN, SERVER_DATE_PATTERN)
        for (p in patterns) {
            try {
                return SimpleDateFormat(p, Locale.getDefault()).parse(dateStr ?: "")!!
            } catch (e: ParseException) {
                // Earlier failures fall through to the next pattern, and only the last pattern's
                // ParseException reaches the caller, so with the default patterns null (read as
                // empty text) throws.
                if (p == patterns.last()) throw e
            }
        }
        throw ParseException("Unparseable date: \"$dateStr\"", 0)
    }

    /** Epoch milliseconds as a server date string. */
    fun formatDate(time: Long): String = formatWithPattern(time, SERVER_PATTERN)

    @JvmName("formatTimeStamp")
    fun Long.formatDate(): String = formatDate(this)

    fun String.formatDate(): Date = formatDate(this, null)

    /** A null [pattern] gives the display pattern; the server patterns are written with ASCII digits. */
    fun formatWithPattern(date: Date, pattern: String? = DISPLAY_PATTERN): String =
        SimpleDateFormat(pattern ?: DISPLAY_PATTERN, if (pattern == SERVER_PATTERN || pattern == SERVER_DATE_PATTERN) Locale.ROOT else Locale.getDefault()).format(date)

    fun formatWithPattern(time: Long, pattern: String = DISPLAY_PATTERN): String =
        formatWithPattern(Date(time), pattern)

    /** A server date string in [pattern]; null or unreadable text gives an empty string. */
    fun formatWithPattern(dateStr: String?, pattern: String = DISPLAY_PATTERN): String =
        try {
            formatWithPattern(formatDate(dateStr), pattern)
        } catch (e: ParseException) {
            ""
        }

    @JvmName("formatDateString")
    fun String.formatWithPattern(pattern: String = DISPLAY_PATTERN): String = formatWithPattern(this, pattern)

    @JvmName("formatTimeStampWithPattern")
    fun Long.formatWithPattern(pattern: String = DISPLAY_PATTERN): String = formatWithPattern(this, pattern)
}
