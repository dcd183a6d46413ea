/*
 * Grants every feature and returns the HOME, CHARGE, SUPPORT and ACCOUNT tabs.
 */
package com.obbetia.common.appAccessProvider

import com.obbetia.common.datastore.models.Features
import com.obbetia.common.datastore.models.Tabs

class INAccessProvider: AppAccessProvider {
    override fun getFeatureAccess(featureType: Features): Boolean = true
    /**
     * Returns a new list on each call, in this order.
     */
    override fun getTabAccess(): List<Tabs>
        = listOf(Tabs.HOME,Tabs.CHARGE,Tabs.SUPPORT,Tabs.ACCOUNT)
}
