/*
 * Renders a list of question-and-answer items as cards that each expand on tap, with a divider
 * between neighbouring cards. QnACardHandler passes each card its index and the list size, and
 * QnACard uses these only to choose its outer padding. Each card keeps its own expanded flag,
 * which picks the icon and decides whether the answer is shown. The question is shown as plain
 * text taken from HTML. The answer is shown as styled HTML in a platform text view with clickable
 * web links.
 */
package com.obbetia.home.ui.vehicleScreen.warranty.faq.composables

import android.text.util.Linkify
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.text.HtmlCompat
import com.obbetia.designsystem.components.utils.noRippleClickable
import com.obbetia.designsystem.theme.AtherColorTokens
import com.obbetia.designsystem.theme.AtherTypography
import com.obbetia.home.R
import com.obbetia.home.ui.vehicleScreen.warranty.faq.FAQContract
import com.obbetia.home.ui.vehicleScreen.warranty.models.QA
import com.google.android.material.textview.MaterialTextView

@Composable
fun QnACardHandler(
    list: List<QA> = emptyList(), onEvent: (FAQContract.Event) -> Unit
) {
    // An empty list draws nothing. With three items, a divider follows index 0 and index 1 but not
    // index 2, so dividers only sit between cards.
    list.forEachIndexed { index, qa ->
        QnACard(index, list.size, qa, onEvent)
        if (index != list.size - 1) {
            HorizontalDivider(color = AtherColorTokens.Stroke.primaryLight)
        }
    }
}

@Composable
fun QnACard(
    index: Int, size: Int, item: QA, onEvent: (FAQContract.Event) -> Unit
) {
    // The flag is remembered by the card's position in the loop and not by its item, so if the
    // list reorders, an open card's state stays at that position.
    var showExpand by remember {
        mutableStateOf(false)
    }
    // With one item, index 0 is also size - 1, so the card gets 24 dp on top and 0 dp at the
    // bottom. animateContentSize eases the height change over 300 ms when the answer appears or
    // goes.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = 0.dp,
                top = if (index == 0) 24.dp else 16.dp,
                end = 0.dp,
                bottom = if (index == size - 1) 0.dp else 16.dp
            )
            .animateContentSize(
                animationSpec = tween(
                    durationMillis = 300, easing = LinearOutSlowInEasing
                )
            )
            .noRippleClickable {
                showExpand = !showExpand
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Column(modifier = Modifier.fillMaxWidth()) {
            Row(
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The HTML is parsed and then flattened with toString, so any styling is dropped
                // and only the text remains.
                Text(
                    text = HtmlCompat.fromHtml(item.question, HtmlCompat.FROM_HTML_MODE_COMPACT)
                        .toString(),
                    modifier = Modifier
                        .padding(end = 8.dp)
                        .weight(0.94f),
                    style = AtherTypography.headline2Reg.copy(
                        color = AtherColorTokens.Text.primaryOnLight,
                        lineHeight = 16.8.sp
                    )
                )
                // The 0.94 and 0.06 weights split the row's width between the question and the
                // icon.
                Icon(
                    painter = painterResource(
                        id = if (!showExpand) R.drawable.ic_list_expand_faq
                        else R.drawable.ic_list_collapse_faq
                    ), contentDescription = null, modifier = Modifier.weight(0.06f),
                    tint = Color.Unspecified
                )
            }
            if (showExpand) {
                // The factory builds the view once, but update runs again on recomposition.
                // Setting the text and style there keeps the view in step with the current
                // item.answer.
                AndroidView(factory = { context ->
                    val textView = MaterialTextView(context)
                    textView.autoLinkMask = Linkify.WEB_URLS
                    textView.linksClickable = true
                    textView.setLinkTextColor(Color.Green.toArgb())
                    textView
                }, modifier = Modifier.padding(top = 16.dp), update = { textView ->
                    textView.text = HtmlCompat.fromHtml(item.answer, HtmlCompat.FROM_HTML_MODE_COMPACT)
                    textView.setTextAppearance(R.style.TypographyBody3Reg)
                })
            }
        }
    }
}
