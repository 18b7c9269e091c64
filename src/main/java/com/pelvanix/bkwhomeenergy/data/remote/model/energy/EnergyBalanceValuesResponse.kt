/*
 * A data record of eleven nullable numbers and a day string that Moshi builds from JSON and
 * Android can pass between components as a Parcel. writeToParcel flattens an instance, and CREATOR
 * rebuilds it by reading the same slots back in the same order. Both sides walk the fields in
 * constructor order, so that sequence is a fixed contract.
 */
package com.pelvanix.bkwhomeenergy.data.remote.model.energy

import android.os.Parcel
import android.os.Parcelable
import app.data.remote.JsonParcelableModel
import com.squareup.moshi.JsonClass

/**
 * The generated adapter falls back to the constructor defaults only for keys absent from the JSON,
 * so an explicit JSON null still yields a null field here.
 */
@JsonClass(generateAdapter = true)
data class EnergyBalanceValuesResponse(

    val batteryCharging: Double? = 0.0,

    val batteryDischarging: Double? = 0.0,

    val chargingStation: Double? = 0.0,

    val consumptionFromNetwork: Double? = 0.0,

    val consumptionHeatPump: Double? = 0.0,

    val consumptionHousehold: Double? = 0.0,

    val day: String? = "",

    val directConsumption: Double? = 0.0,

    val feedInToNetwork: Double? = 0.0,

    val overallConsumption: Double? = 0.0,

    val solarLogSerialNumber: Int? = 0,

    val solarPowerSystemProduction: Double? = 0.0,

    ) : JsonParcelableModel() {
    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<EnergyBalanceValuesResponse> = object : Parcelable.Creator<EnergyBalanceValuesResponse> {
            // Each nullable value is preceded by a presence flag (1 = present, 0 = null)
            override fun createFromParcel(parcel: Parcel) = EnergyBalanceValuesResponse(
                if (parcel.readInt() != 0) parcel.readDouble() else null,
                if (parcel.readInt() != 0) parcel.readDouble() else null,
                if (parcel.readInt() != 0) parcel.readDouble() else null,
                if (parcel.readInt() != 0) parcel.readDouble() else null,
                if (parcel.readInt() != 0) parcel.readDouble() else null,
                if (parcel.readInt() != 0) parcel.readDouble() else null,
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readDouble() else null,
                if (parcel.readInt() != 0) parcel.readDouble() else null,
                if (parcel.readInt() != 0) parcel.readDouble() else null,
                if (parcel.readInt() != 0) parcel.readInt() else null,
                if (parcel.readInt() != 0) parcel.readDouble() else null,
            )

            // Arrays start filled with nulls, which is why the element type is nullable.
            override fun newArray(size: Int): Array<EnergyBalanceValuesResponse?> = arrayOfNulls(size)
        }
    }

    /**
     * Every write here must mirror the matching read in createFromParcel, in both position and
     * type. For example, a null batteryCharging writes only a 0 flag, so the reader skips its
     * readDouble. A new field must be added at the same position on both sides, or every later
     * value is read from the wrong bytes.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (batteryCharging != null) {
            parcel.writeInt(1)
            parcel.writeDouble(batteryCharging)
        } else {
            parcel.writeInt(0)
        }
        if (batteryDischarging != null) {
            parcel.writeInt(1)
            parcel.writeDouble(batteryDischarging)
        } else {
            parcel.writeInt(0)
        }
        if (chargingStation != null) {
            parcel.writeInt(1)
            parcel.writeDouble(chargingStation)
        } else {
            parcel.writeInt(0)
        }
        if (consumptionFromNetwork != null) {
            parcel.writeInt(1)
            parcel.writeDouble(consumptionFromNetwork)
        } else {
            parcel.writeInt(0)
        }
        if (consumptionHeatPump != null) {
            parcel.writeInt(1)
            parcel.writeDouble(consumptionHeatPump)
        } else {
            parcel.writeInt(0)
        }
        if (consumptionHousehold != null) {
            parcel.writeInt(1)
            parcel.writeDouble(consumptionHousehold)
        } else {
            parcel.writeInt(0)
        }
        // writeString records null on its own and readString returns it, so day needs no presence
        // flag.
        parcel.writeString(day)
        if (directConsumption != null) {
            parcel.writeInt(1)
            parcel.writeDouble(directConsumption)
        } else {
            parcel.writeInt(0)
        }
        if (feedInToNetwork != null) {
            parcel.writeInt(1)
            parcel.writeDouble(feedInToNetwork)
        } else {
            parcel.writeInt(0)
        }
        if (overallConsumption != null) {
            parcel.writeInt(1)
            parcel.writeDouble(overallConsumption)
        } else {
            parcel.writeInt(0)
        }
        // This slot holds an int rather than a double, so the reader must call readInt here to
        // stay aligned.
        if (solarLogSerialNumber != null) {
            parcel.writeInt(1)
            parcel.writeInt(solarLogSerialNumber)
        } else {
            parcel.writeInt(0)
        }
        if (solarPowerSystemProduction != null) {
            parcel.writeInt(1)
            parcel.writeDouble(solarPowerSystemProduction)
        } else {
            parcel.writeInt(0)
        }
    }
}
