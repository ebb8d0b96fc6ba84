/*
 * Declares the Retrofit endpoints for subscriptions across three payment routes: Stripe, Razorpay
 * and Google. Plan sync and the active-subscription lookup sit under the subscription path, and
 * each provider has its own path prefix, matching the companion constants. Stripe has a
 * payment-intent call for a plan id and a customer-portal link, Razorpay has generate and validate
 * calls, and Google has a validate call. Every call suspends and returns a BaseResponse wrapper.
 */
package com.seldavik.quotationpro.data.remote.subscription

import com.seldavik.quotationpro.data.model.remote.BaseResponse
import com.seldavik.quotationpro.data.model.remote.subscription.ActiveSubscriptionDetailResult
import com.seldavik.quotationpro.data.model.remote.subscription.GenerateRazorpaySubscriptionId
import com.seldavik.quotationpro.data.model.remote.subscription.GenerateStripePaymentIntent
import com.seldavik.quotationpro.data.model.remote.subscription.GetCancelStripeSubscriptionLinkResult
import com.seldavik.quotationpro.data.model.remote.subscription.SyncSubscriptionResponse
import com.seldavik.quotationpro.data.model.remote.subscription.ValidateGoogleSubscriptionPayment
import com.seldavik.quotationpro.data.model.remote.subscription.ValidateRazorpayPayment

import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface SubscriptionService {
    companion object {
        const val STRIPE_SUBSCRIPTION = "stripe-subscription"
        const val RAZORPAY_SUBSCRIPTION = "razorpay-subscription"
        const val GOOGLE_SUBSCRIPTION = "google-subscription"
        const val SUBSCRIPTION = "subscription"
    }

    @GET("subscription/sync")
    suspend fun syncSubscriptionPlan(@Query("lastTimestamp") timestamp: Long): BaseResponse<SyncSubscriptionResponse>

    /**
     * Takes no parameters, so the request carries only the path.
     */
    @GET("subscription/active-subscription")
    suspend fun activeSubscriptionDetail(): BaseResponse<ActiveSubscriptionDetailResult>

    /**
     * The plan id is an Int here and is sent as the single form field planId.
     */
    @POST("stripe-subscription/generate-payment-intent")
    @FormUrlEncoded
    suspend fun generateStripePaymentIntent(@Field("planId") planId: Int): BaseResponse<GenerateStripePaymentIntent>

    /**
     * The endpoint is the Stripe customer portal, whatever the method name suggests.
     */
    @GET("stripe-subscription/customer-portal")
    suspend fun getCancelStripeSubscriptionLink(): BaseResponse<GetCancelStripeSubscriptionLinkResult>

    /**
     * Both Razorpay calls post only what the caller puts in the map, and nothing in this interface
     * fixes the field names.
     */
    @POST("razorpay-subscription/generate-razorpay-subscription-id")
    @FormUrlEncoded
    suspend fun generateRazorpaySubscriptionId(@FieldMap options: Map<String, String>): BaseResponse<GenerateRazorpaySubscriptionId>

    @POST("razorpay-subscription/validate-razorpay")
    @FormUrlEncoded
    suspend fun validateRazorpayPayment(@FieldMap options: Map<String, String>): BaseResponse<ValidateRazorpayPayment>

    @POST("google-subscription/validate")
    @FormUrlEncoded
    suspend fun validateGoogleSubscription(@FieldMap options: Map<String, String>): BaseResponse<ValidateGoogleSubscriptionPayment>
}
