package com.midetia.sharedmodule.compose.components

import android.content.res.Configuration
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

/**
 * Padded frame the component previews draw in.
 */
@Composable
fun PreviewBox(modifier: Modifier = Modifier, content: @Composable () -> Unit) {
    Box(modifier = modifier.padding(16.dp)) {
        content()
    }
}

/**
 * Preview of a shared component under the given name, on a white background.
 */
@Preview(showBackground = true)
annotation class SharedPreview(val name: String = "")

/**
 * Preview in the light and the dark theme.
 */
@Preview(name = "Light", uiMode = Configuration.UI_MODE_NIGHT_NO, showBackground = true)
@Preview(name = "Dark", uiMode = Configuration.UI_MODE_NIGHT_YES, showBackground = true)
annotation class MultiThemePreviews
