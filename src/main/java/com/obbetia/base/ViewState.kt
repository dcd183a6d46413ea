package com.obbetia.base

/**
 * Interface class that represents the data model that holds the data corresponding to a
 * screen in the UI.
 *
 * This class only has data classes and data related information should not be included
 * in the logic.
 */
interface ViewState
