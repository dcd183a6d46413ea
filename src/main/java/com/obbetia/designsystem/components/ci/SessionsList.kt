package com.obbetia.designsystem.components.ci

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ChainStyle
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.midetia.cosmopolitan.dataModels.httpResponseModels.SessionDisplayData
import com.obbetia.designsystem.R
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.designsystem.theme.AtherSpacing
import com.obbetia.designsystem.theme.AtherTypography

/** The charging-session rows, or the empty state when there are none. */
internal fun LazyListScope.sessionListItems(sessions: List<SessionDisplayData>?) {
    SessionsLazyListContent(sessions).invoke(this)
}

/** A centred title line, used for empty states. */
@Composable
internal fun AtherHeader(atherTitle: String, modifier: Modifier = Modifier) {
    Text(
        modifier = modifier.fillMaxWidth(),
        text = atherTitle,
        style = AtherTypography.headline1Med,
        color = AtherColorTokens.Text.primaryOnLight,
        textAlign = TextAlign.Center,
    )
}

/** Sheet header above the list: see [SheetListViewConstraints]. */
internal fun ConstrainScope.headerConstraints(listView: ConstrainedLayoutReference) =
    SheetListViewConstraints(listView).invoke(this)

/** Sheet list between the header and the button: see [SheetBodyConstraints]. */
internal fun ConstrainScope.listConstraints(headerView: ConstrainedLayoutReference, buttonView: ConstrainedLayoutReference) =
    SheetBodyConstraints(headerView, buttonView).invoke(this)

/** Sheet button below the list: see [SheetFooterConstraints]. */
internal fun ConstrainScope.buttonConstraints(listView: ConstrainedLayoutReference) =
    SheetFooterConstraints(listView).invoke(this)

/**
 * Top block of a session card: date and status on the start side, amount and, when [visible], the
 * "Pending" label stacked as one packed chain on the end side.
 */
@Composable
internal fun ConstraintLayoutScope.sessionItemTop(sessionDisplayData: SessionDisplayData, visible: Boolean) {
    val (date, status, amount, pending) = createRefs()
    constrain(createVerticalChain(amount, pending, chainStyle = ChainStyle.Packed), SessionItemColumnConstraints)

    Text(
        modifier = Modifier.constrainAs(date, SessionItemTopStartConstraints),
        text = sessionDisplayData.dateAndTime,
        color = AtherColorTokens.Text.primaryOnLight,
        style = AtherTypography.body2Reg,
    )
    Text(
        modifier = Modifier.padding(top = AtherSpacing.xxSmall).constrainAs(status, SessionItemDateConstraints(date)),
        text = sessionDisplayData.sessionStatus.orEmpty(),
        color = AtherColorTokens.Text.secondary,
        style = AtherTypography.caption1Reg,
    )
    Text(
        modifier = Modifier.constrainAs(amount, SessionItemTypeConstraints(pending)),
        text = sessionDisplayData.amount,
        color = if (visible) AtherColorTokens.Text.error else AtherColorTokens.Text.primaryOnLight,
        style = AtherTypography.body2Reg,
    )
    if (visible) {
        Text(
            modifier = Modifier.padding(top = AtherSpacing.xxSmall).constrainAs(pending, SessionItemAmountConstraints(amount)),
            text = "Pending",
            color = AtherColorTokens.Text.error,
            style = AtherTypography.body2Reg,
        )
    }
}

/** Bottom block of a session card: charger icon, location name and address, and a chevron. */
@Composable
internal fun ConstraintLayoutScope.sessionItemBottom(sessionDisplayData: SessionDisplayData) {
    val (icon, locationName, address, chevron) = createRefs()

    Image(
        painter = painterResource(R.drawable.ic_charger_green_24),
        contentDescription = null,
        modifier = Modifier.size(16.dp).constrainAs(icon, SessionItemIconConstraints),
    )
    Text(
        modifier = Modifier.constrainAs(locationName, SessionItemAfterIconConstraints(icon)),
        text = sessionDisplayData.locationName,
        color = AtherColorTokens.Text.primaryOnLight,
        style = AtherTypography.caption2Reg,
    )
    Text(
        modifier = Modifier.constrainAs(address, SessionItemSubtitleConstraints(locationName)),
        text = sessionDisplayData.address,
        color = AtherColorTokens.Text.secondary,
        style = AtherTypography.caption1Reg,
    )
    Image(
        painter = painterResource(R.drawable.ic_chevron_right_16),
        contentDescription = null,
        modifier = Modifier.constrainAs(chevron, ChevronConstraints),
    )
}

/** Preview content: one pending session card with sample values. */
@Composable
internal fun sessionDetailPreviewContent() {
    SessionItem(
        sessionDisplayData = SessionDisplayData(
            id = 1L,
            dateAndTime = "12 Mar, 10:30 AM",
            sessionStatus = "Completed",
            amount = "₹45.00",
            vehicleName = "Ather 450X",
            isFastCharge = true,
            duration = "45 min",
            locationName = "Indiranagar Grid",
            address = "100 Feet Road, Indiranagar, Bengaluru"
        ),
        visible = true
    )
}
