package com.seldavik.quotationpro.utils

import com.seldavik.quotationpro.App

class LocaleUtil {
    companion object {
        /**
         * The text for [App.currentLocale], looked up in [App.localizedStringMap] under
         * "<locale>_<text>"; the text itself when the map does not hold it.
         */
        @JvmStatic
        fun translate(translateText: String): String =
            App.localizedStringMap["${App.currentLocale}_$translateText"] ?: translateText

        /**
         * JvmName keeps this extension's JVM signature, translate(String), from clashing with the
         * function above.
         */
        @JvmName("translateString")
        fun String.translate(): String = translate(this)
    }
}
