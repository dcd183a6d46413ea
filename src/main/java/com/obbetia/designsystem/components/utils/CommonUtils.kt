/*
 * Shared Compose helpers that draw drawable resources and images, plus plain formatting and
 * mapping functions used by other components. The image helpers wrap Compose painters or Coil's
 * AsyncImage. The time helpers turn counts and durations into short strings or hour-minute pairs.
 * The density conversions must run inside composition because they read LocalDensity.
 */
package com.obbetia.designsystem.components.utils

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import coil.compose.AsyncImage
import com.obbetia.common.datastore.models.Place
import com.obbetia.common.datastore.models.User
import com.obbetia.designsystem.R
import com.obbetia.designsystem.components.models.LearnMoreClass
import com.obbetia.designsystem.components.utils.ContentDescription.HEADER_IMAGE
import com.midetia.cosmopolitan.gridcore.WalletStatus
import timber.log.Timber

/**
 * Overload that takes a drawable id; a null tint is mapped to Color.Unspecified, which leaves the
 * drawable's own colours untouched.
 */
@Composable
fun Icon(
    @DrawableRes resId: Int,
    contentDescription: String? = null,
    tint: Color? = Color.Unspecified,
    modifier: Modifier = Modifier,
) {
    Icon(
        painter = painterResource(id = resId),
        contentDescription = contentDescription,
        modifier = modifier,
        tint = tint ?: Color.Unspecified,
    )
}

@Composable
fun AtherImage(
    @DrawableRes resId: Int, modifier: Modifier = Modifier, contentDescription: String? = null
) {
    // ContentScale.Fit keeps the whole drawable visible within the modifier's bounds.
    Image(
        painter = painterResource(id = resId),
        contentDescription = contentDescription,
        modifier = modifier,
        contentScale = ContentScale.Fit,
    )
}

@Composable
fun LoadImage(
    image: String?, modifier: Modifier = Modifier, scale: ContentScale = ContentScale.Fit
) {
    // A null image draws nothing, and every loaded image gets the header-image content description
    // wherever it is used.
    image?.let {
        // Prefer a bundled drawable with this name, otherwise treat the string as a URL
        val model: Any = if (getImageResourceID(it) != 0) {
            // getImageResourceID is called a second time here; a non-zero id makes Coil load the
            // bundled drawable instead of the string.
            getImageResourceID(it)
        } else image
        Timber.tag("getDrawableResourceID").d("image in $model")
        AsyncImage(
            model = model,
            contentDescription = HEADER_IMAGE,
            modifier = modifier,
            contentScale = scale
        )
    }
}

fun getWalletStatus(value: String?): WalletStatus {
    // A null value falls back to LOADED; a non-null string must match a constant name exactly,
    // because valueOf throws IllegalArgumentException otherwise.
    return value?.let { WalletStatus.valueOf(it) } ?: WalletStatus.LOADED
}

/**
 * Three steps, in display order.
 */
fun getLearnMoreListData(): MutableList<LearnMoreClass> {
    // A fresh list is built on each call, so callers may reorder or extend it without affecting
    // other callers.
    val list = mutableListOf<LearnMoreClass>()
    list.add(
        LearnMoreClass(
            image = R.drawable.anc_lev_image,
            title = R.string.ci_know_neighbourhood_title_one,
            subTitle = R.string.ci_know_neighbourhood_subtitle_one,
        )
    )

    list.add(
        LearnMoreClass(
            image = R.drawable.anc_scan_image,
            title = R.string.ci_know_neighbourhood_title_second,
            subTitle = R.string.ci_know_neighbourhood_subtitle_second,
        )
    )

    list.add(
        LearnMoreClass(
            image = R.drawable.anc_wallet_image,
            title = R.string.ci_know_neighbourhood_title_third,
            subTitle = R.string.ci_know_neighbourhood_subtitle_third,
        )
    )
    return list
}


/**
 * Examples: (2, 15) gives "2h 15m", (2, 0) gives "2 h" with a space, and non-positive hours give
 * only minutes, so (0, 0) gives "0m".
 */
fun getChargingDisplayTime(hours: Int, minutes: Int): String {
    return if (hours > 0) {
        if (minutes > 0) {
            "${hours}h ${minutes}m"
        } else {
            "$hours h"
        }
    } else {
        "${minutes}m"
    }
}

fun convertDurationMillisecondsToHourMinutesSeconds(milliseconds: Long): Array<Int> {
    // Hours wrap at 24, so whole days are dropped from the result.
    var hour = (milliseconds / (1000 * 60 * 60) % 24).toInt()
    var minutes = (milliseconds / (1000 * 60) % 60).toInt()
    // Leftover milliseconds under one second are ignored, so 500 ms yields [0, 0].
    val seconds = (milliseconds / 1000).toInt() % 60
    // A partial minute counts as a full one
    if (seconds > 0) {
        minutes += 1
    }
    // Rounding up can turn 59 minutes into 60. For example, 3,599,500 ms gives 0 h, 59 m and 59 s,
    // then 60 m, which becomes [1, 0]; the hour can reach 24 this way.
    if (minutes != 0 && minutes % 60 == 0) {
        hour += 1
        minutes = 0
    }
    // Only hour and minutes are returned; seconds matter only through the minute rounding.
    return arrayOf(hour, minutes)
}

/**
 * Converts with the current composition density and truncates the float pixel count toward zero.
 */
@Composable
fun Dp.toPx(): Int {
    return with(LocalDensity.current) {
        toPx().toInt()
    }
}

/**
 * Treats the Int as a pixel count and converts it to Dp with the current density.
 */
@Composable
fun Int.toDp(): Dp {
    return with(LocalDensity.current) {
        toDp()
    }
}

/**
 * The caller's title becomes the place name, and the address description becomes the place
 * address.
 */
fun User.Locations.Address.toPlace(title: String): Place {
    return Place(
        placeId = placeId,
        name = title,
        address = description,
        latLng = geometry.getLatLng()
    )
}
