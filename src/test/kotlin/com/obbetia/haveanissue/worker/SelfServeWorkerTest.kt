package com.obbetia.haveanissue.worker

import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.obbetia.haveanissue.di.DatabaseModule
import com.obbetia.haveanissue.repository.SelfServeDBRepositoryImpl
import com.peldedex.AppHarness
import com.peldedex.AtherApp
import java.util.UUID
import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.async
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import stubs.backend.BackendServer

/** SelfServeWorker, built by the app's HiltWorkerFactory, fills the self-serve Room DB and saves the CMS sync time. */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(AndroidJUnit4::class)
class SelfServeWorkerTest {
    private lateinit var h: AppHarness

    @After
    fun close() = h.close()

    private fun runWorker(): ListenableWorker.Result {
        val app = h.activity.application as AtherApp
        val io = Executors.newSingleThreadExecutor()
        val params = WorkerParameters(UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 1, 0,
            io, Dispatchers.Default, WorkManagerTaskExecutor(io), app.workerFactory,
            { _, _, _ -> error("no progress") }, { _, _, _ -> error("no foreground") })
        val worker = app.workerFactory.createWorker(app, SelfServeWorker::class.java.name, params) as SelfServeWorker
        val run = CoroutineScope(Dispatchers.IO).async { worker.doWork() }
        h.waitUntil("worker") { run.isCompleted }
        return run.getCompleted()
    }

    private fun dbHasIssues(): Boolean {
        val db = SelfServeDBRepositoryImpl(DatabaseModule.provideAtherDB(h.activity.application))
        val stored = CoroutineScope(Dispatchers.IO).async { db.hasSelfServData() }
        h.waitUntil("db read") { stored.isCompleted }
        return stored.getCompleted()
    }

    @Test
    fun workerSyncsTheIssueTree() {
        h = AppHarness()
        h.updateSession { it.copy(userToken = BackendServer.signIn("9876543210"), userId = "42") }
        assertEquals(ListenableWorker.Result.success(), runWorker())
        assertEquals("2024-01-15T10:00:00.000Z", h.session.userSession.selfServSyncTime)
        assertTrue(dbHasIssues())
    }

    /** The tree is downloaded only for a signed-in user and only when the CMS changed since the last sync. */
    @Test
    fun noDownloadWhenUnchangedOrSignedOut() {
        h = AppHarness()
        h.updateSession { it.copy(userToken = BackendServer.signIn("9876543210"), userId = "42", selfServSyncTime = "2024-01-15T10:00:00.000Z") }
        assertEquals(ListenableWorker.Result.success(), runWorker())
        assertFalse(dbHasIssues())
        h.updateSession { it.copy(userToken = "", selfServSyncTime = "2023-01-01T00:00:00.000Z") }
        assertEquals(ListenableWorker.Result.success(), runWorker())
        assertFalse(dbHasIssues())
        assertEquals("2023-01-01T00:00:00.000Z", h.session.userSession.selfServSyncTime)
    }
}
