/*
 * Pairs a date string with a LoadType to describe one request.
 */
package com.pelvanix.bkwhomeenergy.data.remote.model

import app.base.LoadType

data class BkwRequestModel(
    val date: String,
    val requestType: LoadType,
)
