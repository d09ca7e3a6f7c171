package unnamed

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/** ReminderPopupFragment's arguments: the reminder it shows. */
@Parcelize
data class ReminderArgs(val reminderId: Long) : Parcelable
