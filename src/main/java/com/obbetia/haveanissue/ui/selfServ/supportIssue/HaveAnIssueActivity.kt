/*
 * Hosts the issue screen and closes it with one of three result codes, each handing the given
 * intent back to the launcher. Each navigate method sets its code and then finishes, so only one
 * result leaves the screen.
 */
package com.obbetia.haveanissue.ui.selfServ.supportIssue

import androidx.appcompat.app.AppCompatActivity
import android.content.Intent
import android.os.Bundle

import com.obbetia.haveanissue.R

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(AppCompatActivity::class)
class HaveAnIssueActivity : Hilt_HaveAnIssueActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The action bar is set up before the layout is inflated; if the theme supplies no action
        // bar, this block is skipped.
        supportActionBar?.let { actionBar ->
            actionBar.title = getString(com.obbetia.haveanissue.R.string.have_an_issue)
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setHomeAsUpIndicator(com.obbetia.haveanissue.R.drawable.left_white_arrow)
            actionBar.show()
        }

        setContentView(R.layout.activity_have_an_issue)
    }

    override fun onSupportNavigateUp(): Boolean {
        // Up closes the screen through back handling without setting a result, so the launcher
        // gets RESULT_CANCELED, which HaveAnIssueContract maps to null.
        onBackPressed()
        return true
    }

    fun navigateToTicketScreen(intent: Intent) {
        // RESULT_OK is the code HaveAnIssueContract unpacks into issue details from the
        // selfServUserData extra.
        setResult(RESULT_OK, intent)
        finish()
    }

    // Result code 102 is read by HaveAnIssueContract as ScheduleService
    fun navigateToVehicleScreen(intent: Intent) {
        setResult(102, intent)
        finish()
    }

    // Result code 103 is read by HaveAnIssueContract as NearbyCharger
    fun navigateToNearByChargersScreen(intent: Intent) {
        setResult(103, intent)
        finish()
    }

}
