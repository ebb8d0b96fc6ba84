/*
 * Carries a notification's details in nullable fields, so any of them may be absent.
 */
package com.seldavik.quotationpro.data.model.remote.notification

data class NotificationPayload (
    val type: String?,
    val resultCode: Int?,
    val userImage: String?,
    val requestId: Long?,

    val userName: String?,
    val title: String?,
    val message: String?,
    val actionUrl: String?,
    val coverImage: String?
) {

}
