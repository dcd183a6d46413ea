package com.obbetia.designsystem.components

import android.content.res.Configuration
import androidx.compose.ui.tooling.preview.Preview

/** Preview of a component in light and dark mode. */
@Preview(name = "Light", showBackground = true)
@Preview(name = "Dark", showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
annotation class ComponentPreviews
