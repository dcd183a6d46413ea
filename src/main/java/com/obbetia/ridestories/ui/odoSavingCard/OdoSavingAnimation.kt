/*
 * Lays out items in a grid of rows by columns cells that fill the available space, and springs
 * each item to the cell matching its current index whenever the list changes. Offsets are kept per
 * key across recompositions, so a reordered item starts from its old cell and glides to its new
 * one. Each item's move reports its start and end through options.animationState.
 */
package com.obbetia.ridestories.ui.odoSavingCard

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.spring
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch

/**
 * Both axes animate together as one two-dimensional vector.
 */
fun ItemOffset(offset: DpOffset): Animatable<DpOffset, AnimationVector2D> =
    Animatable(offset, DpOffset.VectorConverter)

@Composable
fun <ITEM, KEY> OdoSavingAnimation(
    modifier: Modifier,
    items: List<ITEM>?,
    itemKey: (ITEM) -> KEY,
    options: OdoSavingAnimationOptions = OdoSavingAnimationOptions(),
    animationSpec: AnimationSpec<DpOffset> = spring(dampingRatio = 1f, stiffness = 400f),
    itemContent: @Composable BoxScope.(ITEM, Int) -> Unit
) {
    BoxWithConstraints(modifier) {
        // For example, 400×900 dp with 2 columns and 3 rows gives 200×300 dp cells.
        val size = remember(maxWidth, maxHeight) {
            DpSize(
                width = maxWidth / options.columns,
                height = maxHeight / options.rows,
            )
        }

        // Top-left offset of every grid cell, row by row
        val gridOffsets =
            remember(options.rows, options.columns, size) {
                // Index 3 with 2 columns is row 1, column 1, so its offset is (200, 300). The list
                // index must stay below rows times columns.
                List(options.rows) { row ->
                    List(options.columns) { col ->
                        DpOffset(x = size.width * col, y = size.height * row)
                    }
                }.flatten()
            }

        val itemsOffsets = remember { mutableStateMapOf<KEY, Animatable<DpOffset, AnimationVector2D>>() }

        items?.forEachIndexed { index, item ->
            val itemOffset = itemsOffsets.getOrPut(itemKey(item)) { ItemOffset(gridOffsets[index]) }

            Box(
                Modifier
                    .height(350.dp)
                    .fillMaxWidth()
                    .size(size)
                    .offset(x = (itemOffset.value.x / 4), y = (itemOffset.value.y / 2)),
                contentAlignment = Alignment.TopStart
            ) {
                itemContent(item, index)
            }
        }

        // A change to items, key function or grid restarts this effect and cancels its running
        // moves.
        LaunchedEffect(items, itemKey, gridOffsets) {
            items?.forEachIndexed { i, item ->
                val newPosition = gridOffsets[i]
                // getValue finds every key, because the loop above already added each current
                // item.
                val itemOffset = itemsOffsets.getValue(itemKey(item))
                // Each item moves in its own coroutine, so all of them move at once.
                launch {
                    options.animationState.invoke(true)
                    itemOffset.animateTo(newPosition, animationSpec)
                    options.animationState.invoke(false)
                }
            }
        }
    }
}
