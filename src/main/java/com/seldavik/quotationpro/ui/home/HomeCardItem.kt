/*
 * Holds one home card's text, icon and option. The adapter shows the card only when both boolean
 * flags are true.
 */
package com.seldavik.quotationpro.ui.home

import androidx.annotation.DrawableRes

data class HomeCardItem(
    val id: Long,
    val title: String,
    val subTitle: String,
    @DrawableRes
    val drawable: Int,
    val optionTitle: HomeScreenOptions,
    val isFeatureEnabled: Boolean,
    val canAccessFeature: Boolean
)
