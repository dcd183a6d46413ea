package com.obbetia.repos.supportRepo

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.obbetia.common.datastore.models.SelfServeFeedbackThumbsDown
import com.obbetia.common.datastore.models.SelfServeFeedbackThumbsUp
import com.obbetia.networkutils.Result
import com.peldedex.AppHarness
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import stubs.backend.BackendServer

/** Self-serve solutions (the repository the solution screen injects): thumbs up / down feedback, and a solution's video downloaded. */
@RunWith(AndroidJUnit4::class)
class SelfServRepoTest {
    private val h = AppHarness()

    @After
    fun close() = h.close()

    @Test
    fun feedbackIsTakenAndVideoDownloads() = runBlocking {
        h.updateSession { copy(userToken = BackendServer.signIn("9876543210")) }
        val repo: SelfServRepo = h.injected(h.vm("com.obbetia.haveanissue.ui.selfServ.supportSubIssues.SubIssueViewModel")) // as the solution screen has it

        val up = withTimeout(20_000) { repo.submitFeedbackThumbsUp(SelfServeFeedbackThumbsUp(true, 1, 11, 112)).first { it !is Result.Loading } }
        assertEquals(true, (up as Result.Success).data.success)
        val down = SelfServeFeedbackThumbsDown(false, 1, 11, 112, "Still stops", listOf("Steps did not help"))
        assertTrue(withTimeout(20_000) { repo.submitFeedbackThumbsDown(down).first { it !is Result.Loading } } is Result.Success)

        val video = withTimeout(20_000) { repo.downloadVideo("${h.base}api/v1/cms/self-serve/videos/", "1122.mp4").first() }
        assertEquals("ftyp", (video as Result.Success).data.bytes().copyOfRange(4, 8).decodeToString()) // an MP4 file
    }
}
