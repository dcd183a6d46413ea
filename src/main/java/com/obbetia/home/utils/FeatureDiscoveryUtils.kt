/*
 * Decides whether a feature-discovery bottom sheet or a live-location new tag may be shown, and
 * builds the sheet content for each DiscoveryBottomSheetType. showDiscoveryBottomSheet answers yes
 * or no for one type, and getDiscoveryBottomSheetData turns a type into localized strings, an
 * image and the primary click handler. Nothing is stored; every answer comes from the arguments.
 */
package com.obbetia.home.utils

import android.content.Context
import com.obbetia.common.datastore.models.DiscoveryBottomSheetType
import com.obbetia.common.datastore.models.FeatureDiscoveryData
import com.obbetia.common.datastore.models.Scooter
import com.obbetia.common.datastore.models.User
import com.obbetia.common.utils.ScooterVariant
import com.obbetia.common.utils.getVariant
import com.obbetia.common.utils.hasLiveLocationAccess
import com.obbetia.common.utils.hasPMSAccess
import com.obbetia.home.R
import com.obbetia.home.ui.home.composables.alexaBottomSheet.DiscoveryBottomSheetData

object FeatureDiscoveryUtils {
    /**
     * These are Int constants whose values equal the open counts in their names: 5, 6, 7, 10 and
     * 11.
     */
    const val OPEN_APP_5_TH_TIME = 5
    const val OPEN_APP_6_TH_TIME = 6
    const val OPEN_APP_7_TH_TIME = 7
    const val OPEN_APP_10_TH_TIME = 10
    const val OPEN_APP_11_TH_TIME = 11

    fun showDiscoveryBottomSheet(
        app: User.App? = null,
        scooter: Scooter?,
        featureDiscoveryData: FeatureDiscoveryData,
        discoveryBottomSheetType: DiscoveryBottomSheetType
    ): Boolean {
        // A null scooter gives a null variant, which fails the subscriber test and falls through
        // to the final false.
        val scooterVariant = scooter?.getVariant()

        if (scooterVariant == ScooterVariant.SUBSCRIBER) {
            when (discoveryBottomSheetType) {

                DiscoveryBottomSheetType.LIVE_LOCATION -> {
                    return when {
                        // No live-location access or an already set discovery flag means false;
                        // otherwise the result is true only while the scooter has no emergency
                        // contacts, so a null or empty list gives true and one saved contact gives
                        // false.
                        !scooter.hasLiveLocationAccess() || featureDiscoveryData.liveLocationDiscovery -> {
                            false
                        }

                        scooter?.liveLocationSharing?.emergencyContacts.isNullOrEmpty() -> {
                            true
                        }

                        else -> {
                            false
                        }
                    }

                }

                DiscoveryBottomSheetType.PMS -> {
                    return when {
                        // The sheet shows only when the scooter has PMS access and pmsDiscovery is
                        // still false.
                        !scooter.hasPMSAccess() || featureDiscoveryData.pmsDiscovery -> false
                        else -> true
                    }
                }

                DiscoveryBottomSheetType.ALEXA -> {
                    return when {
                        // There is no scooter access check here; a null app makes
                        // app?.voiceAssistant?.alexa null, which is not true, so the sheet shows
                        // whenever alexaDiscovery is false.
                        featureDiscoveryData.alexaDiscovery || app?.voiceAssistant?.alexa == true -> false
                        else -> true
                    }
                }

                DiscoveryBottomSheetType.DEFAULT -> return false
            }
        } else {
            return false
        }
    }

    fun getDiscoveryBottomSheetData(
        context: Context,
        discoveryBottomSheetType: DiscoveryBottomSheetType,
        onPrimaryBtnClick: () -> Unit = {},
    ): DiscoveryBottomSheetData {
        // Because this when is used as an expression, it must cover every
        // DiscoveryBottomSheetType, so adding an enum entry fails to compile until a branch is
        // added here.
        return when (discoveryBottomSheetType) {
            DiscoveryBottomSheetType.LIVE_LOCATION -> {
                DiscoveryBottomSheetData(type =
                    DiscoveryBottomSheetType.LIVE_LOCATION,
                    title = context.getString(R.string.live_location_sharing_is_here),
                    discoveryImage = R.drawable.img_live_location,
                    primaryButtonText = context.getString(R.string.set_up_emergency_contact),
                    secondaryButtonText = context.getString(R.string.later),
                    description = context.getString(R.string.setup_later_in_scooter_settings),
                    onPrimaryButtonClick = onPrimaryBtnClick
                )

            }

            DiscoveryBottomSheetType.ALEXA -> {

                DiscoveryBottomSheetData(type =
                    DiscoveryBottomSheetType.ALEXA,
                    title = context.getString(R.string.talk_to_your_scooter_with_alexa),
                    discoveryImage = R.drawable.img_alexa,
                    primaryButtonText = context.getString(R.string.get_started),
                    secondaryButtonText = context.getString(R.string.later),
                    description = context.getString(R.string.setup_later_in_account_section),
                    onPrimaryButtonClick = onPrimaryBtnClick
                )

            }

            // Every field takes its constructor default, and onPrimaryBtnClick is not passed on
            // for this type.
            DiscoveryBottomSheetType.DEFAULT -> {
                DiscoveryBottomSheetData()
            }

            // The arguments are positional up to the description, so reordering
            // DiscoveryBottomSheetData's parameters could shift them; no secondary button text is
            // given, which leaves the constructor default in place.
            DiscoveryBottomSheetType.PMS -> {
                // The description here fills the slot right after the image, not descText
                DiscoveryBottomSheetData(
                    DiscoveryBottomSheetType.PMS,
                    context.getString(R.string.introducing_ping_my_scooter),
                    R.drawable.img_ping_my_scooter,
                    context.getString(R.string.ping_my_scooter_description),
                    primaryButtonText = context.getString(R.string.okay),
                    onPrimaryButtonClick = onPrimaryBtnClick
                )
            }

        }

    }

    /**
     * This applies the same live-location rule as showDiscoveryBottomSheet but without the
     * subscriber-variant check, so a non-subscriber scooter with access, an unset
     * liveLocationDiscovery and no emergency contacts still gets true.
     */
    fun showLiveLocationNewTag(
        scooter: Scooter?,
        featureDiscoveryData: FeatureDiscoveryData,
    ): Boolean {
        return if (scooter.hasLiveLocationAccess() && !featureDiscoveryData.liveLocationDiscovery) {
            when {
                scooter?.liveLocationSharing?.emergencyContacts.isNullOrEmpty() -> {
                    true
                }

                else -> {
                    false
                }
            }
        } else {
            return false
        }
    }
}
