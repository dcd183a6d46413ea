/*
 * Renders a subscription card whose content depends on the plan's status. The status picks a
 * header label, an action-button label, the URL passed to the action callback and whether a
 * benefits link appears. These values then decide which sections are laid out: the plan header, an
 * optional description, a validity row, the action button, the benefits link and a footer. The
 * footer shows a fixed notice for FUTURE plans, or else the offer title when one exists.
 */
package com.obbetia.subscription.ui.composables.cards

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.obbetia.designsystem.components.common.AtherButtons
import com.obbetia.designsystem.components.common.ButtonSize
import com.obbetia.designsystem.components.common.TextButtonOptions
import com.obbetia.designsystem.components.common.TextButtonType
import com.obbetia.designsystem.components.common.VerticalSpacer
import com.obbetia.designsystem.theme.AppTheme
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.designsystem.theme.AtherRadius
import com.obbetia.designsystem.theme.AtherSpacing
import com.obbetia.designsystem.theme.AtherTypography
import com.obbetia.subscription.R
import com.obbetia.subscription.models.SubscriptionStatus
import com.obbetia.subscription.models.SubscriptionType
import com.obbetia.subscription.models.SubscriptionUiData

@Composable
fun SubscriptionCard(uiData: SubscriptionUiData, onRenewClick:(String, SubscriptionType, String)-> Unit, onBenefitsClick:(String, SubscriptionType)-> Unit,){

  // The when block below reassigns all four of these holders on every composition, so they track
  // the current uiData.subscriptionStatus. The one exception is FUTURE, which leaves linkUrl as it
  // was, but that status has no action button to read it.
  var headerText by remember{
    mutableStateOf("")
  }
  var actionText by remember{
    mutableStateOf("")
  }
  var showBenefits by remember{
    mutableStateOf(false)
  }
  var linkUrl by remember{
    mutableStateOf("")
  }

  // INACTIVE gives a buy button linked to benefitsUrl and no header. EXPIRES_SOON and EXPIRED give
  // a renew button linked to plansUrl. ACTIVE links to benefitsUrl and gets a button only when
  // upgradePack is set.
  when(uiData.subscriptionStatus){
    SubscriptionStatus.INACTIVE->{
          headerText = ""
          actionText = stringResource(id = R.string.buy)
          linkUrl = uiData.benefitsUrl
          showBenefits = false
    }
    SubscriptionStatus.ACTIVE->{
        headerText = stringResource(id =  R.string.valid_till_subscription)
        // An empty label hides the action button, because the button below is shown only when
        // actionText is not blank.
        actionText = if(uiData.upgradePack) stringResource(id = R.string.upgrade) else ""
        linkUrl = uiData.benefitsUrl
        showBenefits = true
    }
    SubscriptionStatus.EXPIRES_SOON->{
          headerText = stringResource(id = R.string.valid_till_subscription)
          actionText = stringResource(id = R.string.renew)
          linkUrl = uiData.plansUrl
          showBenefits = true
    }
    SubscriptionStatus.EXPIRED->{
          headerText = stringResource(id = R.string.expired_on_subscription)
          actionText = stringResource(id = R.string.renew)
          linkUrl = uiData.plansUrl
          showBenefits = true
    }
    SubscriptionStatus.FUTURE->{
        headerText = ""
        actionText = ""
        showBenefits = false
    }
  }

  Column (
    modifier = Modifier.background(color = AtherColorTokens.Surface.Default.primaryLight, shape = AtherRadius.medium),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
  ) {

    Column (
      modifier = Modifier.padding(AtherSpacing.medium),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start

    ) {
      //Header
      SubscriptionCardHeader(
       title = uiData.planTitle,
        status = uiData.subscriptionStatus,
      )

      // The description is checked with isNotEmpty, so a whitespace-only planDesc still adds the
      // spacer and an empty-looking line.
      if(uiData.planDesc.isNotEmpty()) {
        VerticalSpacer(height = AtherSpacing.medium)
        Text(text = uiData.planDesc, style = AtherTypography.body3Reg, color = AtherColorTokens.Text.secondary)
      }

      // The row is skipped for INACTIVE and FUTURE, whose headerText is empty, so the service end
      // date is shown only alongside a validity label.
      if(headerText.isNotBlank()){
        VerticalSpacer(height = AtherSpacing.large)
        Row(
          horizontalArrangement = Arrangement.Start,
          verticalAlignment = Alignment.Top,
        ) {
          Text(headerText, style =  AtherTypography.headline3Reg, color = AtherColorTokens.Text.primaryOnLight)
          Text(uiData.serviceEndDate, style =  AtherTypography.body3Reg, color = AtherColorTokens.Text.secondary)
        }
      }

      if(actionText.isNotBlank()){
        VerticalSpacer(height = AtherSpacing.medium)
        AtherButtons.Button(
          modifier = Modifier.fillMaxWidth(),
          text = actionText,
          onClick = remember(onRenewClick, uiData) { {
            onRenewClick(linkUrl, uiData.subscriptionType, actionText)
          } }
        )
      }

      if(showBenefits){
        VerticalSpacer(height = AtherSpacing.medium)
        AtherButtons.TextButton(
          text = stringResource(id = R.string.view_benefits),
          options = TextButtonOptions(
            buttonType = TextButtonType.LINK_BUTTON,
            buttonSize = ButtonSize.SMALL,
            trailingIcon = com.obbetia.designsystem.R.drawable.ic_arrow_right_20
          ),
          onClick = remember(onBenefitsClick, uiData) { {
            onBenefitsClick(uiData.benefitsUrl, uiData.subscriptionType)
          } }
        )
      }
    }

    // This is false when hasOffer is false, when offer or its title is null, or when the title is
    // blank. For example, hasOffer = true with title " " still shows no offer footer.
    val hasOfferTitle = uiData.hasOffer && uiData.offer?.title?.isNotBlank() == true

    // The FUTURE notice takes precedence, so a future plan never shows its offer title even when
    // hasOfferTitle is true.
    if(uiData.subscriptionStatus == SubscriptionStatus.FUTURE){
      SubscriptionCardFooter(
        iconRes = com.obbetia.designsystem.R.drawable.ic_info_20,
        title = stringResource(id = R.string.subs_future_offer_text),
        options = SubscriptionCardFooterOptions()
      )
    }else if(hasOfferTitle){
      // hasOfferTitle has already ensured the title is non-blank, so orEmpty only satisfies the
      // nullable type here.
      val hasOfferText = uiData.offer?.title.orEmpty()
      SubscriptionCardFooter(
        iconRes = com.obbetia.designsystem.R.drawable.ic_info_20,
        title = hasOfferText,
        options = SubscriptionCardFooterOptions()
      )
    }
  }
}

@Preview
@Composable
private fun SubscriptionPreview() {
  // The theme wrapper is empty, so this preview composes no card.
  AppTheme {
  }
}
