/*
 * Listens for SMS Retriever broadcasts while this composable is active and passes the first run of
 * digits in the message to onSystemEvent. A DisposableEffect keyed on context registers the
 * receiver and unregisters it on dispose, logging each outcome as an auto-fill event.
 */
package com.obbetia.auth.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalContext
import com.obbetia.firebase.analytics.logAnalyticEvent
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import java.util.regex.Matcher
import java.util.regex.Pattern

@Composable
fun OtpReceiver(
    onSystemEvent: (String) -> Unit
) {
    val context = LocalContext.current
    // Keeps the latest callback, so the receiver, created once per context, never calls a stale
    // lambda after recomposition.
    val currentOnSystemEvent by rememberUpdatedState(newValue = onSystemEvent)
    DisposableEffect(key1 = context) {
        val intentFilter = IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)
        val smsBroadcastReceiver = object : BroadcastReceiver() {
            private fun fetchOtp(intentExtras: Bundle?) {
                (intentExtras?.getString(SmsRetriever.EXTRA_SMS_MESSAGE))?.let { smsBody ->
                    val pattern: Pattern = Pattern.compile("\\d+")
                    val matcher: Matcher = pattern.matcher(smsBody)
                    // find takes only the first digit run, so the body "Code 482913 is valid"
                    // yields 482913; a body with no digits logs the fail event, and a missing body
                    // logs nothing.
                    if (matcher.find()) {
                        val otp = matcher.group()
                        currentOnSystemEvent(otp)
                        logAnalyticEvent(Events.EVENT_OTP_AUTO_FILL_SUCCESS)
                    } else {
                        logAnalyticEvent(Events.EVENT_OTP_AUTO_FILL_FAILED)
                    }
                }
            }

            override fun onReceive(context: Context?, intent: Intent?) {
                if (SmsRetriever.SMS_RETRIEVED_ACTION == intent?.action) {
                    val extras = intent.extras
                    // A null extras bundle makes the subject null, which falls to the else branch
                    // and logs failure.
                    when (extras?.getInt(SmsRetriever.EXTRA_STATUS)) {
                        CommonStatusCodes.SUCCESS -> {
                            fetchOtp(extras)
                        }

                        CommonStatusCodes.TIMEOUT -> {
                            logAnalyticEvent(Events.EVENT_OTP_AUTO_FILL_FAILED)
                        }

                        else -> {
                            logAnalyticEvent(Events.EVENT_OTP_AUTO_FILL_FAILED)
                        }
                    }
                }
            }
        }

        // From API 33 the export flag is stated explicitly; exported lets Play services deliver
        // the broadcast, and SEND_PERMISSION limits senders to apps that hold it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(
                smsBroadcastReceiver,
                intentFilter,
                SmsRetriever.SEND_PERMISSION,
                null,
                Context.RECEIVER_EXPORTED
            )
        } else {
            context.registerReceiver(
                smsBroadcastReceiver,
                intentFilter,
                SmsRetriever.SEND_PERMISSION,
                null
            )
        }

        // Unregistering here stops the receiver from outliving the composable.
        onDispose {
            context.unregisterReceiver(smsBroadcastReceiver)
        }
    }
}
