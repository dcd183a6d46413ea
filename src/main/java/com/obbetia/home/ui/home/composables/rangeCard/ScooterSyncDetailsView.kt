/*
 * Shows a full-width row with the battery charge as a rounded percentage on the left and, when a
 * sync timestamp is given, a relative "time ago" label on the right. The composable parses the
 * charge string directly, then fills the label inside a LaunchedEffect using the Long extension
 * below. That extension sorts the elapsed time into minutes, hours or days and picks a singular or
 * plural string resource. The label lives in remembered state, so it starts empty and changes only
 * when the timestamp changes, not as time passes.
 */
package com.obbetia.home.ui.home.composables.rangeCard

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import com.obbetia.common.R
import com.obbetia.designsystem.theme.AppTheme
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.designsystem.theme.AtherTypography
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt

/**
 * ScooterSyncDetailsView displays the battery SOC and last scooter sync time.
 *
 * @param batterySoc String value of battery state of charge.
 * @param syncTimeValue Optional sync time in milliseconds.
 */
@Composable
fun ScooterSyncDetailsView(batterySoc: String, syncTimeValue: Long? = null) {
    // Empty or non-numeric input gives null, which renders an empty Text; for example "39.6"
    // parses and rounds to 40, giving "40%".
    val batteryValue = if (batterySoc.isNotEmpty()) batterySoc.toDoubleOrNull()?.roundToInt() else null

    val context = LocalContext.current
    val scooterSyncText = remember { mutableStateOf("") }

    // Keyed on syncTimeValue, so the label is recomputed only when a new timestamp arrives; a null
    // timestamp gives "" through orEmpty.
    LaunchedEffect(syncTimeValue) {
        scooterSyncText.value = syncTimeValue?.getScooterSyncText(context).orEmpty()
    }

    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = if (batteryValue != null) "$batteryValue%" else "",
            style = AtherTypography.headline1Med,
            color = AtherColorTokens.Text.primaryOnLight
        )
        // The label Text is left out of the row entirely when no timestamp is passed.
        syncTimeValue?.let {
            Text(
                text = scooterSyncText.value,
                style = AtherTypography.headline3Reg,
                color = AtherColorTokens.Text.primaryOnLight,
                modifier = Modifier.testTag("SyncTime")
            )
        }
    }
}

//Example:
// if (difference < 1 min) -> A moment ago
// if (difference < 1 hour) -> x Min(s) Ago
// if (difference < 24 hours) -> x Hour(s) Ago
// else -> x Day(s) Ago

/**
 * Extension function to get scooter sync text.
 * @param this@getScooterSyncText: sync time in milliseconds.
 * @return Text
 */
fun Long.getScooterSyncText(context: Context): String {
    val scooterSyncDate = Date(this)
    val today = Date()
    // Elapsed milliseconds from the sync time to now; a future timestamp gives a negative delta,
    // which falls into the first branch.
    val delta = today.time - scooterSyncDate.time
    val text: String
    if (delta < TimeUnit.MINUTES.toMillis(1)) {
        text = context.getString(R.string.a_moment_ago)
    } else if (delta < TimeUnit.HOURS.toMillis(1)) {
        // toMinutes truncates: 119,999 ms gives 1 and the singular string, while 150,000 ms gives
        // 2 and the plural.
        val syncTimeInMilis = TimeUnit.MILLISECONDS.toMinutes(delta)
        text = if (syncTimeInMilis == 1L) {
            context.getString(R.string.minute_ago, syncTimeInMilis)
        } else {
            context.getString(R.string.minutes_ago, syncTimeInMilis)
        }
    } else if (delta < TimeUnit.DAYS.toMillis(1)) {
        // Truncated hours; 5,400,000 ms (90 minutes) gives 1 and the singular string.
        val syncTimeInMilis = TimeUnit.MILLISECONDS.toHours(delta)
        text = if (syncTimeInMilis == 1L) {
            context.getString(R.string.hour_ago, syncTimeInMilis)
        } else {
            context.getString(R.string.hours_ago, syncTimeInMilis)
        }
    } else {
        // Covers any delta of 24 hours or more; 47 hours truncates to 1 day.
        val syncTimeInMilis = TimeUnit.MILLISECONDS.toDays(delta)
        text = if (syncTimeInMilis == 1L) {
            context.getString(R.string.day_ago, syncTimeInMilis)
        } else {
            context.getString(R.string.days_ago, syncTimeInMilis)
        }
    }
    return text
}

@Preview(showBackground = true, showSystemUi = true)
@Composable
private fun ScooterSyncDetailsViewPreview() {
    AppTheme {
        // Passing the current time shows "40%" next to the a_moment_ago text.
        ScooterSyncDetailsView("40", System.currentTimeMillis())
    }
}
