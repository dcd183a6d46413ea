/*
 * Builds a 78 dp top app bar in the theme's primary color. It shows the title, an ic_arrow_left
 * icon tinted white, and any trailing actions the caller passes in. Tapping the icon calls
 * onBackPress. A preview renders it inside AppTheme with the default empty actions.
 */
package com.midetia.sharedmodule.compose.components

import android.content.res.Configuration
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.midetia.sharedmodule.R
import com.midetia.sharedmodule.compose.theme.AppTheme

@Composable
fun SimpleAppBar(
    modifier: Modifier = Modifier,
    title: String,
    actions: @Composable RowScope.() -> Unit = {},
    onBackPress: () -> Unit
) {
    TopAppBar(
        title = { Text(title) },
        modifier = modifier.height(78.dp),
        navigationIcon = {
            val paddingModifier = Modifier.padding(start = 28.dp)
            Icon(
                painterResource(R.drawable.ic_arrow_left),
                contentDescription = null,
                modifier = paddingModifier.clickable { onBackPress.invoke() },
                tint = Color.White
            )
        },
        actions = actions,
        backgroundColor = MaterialTheme.colors.primary
    )
}

@Preview(name = "Light Mode", showBackground = true)
@Preview(
    uiMode = Configuration.UI_MODE_NIGHT_NO,
    showBackground = true,
    name = "Light Mode"
)
@Composable
private fun SimpleAppbarPreview() {
    AppTheme {
        SimpleAppBar(
            title = "AppBar",
            onBackPress = {}
        )
    }
}
