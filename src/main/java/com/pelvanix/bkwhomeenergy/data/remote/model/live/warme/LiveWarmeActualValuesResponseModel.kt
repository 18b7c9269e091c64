/*
 * Holds one snapshot of live heating readings (four temperatures and four operating or load
 * statuses) with an optional timestamp.
 */
package com.pelvanix.bkwhomeenergy.data.remote.model.live.warme

import app.data.remote.JsonParcelableModel
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize

/**
 * Statuses stay raw strings, and a missing or null value for any field except timestamp makes the
 * generated adapter fail.
 */
@JsonClass(generateAdapter = true)
@Parcelize
/**
 * Model for the parsing, de- and serialization of api response data
 */
data class LiveWarmeActualValuesResponseModel(
    val bufferTankTemperature: Double,
    val heatPumpOperatingStatus: String,
    val heatingOperatingStatus: String,
    val hotWaterTemperature: Double,
    val loadStatusBufferTank: String,
    val loadStatusHotWater: String,
    val outsideTemperature: Double,
    val roomTemperature: Double,
    val timestamp: String?
) : JsonParcelableModel()
