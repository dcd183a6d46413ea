package com.obbetia.mytickets.myticketslist

/**
 * Default content type for the open tickets list: no content type for any item.
 */
object OpenTicketsNullLambda : (Any?) -> Nothing? {
    /**
     * Returns null for every item, ignoring the argument.
     */
    override operator fun invoke(item: Any?): Nothing? = null
}
