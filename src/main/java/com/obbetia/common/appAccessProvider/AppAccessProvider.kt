/*
 * Contract that decides per-feature access and the ordered list of permitted tabs.
 */
package com.obbetia.common.appAccessProvider

import com.obbetia.common.datastore.models.Features
import com.obbetia.common.datastore.models.Tabs

interface AppAccessProvider {
    fun getFeatureAccess(featureType: Features): Boolean

    fun getTabAccess(): List<Tabs>
}
