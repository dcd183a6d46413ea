/*
 * Callback taking a millisecond time value and a countdown-finished flag.
 */
package com.midetia.sharedmodule.interfaces

interface CountDownOTPTimerInterface {
    fun onGetTimeInMilliSeconds(milliSeconds: Long, isFinishedTime: Boolean)
}
