/*
 * Pairs a day string with its list of Value samples, decoded by Moshi and copied through a Parcel
 * as the day, a count, then each Value's own encoding. The reader rebuilds the list by calling
 * Value.CREATOR once for each counted entry.
 */
package com.pelvanix.bkwhomeenergy.data.remote.model.verlauf

import android.os.Parcel
import android.os.Parcelable
import app.data.remote.JsonParcelableModel
import com.squareup.moshi.JsonClass

import java.util.ArrayList

@JsonClass(generateAdapter = true)
data class VerlaufValuesResponse(val day: String, val values: List<Value>) : JsonParcelableModel() {

    class Creator : Parcelable.Creator<VerlaufValuesResponse> {
        override fun createFromParcel(parcel: Parcel) = VerlaufValuesResponse(
            day = parcel.readString()!!,
            values = parcel.readInt().let { size ->
                ArrayList<Value>(size).apply {
                    // The list is presized to the count. For 3 samples the parcel holds the day,
                    // then 3, then three (timestamp, value) pairs. An empty list writes 0, so
                    // repeat adds nothing.
                    repeat(size) {
                        add(Value.CREATOR.createFromParcel(parcel))
                    }
                }
            }
        )

        override fun newArray(size: Int): Array<VerlaufValuesResponse?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VerlaufValuesResponse> = Creator()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(day)
        // The count goes first so the reader knows how many Value records follow.
        parcel.writeInt(values.size)
        values.forEach { it.writeToParcel(parcel, 0) }
    }
}
