/*
 * Renders a permission screen from a RedirectPermissionContract.State as a three-segment progress
 * bar, a scrollable list of permission cards, and a bottom button. Everything that changes is
 * derived from how many entries in state.listOfPermissions have isGranted set. When that count
 * equals the list size, the second bar segment turns green and the bottom button becomes an active
 * "Start pairing" action that emits ContinueClicked. Each card is drawn by RedirectPermissionItem,
 * whose Grant button emits ReqPermission with that card's permissionType. Neither composable holds
 * state, so a granted permission only shows once the caller passes in updated state.
 */
package com.obbetia.bluetooth.ui.permission.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.obbetia.bluetooth.R
import com.obbetia.bluetooth.models.PermissionDataModel
import com.obbetia.bluetooth.ui.permission.RedirectPermissionContract
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.designsystem.theme.AtherTypography

@Composable
fun RedirectPermissionView(
    modifier: Modifier,
    state: RedirectPermissionContract.State,
    onEvent: (RedirectPermissionContract.Event) -> Unit,
) {
    // Every "all granted" check below compares this count with the list size. An empty list
    // therefore counts as fully granted (0 == 0), which turns the bar green and lets the bottom
    // button emit ContinueClicked.
    val permissionGranted = state.listOfPermissions.count { it.isGranted }
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // The first segment is drawn green whatever the state holds.
            Box(
                modifier =
                    Modifier
                        .weight(1f)
                        .height(4.dp)
                        .clip(CircleShape)
                        .background(Color(0xFF16B45E)),
            )
            // This segment turns green only when every listed permission is granted. For example,
            // with one of two granted the count is 1, not 2, so it stays dark.
            Box(
                modifier =
                    Modifier
                        .weight(1f)
                        .height(4.dp)
                        .clip(CircleShape)
                        .background(
                            if (permissionGranted == state.listOfPermissions.size) {
                                Color(0xFF16B45E)
                            } else {
                                Color(0xFF18191A)
                            },
                        ),
            )
            // The third segment is always the light grey colour in this view.
            Box(
                modifier =
                    Modifier
                        .weight(1f)
                        .height(4.dp)
                        .clip(CircleShape)
                        .background(Color(0xFFC0C3C6)),
            )
        }
        Box(
            modifier = Modifier.padding(16.dp),
            contentAlignment = Alignment.TopStart,
        ) {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // weight(1f) gives the list the height left over in the column, which keeps the
                // TextButton below pinned under it instead of being pushed off screen by a long
                // list.
                LazyColumn(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.Top),
                ) {
                    item {
                        Text(
                            text = "Browning Codex-C1",
                            style = AtherTypography.headline3Med,
                            color = AtherColorTokens.Text.primaryOnLight,
                        )
                    }
                    // Items are keyed by permissionType, so a card keeps its identity when its
                    // grant status flips. Two entries with the same permissionType would produce
                    // duplicate keys, which LazyColumn does not accept. contentType splits granted
                    // and ungranted cards into separate reuse pools because their layouts differ.
                    items(
                        state.listOfPermissions,
                        contentType = { it.isGranted },
                        key = { it.permissionType },
                    ) {
                        RedirectPermissionItem(it, onEvent)
                    }
                }
                // The button is never disabled. Instead, the click handler ignores taps until the
                // granted count matches the list size, and only then sends ContinueClicked.
                TextButton(
                    onClick = {
                        if (permissionGranted == state.listOfPermissions.size) {
                            onEvent(RedirectPermissionContract.Event.ContinueClicked)
                        }
                    },
                    modifier =
                        Modifier
                            .height(48.dp)
                            .fillMaxWidth()
                            .background(
                                shape = RoundedCornerShape(12.dp),
                                color = if (permissionGranted == state.listOfPermissions.size) {
                                    Color(
                                        0xFF18191A,
                                    )
                                } else {
                                    Color(0xFFCCD2D6)
                                },
                            ).padding(horizontal = 16.dp),
                ) {
                    // Until everything is granted, the label shows progress as the granted count
                    // over a literal 2, so one granted entry reads "1/2". The denominator does not
                    // come from the list size.
                    Text(
                        text =
                            if (permissionGranted == state.listOfPermissions.size) {
                                "Start pairing"
                            } else {
                                "$permissionGranted/2"
                            },
                        style = AtherTypography.headline2Med.copy(
                            color = if (permissionGranted == state.listOfPermissions.size) {
                                AtherColorTokens.Text.primaryOnDark
                            } else {
                                Color(
                                    0xFF74787B,
                                )
                            },
                        ),
                    )
                }
            }
        }
    }
}

/**
 * Draws one permission card with its icon and title. While the permission is not granted, the card
 * also shows its description and a Grant button, so the card gets shorter once isGranted becomes
 * true and the check image replaces the button.
 */
@Composable
fun RedirectPermissionItem(permissionDataModel: PermissionDataModel, onEvent: (RedirectPermissionContract.Event) -> Unit) {
    Column(
        modifier =
            Modifier
                .background(
                    shape = RoundedCornerShape(12.dp),
                    color = Color.White,
                ).fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 20.dp),
        verticalArrangement = Arrangement.spacedBy(24.dp, Alignment.Top),
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement =
                Arrangement.spacedBy(
                    12.dp,
                    Alignment.Start,
                ),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                painter = painterResource(permissionDataModel.icon),
                contentDescription = "",
                modifier =
                    Modifier
                        .size(20.dp),
            )
            // weight(1f) lets the text column take the width between the icon and the trailing
            // control, so long titles and descriptions wrap rather than squeezing the button or
            // check image.
            Column(
                modifier =
                    Modifier
                        .weight(1f),
                verticalArrangement =
                    Arrangement.spacedBy(
                        8.dp,
                        Alignment.CenterVertically,
                    ),
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = permissionDataModel.permissionTitle,
                    color = AtherColorTokens.Text.primaryOnLight,
                    style = AtherTypography.body2Med,
                )
                // The description appears only for ungranted permissions and disappears once the
                // permission is granted.
                if (!permissionDataModel.isGranted) {
                    Text(
                        text = permissionDataModel.permissionDescription,
                        color = AtherColorTokens.Text.primaryOnLight,
                        style = AtherTypography.body3Reg,
                    )
                }
            }
            if (permissionDataModel.isGranted) {
                Image(
                    painter = painterResource(R.drawable.icon_right),
                    contentDescription = "",
                    modifier = Modifier.size(20.dp),
                )
            } else {
                // Tapping Grant only reports the permissionType through onEvent and changes
                // nothing locally. The card switches to the check image only after new state
                // arrives with isGranted true for this entry.
                TextButton(
                    onClick = {
                        onEvent(RedirectPermissionContract.Event.ReqPermission(permissionDataModel.permissionType))
                    },
                    modifier = Modifier
                        .height(48.dp)
                        .background(
                            shape = RoundedCornerShape(12.dp),
                            color = Color(
                                0xFF18191A,
                            ),
                        )
                        .padding(horizontal = 16.dp),
                ) {
                    Text("Grant")
                }
            }
        }
    }
}
