/*
 * Draws a list of service-center cities with letter headers, a sticky header for the top group,
 * and a right-edge alphabet strip that jumps the list to a letter while it is dragged. Drag
 * positions flow from AlphabetScroller up through CityListWithScroller, which scrolls the shared
 * LazyListState, to ServiceCenterCitiesListView, which shows a floating letter bubble. The
 * top-level alphabetItemSize is shared state: ServiceCenterCitiesListView sets it from the view
 * height before its children read it, both to size the strip rows and to convert y offsets into
 * letters. Group offsets come from grouping cities by their first character, so each letter's
 * cities must sit together in the list.
 */
package com.obbetia.vehicleservice.ui.composable

import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.obbetia.common.datastore.models.Data
import kotlinx.coroutines.launch

// Scrolls the list to the first city whose name starts with the letter under the drag position.
private suspend fun scrollToFirstLetter(
    density: Density,
    relativeDragYOffset: Float?,
    mapOfFirstLetterIndex: MutableMap<Char?, Int>,
    lazyListState: LazyListState
) {
    // Converts the per-letter height to pixels so it is in the same units as the drag offset.
    val dp: Float = with(density) { alphabetItemSize.toPx() }
    val indexOfCharBasedOnYPosition = relativeDragYOffset?.let { it.getIndexOfCharBasedOnYPosition(dp) }
    // The map is keyed by Char?, so a null letter from a null offset finds nothing and no scroll
    // happens.
    val intOrNull = mapOfFirstLetterIndex.get(indexOfCharBasedOnYPosition)
    if (intOrNull != null) {
        lazyListState.scrollToItem(intOrNull)
    }
}

/**
 * Height of one letter slot. It is mutable and top-level, so every composable here reads the value
 * last set by ServiceCenterCitiesListView, which is 24.dp until that first happens.
 */
var alphabetItemSize = 24.dp
/**
 * Holds 26 lowercase letters, matching the lowercase keys from getFirstUniqueSeenCharIndex; the
 * clamp in getIndexOfCharBasedOnYPosition depends on this exact size.
 */
val alphabetCharList = ('a'..'z').toMutableList()

@Composable
fun ServiceCenterCitiesListView(serviceCenterLists: List<Data>, viewHeight: Int, listItemClicked: (Data) -> Unit) {
    BoxWithConstraints {
        val density = LocalDensity.current
        //For showing bubble: drag position inside the scroller, null when not dragging
        val dragPositionY = remember { mutableStateOf<Float?>(null) }
        //Scroller's distance from the top of the screen
        val scrollerDistanceFromTop = remember { mutableFloatStateOf(0f) }
        // Divides the view height into 26 equal slots so the strip spans it. For example,
        // viewHeight 1040 px at density 2 gives 520dp / 26 = 20dp per letter. This runs during
        // composition, before CityListWithScroller reads the value.
        alphabetItemSize = pxToDp(viewHeight) / 26
        CityListWithScroller(
            serviceCenterLists = serviceCenterLists,
            onAlphabetListDrag = { dragY, distanceFromTop ->
                dragPositionY.value = dragY
                scrollerDistanceFromTop.floatValue = distanceFromTop
            },
            listItemClicked
        )
        // The bubble exists only while a drag is in progress; onDragEnd sends null, which removes
        // it.
        dragPositionY.value?.let {
            // Adding the scroller's top in root coordinates turns the drag offset, which is
            // relative to the strip, into a screen position.
            ScrollingBubble(
                maxWidth = maxWidth,
                yPosition = it + scrollerDistanceFromTop.floatValue,
                currAlphabetScrolledOn = it.getIndexOfCharBasedOnYPosition(with(density) { (alphabetItemSize).toPx() })
            )
        }
    }
}

/**
 * Must be called from composition, because it reads LocalDensity.
 */
@Composable
fun pxToDp(px: Int) = with(LocalDensity.current) { px.toDp() }

@Composable
fun CityListWithScroller(
    serviceCenterLists: List<Data>,
    onAlphabetListDrag: (Float?, Float) -> Unit,
    listItemClicked: (Data) -> Unit
) {
    //list scroll config
    val charIndexes = remember(serviceCenterLists) { serviceCenterLists.getFirstUniqueSeenCharIndex() }
    // This single state is shared: the list scrolls with it, the sticky header reads it, and the
    // drag callbacks scroll it.
    val listViewState = rememberLazyListState()
    val coroutineScope = rememberCoroutineScope()
    // The list takes the remaining width through weight, which leaves the fixed 16dp strip at the
    // right edge.
    Row(modifier = Modifier.fillMaxSize(), verticalAlignment = Alignment.Top) {
        ListWithCustomStickHeaderScreen(
            serviceCenterLists = serviceCenterLists,
            modifier = Modifier
                .fillMaxHeight()
                .weight(1f),
            lazyListState = listViewState,
            listItemClicked
        )

        val density = LocalDensity.current
        // Remembered with its captured values as keys, so the lambda keeps its identity across
        // recompositions. AlphabetScroller keys pointerInput on this lambda, and a new one would
        // restart gesture detection in the middle of a drag.
        val scrollConfig: (Float?, Float) -> Unit =
            remember(coroutineScope, onAlphabetListDrag, density, charIndexes, listViewState) {
                { dragPositionY: Float?, distanceFromTop: Float ->
                    onAlphabetListDrag(dragPositionY, distanceFromTop)
                    // scrollToItem is a suspend function, so each drag event launches its own
                    // coroutine in the composition's scope.
                    coroutineScope.launch {
                        // scroll the list to the first city starting with the dragged-over letter
                        dragPositionY?.let { yPosition ->
                            val char = yPosition.getIndexOfCharBasedOnYPosition(with(density) { alphabetItemSize.toPx() })
                            // A letter with no matching city gives null and leaves the list where
                            // it is. For example, if cities start only with a and c, dragging over
                            // b does nothing.
                            charIndexes[char]?.let { listViewState.scrollToItem(it) }
                        }
                    }
                }
            }
        AlphabetScroller(scrollConfig)
    }
}

/* Custom Sticky header list view */
@Composable
fun ListWithCustomStickHeaderScreen(
    serviceCenterLists: List<Data>,
    modifier: Modifier,
    lazyListState: LazyListState,
    listItemClicked: (Data) -> Unit,
) {
    Box(modifier = modifier.fillMaxSize()) {
        // key -> list
        val groupedCities = remember(serviceCenterLists) { serviceCenterLists.groupBy { city -> city.city.first() } }
        // Starts are cumulative group sizes. For Agra, Ahmedabad, Bengaluru and Chennai the groups
        // hold 2, 1 and 1 cities, so the starts are [0, 2, 3] and the ends are [2, 3, 4].
        val startOffsets = remember(serviceCenterLists) { groupedCities.entries.getStartIndexes() }
        val endOffsets = remember(serviceCenterLists) { groupedCities.entries.getEndIndexes() }
        val headerWidth = Modifier.width(40.dp)
        // True while the top visible row is the last row of its group. In the example above, first
        // visible index 1 qualifies because 2 is an end offset. derivedStateOf means scrolling
        // triggers a recomposition here only when this answer flips.
        val showStickyHeader = remember(endOffsets) {
            derivedStateOf {
                endOffsets.contains(lazyListState.firstVisibleItemIndex + 1)
            }
        }
        LazyColumn(modifier = Modifier.fillMaxSize(), state = lazyListState) {
            itemsIndexed(serviceCenterLists) { index, cityData ->
                NameItem(
                    cityData = cityData,
                    // the first visible group's letter is drawn by the sticky header
                    showLetterHeader = startOffsets.contains(index) && lazyListState.firstVisibleItemIndex != index,
                    modifier = headerWidth,
                    listItemClicked = listItemClicked
                )
            }
        }
        // Drawn after the LazyColumn, so it sits on top at the Box's top-left. It shows the first
        // visible city's letter, or no letter when the list is empty, because getOrNull returns
        // null. When the top row ends its group, the header is shifted up by that row's scroll
        // offset, so it slides out with the row instead of overlapping the next letter.
        LetterHeader(
            char = serviceCenterLists.getOrNull(lazyListState.firstVisibleItemIndex)?.city?.first()?.toString().orEmpty(),
            modifier = headerWidth.then(if (showStickyHeader.value) {
                // offset header item based on lazy scroll height head to counter
                Modifier.offset { IntOffset(x = 0, y = -lazyListState.firstVisibleItemScrollOffset) }
            } else {
                // Otherwise the header stays pinned at the top.
                Modifier
            })
        )
    }
}

@Composable
fun NameItem(
    cityData: Data,
    showLetterHeader: Boolean,
    modifier: Modifier,
    listItemClicked: (Data) -> Unit
) {
    // The whole row is clickable and passes this row's Data back to the handler.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { listItemClicked(cityData) },
        verticalAlignment = Alignment.Top
    ) {
        // Both branches use the same modifier, so names stay aligned whether or not a letter is
        // shown.
        if (showLetterHeader) {
            LetterHeader(char = cityData.city.first().toString(), modifier = modifier)
        } else {
            Spacer(modifier = modifier)
        }
        Column {
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 0.dp, top = 16.dp, end = 16.dp, bottom = 16.dp),
                text = cityData.city,
                fontSize = 14.sp,
                color = Color(0xFF31373E),
            )
            HorizontalDivider(modifier = Modifier.fillMaxWidth(), thickness = 1.dp, color = Color(0xFFEEF1F3))
        }
    }
}

@Composable
fun LetterHeader(char: String, modifier: Modifier = Modifier) {
    // Padding is applied after the caller's modifier, so it sits inside any width the caller set.
    Text(
        modifier = modifier.padding(horizontal = 16.dp, vertical = 16.dp),
        text = char,
        fontSize = 14.sp,
        color = Color(0xFF31373E),
    )
}


/**
 * For each group in order, returns the index of its first row in the flat list, as a running total
 * of the sizes of the groups before it.
 */
private fun Set<Map.Entry<Char, List<Data>>>.getStartIndexes(): List<Int> {
    val startIndexes = mutableListOf<Int>()
    var rollingChildIndex = 0
    this.onEach {
        startIndexes.add(rollingChildIndex)
        rollingChildIndex += it.value.size
    }
    return startIndexes
}

/**
 * Uses the same running total but records it after adding each group, which gives each group's
 * exclusive end; the last entry equals the total item count.
 */
private fun Set<Map.Entry<Char, List<Data>>>.getEndIndexes(): List<Int> {
    val endIndexes = mutableListOf<Int>()
    var rollingChildIndex = 0
    this.onEach {
        rollingChildIndex += it.value.size
        endIndexes.add(rollingChildIndex)
    }
    return endIndexes
}


@Composable
private fun AlphabetScroller(
    onAlphabetListDrag: (Float?, Float) -> Unit
) {
    // Kept in state so the drag callbacks read the latest position without restarting the gesture
    // detector.
    val distanceFromTopOfScreen = remember { mutableFloatStateOf(0f) }
    Column(modifier = Modifier
        .width(16.dp)
        .fillMaxHeight()
        .onGloballyPositioned {
            // Recorded on every layout pass. Drag offsets are relative to this column, so callers
            // add this value to place the bubble on screen.
            distanceFromTopOfScreen.floatValue = it.positionInRoot().y
        }
        .pointerInput(alphabetCharList, onAlphabetListDrag) {
            // Drag start and each move report the finger's y inside the strip; drag end reports
            // null, which hides the bubble and triggers no scroll.
            detectVerticalDragGestures(
                onDragStart = { offset ->
                    //showing the bubble at the drag start
                    onAlphabetListDrag(offset.y, distanceFromTopOfScreen.floatValue)
                },
                onDragEnd = {
                    //removing the bubble
                    onAlphabetListDrag(null, distanceFromTopOfScreen.floatValue)
                },
                onVerticalDrag = { change, _ ->
                    //moving the bubble with the drag
                    onAlphabetListDrag(change.position.y, distanceFromTopOfScreen.floatValue)
                }
            )
        }
        .onSizeChanged {
        }) {
        // Adds one row per letter, each alphabetItemSize tall, so the strip is 26 slots high and a
        // y offset divided by the slot height lands on the matching letter.
        alphabetCharList.onEach { char ->
            Row(verticalAlignment = Alignment.Top) {
                Text(
                    text = "",
                    modifier = Modifier.height(alphabetItemSize),
                    color = Color.Black,
                )
            }
        }
    }
}

@Composable
fun ScrollingBubble(maxWidth: Dp, yPosition: Float, currAlphabetScrolledOn: Char) {
    val bubbleSize = 44.dp
    val bubblePaddingFromEdges =  24.dp
    // Places the bubble 24dp from the right edge; with maxWidth 360dp, x = 360 - 68 = 292dp.
    val xOffset = maxWidth - (bubblePaddingFromEdges  +bubbleSize)
    val localDensity = LocalDensity.current
    val positionYDp = with(localDensity) {
        yPosition.toDp()
    }
    // Near the top (under 44dp) the bubble is held at 22dp; otherwise it is centred on the finger,
    // so 200dp gives 178dp.
    Row(
        modifier = Modifier.offset(
            x = xOffset,
            y = if (positionYDp < bubbleSize ) bubbleSize / 2 else positionYDp - bubbleSize / 2
        ),
        verticalAlignment = Alignment.Top
    ) {
        // Three rounded corners and a square bottom end make the bubble point toward the strip.
        Surface(
            modifier = Modifier.size(bubbleSize),
            shape = RoundedCornerShape(
                topStart = 22.dp,
                topEnd = 22.dp,
                bottomEnd = 0.dp,
                bottomStart = 22.dp
            ),
            color = Color(0xFF5C6470)
        ) {
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                // The explicit fontSize overrides the 60.sp in style, so the letter is drawn at
                // 17.sp. The letter is uppercased here because the list holds lowercase letters.
                Text(
                    text = currAlphabetScrolledOn.uppercase(),
                    color = Color.White,
                    fontSize = 17.sp,
                    style = TextStyle(
                        fontSize = 60.sp,
                        fontWeight = FontWeight.Light,
                        letterSpacing = (-0.5).sp
                    )
                )
            }

        }

        // A narrow tail beside the bubble: it is 10dp wide with 5dp of start padding, so about 5dp
        // of colour shows.
        Surface(
            modifier = Modifier
                .width(10.dp)
                .height(bubbleSize)
                .padding(start = 5.dp),
            shape = RoundedCornerShape(topStart = 22.dp, topEnd = 22.dp, bottomEnd = 22.dp, bottomStart = 22.dp),
            color = Color(0xFF5C6470)
        ) {

        }
    }
}

/**
 * Maps a y offset to a letter by whole slots; with 40 px slots, 130 px gives index 3, which is
 * 'd'.
 */
fun Float.getIndexOfCharBasedOnYPosition(alphabetHeightInPixels: Float): Char {
    val index = (this / alphabetHeightInPixels).toInt()
    // Clamping keeps drags above or below the strip on 'a' or 'z'. toInt truncates toward zero, so
    // -10 px gives 0, and 2000 px gives 50, which is held at 25.
    val fixedIndex = when {
        index > 25 -> 25
        index < 0 -> 0
        else -> index
    }
    return alphabetCharList[fixedIndex]
}


/**
 * returns a Map of (First letter - first item index)
 * The map iterator order will always return entry elements following the order in which it was inserted into.
 * This helps us scroll the list when we slide the alphabets scroller
 */
fun List<Data>.getFirstUniqueSeenCharIndex(): Map<Char, Int> {
    // The first character is lowercased to match alphabetCharList, and only the first index for
    // each letter is kept. For example, Agra, ahmedabad and Bengaluru give a mapped to 0 and b
    // mapped to 2. Each city name must be non-empty.
    val charsToIndexMap = mutableMapOf<Char, Int>()
    this.map { it.city.lowercase().first() }.onEachIndexed { index, char ->
        if (charsToIndexMap.contains(char).not()) {
            charsToIndexMap[char] = index
        }
    }
    return charsToIndexMap
}

/**
 * Adds one row per city to the list, with the letter header on the first city of each letter.
 */
fun addCityListItems(
    items: List<*>,
    startIndexes: List<Int>,
    lazyListState: LazyListState,
    commonModifier: Modifier,
    listItemClicked: (Any?) -> Unit,
    lazyListScope: LazyListScope
) {
    // One holder captures the list, offsets, state and handler; each row then passes only its
    // index to Content, which casts the item to Data.
    val content = ListItemContent(items, startIndexes, lazyListState, commonModifier, listItemClicked)
    // No key is given, so rows are keyed by position. The content type is always null, so all rows
    // share one type for composition reuse.
    lazyListScope.items(
        count = items.size,
        contentType = { index -> ListItemContentTypeFunction(items).invoke(index) }
    ) { index ->
        content.Content(index)
    }
}
