package com.peldedex

import android.app.Application
import android.content.pm.ActivityInfo
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf

/** A plain FragmentActivity host for a composable: declared to Robolectric's package manager before the compose rule launches it. */
object FragmentActivityHost : ExternalResource() {
    override fun before() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(context.packageManager).addOrUpdateActivity(ActivityInfo().apply {
            name = FragmentActivity::class.java.name; packageName = context.packageName; theme = androidx.appcompat.R.style.Theme_AppCompat
        })
    }
}
