/*
 * Represents one timestamped numeric sample, decoded by Moshi and parcelled as a String followed
 * by a Double.
 */
package com.pelvanix.bkwhomeenergy.data.remote.model.verlauf

import android.os.Parcel
import android.os.Parcelable
import app.data.remote.JsonParcelableModel
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Value(val timestamp: String, val value: Double) : JsonParcelableModel() {

    class Creator : Parcelable.Creator<Value> {
        /**
         * Reads the timestamp before the value, mirroring writeToParcel; the !! holds because
         * timestamp is non-nullable and so is never written as null.
         */
        override fun createFromParcel(parcel: Parcel) = Value(
            timestamp = parcel.readString()!!,
            value = parcel.readDouble()
        )

        override fun newArray(size: Int): Array<Value?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Value> = Creator()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(timestamp)
        parcel.writeDouble(value)
    }
}
