/*
 * Turns a list of day-by-day opening hours into display text for a service location. Hours are
 * read as "start-end" strings, and a closed day is the literal "Closed". Runs of adjacent days
 * with equal hours can be merged into day ranges. Today's status comes from classifying the
 * current time against today's start and end through CurrentDate. When today is closed, the next
 * open day is found by searching forward and then wrapping to the start of the list, and every
 * time shown gets a space before its am/pm suffix.
 */
package com.midetia.coronalite.helpers

import com.midetia.coronalite.CurrentDate
import com.midetia.coronalite.constants.daysArray
import com.midetia.coronalite.dataModels.responseModels.TimingsListItem

object ServiceLocationTiming {

    private const val CLOSES_SOON = "Closes soon"
    private const val OPEN = "Open"

    private const val CLOSED = "Closed"

    /**
     * This Method used for Combine TIme to Date
     */
    fun combineOpeningTimeDate(list: List<TimingsListItem>): List<TimingsListItem> {
        val mutableList = arrayListOf<TimingsListItem>().toMutableList()
        // Each item is compared with the previous input item, not with the merged entry, so only
        // adjacent days with identical timeValue strings join.
        var prevItem: TimingsListItem? = null
        list.forEach { item ->
            if (prevItem == null) {
                mutableList.add(item)
            } else {
                if (prevItem?.timeValue == item.timeValue) {
                    // The merged entry is the same object that was passed in, so its dayValue also
                    // changes in the caller's list.
                    val candidate = mutableList[mutableList.size - 1]
                    val next = item.dayValue
                    val cur = candidate.dayValue
                    // Only the first day of an existing range is kept, so a run extends the range
                    // end: Mon, Tue and Wed all at 9am-5pm give Mon, then Mon-Tue, then Mon-Wed.
                    val curDay = if (cur != null && cur.contains("-")) cur.split("-")[0] else cur
                    candidate.dayValue = "$curDay-$next"
                    mutableList[mutableList.size - 1] = candidate
                } else {
                    mutableList.add(item)
                }
            }
            prevItem = item
        }
        return mutableList
    }

    /**
     * This Method used for Current Date status.
     */
    fun getServiceCenterStatus(list: List<TimingsListItem>): Pair<String, String> {
        val currentDate = CurrentDate().getCurrentDate()
        val currentDay = CurrentDate().getWeekOfTheDay()
        var status = ""
        var time = ""
        // A negative day index skips the lookup, and finding no matching entry also leaves both
        // values empty, so callers then get ("", "").
        if (currentDay >= 0) {
            val currentDayName = daysArray[currentDay]
            // Every entry is checked, so if several entries equal today's name exactly, the last
            // one decides the result.
            list.forEachIndexed { index, item ->
                if (item.dayValue == currentDayName) {
                    if (item.timeValue == CLOSED) {
                        status = CLOSED
                        time = getNextOpeningTime(index, list)
                    } else {
                        // Each part of the "start-end" value is joined to today's date before
                        // checkStatus compares it with the current time.
                        val timeList = item.timeValue?.split("-")
                        when (CurrentDate().checkStatus(
                            "$currentDate ${timeList?.get(0)}",
                            "$currentDate ${timeList?.get(1)}"
                        )) {
                            // Result 0 gives Closed with today's start time, for example "Opens 9
                            // am".
                            0 -> {
                                status = CLOSED
                                time = "Opens ${displayFormatTime(timeList?.get(0).orEmpty())}"
                            }

                            // Result 1 gives Closed with the next open day from
                            // getNextOpeningTime.
                            1 -> {
                                time = getNextOpeningTime(index, list)
                                status = CLOSED

                            }

                            // Result 2 gives Closes soon with only the end time, and any other
                            // result counts as Open with "Closes" and the end time.
                            2 -> {
                                status = CLOSES_SOON
                                time = displayFormatTime(timeList?.get(1).orEmpty())
                            }

                            else -> {
                                status = OPEN
                                time = "Closes ${displayFormatTime(timeList?.get(1).orEmpty())}"
                            }
                        }
                    }
                }
            }
        }
        return Pair(status, time)
    }

    /**
     * This Method is used for the current day next opening time.
     */
    fun getNextOpeningTime(pos: Int, list: List<TimingsListItem>): String {
        // pos is the index of the current day, and that entry is never chosen itself.
        val timingsIterator = list.iterator()
        var nextOpening = ""
        var closedTime = ""
        var count: Int = 0

        while (timingsIterator.hasNext()) {
            val item = timingsIterator.next()
            // In the first pass, the first non-closed entry after pos wins; the directly following
            // index is called tomorrow, and later ones use their dayValue.
            if (count > pos) {
                if (nextOpening.isEmpty() && item.timeValue != CLOSED) {
                    val openingTime =
                        displayFormatTime(item.timeValue?.split("-")?.get(0).orEmpty())
                    nextOpening = if (count == pos + 1) {
                        "Opens $openingTime tomorrow"
                    } else {
                        "Opens $openingTime ${item.dayValue}"
                    }
                    closedTime = nextOpening
                }
            }
            count++
        }
        // The second pass wraps to entries before pos, and tomorrow is used only for pos 6 with
        // index 0. For example, pos 5 with index 6 closed and index 0 at 9am-5pm gives "Opens 9
        // am" plus index 0's dayValue.
        if (closedTime.isEmpty()) {
            list.forEachIndexed { index, item ->
                if (index < pos && closedTime.isEmpty() && item.timeValue != CLOSED) {
                    nextOpening = displayFormatTime(
                        item.timeValue?.split("-")?.get(0).orEmpty()
                    )
                    nextOpening = if (pos == 6 && index == 0) {
                        "Opens $nextOpening tomorrow"
                    } else {
                        "Opens $nextOpening ${item.dayValue}"
                    }
                    closedTime = nextOpening
                    return closedTime
                }
            }
        }


        // Returns an empty string when every other entry is Closed.
        return closedTime
    }

    /**
     * Puts a space before the "am" / "pm" suffix of a time.
     */

    fun displayFormatTime(time: String): String {
        // pm is checked first and every occurrence is replaced, so "9:30am" becomes "9:30 am";
        // text with neither suffix is returned unchanged.
        return if (time.contains("pm")) {
            time.replace("pm", " pm")
        } else if (time.contains("am")) {
            time.replace("am", " am")
        } else {
            time
        }
    }

}
