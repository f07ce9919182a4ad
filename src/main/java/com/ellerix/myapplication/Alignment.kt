/*
 * Makes Alignment, a list of characters with start and end times for each character, passable
 * through an Android Parcel. writeToParcel and createFromParcel share one field order: end times,
 * then start times, then characters. The reader must consume exactly what the writer emitted.
 */
package com.ellerix.myapplication

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import java.util.ArrayList

@Keep
data class Alignment(
    val character_end_times_seconds: List<Double?>?,
    val character_start_times_seconds: List<Double?>?,
    val characters: List<String>?
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Each time list is written as a presence flag (0 for null, 1 otherwise), then its size,
        // then for each element a flag followed by the double when it is non-null, so [1.5, null]
        // becomes 1, 2, 1, 1.5, 0.
        if (character_end_times_seconds == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(character_end_times_seconds.size)
            for (f in character_end_times_seconds) {
                if (f == null)
                    dest.writeInt(0)
                else {
                    dest.writeInt(1)
                    dest.writeDouble(f)
                }
            }
        }

        if (character_start_times_seconds == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(character_start_times_seconds.size)
            for (f in character_start_times_seconds) {
                if (f == null)
                    dest.writeInt(0)
                else {
                    dest.writeInt(1)
                    dest.writeDouble(f)
                }
            }
        }
        dest.writeStringList(characters)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Alignment> {
        /**
         * Reads mirror writeToParcel, so changing the order or the flag layout on only one side
         * would misalign every later value.
         */
        override fun createFromParcel(parcel: Parcel): Alignment {
            val endTimes: ArrayList<Double?>?
            if (parcel.readInt() == 0) {
                endTimes = null
            } else {
                val size = parcel.readInt()
                endTimes = ArrayList(size)
                for (i in 0 until size) {
                    endTimes.add(if (parcel.readInt() == 0) null else parcel.readDouble())
                }
            }
            var startTimes: ArrayList<Double?>? = null
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                startTimes = ArrayList(size)
                for (i in 0 until size) {
                    startTimes.add(if (parcel.readInt() == 0) null else parcel.readDouble())
                }
            }
            // createStringArrayList pairs with writeStringList and returns null when the list was
            // written as null.
            val characters = parcel.createStringArrayList()
            return Alignment(endTimes, startTimes, characters)
        }

        override fun newArray(size: Int): Array<Alignment?> {
            return arrayOfNulls(size)
        }
    }

}
