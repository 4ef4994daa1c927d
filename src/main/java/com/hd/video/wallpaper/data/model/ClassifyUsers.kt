/*
 * Holds two strings that Gson fills from the JSON keys topCountries and topDevices, and implements
 * Parcelable by hand so the object can pass through a Parcel.
 */
package com.hd.video.wallpaper.data.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ClassifyUsers(
    @SerializedName(value = "topCountries") var topCountries: String = "",
    @SerializedName(value = "topDevices") val topDevices: String = "",
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(topCountries)
        parcel.writeString(topDevices)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ClassifyUsers> {
        override fun createFromParcel(parcel: Parcel): ClassifyUsers {
            // Reads the fields in the same order writeToParcel wrote them; swapping either side
            // would exchange the two values.
            return ClassifyUsers(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ClassifyUsers?> {
            return arrayOfNulls(size)
        }
    }

}
