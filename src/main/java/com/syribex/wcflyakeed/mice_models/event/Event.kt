/*
 * An event record that can sit in the booking list and be passed between Android components in a
 * Parcel. Its sort key joins a day string with timeStart so events order among other bookings. The
 * Parcel constructor must read fields in exactly the order writeToParcel writes them.
 */
package com.syribex.wcflyakeed.mice_models.event

import android.os.Parcel
import android.os.Parcelable
import com.syribex.wcflyakeed.ui.upcomings.Booking
import org.joda.time.LocalDate

data class Event(
    val employees: List<String>,
    val departments: List<String>,
    val isArchived: Boolean,
    val _id: String,
    val name: String,
    val image: String,
    val date: String,
    val timeStart: String,
    val timeEnd: String,
    val address: String,
    val link: String,
    val visibleTo: String,
    val program: String,
    val createdAt: String,
    val updatedAt: String,
    val __v: Int,
    val startDate: String?,

    ) : Booking, Parcelable {
    override val type: Int get() = Booking.EVENT

    // A multi-day event that is running today sorts by today's date.
    override val dateForSorting: String get() {
        // Copying to a local lets the null check smart-cast the value for the LocalDate call.
        val start = startDate
        if (start != null) {
            val startDay = LocalDate(start)
            val end = LocalDate(date)
            val today = LocalDate()
            // Both ends count, so an event whose start or end day is today also sorts by today.
            if (isWithinDateRange(startDay, end, today)) {
                // LocalDate.toString gives ISO yyyy-MM-dd text, followed directly by timeStart.
                return today.toString() + timeStart
            }
            // Outside the range the raw startDate string is used, not its parsed form.
            return startDate + timeStart
        } else {
            return date + timeStart
        }
    }

    fun isWithinDateRange(startDate: LocalDate, endDate: LocalDate, selectedDate: LocalDate): Boolean {
        // compareTo returns negative, zero or positive, so both bounds are inclusive.
        return selectedDate.compareTo(startDate) >= 0 && selectedDate.compareTo(endDate) <= 0
    }

    /**
     * Each !! throws if that required value was written as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.createStringArrayList()!!,
        parcel.createStringArrayList()!!,
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(employees)
        parcel.writeStringList(departments)
        // The Boolean travels as 1 or 0 and is read back as != 0.
        parcel.writeInt(if (isArchived) 1 else 0)
        parcel.writeString(_id)
        parcel.writeString(name)
        parcel.writeString(image)
        parcel.writeString(date)
        parcel.writeString(timeStart)
        parcel.writeString(timeEnd)
        parcel.writeString(address)
        parcel.writeString(link)
        parcel.writeString(visibleTo)
        parcel.writeString(program)
        parcel.writeString(createdAt)
        parcel.writeString(updatedAt)
        parcel.writeInt(__v)
        // startDate is the only nullable string, so it is read back without !!.
        parcel.writeString(startDate)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds the Creator through the CREATOR field, so this companion object must keep that
     * name.
     */
    companion object CREATOR : Parcelable.Creator<Event> {
        override fun createFromParcel(parcel: Parcel): Event {
            return Event(parcel)
        }

        override fun newArray(size: Int): Array<Event?> {
            return arrayOfNulls(size)
        }
    }


}
