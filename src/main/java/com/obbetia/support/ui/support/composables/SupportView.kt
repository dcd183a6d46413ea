/*
 * Renders the support screen from a SupportContract.State and hands user actions back through the
 * onEventSent callback instead of changing state itself. SupportView composes the contact sheet
 * first, then a column with a top bar, a vehicle service card and a fixed list of support items,
 * then a separate full-size box holding a bottom-centred issue button. ContactSupportBottomSheet
 * appears only while the state carries a sheet identifier. Its buttons either send events or open
 * WhatsApp or the dialer directly, logging analytics, depending on the identifier and on
 * isOperationalHours. Closing the sheet is left to whoever handles HideBottomSheet.
 */
package com.obbetia.support.ui.support.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.obbetia.common.di.rememberAtherConfigManger
import com.obbetia.common.utils.IntentUtils
import com.obbetia.designsystem.R as DesignR
import com.obbetia.designsystem.components.bottomsheets.AtherBottomSheetController
import com.obbetia.designsystem.components.bottomsheets.InteractionType
import com.obbetia.designsystem.components.common.AtherButtons
import com.obbetia.designsystem.components.common.AtherListItem
import com.obbetia.designsystem.components.common.ButtonOptions
import com.obbetia.designsystem.components.common.ButtonSize
import com.obbetia.designsystem.components.common.ButtonType
import com.obbetia.designsystem.components.common.HorizontalSpacer
import com.obbetia.designsystem.components.common.TextButtonOptions
import com.obbetia.designsystem.components.common.TextButtonType
import com.obbetia.designsystem.components.common.VerticalSpacer
import com.obbetia.designsystem.components.image.AsyncImageView
import com.obbetia.designsystem.components.models.AtherListItemInfo
import com.obbetia.designsystem.components.utils.noRippleClickable
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.designsystem.theme.AtherRadius
import com.obbetia.designsystem.theme.AtherSpacing
import com.obbetia.designsystem.theme.AtherTypography
import com.obbetia.firebase.analytics.logAnalyticEvent
import com.obbetia.support.R
import com.obbetia.support.ui.support.SupportContract
import com.obbetia.support.ui.support.model.VehicleServiceStatus
import com.obbetia.support.utils.Event.SUPPORT_ITEM_MY_TICKETS
import com.obbetia.support.utils.Event.SUPPORT_ITEM_ROADSIDE_ASSISTANCE
import com.obbetia.support.utils.Event.SUPPORT_ITEM_VEHICLE_MANUAL

/**
 * Top-level screen layout. It emits the sheet, the content Box and the button Box as sibling
 * nodes, so how they stack is decided by the layout this is called from. The modifier parameter
 * reaches only the inner content column, not the whole screen.
 */
@Composable
fun SupportView(
    modifier: Modifier = Modifier,
    state: SupportContract.State,
    onEventSent: (event: SupportContract.Event) -> Unit,
) {
    // Composes nothing while state.showBottomSheet is null, so it can sit here unconditionally.
    ContactSupportBottomSheet(state = state, onEventSent = onEventSent)
    Box {
        Column {
            SupportTopBar(onEventSent = onEventSent)
            // The caller's modifier is applied here. The padding is added after fillMaxWidth, so
            // it insets the card and list rather than widening them.
            Column(
                modifier = modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = AtherSpacing.medium,
                        vertical = AtherSpacing.xLarge
                    )
            ) {
                // A null status or image URL is passed through as is; the card decides what to
                // show for each null.
                VehicleServiceCard(
                    state.vehicleServiceStatus,
                    state.scooterImageUrl,
                    onEventSent
                )
                VerticalSpacer(AtherSpacing.xSmall)
                SupportListCard(onEventSent)
            }
        }
    }
    // Fills the available size only so the button can be aligned to BottomCenter, raised by the
    // large bottom padding.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(bottom = AtherSpacing.large)
    ) {
        AtherButtons.Button(
            modifier = Modifier.align(Alignment.BottomCenter),
            text = stringResource(id = R.string.i_have_an_issue),
            options = ButtonOptions(
                buttonSize = ButtonSize.SMALL,
                trailingIcon = DesignR.drawable.ic_support_message
            )
        ) {
            // Sends the same event as the filled sheet button outside operational hours, so both
            // paths lead to raising an issue.
            onEventSent(SupportContract.Event.OnIHaveAnIssueClicked)
        }
    }
}

/**
 * Shows a config-driven bottom sheet for state.showBottomSheet and maps its button clicks to
 * actions. For filled buttons: a contact-support identifier during operational hours opens
 * WhatsApp, outside hours sends OnIHaveAnIssueClicked, and any other identifier sends
 * CallRSAClicked. For outline buttons, only the hours matter: during hours it dials the support
 * number, outside hours the roadside number. Dismissal only sends HideBottomSheet.
 */
@Composable
fun ContactSupportBottomSheet(
    state: SupportContract.State,
    onEventSent: (SupportContract.Event) -> Unit,
) {
    // Read here, outside the let, because the WhatsApp and dialer launches inside the click lambda
    // need a Context, and a composition local can only be read during composition.
    val context = LocalContext.current
    state.showBottomSheet?.let {
        // Sheet content is looked up by the identifier's name, so each identifier needs matching
        // data in the config manager. The lookup runs only while a sheet is shown.
        val sheetDataModel =
            rememberAtherConfigManger().extractIdentifierData(state.showBottomSheet.name)
        AtherBottomSheetController(
            identifier = state.showBottomSheet,
            content = sheetDataModel,
            onItemInteraction = { interactionType ->
                when (interactionType) {
                    is InteractionType.ButtonClick -> {
                        // Button types other than FILLED and OUTLINE are not handled. Interaction
                        // types other than ButtonClick fall into the empty else branch and do
                        // nothing.
                        when (interactionType.type) {
                            ButtonType.FILLED -> {
                                // The operational-hours check applies only to contact-support
                                // sheets; any other identifier always sends CallRSAClicked on the
                                // filled button.
                                if (state.showBottomSheet.isContactSupportIdentifier) {
                                    if (state.isOperationalHours) {
                                        logAnalyticEvent(eventName = "operational_popup_chat_with_us_clicked")
                                        // Launches WhatsApp straight from the view with
                                        // state.whatsAppSupportNumber; no event reaches
                                        // onEventSent on this path.
                                        IntentUtils.launchWhatsApp(context, state.whatsAppSupportNumber)
                                    } else {
                                        logAnalyticEvent(eventName = "nonoperational_raise_ticket_clicked")
                                        onEventSent(SupportContract.Event.OnIHaveAnIssueClicked)
                                    }
                                } else {
                                    onEventSent(SupportContract.Event.CallRSAClicked)
                                }
                            }

                            // Unlike the filled branch, this does not look at the identifier, so
                            // every sheet's outline button dials by operational hours alone.
                            ButtonType.OUTLINE -> {
                                if (state.isOperationalHours) {
                                    // Here the dialer opens before the analytic is logged, the
                                    // reverse of the filled branch's order.
                                    IntentUtils.launchDialer(context, state.supportContactNumber)
                                    logAnalyticEvent(
                                        eventName = "operational_popup_call_ather_cs_clicked"
                                    )
                                } else {
                                    IntentUtils.launchDialer(context, state.supportRoadsideNumber)
                                    logAnalyticEvent(eventName = "nonoperational_call_rsa_clicked")
                                }
                            }
                        }
                    }

                    else -> {}
                }
            },
            onDismiss = {
                onEventSent(SupportContract.Event.HideBottomSheet)
            }
        )
    }
}

/**
 * Header row: the title sits at the start and the contact-support text button at the end, pushed
 * apart by SpaceBetween.
 */
@Composable
private fun SupportTopBar(onEventSent: (event: SupportContract.Event) -> Unit) {
    Row(
        modifier = Modifier
            .padding(
                start = AtherSpacing.medium,
                end = AtherSpacing.medium,
                top = AtherSpacing.xLarge,
                bottom = AtherSpacing.medium
            )
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(id = R.string.support),
            style = AtherTypography.title2Med,
            color = AtherColorTokens.Text.primaryOnLight
        )
        AtherButtons.TextButton(
            text = stringResource(id = R.string.contact_support),
            options = TextButtonOptions(
                leadingIcon = DesignR.drawable.ic_contact_support
            )
        ) {
            // Only requests the contact sheet; whether and which sheet shows depends on the
            // showBottomSheet value that comes back in state.
            onEventSent(SupportContract.Event.OnContactSupportClicked)
        }
    }
}

/**
 * Card that leads to vehicle service. The whole left column and its link button both send
 * OnServiceCardLinkClicked, so a tap anywhere on the text side behaves the same.
 */
@Composable
fun VehicleServiceCard(
    vehicleServiceStatus: VehicleServiceStatus?,
    scooterImageUrl: String?,
    onEventSent: (event: SupportContract.Event) -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = AtherColorTokens.Surface.Default.primaryLight,
                shape = AtherRadius.medium
            )
            .padding(AtherSpacing.xxSmall),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The weight of 1 gives the text column all width left after the 112 dp image and the
        // spacer.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(AtherSpacing.medium)
                .noRippleClickable { onEventSent(SupportContract.Event.OnServiceCardLinkClicked) }
        ) {
            // The status chip and its spacer are drawn only when a status exists; with null the
            // title moves to the top of the column.
            vehicleServiceStatus?.let { status ->
                Text(
                    modifier = Modifier
                        .background(
                            color = AtherColorTokens.Surface.Default.success,
                            shape = AtherRadius.full
                        )
                        .padding(horizontal = AtherSpacing.xSmall, vertical = AtherSpacing.xxSmall),
                    text = status.status,
                    color = AtherColorTokens.Text.success,
                    style = AtherTypography.headline3Reg
                )
                VerticalSpacer(height = AtherSpacing.small)
            }

            Text(
                text = stringResource(id = R.string.vehicle_service),
                style = AtherTypography.headline1Med,
                color = AtherColorTokens.Text.primaryOnLight
            )
            VerticalSpacer(height = AtherSpacing.xSmall)
            Text(
                text = stringResource(id = R.string.book_and_manage_vehicle_service),
                style = AtherTypography.caption1Reg,
                color = AtherColorTokens.Text.secondary
            )
            VerticalSpacer(height = AtherSpacing.medium)
            // The label depends on the same null check: explore when there is no status, view when
            // there is one, e.g. a present status shows view.
            AtherButtons.TextButton(
                text = stringResource(
                    id = if (vehicleServiceStatus == null)
                        R.string.explore else R.string.view
                ),
                options = TextButtonOptions(
                    buttonType = TextButtonType.LINK_BUTTON,
                    trailingIcon = DesignR.drawable.ic_arrow_right_20
                )
            ) {
                onEventSent(SupportContract.Event.OnServiceCardLinkClicked)
            }
        }
        HorizontalSpacer(width = AtherSpacing.medium)
        // Fixed 112 dp square beside the text.
        AsyncImageView(
            modifier = Modifier
                .size(112.dp)
                .background(
                    color = AtherColorTokens.Surface.Default.primaryAccentLight,
                    shape = AtherRadius.medium
                ),
            imageData = scooterImageUrl.orEmpty(),
            placeholderRes = DesignR.drawable.ic_default_scooter_support_service,
            contentScale = ContentScale.Fit
        )
    }
}

/**
 * Fixed list of three support entries whose ids come from the Event constants. A tap sends
 * OnSupportItemClicked carrying that id, so the handler must recognise these three ids.
 */
@Composable
fun SupportListCard(
    event: (event: SupportContract.Event) -> Unit,
) {
    // Built on every recomposition without remember, because each title and description is read
    // with stringResource.
    val supportList = listOf(
        AtherListItemInfo(
            id = SUPPORT_ITEM_ROADSIDE_ASSISTANCE,
            title = stringResource(id = R.string.roadside_assistance),
            description = stringResource(id = R.string.roadside_assistance_desc),
            leadingIcon = DesignR.drawable.ic_roadside_assistance
        ),
        AtherListItemInfo(
            id = SUPPORT_ITEM_MY_TICKETS,
            title = stringResource(id = R.string.my_tickets),
            description = stringResource(id = R.string.my_tickets_desc),
            leadingIcon = DesignR.drawable.ic_my_tickets
        ),
        AtherListItemInfo(
            id = SUPPORT_ITEM_VEHICLE_MANUAL,
            title = stringResource(id = R.string.vehicle_manual),
            description = stringResource(id = R.string.vehicle_manual_desc),
            leadingIcon = DesignR.drawable.ic_vechicle_manual
        )
    )
    // Shares the card background and corner radius with the vehicle service card so the two look
    // alike.
    LazyColumn(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = AtherColorTokens.Surface.Default.primaryLight,
                shape = AtherRadius.medium
            )
    ) {
        itemsIndexed(supportList) { index, listItem ->
            AtherListItem.WithTrailingIcon(
                modifier = Modifier.padding(
                    horizontal = AtherSpacing.medium,
                    vertical = AtherSpacing.xLarge
                ),
                headlineContent = listItem,
                trailingIcon = DesignR.drawable.ic_chevron_right,
                onClick = { event(SupportContract.Event.OnSupportItemClicked(listItem.id)) }
            )
            // Draws dividers only between rows: with three items, indices 0 and 1 get one each and
            // the last row, index 2, gets none.
            if (index != supportList.lastIndex)
                HorizontalDivider(color = AtherColorTokens.Stroke.primaryLight)
        }
    }
}
