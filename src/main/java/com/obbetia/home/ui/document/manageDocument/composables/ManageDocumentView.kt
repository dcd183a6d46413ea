/*
 * Renders the screen for managing vehicle documents: a scrolling column with a heading and three
 * upload sections, for the driving licence, the registration certificate and insurance. Each
 * section lists the keys of one map from state.documents and gets the shared state.token. It
 * reports taps to the caller through onEventSent as Event.OnDocumentClicked or
 * Event.OnAddDocumentClicked. The view keeps no state of its own, so the contents it shows change
 * only when a new State is passed in.
 */
package com.obbetia.home.ui.document.manageDocument.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex

import com.obbetia.common.datastore.models.User
import com.obbetia.designsystem.components.common.VerticalSpacer
import com.obbetia.designsystem.theme.AppTheme
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.designsystem.theme.AtherSpacing
import com.obbetia.designsystem.theme.AtherTypography
import com.obbetia.home.R
import com.obbetia.home.ui.document.manageDocument.DocumentType
import com.obbetia.home.ui.document.manageDocument.ManageDocumentContract
import com.obbetia.home.ui.document.manageDocument.ManageDocumentContract.Event
import com.obbetia.home.ui.document.manageDocument.ManageDocumentContract.State
import com.obbetia.home.ui.document.manageDocument.composables.cards.UploadCardSection
import com.obbetia.home.utils.Constants

/**
 * The caller's modifier is appended after the built-in chain, so the background, size, padding and
 * scroll set here come before anything the caller adds.
 */
@Composable
internal fun ManageDocumentView(
    modifier: Modifier = Modifier,
    state: ManageDocumentContract.State,
    onEventSent: (Event) -> Unit
) {
    // The click lambdas run outside composition, where stringResource cannot be called, so the
    // Context is captured here and each title is resolved with getString when the tap happens.
    val context = LocalContext.current
    // Padding comes before verticalScroll in this chain, so the margins stay fixed around the
    // scrolling area instead of scrolling with the content.
    Column(
        modifier = Modifier
            .background(color = AtherColorTokens.Background.neutral)
            .fillMaxSize()
            .zIndex(0f)
            .padding(horizontal = AtherSpacing.medium, vertical = AtherSpacing.xLarge)
            .verticalScroll(rememberScrollState(0))
            .then(modifier),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(R.string.upload_your_vehicle_documents),
            style = AtherTypography.headline2Reg.copy(
                color = AtherColorTokens.Text.secondary,
                lineHeight = 16.8.sp
            )
        )

        VerticalSpacer(height = AtherSpacing.xLarge)

        // Only the map's keys are passed as documentList, and each key comes back as imageKey on a
        // tap. The map's values are not used by this view, and the cards appear in the map's
        // iteration order.
        UploadCardSection(
            maxItems = Constants.DRIVING_LICENCE_LIMIT,
            sectionTitle = stringResource(R.string.drivers_licence),
            height = 98.dp,
            width = 160.dp,
            token = state.token,
            documentList = state.documents.drivingLicence.keys.toList(),
            onItemClick = { imageKey ->
                onEventSent(
                    Event.OnDocumentClicked(
                        title = context.getString(R.string.drivers_licence),
                        imageKey = imageKey
                    )
                )
            },
            onAddClick = {
                onEventSent(Event.OnAddDocumentClicked(DocumentType.DRIVING_LICENCE))
            }
        )

        VerticalSpacer(height = AtherSpacing.xLarge)

        UploadCardSection(
            maxItems = Constants.REGISTRATION_CERTIFICATE_LIMIT,
            sectionTitle = stringResource(R.string.registration_certificate),
            height = 98.dp,
            width = 160.dp,
            token = state.token,
            documentList = state.documents.registrationCertificate.keys.toList(),
            onItemClick = { imageKey ->
                onEventSent(
                    Event.OnDocumentClicked(
                        title = context.getString(R.string.registration_certificate),
                        imageKey = imageKey
                    )
                )
            },
            onAddClick = {
                onEventSent(Event.OnAddDocumentClicked(DocumentType.REGISTRATION_CERTIFICATE))
            }
        )

        VerticalSpacer(height = AtherSpacing.xLarge)

        // Insurance cards are 196.dp tall, twice the 98.dp used by the other two sections, while
        // the width stays at 160.dp for all three.
        UploadCardSection(
            maxItems = Constants.INSURANCE_LIMIT,
            sectionTitle = stringResource(R.string.insurance),
            height = 196.dp,
            width = 160.dp,
            token = state.token,
            documentList = state.documents.insurance.keys.toList(),
            onItemClick = { imageKey ->
                onEventSent(
                    Event.OnDocumentClicked(
                        title = context.getString(R.string.insurance),
                        imageKey = imageKey
                    )
                )
            },
            onAddClick = {
                onEventSent(Event.OnAddDocumentClicked(DocumentType.INSURANCE))
            }
        )
    }
}

@Preview
@Composable
private fun ManageDocumentPreview() {
    // The State is built positionally with an empty User.Documents, so each of the three sections
    // renders with an empty document list.
    AppTheme {
        ManageDocumentView(
            state = State(
                false,
                User.Documents(),
                "",
                false,
                false
            ),
            onEventSent = { }
        )
    }
}
