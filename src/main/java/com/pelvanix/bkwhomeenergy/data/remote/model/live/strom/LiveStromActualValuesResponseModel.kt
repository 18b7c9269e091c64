/*
 * Holds one snapshot of live electricity readings (battery level, battery, household, heat-pump
 * and grid power flows, solar production) with an optional timestamp, read from JSON by Moshi and
 * made Parcelable.
 */
package com.pelvanix.bkwhomeenergy.data.remote.model.live.strom

import app.data.remote.JsonParcelableModel
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize

/**
 * Moshi's generated adapter fails when any field except timestamp is missing or null in the JSON.
 */
@JsonClass(generateAdapter = true)
@Parcelize
/**
 * Model for the parsing, de- and serialization of api response data
 */
data class LiveStromActualValuesResponseModel(
    val batteryChargeLevel: Int,
    val chargingBatteryPower: Double,
    val consumptioHousholdPower: Double,
    val consumptionFromNetworkPower: Double,
    val consumptionHeatPumpPower: Double,
    val dischargingBatteryPower: Double,
    val feedInToNetworkPower: Double,
    val overallConsumptionPower: Double,
    val solarSystemProductionPower: Double,
    val timestamp: String?
) : JsonParcelableModel()
