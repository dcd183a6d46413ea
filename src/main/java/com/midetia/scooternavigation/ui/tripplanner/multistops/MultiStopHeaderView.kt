/*
 * Draws the header bar for editing a multi-stop route, with a title at the start and a Cancel/Done
 * pair at the end. The composable holds no state of its own. The caller decides whether Done is
 * enabled and handles both clicks through the two callbacks.
 */
package com.midetia.scooternavigation.ui.tripplanner.multistops

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.obbetia.designsystem.components.common.AtherButtons
import com.obbetia.designsystem.components.common.ButtonOptions
import com.obbetia.designsystem.components.common.ButtonSize
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.designsystem.theme.AtherSpacing
import com.obbetia.designsystem.theme.AtherTypography
import com.midetia.scooternavigation.R

/**
 * enabled defaults to false, so a caller that leaves it out gets a Done button built with
 * enabled=false.
 */
@Composable
fun MultiStopHeaderView(
    modifier: Modifier=Modifier,
    enabled:Boolean = false,
    onCancelClicked:()->Unit,
    onDoneButtonClicked:()->Unit
) {
    // The caller's modifier comes before fillMaxWidth, background and padding, so its own
    // constraints apply first; the light surface colour and the top spacing are added after it.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(AtherColorTokens.Surface.Default.primaryLight)
            .padding(top = AtherSpacing.small),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top) {
         // This inner row fills the width with SpaceBetween, which pushes the title to the start
         // and the button group to the end.
         Row(modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween) {
                Text(text = stringResource(R.string.route),
                    color = AtherColorTokens.Text.primaryOnLight,
                    style = AtherTypography.headline1Med)

              Row(verticalAlignment = Alignment.CenterVertically,
                  horizontalArrangement =Arrangement.spacedBy(AtherSpacing.medium)) {
                  // Cancel takes no enabled flag, so it stays clickable whatever value enabled
                  // has.
                  TextButton(onClick = onCancelClicked ) {
                      // This label is a literal string, while the title and the Done label come
                      // from string resources.
                      Text(text = "Cancel",
                          style = AtherTypography.body1Reg,
                          color = AtherColorTokens.Text.primaryOnLight
                      )
                  }
                  // The enabled parameter reaches only this button, through its ButtonOptions.
                  AtherButtons.Button(
                      text = stringResource(R.string.done),
                      options = ButtonOptions(buttonSize = ButtonSize.SMALL,
                          backgroundColor = AtherColorTokens.Surface.Default.primaryDark,
                          enabled=enabled),
                      onClick = onDoneButtonClicked
                  )
              }
            }
    }
}
