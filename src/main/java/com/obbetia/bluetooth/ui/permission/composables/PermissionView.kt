/*
 * Renders a permission onboarding screen entirely from a PermissionContract.State passed in by the
 * caller, and keeps no state of its own. The screen shows a three-segment progress bar, an
 * instruction line, a card listing one PermissionItem row per entry in state.listOfPermissions,
 * and a button. One check, whether every listed permission is granted, drives both the colour of
 * the first progress segment and the button label. The button reports clicks upward through
 * onEvent, so the screen changes only when the caller supplies a new state.
 */
package com.obbetia.bluetooth.ui.permission.composables

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.obbetia.bluetooth.R
import com.obbetia.bluetooth.models.PermissionDataModel
import com.obbetia.bluetooth.ui.permission.PermissionContract
import com.obbetia.designsystem.components.common.AtherButtons
import com.obbetia.designsystem.components.common.ButtonOptions
import com.obbetia.designsystem.components.common.ButtonType
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.designsystem.theme.AtherTypography

/**
 * Stateless screen. Any change in what it shows must come from a new state passed by the caller,
 * and the only output is the event sent from the button.
 */
@Composable
fun PermissionView(
    modifier: Modifier,
    state: PermissionContract.State,
    onEvent: (PermissionContract.Event) -> Unit
) {
    Column(
        modifier = modifier.fillMaxWidth()
    ) {
        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.Top
        ) {
            // The first segment counts granted entries and compares that count with the list size.
            // With 2 of 3 granted, 2 != 3 and the segment is dark. With 3 of 3 it is green. An
            // empty list gives 0 == 0, so it also shows green.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .height(4.dp)
                    .clip(CircleShape)
                    .background(
                        (if(state.listOfPermissions.filter { it.isGranted }.size ==
                            state.listOfPermissions.size)
                            Color(0xFF16B45E)
                        else
                            Color(0xFF18191A)
                                )
                    )
            )
            // The second and third segments read no state and always use the same light gray.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .height(4.dp)
                    .clip(CircleShape)
                    .background(Color(0xFFC0C3C6))
            )
            Box(
                modifier = Modifier
                    .weight(1f)
                    .height(4.dp)
                    .clip(CircleShape)
                    .background(Color(0xFFC0C3C6))
            )
        }
        Box(
            modifier = Modifier.padding(16.dp)
        ) {
            Column(
                modifier = Modifier.fillMaxSize(),
            ) {
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 16.dp, horizontal = 0.dp),
                    text = "Give following permissions to ensure connectivity between you and your scooter",
                    style = AtherTypography.body2Reg,
                    color = AtherColorTokens.Text.primaryOnLight
                )
                // Padding is set on the start, top and end only. The bottom of the card therefore
                // ends directly at the last row's divider.
                LazyColumn(
                    modifier = Modifier
                        .background(
                            color = Color(0xFFFFFFFF),
                            shape = RoundedCornerShape(12.dp)
                        )
                        .padding(start = 16.dp, top = 16.dp, end = 16.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.Top)
                ) {
                    // Rows are keyed by permissionTitle, so titles must be unique within the list.
                    // Compose rejects duplicate keys in a lazy list. Keys also let a row keep its
                    // identity when the list is re-emitted with changed grant flags.
                    items(
                        state.listOfPermissions,
                        key = { it.permissionTitle },
                    ) { it ->
                        PermissionItem(it)
                    }
                }
                // The weighted spacer takes up all remaining height in the full-size column, which
                // pins the button to the bottom of the screen.
                Spacer(modifier = Modifier.weight(1f))
                // The label uses the same all-granted check as the first progress segment: "Next"
                // when every entry is granted, or the list is empty, and "Give permissions"
                // otherwise. The click does not depend on the label. It always sends
                // ContinueClicked, so the caller decides whether to request permissions or move
                // on.
                AtherButtons.Button(
                    modifier = Modifier.fillMaxWidth(),
                    text = (
                            if(
                                state.listOfPermissions.filter { it.isGranted }.size ==
                                state.listOfPermissions.size
                            )
                            "Next"
                            else
                                "Give permissions"
                            ),
                    options = ButtonOptions(ButtonType.FILLED),
                    onClick = {
                        onEvent(PermissionContract.Event.ContinueClicked)
                    }
                )
            }
        }
    }
}

/**
 * Draws one permission entry: an icon, the title, an optional description and status mark, then a
 * divider. It reads only the fields of the given model.
 */
@Composable
fun PermissionItem(permissionDataModel: PermissionDataModel){
    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(24.dp, Alignment.Top)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(12.dp, Alignment.Start),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(permissionDataModel.icon),
                contentDescription = "",
                modifier = Modifier.size(20.dp)
            )
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterVertically)
            ) {
                Text(
                    text = permissionDataModel.permissionTitle,
                    style = AtherTypography.body2Med,
                    color = AtherColorTokens.Text.primaryOnLight
                )
                // The explanatory description shows only while the permission is not granted, so
                // granted rows collapse to just the title.
                if(!permissionDataModel.isGranted){
                    Text(
                        text = permissionDataModel.permissionDescription,
                        style = AtherTypography.body3Reg,
                        color = AtherColorTokens.Text.primaryOnLight
                    )
                }
            }
            // Status mark states: not asked and not granted shows nothing. Asked but not granted
            // shows icon_error. Granted shows icon_right, whether or not the permission was asked,
            // because isGranted is checked first. AnimatedVisibility animates the mark in when the
            // flags change.
            AnimatedVisibility(visible = permissionDataModel.isPermissionAsked || permissionDataModel.isGranted) {
                Image(
                    painter = painterResource(
                        if(permissionDataModel.isGranted) R.drawable.icon_right else R.drawable.icon_error
                    ),
                    contentDescription = "",
                    modifier = Modifier.size(20.dp)
                )
            }
        }
        // A divider is drawn under every row, the last one included.
        HorizontalDivider(
            color = AtherColorTokens.Stroke.primaryLight
        )
    }
}
