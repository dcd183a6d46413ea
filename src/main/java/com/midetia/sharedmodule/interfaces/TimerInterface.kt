package com.midetia.sharedmodule.interfaces

interface TimerInterface {
    /**
     * Called when the countDownTimer interval has passed.
     */
    fun onGetTimeInMilliSeconds()
}
