/*
 * Carries a charging station's status strings, one Double value and an optional timestamp, parsed
 * from JSON by Moshi and passed through Android Parcels. writeToParcel and
 * CREATOR.createFromParcel share one fixed order: a string, the Double, three strings, then the
 * timestamp.
 */
package com.pelvanix.bkwhomeenergy.data.remote.model.cars

import android.os.Parcel
import android.os.Parcelable
import app.data.remote.JsonParcelableModel
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CarsActualValuesResponseModel(
    val activeChargeStatus: String,

    val chargingStation: Double,

    val combiChargeStatus: String,

    val pluggedInStatus: String,

    val quickChargeStatus: String,

    val timestamp: String?,
) : JsonParcelableModel() {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(activeChargeStatus)
        parcel.writeDouble(chargingStation)
        parcel.writeString(combiChargeStatus)
        parcel.writeString(pluggedInStatus)
        parcel.writeString(quickChargeStatus)
        // writeString accepts null here, and the matching read below skips !!, so a null timestamp
        // survives the round trip.
        parcel.writeString(timestamp)
    }

    companion object CREATOR : Parcelable.Creator<CarsActualValuesResponseModel> {
        override fun createFromParcel(parcel: Parcel): CarsActualValuesResponseModel {
            return CarsActualValuesResponseModel(
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString())

        }

        override fun newArray(size: Int): Array<CarsActualValuesResponseModel?> {
            return arrayOfNulls(size)
        }
    }
}
