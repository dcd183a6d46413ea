package com.obbetia.account.ui.manageAccount.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import com.obbetia.account.R
import com.obbetia.common.datastore.models.AccountDeactivationDeletionData
import com.obbetia.designsystem.components.common.VerticalSpacer
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.designsystem.theme.AtherSpacing
import com.obbetia.designsystem.theme.AtherTypography

/**
 * What deactivating or deleting the account means (terms and questions from remote config), the
 * terms link, and the two actions.
 */
@Composable
internal fun ManageAccountView(
    manageAccountData: AccountDeactivationDeletionData,
    onDeactivateClicked: () -> Unit,
    onDeleteClicked: () -> Unit,
    onTermsAndConditionsClicked: (String) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(AtherColorTokens.Background.neutral)
            .verticalScroll(rememberScrollState())
            .padding(AtherSpacing.medium)
            .testTag("manage account view"),
    ) {
        manageAccountData.heading?.let { Text(it, style = AtherTypography.title3Med) }
        manageAccountData.title?.let {
            VerticalSpacer(AtherSpacing.small)
            Text(it, style = AtherTypography.headline1Med)
        }
        manageAccountData.terms.orEmpty().filterNotNull().forEach { term ->
            VerticalSpacer(AtherSpacing.medium)
            term.desc?.let { Text(it, style = AtherTypography.body2Reg) }
            term.points.orEmpty().filterNotNull().forEach { point ->
                Text(stringResource(R.string.bullet) + " " + point, style = AtherTypography.body2Reg)
            }
        }
        manageAccountData.queries.orEmpty().filterNotNull().forEach { qna ->
            VerticalSpacer(AtherSpacing.medium)
            qna.query?.let { Text(it, style = AtherTypography.headline2Med) }
            qna.answer?.let { Text(it, style = AtherTypography.body2Reg) }
        }
        val link = manageAccountData.link
        if (!link.isNullOrBlank()) {
            VerticalSpacer(AtherSpacing.medium)
            Text(
                modifier = Modifier.clickable { onTermsAndConditionsClicked(link) },
                text = manageAccountData.linkText ?: link,
                style = AtherTypography.body2Reg.copy(textDecoration = TextDecoration.Underline),
            )
        }
        manageAccountData.note?.let {
            VerticalSpacer(AtherSpacing.medium)
            Text(it, style = AtherTypography.caption1Reg)
        }
        VerticalSpacer(AtherSpacing.xLarge)
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(AtherSpacing.small)) {
            OutlinedButton(modifier = Modifier.weight(1f).testTag("deactivate"), onClick = onDeactivateClicked) {
                Text(stringResource(R.string.deactivate))
            }
            OutlinedButton(modifier = Modifier.weight(1f).testTag("delete"), onClick = onDeleteClicked) {
                Text(stringResource(R.string.delete))
            }
        }
    }
}

/** Dues must be cleared before the account can be deactivated or deleted. */
@Composable
internal fun PaymentDueBottomSheet(
    pendingAmount: String,
    onAddPaymentMethodClicked: () -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth().padding(AtherSpacing.medium)) {
        Image(painter = painterResource(R.drawable.img_payment_pending), contentDescription = null)
        VerticalSpacer(AtherSpacing.medium)
        Text(stringResource(R.string.pending_payment_text), style = AtherTypography.title3Med)
        VerticalSpacer(AtherSpacing.small)
        Text(stringResource(R.string.pending_payment_desc, pendingAmount), style = AtherTypography.body2Reg)
        VerticalSpacer(AtherSpacing.large)
        OutlinedButton(modifier = Modifier.fillMaxWidth(), onClick = onAddPaymentMethodClicked) {
            Text(stringResource(R.string.clear_dues))
        }
    }
}
