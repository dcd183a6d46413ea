/*
 * Keeps three composable lambdas for badge views: a title for a lazy list item, one
 * SingleBadgeDetailView and one BadgeDetailView, each built from fixed TripTagsData values. Each
 * lambda is created once when the object is first used. @JvmField exposes each one as a plain
 * static field, so every caller shares the same instance.
 */
package com.obbetia.ridestories.ui.composable

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.obbetia.connectedplatformlib.dataModels.responseModels.TripTagsData
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.designsystem.theme.AtherTypography
import com.obbetia.ridestories.R

internal object BadgeViewLambdas {
  @JvmField
  val badgesEarnedTitle: @Composable LazyItemScope.() -> Unit = @Composable {
    Text(
      text = stringResource(R.string.badges_earned),
      color = AtherColorTokens.Text.disabled,
      style = AtherTypography.headline1Reg
    )
  }


  @JvmField
  val singleBadge: @Composable () -> Unit = @Composable {
    SingleBadgeDetailView(
      tripTagsData = TripTagsData(
        tagName = "High Speed",
        tagDescription = "Ride your vehicle above 70kmph for 2km straight",
        tagImageUrl = "https://gcsurl.com"
      )
    )
  }


  @JvmField
  val badgeList: @Composable () -> Unit = @Composable {
    // Four entries are passed in. The last two share a name and image URL but have different
    // description lengths, so the list receives duplicate names.
    BadgeDetailView(
      tripTagsData = listOf(
        TripTagsData(
          tagName = "High Speed",
          tagDescription = "Ride your vehicle above 70kmph for 2km straight",
          tagImageUrl = "https://gcsurl.com"
        ),
        TripTagsData(
          tagName = "Smooth Cruise",
          tagDescription = "Ride your vehicle above 50kmph for 5km straight",
          tagImageUrl = "https://gcsurll.com"
        ),
        TripTagsData(
          tagName = "Joy Ride",
          tagDescription = "Ride your vehicle above 50kmph for 5km straight",
          tagImageUrl = "https://gcsurlll.com"
        ),
        TripTagsData(
          tagName = "Joy Ride",
          tagDescription = "Ride your vehicle above 50kmph for 5km straight vehicle above 50kmph for 5km straigh",
          tagImageUrl = "https://gcsurlll.com"
        ),
      )
    )
  }

}
