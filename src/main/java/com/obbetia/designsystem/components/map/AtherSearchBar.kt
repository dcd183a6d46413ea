/*
 * Renders a single-line search field whose text comes from the caller through value and is
 * reported back through onValueChange. The field's decoration draws a rounded background row
 * holding an optional leading icon, a weighted text area with a label placeholder, and an optional
 * trailing icon. The enabled flag picks between normal and disabled colors for text, label,
 * background and icons. When the field itself gains focus, it gives a haptic tick and then calls
 * onSearchFocusRequested; icon taps go to their own callbacks.
 */
package com.obbetia.designsystem.components.map

import android.view.HapticFeedbackConstants
import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.obbetia.common.utils.performHapticFeedbackCompact
import com.obbetia.designsystem.R
import com.obbetia.designsystem.theme.AppTheme
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.designsystem.theme.AtherSpacing
import com.obbetia.designsystem.theme.AtherTypography
import com.obbetia.designsystem.theme.TextTheme

/**
 * With the default readOnly = true, typed input is not accepted, but the field can still take
 * focus, so onSearchFocusRequested still fires. To make it editable, pass readOnly = false and
 * feed onValueChange back into value.
 */
@Composable
fun AtherSearchBar(
    modifier: Modifier = Modifier,
    value: String = "",
    onValueChange: (String) -> Unit = {},
    label: String = "",
    enabled: Boolean = true,
    readOnly: Boolean = true,
    @DrawableRes leadingIcon: Int? = R.drawable.ic_search_20,
    @DrawableRes trailingIcon: Int? = R.drawable.ic_close_16,
    customBackground: Color? = null,
    onSearchFocusRequested: () -> Unit = {},
    onSearchClick: ((KeyboardActionScope) -> Unit)? = null,
    onLeadingIconClick: (() -> Unit)? = null,
    onTrailingIconClick: (() -> Unit)? = null
) {
    // The view is read here, outside the focus lambda, because composition locals can only be read
    // during composition; the lambda later uses it to play haptic feedback.
    val currentView = LocalView.current

    TextTheme {
        // Each of these four colors falls back to a disabled token when enabled is false; a
        // non-null customBackground still overrides backgroundColor even when the field is
        // disabled.
        val textColor = if (enabled) MaterialTheme.colorScheme.onSurface else AtherColorTokens.Text.disabled
        val labelColor = if (enabled) MaterialTheme.colorScheme.secondary else AtherColorTokens.Text.disabled
        val backgroundColor = if (enabled) AtherColorTokens.Background.neutral else AtherColorTokens.Surface.Default.disabled
        val iconTint = if (enabled) MaterialTheme.colorScheme.primary else AtherColorTokens.Icons.disabled

        // With singleLine and ImeAction.Search, the keyboard shows a search key that calls
        // onSearchClick; when that callback is null, KeyboardActions uses its default handling for
        // the search action.
        BasicTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = modifier
                .fillMaxWidth()
                .onFocusChanged {
                    // isFocused is true only when this field itself holds focus, so the haptic and
                    // the callback run when focus arrives, not when it leaves.
                    if (it.isFocused) {
                        // The haptic plays before onSearchFocusRequested, so the user still feels
                        // it if the callback moves focus elsewhere or navigates away.
                        currentView.performHapticFeedbackCompact(HapticFeedbackConstants.CONTEXT_CLICK)
                        onSearchFocusRequested()
                    } else if (it.hasFocus) {
                    }
                },
            enabled = enabled,
            readOnly = readOnly,
            textStyle = LocalTextStyle.current.copy(color = textColor),
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Search
            ),
            keyboardActions = KeyboardActions(
                onSearch = onSearchClick
            ),
            singleLine = true,
            cursorBrush = SolidColor(Color.Black),
            decorationBox = { innerTextField ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(
                            color = customBackground ?: backgroundColor, // Use custom or default
                            shape = MaterialTheme.shapes.medium
                        ),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(0.dp, Alignment.CenterHorizontally)
                ) {
                    // When leadingIcon is null, a Spacer of AtherSpacing.small width takes its
                    // place, so the label and text keep a gap from the row's start edge. The
                    // icon's click is always enabled and has no indication, so it still responds
                    // when the field is disabled.
                    leadingIcon?.let {
                        Icon(
                            painter = painterResource(it),
                            contentDescription = null,
                            modifier = Modifier
                                .clip(CircleShape)
                                .background(Color.Transparent, CircleShape)
                                .padding(AtherSpacing.small)
                                .clickable(
                                    remember { MutableInteractionSource() },
                                    null,
                                    onClick = { onLeadingIconClick?.invoke() },
                                    enabled = true
                                ),
                            tint = iconTint
                        )
                    } ?: Spacer(modifier = Modifier.width(AtherSpacing.small))

                    // weight(1f) gives the text area all the row width left after the icons; the
                    // 48.dp height sets the bar's height, with vertical padding inside it.
                    Box(
                        modifier = Modifier
                            .height(48.dp)
                            .padding(vertical = AtherSpacing.small)
                            .weight(1f),
                        contentAlignment = Alignment.CenterStart
                    ) {
                        // The label is composed before innerTextField in the same Box, so it sits
                        // underneath the text field and disappears as soon as value has at least
                        // one character.
                        if (value.isEmpty()) {
                            Text(
                                text = label,
                                modifier = Modifier.fillMaxWidth(),
                                color = labelColor,
                                textAlign = TextAlign.Start,
                                style = AtherTypography.body2Reg
                            )
                        }
                        innerTextField()
                    }

                    // Unlike the leading slot, a null trailingIcon leaves no spacer, so the text
                    // area reaches the row's end edge. The icon is fixed at 40.dp and, like the
                    // leading icon, stays clickable whatever enabled is.
                    trailingIcon?.let {
                        Icon(
                            painter = painterResource(it),
                            contentDescription = null,
                            modifier = Modifier
                                .size(40.dp)
                                .clip(CircleShape)
                                .background(Color.Transparent, CircleShape)
                                .padding(AtherSpacing.small)
                                .clickable(
                                    remember { MutableInteractionSource() },
                                    null,
                                    onClick = { onTrailingIconClick?.invoke() },
                                    enabled = true
                                ),
                            tint = iconTint
                        )
                    }
                }
            }
        )
    }
}

/* ----------------------------------------
   Preview
   ---------------------------------------- */

@ThemePreviews
@Composable
private fun SearchPreview() {
    // The preview uses all defaults: the empty value and empty label show the placeholder branch,
    // and both default icons are drawn.
    AppTheme {
        AtherSearchBar()
    }
}
