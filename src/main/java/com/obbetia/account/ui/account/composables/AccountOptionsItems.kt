/*
 * Adds one lazy-list row for each entry in the second element of options. Each visible entry is
 * drawn as a list item with a trailing icon and a click handler, followed by a divider. Keys come
 * from OptionKeyFunction wrapping AccountOptionId, and content types come from
 * OptionContentTypeFunction. Both read the same list by index, so the list, the count and the key
 * lookups must stay in step.
 */
package com.obbetia.account.ui.account.composables

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.obbetia.account.model.AtherOptions
import com.obbetia.account.ui.account.AccountContract
import com.obbetia.designsystem.components.common.AtherListItem
import com.obbetia.designsystem.components.models.AtherListItemInfo

internal class AccountOptionsItems(private val options: Pair<Int, List<AtherOptions>>, private val onEvent: (AccountContract.Event) -> Unit) :
    (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        with(lazyListScope) {
            items(
                count = options.second.size,
                key = OptionKeyFunction(AccountOptionId, options.second),
                contentType = OptionContentTypeFunction(options.second),
            ) { index ->
                val option = options.second[index]
                // Hidden entries draw nothing and get no divider, but they still take up an index
                // and a key in the list.
                if (option.showOption.not()) return@items
                AtherListItem.WithTrailingIcon(
                    modifier = Modifier.animateItem(),
                    headlineContent = AtherListItemInfo(
                        title = stringResource(option.title),
                        description = option.description?.let { stringResource(it) }.orEmpty(),
                        leadingIcon = option.leadingIcon,
                    ),
                    trailingIcon = option.trailingIcon,
                    showChip = option.showChip,
                    onClick = remember(onEvent, option) { OptionClick(onEvent, option) },
                )
                // Every index except the last gets a divider: with three options, indices 0 and 1
                // get one.
                ShowDivider(index != options.second.size - 1)
            }
        }
    }
}
