package com.obbetia.base

/**
 * Interface class that represents the data model that corresponds to UI events.
 * Ex: Changing of a button's value.
 */
interface ViewEvent
