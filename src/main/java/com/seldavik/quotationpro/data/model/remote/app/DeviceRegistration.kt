/*
 * Holds one device registration record as Gson maps it from JSON: a user id and type, the device's
 * push token, platform, app and push settings, status and timestamps. Every field carries @Expose,
 * so all are kept even when Gson skips unannotated fields.
 */
package com.seldavik.quotationpro.data.model.remote.app

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Gson fills fields without calling this constructor, so a missing id or userId arrives as 0. The
 * Any? fields take whatever JSON type arrives, and numbers become Double.
 */
data class DeviceRegistration(
    @Expose
    @SerializedName("id")
    val id: Int,
    @Expose
    @SerializedName("userId")
    val userId: Int,
    @Expose
    @SerializedName("userType")
    val userType: String?,
    @Expose
    @SerializedName("uuid")
    val uuid: String?,
    @Expose
    @SerializedName("token")
    val token: String?,
    @Expose
    @SerializedName("platformType")
    val platformType: String?,
    @Expose
    @SerializedName("appName")
    val appName: String?,
    @Expose
    @SerializedName("appVersion")
    val appVersion: Any?,
    @Expose
    @SerializedName("name")
    val name: Any?,
    @Expose
    @SerializedName("model")
    val model: String?,
    @Expose
    @SerializedName("osVersion")
    val osVersion: Any?,
    @Expose
    @SerializedName("pushBadge")
    val pushBadge: Any?,
    @Expose
    @SerializedName("pushAlert")
    val pushAlert: Any?,
    @Expose
    @SerializedName("pushSound")
    val pushSound: Any?,
    @Expose
    @SerializedName("environment")
    val environment: String?,
    @Expose
    @SerializedName("status")
    val status: String?,
    @Expose
    @SerializedName("createdAt")
    val createdAt: String?,
    @Expose
    @SerializedName("updatedAt")
    val updatedAt: String?
)
