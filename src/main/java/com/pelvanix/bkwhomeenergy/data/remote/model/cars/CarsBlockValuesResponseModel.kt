/*
 * Holds a charging power, charging time and optional timestamp from JSON, and makes them
 * Parcelable. Both parcel methods use the order power, time, timestamp.
 */
package com.pelvanix.bkwhomeenergy.data.remote.model.cars

import android.os.Parcel
import android.os.Parcelable
import app.data.remote.JsonParcelableModel
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CarsBlockValuesResponseModel(
    val chargingPower: Double,
    val chargingTime: Double,
    val timestamp: String?,
): JsonParcelableModel() {

    // Missing values fall back to 0.0 and an empty timestamp
    constructor(chargingPower: Double? = null, chargingTime: Double? = null, timestamp: String? = null) :
            this(chargingPower ?: 0.0, chargingTime ?: 0.0, timestamp ?: "")

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(chargingPower)
        parcel.writeDouble(chargingTime)
        parcel.writeString(timestamp)
    }

    companion object CREATOR : Parcelable.Creator<CarsBlockValuesResponseModel> {
        override fun createFromParcel(parcel: Parcel): CarsBlockValuesResponseModel {
            // Double, Double and String? arguments match the primary constructor more closely than
            // the nullable one, so a null timestamp read back stays null instead of becoming
            // empty.
            return CarsBlockValuesResponseModel(
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readString())
        }

        override fun newArray(size: Int): Array<CarsBlockValuesResponseModel?> {
            return arrayOfNulls(size)
        }
    }
}
