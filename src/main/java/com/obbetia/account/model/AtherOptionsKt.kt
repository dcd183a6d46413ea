/*
 * Builds the account screen's option rows, grouped into three sections keyed 0, 1 and 2. Each
 * section is a list of AtherOptions whose showOption is either taken from the isVisible of a
 * passed ItemProperties or fixed to true or false. Each list is then filtered, so only rows with
 * showOption true remain. Key order gives section order, and list order gives row order within a
 * section. Section 0 can end up empty, but its key stays in the map.
 */
package com.obbetia.account.model

import com.obbetia.account.R
import com.obbetia.account.ui.account.AccountContract
import com.obbetia.account.utils.ServiceHistoryUrl

/**
 * Only isVisible is read from each argument, plus showChip from showVoiceAssistance. The
 * ather_labs row is built with showOption false, so the filter always drops it. The charging
 * history click event carries ServiceHistoryUrl.url.
 */
fun createOptionsMap(
    showAccessories: ItemProperties,
    showMerchStore: ItemProperties,
    showForum: ItemProperties,
    showChargingHistory: ItemProperties,
    showVoiceAssistance: ItemProperties,
): Map<Int, List<AtherOptions>> {
    // Example: with showAccessories and showForum visible and showMerchStore not, section 0 holds
    // accessories, then forum. Section 1 keeps notification settings, OTA updates and manage
    // account even when both of its flags are false. Section 2 always holds purchase terms and
    // privacy policy.
    return mapOf(
        0 to listOf(
            AtherOptions(
                R.string.accessories,
                R.string.accessories_desc,
                R.drawable.ic_accessories,
                R.drawable.ic_enter,
                AccountContract.Event.AccessoriesClicked,
                showAccessories.isVisible
            ),
            AtherOptions(
                R.string.merch_store,
                R.string.merch_store_desc,
                R.drawable.ic_merch_store,
                R.drawable.ic_enter,
                AccountContract.Event.MerchStoreClicked,
                showMerchStore.isVisible
            ),
            AtherOptions(
                R.string.ather_labs,
                leadingIcon = R.drawable.ic_ather_labs,
                trailingIcon = R.drawable.ic_enter,
                clickEvent = AccountContract.Event.AtherLabsClicked,
                showOption = false
            ),
            AtherOptions(
                R.string.forum,
                leadingIcon = R.drawable.ic_forum,
                trailingIcon = R.drawable.ic_enter,
                clickEvent = AccountContract.Event.ForumClicked,
                showOption = showForum.isVisible
            )
        ).filter { it.showOption },
        1 to listOf(
            AtherOptions(
                R.string.charging_history,
                trailingIcon = R.drawable.ic_enter,
                clickEvent = AccountContract.Event.ChargingHistoryClicked(ServiceHistoryUrl.url),
                showOption = showChargingHistory.isVisible
            ),
            AtherOptions(
                R.string.notification_settings,
                trailingIcon = R.drawable.ic_enter,
                clickEvent = AccountContract.Event.NotificationSettingsClicked,
                showOption = true
            ),
            AtherOptions(
                R.string.ota_updates,
                trailingIcon = R.drawable.ic_enter,
                clickEvent = AccountContract.Event.OTAUpdatesClicked,
                showOption = true
            ),
            AtherOptions(
                R.string.voice_assistance,
                trailingIcon = R.drawable.ic_enter,
                clickEvent = AccountContract.Event.VoiceAssistanceClicked,
                showOption = showVoiceAssistance.isVisible,
                showChip = showVoiceAssistance.showChip
            ),
            AtherOptions(
                R.string.manage_account,
                trailingIcon = R.drawable.ic_enter,
                clickEvent = AccountContract.Event.ManageAccountClicked,
                showOption = true
            )
        ).filter { it.showOption },
        2 to listOf(
            AtherOptions(
                R.string.purchase_terms,
                trailingIcon = R.drawable.ic_enter,
                clickEvent = AccountContract.Event.PurchaseTermsClicked,
                showOption = true
            ),
            AtherOptions(
                R.string.privacy_policy,
                trailingIcon = R.drawable.ic_enter,
                clickEvent = AccountContract.Event.PrivacyPolicyClicked,
                showOption = true
            )
        ).filter { it.showOption }
    )
}
