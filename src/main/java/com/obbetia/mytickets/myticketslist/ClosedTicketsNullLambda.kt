package com.obbetia.mytickets.myticketslist

/**
 * Default content type for the closed tickets list: no content type for any item.
 */
object ClosedTicketsNullLambda : (Any?) -> Nothing? {
    /**
     * Returns null for every item, ignoring the argument.
     */
    override operator fun invoke(item: Any?): Nothing? = null
}
