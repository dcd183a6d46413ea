/*
 * Draws an OTP verification screen from an OTPContract.State and sends every user action back as
 * an OTPContract.Event through onEventSent. It keeps no state of its own. The requester type in
 * the state picks the heading, icon and icon description. Below these come the requester's display
 * name, an optional edit icon, the OTP entry field, and either a resend link or a countdown. A
 * verifying indicator is added at the end while the state is loading.
 */
package com.obbetia.auth.ui.otp.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.obbetia.auth.R
import com.obbetia.auth.ui.otp.OTPContract
import com.obbetia.common.datastore.models.OtpRequesterType
import com.obbetia.designsystem.R as DesignSystemR
import com.obbetia.designsystem.components.auth.OTPTextField
import com.obbetia.designsystem.components.auth.OTPTextFieldOptions
import com.obbetia.designsystem.components.common.AtherButtons
import com.obbetia.designsystem.components.common.ButtonSize
import com.obbetia.designsystem.components.common.Progress
import com.obbetia.designsystem.components.common.HorizontalSpacer
import com.obbetia.designsystem.components.common.VerticalSpacer
import com.obbetia.designsystem.components.common.TextButtonOptions
import com.obbetia.designsystem.components.common.TextButtonType
import com.obbetia.designsystem.components.utils.noRippleClickable
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.designsystem.theme.AtherRadius
import com.obbetia.designsystem.theme.AtherSpacing
import com.obbetia.designsystem.theme.AtherTypography
import com.obbetia.designsystem.theme.AppTheme

@Composable
fun OTPView(
    modifier: Modifier = Modifier,
    state: OTPContract.State,
    onEventSent: (event: OTPContract.Event) -> Unit
) {
    // alertText and alertContentDescription are vals assigned inside the when below, so that when
    // must keep covering every requester type value or this function stops compiling.
    val alertText: String
    // Starts as the message icon, and both branches below set it again.
    var alertIcon: Painter = painterResource(id = DesignSystemR.drawable.ic_message_24)
    val alertContentDescription: String

    // Number-based flows (both token variants and number login) get the mobile-number heading and
    // message icon. Email signup and email login get the email heading and mail icon.
    when (state.otpRequestType) {
        OtpRequesterType.OTP_VIA_NUMBER_AND_TOKEN, OtpRequesterType.OTP_VIA_NUMBER_NOT_UPDATED_AND_TOKEN,
        OtpRequesterType.LOGIN_OTP_VIA_NUMBER -> {
            alertText = stringResource(R.string.verify_your_mobile_number)
            alertIcon = painterResource(id = DesignSystemR.drawable.ic_message_24)
            alertContentDescription = "message_popup_icon"
        }
        OtpRequesterType.SIGNUP_OTP_VIA_EMAIL, OtpRequesterType.LOGIN_OTP_VIA_EMAIL -> {
            alertText = stringResource(R.string.verify_your_email_address)
            alertIcon = painterResource(id = DesignSystemR.drawable.ic_email_24)
            alertContentDescription = "mail_popup_icon"
        }
    }

    // background and fillMaxSize come before verticalScroll, so the surface colour fills the
    // viewport while the padded content scrolls inside it. The top group and the loading row are
    // the only two children placed by SpaceBetween.
    Column(
        modifier = modifier
            .background(color = AtherColorTokens.Surface.Default.primaryLight)
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = AtherSpacing.medium, vertical = AtherSpacing.xLarge),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.Start
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // A 40dp tinted square with small rounded corners that centres the 20dp alert icon
            // inside it.
            Column(
                modifier = Modifier
                    .size(40.dp)
                    .background(
                        color = AtherColorTokens.Surface.Default.primaryAccentLight,
                        shape = AtherRadius.small
                    ),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Icon(
                    painter = alertIcon,
                    modifier = Modifier.size(20.dp),
                    contentDescription = alertContentDescription
                )
            }

            VerticalSpacer(AtherSpacing.xLarge)

            Text(
                text = alertText,
                style = AtherTypography.title2Med
            )

            VerticalSpacer(AtherSpacing.medium)

            // The label uses the disabled text colour to keep it visually secondary to the
            // requester name shown below it.
            Text(
                text = stringResource(R.string.otp_sent_to),
                style = AtherTypography.body2Reg.copy(color = AtherColorTokens.Text.disabled)
            )

            VerticalSpacer(AtherSpacing.xSmall)

            //OTP Requester display name
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Shows state.displayRequesterName exactly as it arrives in the state, with no
                // formatting applied here.
                Text(
                    text = state.displayRequesterName,
                    style = AtherTypography.headline2Reg
                )
                HorizontalSpacer(AtherSpacing.xSmall)

                // The edit affordance is added only when state.isNumberEditable is true. Otherwise
                // the row holds just the name and the spacer.
                if (state.isNumberEditable) {
                    // A 40dp tap target around a 16dp icon, shifted 12dp up and left so the icon
                    // lines up with the name's text while keeping a larger touch area. The tap
                    // only emits OnEditIconClick, and the handler decides what editing means.
                    Box(
                        modifier = Modifier
                            .offset((-12).dp, (-12).dp)
                            .size(40.dp)
                            .noRippleClickable {
                                onEventSent(OTPContract.Event.OnEditIconClick)
                            },
                        contentAlignment = Alignment.Center
                    ) {
                        Icon(
                            painter = painterResource(id = DesignSystemR.drawable.ic_edit_16),
                            contentDescription = "edit_icon",
                        )
                    }
                }

            }


            VerticalSpacer(AtherSpacing.small)

            // The field is disabled while state.loading is true, so the code cannot change during
            // verification. Any state.errorMessage is passed through for the field to display.
            OTPTextField(
                modifier = Modifier.semantics { contentDescription = "otp_field" },
                options = OTPTextFieldOptions(
                    errorMessage = state.errorMessage,
                    enabled = !state.loading
                ),
                value = state.otp,
                onValueChange = {
                    onEventSent(OTPContract.Event.OnOTPValueChange(it.trim()))
                }
            )

            VerticalSpacer(AtherSpacing.xLarge)

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                // Resend is offered only when the timer is not running. While it runs, a countdown
                // text takes its place, so the two never appear together.
                if (!state.timerRunning) {
                    AtherButtons.TextButton(
                        text = stringResource(id = R.string.resend_otp),
                        options = TextButtonOptions(
                            buttonType = TextButtonType.LINK_BUTTON,
                            buttonSize = ButtonSize.MEDIUM
                        ),
                        onClick = {
                            onEventSent(OTPContract.Event.Button.ResendOTPClicked)
                        }
                    )
                } else {
                    Text(
                        text = String.format(stringResource(id = R.string.retry_in_time), state.timerValue),
                        style = AtherTypography.headline2Med
                    )
                }
            }

            VerticalSpacer(AtherSpacing.xLarge)
        }

        // The verifying chip is composed only while state.loading is true. The same flag also
        // disables the OTP field above.
        if (state.loading) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top
            ) {
                // A pill-shaped chip with end padding only, so the spinner sits flush at the start
                // and the text keeps a gap from the rounded right edge.
                Row(
                    modifier = Modifier
                        .background(
                            color = AtherColorTokens.Surface.Default.primaryAccentLight,
                            shape = AtherRadius.full
                        )
                        .wrapContentSize()
                        .padding(start = 0.dp, top = 0.dp, end = AtherSpacing.small, bottom = 0.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Center
                ) {
                    Progress(size = AtherSpacing.small)
                    Text(
                        text = stringResource(id = R.string.verifying),
                        color = AtherColorTokens.Text.disabled,
                        style = AtherTypography.body3Reg
                    )
                }
            }
        }
    }
}

/**
 * Renders with OTPContract.State() defaults and a no-op event handler, so nothing in the preview
 * reacts to taps.
 */
@Preview(showSystemUi = true)
@Composable
private fun OTPViewPreview() {
    AppTheme {
        OTPView(
            state = OTPContract.State(),
            onEventSent = {}
        )
    }
}
