/*
 * Groups six VerlaufValuesResponse series into one object that Moshi fills from JSON and that can
 * be copied through a Parcel. Writing hands the same parcel to each series' own writeToParcel in
 * turn. Reading calls VerlaufValuesResponse.CREATOR six times in that same sequence, so each
 * series' bytes sit between those of its neighbours.
 */
package com.pelvanix.bkwhomeenergy.data.remote.model.verlauf

import android.os.Parcel
import android.os.Parcelable
import app.data.remote.JsonParcelableModel
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CombinedVerlaufModel(
    val batteryChargeLevel: VerlaufValuesResponse,
    val chargingStationConsumption: VerlaufValuesResponse,
    val heatpumpConsumption: VerlaufValuesResponse,
    val householdConsumption: VerlaufValuesResponse,
    val solarProduction: VerlaufValuesResponse,
    val overallConsumption: VerlaufValuesResponse
) : JsonParcelableModel() {

    class Creator : Parcelable.Creator<CombinedVerlaufModel> {
        /**
         * All six properties share one type, so only position tells them apart in the parcel;
         * reading in any order other than the writer's would silently swap series, for example
         * placing solar data in householdConsumption.
         */
        override fun createFromParcel(parcel: Parcel) = CombinedVerlaufModel(
            batteryChargeLevel = VerlaufValuesResponse.CREATOR.createFromParcel(parcel),
            chargingStationConsumption = VerlaufValuesResponse.CREATOR.createFromParcel(parcel),
            heatpumpConsumption = VerlaufValuesResponse.CREATOR.createFromParcel(parcel),
            householdConsumption = VerlaufValuesResponse.CREATOR.createFromParcel(parcel),
            solarProduction = VerlaufValuesResponse.CREATOR.createFromParcel(parcel),
            overallConsumption = VerlaufValuesResponse.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int): Array<CombinedVerlaufModel?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CombinedVerlaufModel> = Creator()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Flags are passed as 0 rather than forwarded, and this sequence must match the argument
        // order in Creator.createFromParcel.
        batteryChargeLevel.writeToParcel(parcel, 0)
        chargingStationConsumption.writeToParcel(parcel, 0)
        heatpumpConsumption.writeToParcel(parcel, 0)
        householdConsumption.writeToParcel(parcel, 0)
        solarProduction.writeToParcel(parcel, 0)
        overallConsumption.writeToParcel(parcel, 0)
    }
}
