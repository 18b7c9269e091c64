/*
 * Maps an error body's statusCode and error JSON fields to code and message.
 */
package com.pelvanix.bkwhomeenergy.data.remote.model

import com.squareup.moshi.Json

data class ApiError(

    @Json(name = "statusCode")
    val code: Int?,

    @Json(name = "error")
    val message: String
)
