// Stand-in for dev.jeziellago compose-markdown's MarkdownText (not the real library): shows the
// text with its emphasis markers and link targets removed.
package dev.jeziellago.compose.markdowntext

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

@Composable
fun MarkdownText(
    markdown: String,
    modifier: Modifier = Modifier,
    style: TextStyle = TextStyle.Default,
) {
    val plain = markdown
        .replace(Regex("\\[([^\\]]*)]\\(([^)]*)\\)"), "$1")
        .replace("**", "")
        .replace("__", "")
        .replace(Regex("(?m)^#{1,6}\\s*"), "")
    Text(text = plain, modifier = modifier, style = style)
}
