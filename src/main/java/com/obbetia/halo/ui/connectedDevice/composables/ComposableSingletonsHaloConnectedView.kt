/*
 * Keeps two shared composable lambdas. One draws a fixed-ratio image as a lazy list item. The
 * other draws HaloConnectedView from the initial state with a no-op callback.
 */
package com.obbetia.halo.ui.connectedDevice.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.obbetia.halo.R
import com.obbetia.halo.ui.connectedDevice.HaloConnectedContract

object `ComposableSingletons$HaloConnectedViewKt` {
    /**
     * A null contentDescription means accessibility services do not announce the image. The width
     * is kept at 3.6444445 times the height.
     */
    internal val lambda_1: @Composable LazyItemScope.() -> Unit = {
        Image(
            painter = painterResource(R.drawable.img_chitchat_coming_soon),
            contentDescription = null,
            modifier = Modifier.aspectRatio(3.6444445f)
        )
    }

    internal val lambda_2: @Composable () -> Unit = {
        HaloConnectedView(Modifier, HaloConnectedContract.State.initialState, {})
    }
}
