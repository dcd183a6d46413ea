/*
 * Renders a savings card: a title, the saving amount formatted as currency for the given country,
 * a horizontal row of milestones, and a tappable hint at the bottom. The saving string is read
 * twice. It is read as a Double for the displayed amount, and as a Float that findAchievementIndex
 * uses to find the highest milestone reached. That index sets where the milestone row starts
 * scrolled and is passed to every milestone item. Tapping the bottom row calls
 * onCalculateSavingClick, and the only state held here is the row's scroll state.
 */
package com.obbetia.ridestories.ui.odoSavingCard

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp

import com.obbetia.common.utils.digitsOrNull
import com.obbetia.connectedplatformlib.dataModels.responseModels.MilestonesSavingsData
import com.obbetia.connectedplatformlib.helpers.formatCurrency
import com.obbetia.designsystem.R as DesignSystemR
import com.obbetia.designsystem.components.common.VerticalSpacer
import com.obbetia.designsystem.components.utils.noRippleClickable
import com.obbetia.designsystem.components.utils.toPx
import com.obbetia.designsystem.theme.AppTheme
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.designsystem.theme.AtherRadius
import com.obbetia.designsystem.theme.AtherSpacing
import com.obbetia.designsystem.theme.AtherTypography
import com.obbetia.ridestories.R
import com.obbetia.ridestories.ui.model.OdoSavingCardContent

@Composable
fun SavingCardView(
    content: OdoSavingCardContent,
    countryCode:String,
    saving: String,
    onCalculateSavingClick: () -> Unit

) {

    Box(modifier = Modifier.fillMaxWidth()) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .height(250.dp)
                .background(
                    color=AtherColorTokens.Surface.Default.primaryAccentDark,
                    shape= AtherRadius.medium
                )
        ) {
            Column(
                modifier = Modifier.padding(AtherSpacing.large)
            ){
                Text(
                    text=content.title,
                    color = AtherColorTokens.Text.RideInsights.primary,
                    style = AtherTypography.headline2Reg
                )
                // Only the part returned by digitsOrNull is parsed, as a Double; if it is null or
                // not a number, the text is empty rather than the raw input.
                Text(
                    text=saving.digitsOrNull?.toDoubleOrNull()?.let { formatCurrency(countryCode, it) }.orEmpty(),
                    color = AtherColorTokens.Text.RideInsights.primary,
                    style = AtherTypography.title1Reg
                )
                VerticalSpacer(AtherSpacing.xLarge)
            }
            // A null list skips the whole milestone block; the saving is then parsed again as a
            // Float, defaulting to 0, so an unparsable saving matches like a zero saving.
            content.listOfAchievements?.let { listOfAchievements->

                val currentAchievementValue=saving.digitsOrNull?.toFloatOrNull() ?: 0.0f
                val achievementIndex = findAchievementIndex(currentAchievementValue,listOfAchievements)
                // Scroll to the last reached milestone, or the start when none is reached yet
                val lazyRowScrollPosition=if(achievementIndex>=0){achievementIndex}else{0}

                // A non-null but empty list also reaches this point, so this check keeps an empty
                // LazyRow from being composed.
                if(!listOfAchievements.isNullOrEmpty()){
                    // The row opens on the reached milestone's item, with an initial offset of
                    // 70dp converted to pixels.
                    val lazyRowState = rememberLazyListState(lazyRowScrollPosition,70.dp.toPx())
                    LazyRow(
                        modifier = Modifier.fillMaxWidth(),
                        state = lazyRowState
                    ) {
                        // Each item gets its own index together with the reached index, so both
                        // are available to DrawAchievementView.
                        items(listOfAchievements.size) {itemIndex->

                            DrawAchievementView(itemIndex,achievementIndex,listOfAchievements[itemIndex])

                        }
                        // Appends one empty item, so the row holds one more item than the
                        // milestone list.
                        item {  }
                    }
                }
            }

            // The weighted spacer takes the height left in the 250dp column, which pushes the info
            // row to its bottom edge.
            Spacer(modifier = Modifier.weight(1f))
            // The icon and the text share one click target, which calls onCalculateSavingClick
            // without a ripple.
            Row(
                modifier = Modifier
                    .padding(AtherSpacing.medium)
                    .noRippleClickable(onCalculateSavingClick),
                horizontalArrangement = Arrangement.spacedBy(AtherSpacing.small),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    painter = painterResource(id = DesignSystemR.drawable.ic_info_20),
                    contentDescription = "Label Icon",
                    tint = AtherColorTokens.Surface.Default.secondary
                )

                Text(
                    text = stringResource(R.string.how_do_we_calculate_saving) ,
                    color=AtherColorTokens.Text.secondary,
                    style = AtherTypography.caption1Reg
                )

            }
        }


    }

}

// Returns the index of the highest milestone not above the current value, or -1 if none is reached
fun findAchievementIndex(
    currentAchievementValue: Float,
    listOfAchievements: List<MilestonesSavingsData>
): Int {
   var minDiff=Float.MAX_VALUE

    var achievementIndex=-1
    // A null milestoneValue counts as 0, so that milestone is reached by any non-negative value.
    listOfAchievements.forEachIndexed { index, milestonesSavingsData->
       val milestoneValue= milestonesSavingsData.milestoneValue ?: 0.0f

        val diff=currentAchievementValue-milestoneValue
        // Keeps the smallest non-negative gap, which is the largest milestone at or below the
        // value; with equal milestones the first one wins because the bound is strict. For
        // example, 1500 against 500, 1000, 2000 gives gaps 1000, 500, -500 and returns 1, while
        // 100 against the same list returns -1.
        if(diff in 0.0f..<minDiff){
            achievementIndex=index
            minDiff=diff
        }
    }


    return achievementIndex
}


@PreviewLightDark
@Composable
private fun SavingCardPreview() {
    AppTheme {
    }
}
