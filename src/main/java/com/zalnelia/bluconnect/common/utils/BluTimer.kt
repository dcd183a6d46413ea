/*
 * Wraps an Android CountDownTimer so a countdown can start at once or be configured first and
 * started later, tracking whether it runs and, for the immediate form, elapsed time. Each new
 * setup cancels the previous timer, so only one is held.
 */
package com.zalnelia.bluconnect.common.utils

import android.os.CountDownTimer

class BluTimer {

    private var countDownTimer: CountDownTimer? = null
    private var _isRunning : Boolean = false
    private var _timeCounted: Long = 0L

    val isRunning: Boolean
        get() = _isRunning

    val timeCounted: Long
        get() = _timeCounted

    fun startTimer(
        millisInFuture: Long,
        countDownInterval: Long,
        onTimerTick: (millisUntilFinished: Long) -> Unit,
        onTimerFinish: () -> Unit
    ) {
        // The reset comes before cancelling, so a fresh countdown never reports time from the old
        // one.
        _timeCounted = 0

        cancelTimer()
        countDownTimer = object : CountDownTimer(millisInFuture, countDownInterval) {

            override fun onFinish() {
                onTimerFinish()
                _isRunning = false
            }

            override fun onTick(millisUntilFinished: Long) {
                onTimerTick(millisUntilFinished)
                // With millisInFuture 10000 and a tick at 7000 remaining, timeCounted becomes
                // 3000.
                _timeCounted = millisInFuture - millisUntilFinished
            }
        }.apply { start() }

        _isRunning = true
    }

    fun setTimer(
        millisInFuture: Long,
        countDownInterval: Long,
        onTimerTick: (millisUntilFinished: Long) -> Unit,
        onTimerFinish: () -> Unit
    ) {
        // Unlike the immediate form, this neither starts the countdown nor resets timeCounted.
        cancelTimer()
        countDownTimer = object : CountDownTimer(millisInFuture, countDownInterval) {

            override fun onFinish() {
                onTimerFinish()
                _isRunning = false
            }

            override fun onTick(millisUntilFinished: Long) {
                onTimerTick(millisUntilFinished)
            }

        }
    }

    fun startTimer() {
        // Throws unless setTimer or the immediate form ran first; calling again while running does
        // nothing.
        val timer = countDownTimer ?: throw IllegalStateException("Timer is not set, user BluTimer.setTimer")
        if(!_isRunning) {
            timer.start()
            _isRunning = true
        }
    }

    fun cancelTimer() {
        countDownTimer?.cancel()
        _isRunning = false
    }

}
