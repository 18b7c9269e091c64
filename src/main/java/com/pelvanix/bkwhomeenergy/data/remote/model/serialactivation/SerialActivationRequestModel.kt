/*
 * Carries a serial number and user id as a JSON body through Moshi's generated adapter.
 */
package com.pelvanix.bkwhomeenergy.data.remote.model.serialactivation

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SerialActivationRequestModel(
    val serialNumber: String,
    val userId: String
)
