package com.obbetia.haveanissue.ui.selfServ

import android.app.Activity
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.obbetia.common.datastore.models.Scooter
import com.obbetia.haveanissue.SupportViewModel
import android.content.Intent
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.obbetia.common.datastore.models.BasicScooterInfo
import com.obbetia.common.datastore.models.SelfServeUserData
import com.obbetia.common.datastore.models.SelfServeUserDetails
import com.obbetia.common.utils.ScooterVariant
import com.obbetia.haveanissue.ui.selfServ.supportCategoryIssues.IssueSublistViewModel
import androidx.navigation.NavHostController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.obbetia.haveanissue.R
import com.obbetia.haveanissue.ui.selfServ.supportIssue.HaveAnIssueActivity
import com.obbetia.haveanissue.ui.selfServ.supportIssue.HaveAnIssueFragment
import com.peldedex.utils.navigateToInternalDeepLink
import com.obbetia.haveanissue.ui.selfServ.supportIssue.HaveAnIssueContract
import com.obbetia.haveanissue.ui.selfServ.supportIssue.HaveAnIssueContractResult
import com.obbetia.haveanissue.ui.selfServ.supportIssue.HaveAnIssueViewModel
import com.obbetia.haveanissue.ui.selfServ.supportSubIssues.SubIssueViewModel
import com.obbetia.haveanissue.utils.Status
import com.peldedex.AppHarness
import android.os.Environment
import java.io.File
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer

/** Have an issue: issues -> categories -> questions from the Room DB (filled from the CMS), a question's solutions
 *  and their how-to video, and the report-issue result the activity hands back. */
@RunWith(AndroidJUnit4::class)
class HaveAnIssueTest {
    private lateinit var h: AppHarness

    @After
    fun close() = h.close()

    @Test
    fun issueTreeSolutionsAndResult() {
        h = AppHarness()
        h.updateSession { it.copy(userToken = BackendServer.signIn("9876543210"), userId = "42",
            selectedBasicScooterInfo = BasicScooterInfo(model = "450X", hasAppAccess = true, hasNavigationAccess = true,
                variant = ScooterVariant.BASE, hasAppExpiredBanner = false)) }

        val issues = h.vm<HaveAnIssueViewModel>(HaveAnIssueViewModel::class.java.name)
        h.waitUntil("issues") { !issues.issueList.value.isNullOrEmpty() }
        assertEquals(listOf("Charging", "Ride", "App and connectivity"), issues.issueList.value!!.map { it.name })

        val categories = h.vm<IssueSublistViewModel>(IssueSublistViewModel::class.java.name)
        categories.selfServeUserData = SelfServeUserData(categoryId = 1, categoryName = "Charging")
        categories.categoryId = 1
        categories.getCategoryIssuesList()
        h.waitUntil("categories") { categories.categoryIssuesStateFlow.value.isNotEmpty() }
        assertEquals(listOf("Home charging", "Public charging"), categories.categoryIssuesStateFlow.value.map { it.name })
        assertEquals(listOf("Scooter does not start charging", "Charging stops midway"),
            categories.categoryIssuesStateFlow.value[0].issues!!.map { it.question })

        val picked = SelfServeUserData(112, "Charging stops midway", 1, "Charging", 11, "Home charging")
        val solutions = h.vm<SubIssueViewModel>(SubIssueViewModel::class.java.name)
        solutions.selfServeUserData = picked
        CoroutineScope(Dispatchers.IO).launch { solutions.getSubIssuesList() } // as SubIssueFragment does
        h.waitUntil("solutions") { !solutions.solutionList.value.isNullOrEmpty() }
        assertEquals(listOf("Let the battery cool", "Try another socket"), solutions.solutionList.value!!.map { it.title })
        assertEquals("Did this solve your issue?", solutions.subIssueFlow.value?.feedbackCollectionLabel)
        solutions.addOptions(true, "Instructions did not work") // thumbs down with a reason
        assertEquals(true, solutions.enableSubmitButton.value)
        solutions.thumbsDownApiCall()
        h.waitUntil("feedback sent") { solutions.showSuccessFeedback.value == true }
        // the play button streams a solution's video and keeps a copy of it (SubIssuesListAdapter): the file as served
        val video = solutions.solutionList.value!!.single { it.video != null }.video!!
        solutions.downloadUrl(h.activity, video, solutions.getFileName(video))
        val kept = File(h.activity.getExternalFilesDir(Environment.DIRECTORY_DCIM + "/AtherVideos"), solutions.getFileName(video) + ".mp4")
        val served = URL(video).readBytes()
        h.waitUntil("video kept") { kept.length() == served.size.toLong() }
        assertArrayEquals(served, kept.readBytes())
        // another question has its own solutions; one the CMS does not have, none
        solutions.selfServeUserData = SelfServeUserData(211, "Range is lower than expected", 2, "Ride", 21, "Range")
        CoroutineScope(Dispatchers.IO).launch { solutions.getSubIssuesList() }
        h.waitUntil("other solutions") { solutions.solutionList.value!!.map { it.title } == listOf("Ride in Eco", "Check the tyre pressure") }
        solutions.selfServeUserData = SelfServeUserData(999, "Not in the CMS", 2, "Ride", 21, "Range")
        CoroutineScope(Dispatchers.IO).launch { solutions.getSubIssuesList() }
        h.waitUntil("no solutions") { solutions.issueCategoryResponse.value?.status == Status.ERROR }

        // "My issue is not listed" -> report: the activity returns the picked question to the ticket screen.
        val activity = Robolectric.buildActivity(HaveAnIssueActivity::class.java).get()
        activity.navigateToTicketScreen(Intent().putExtra("isFromSelfSev", true).putExtra("selfServUserData", picked))
        val result = HaveAnIssueContract().parseResult(shadowOf(activity).resultCode, shadowOf(activity).resultIntent)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(HaveAnIssueContractResult.OnReportIssue(SelfServeUserDetails(issueId = 112, issueName = "Charging stops midway",
            categoryId = 1, categoryName = "Charging", subCategoryId = 11, subCategoryName = "Home charging", subSubCategoryName = "")), result)
        // "Schedule a service" / "nearby chargers" / back: the codes the support screen's launcher maps
        val contract = HaveAnIssueContract()
        val other = Robolectric.buildActivity(HaveAnIssueActivity::class.java).get().apply { navigateToVehicleScreen(Intent()) }
        assertEquals(HaveAnIssueContractResult.ScheduleService, contract.parseResult(shadowOf(other).resultCode, null))
        other.navigateToNearByChargersScreen(Intent())
        assertEquals(HaveAnIssueContractResult.NearbyCharger, contract.parseResult(shadowOf(other).resultCode, null))
        assertEquals(null, contract.parseResult(Activity.RESULT_CANCELED, null))
    }

    /** A solution's call-support number: a city that the remote config has no number for gets the default one. */
    @Test
    fun supportNumberOfACityWithoutOneIsTheDefault() {
        h = AppHarness()
        FirebaseRemoteConfig.setServerValues(mapOf("app_citywise_support_numbers" to """{"pune":"02011112222"}"""))
        FirebaseRemoteConfig.getInstance().fetchAndActivate()
        try {
            h.updateSession { it.copy(selectedScooter = Scooter(vin = "MD9AT1AB0RH000002", city = "Agra")) }
            val support = h.vm<SupportViewModel>(SupportViewModel::class.java.name)
            h.waitUntil("support number") { support.cityWiseSupportNumber.value != null }
            assertEquals("01234567890", support.cityWiseSupportNumber.value)
        } finally {
            FirebaseRemoteConfig.setServerValues(emptyMap())
            FirebaseRemoteConfig.getInstance().fetchAndActivate()
        }
    }

    /** The "selfServe" deep link opens the activity, whose nav graph starts on the list of issues. */
    @Test
    fun deepLinkOpensIssueList() {
        h = AppHarness()
        h.updateSession { it.copy(userToken = BackendServer.signIn("9876543210"), userId = "42",
            selectedBasicScooterInfo = BasicScooterInfo(model = "450X", hasAppAccess = true, hasNavigationAccess = true,
                variant = ScooterVariant.BASE, hasAppExpiredBanner = false)) }
        h.activity.navigateToInternalDeepLink(NavHostController(h.activity), "https://links.example/selfServe", null)
        val screen = Robolectric.buildActivity(HaveAnIssueActivity::class.java, shadowOf(h.activity).nextStartedActivity).setup()
        try {
            val host = screen.get().supportFragmentManager.findFragmentById(R.id.frameLayout) as NavHostFragment
            h.waitUntil("issue list") {
                ((host.childFragmentManager.primaryNavigationFragment as? HaveAnIssueFragment)?.view
                    ?.findViewById<RecyclerView>(R.id.issuesRecyclerView)?.adapter?.itemCount ?: 0) == 3
            }
        } finally {
            screen.pause().stop().destroy()
        }
    }
}
