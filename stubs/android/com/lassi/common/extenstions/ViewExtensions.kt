// Plain stand-in for the Lassi media picker's View.show() extension (Lassi is not served).
package com.lassi.common.extenstions

import android.view.View

fun View.show() {
    visibility = View.VISIBLE
}
