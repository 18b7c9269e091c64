/*
 * Holds one entry's serial number, capability flags and heat pump type, built from JSON by Moshi
 * and passed between Android components as a Parcel. writeToParcel flattens the fields in
 * declaration order, and CREATOR rebuilds the object by reading them back in exactly that order.
 * Both methods must therefore change together.
 */
package com.pelvanix.bkwhomeenergy.data.remote.model

import android.os.Parcel
import android.os.Parcelable
import app.data.remote.JsonParcelableModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SolarLogsResponseItem(
    @Json(name = "serialNumber")
    val serialNumber: String,

    @Json(name = "hasSolarPowerSystem")
    val hasSolarPowerSystem: Boolean,

    @Json(name = "hasBattery")
    val hasBattery: Boolean,

    @Json(name = "hasChargerStation")
    val hasChargerStation: Boolean,

    @Json(name = "hasHeatpumpMeasurement")
    val hasHeatpumpMeasurement: Boolean,

    @Json(name = "heatPumpType")
    val heatPumpType: String,
) : JsonParcelableModel() {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(serialNumber)
        // Each Boolean is written as the int 1 or 0, and createFromParcel treats any nonzero int
        // as true.
        parcel.writeInt(if (hasSolarPowerSystem) 1 else 0)
        parcel.writeInt(if (hasBattery) 1 else 0)
        parcel.writeInt(if (hasChargerStation) 1 else 0)
        parcel.writeInt(if (hasHeatpumpMeasurement) 1 else 0)
        parcel.writeString(heatPumpType)
    }

    companion object CREATOR : Parcelable.Creator<SolarLogsResponseItem> {
        override fun createFromParcel(parcel: Parcel): SolarLogsResponseItem {
            // The !! calls throw if a stored string was null, which writeToParcel never writes for
            // these non-null fields.
            return SolarLogsResponseItem(
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<SolarLogsResponseItem?> {
            return arrayOfNulls(size)
        }
    }
}
