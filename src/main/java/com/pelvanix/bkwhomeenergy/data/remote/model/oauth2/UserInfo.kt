/*
 * Holds a user profile that Moshi decodes from JSON, mapping the snake_case keys through the @Json
 * names, and that can be flattened into a Parcel and rebuilt. writeToParcel and
 * Creator.createFromParcel walk the same nine properties in the same order, so any added, removed
 * or reordered property must change in both.
 */
package com.pelvanix.bkwhomeenergy.data.remote.model.oauth2

import android.os.Parcel
import android.os.Parcelable
import app.data.remote.JsonParcelableModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserInfo(
    val email: String,
    @Json(name = "email_verified") val emailVerified: Boolean,
    @Json(name = "family_name") val familyName: String,
    @Json(name = "given_name") val givenName: String,
    @Json(name = "ldap_id") val ldapId: String,
    val locale: String,
    val name: String,
    @Json(name = "preferred_username") val preferredUsername: String,
    val sub: String
) : JsonParcelableModel() {

    class Creator : Parcelable.Creator<UserInfo> {
        override fun createFromParcel(parcel: Parcel) = UserInfo(
            email = parcel.readString()!!,
            emailVerified = parcel.readInt() != 0,
            familyName = parcel.readString()!!,
            givenName = parcel.readString()!!,
            ldapId = parcel.readString()!!,
            locale = parcel.readString()!!,
            name = parcel.readString()!!,
            preferredUsername = parcel.readString()!!,
            sub = parcel.readString()!!
        )

        override fun newArray(size: Int): Array<UserInfo?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserInfo> = Creator()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(email)
        // Stored as 1 for true and 0 for false; the reader treats any nonzero Int as true, and
        // each readString()!! holds because every String property is non-nullable.
        parcel.writeInt(if (emailVerified) 1 else 0)
        parcel.writeString(familyName)
        parcel.writeString(givenName)
        parcel.writeString(ldapId)
        parcel.writeString(locale)
        parcel.writeString(name)
        parcel.writeString(preferredUsername)
        parcel.writeString(sub)
    }
}
