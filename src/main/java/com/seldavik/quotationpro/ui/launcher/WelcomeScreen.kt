/*
 * Holds the route strings for the onboarding and environment screens.
 */
package com.seldavik.quotationpro.ui.launcher

enum class WelcomeScreen(var route: String) {
    ONBOARDING_SCREEN("onBoarding_screen"),
    ENVIRONMENT_SCREEN("environment_screen")
}
