package com.obbetia.haveanissue.repository

import androidx.sqlite.db.SimpleSQLiteQuery
import com.obbetia.common.datastore.models.BasicScooterInfo
import com.obbetia.common.datastore.models.SelfServeData
import com.obbetia.haveanissue.roomdb.DatabaseService
import com.obbetia.haveanissue.roomdb.config.AtherDB
import com.obbetia.haveanissue.roomdb.entity.Category
import com.obbetia.haveanissue.roomdb.entity.Issues
import com.obbetia.haveanissue.roomdb.entity.SubCategoryIssues
import com.obbetia.haveanissue.roomdb.entity.SubIssues
import com.obbetia.haveanissue.roomdb.entity.SubIssuesSolution
import com.obbetia.haveanissue.utils.getCategory
import com.obbetia.haveanissue.utils.getIssue
import com.obbetia.haveanissue.utils.getSubCategoryIssues
import com.obbetia.haveanissue.utils.getVideoDuration
import com.obbetia.haveanissue.utils.isEmptyString
import javax.inject.Inject

/**
 * Local copy of the self-serve issue tree: issues -> categories -> sub-category issues, plus the
 * sub-issue details and solutions cached per issue. Every call touches the database, so call it off
 * the main thread. Rows carry the generations, models and platforms they apply to (lower case,
 * comma-joined); an empty value applies to every scooter.
 */
class SelfServeDBRepositoryImpl @Inject constructor(private val roomDB: AtherDB) {

    fun hasSelfServData(): Boolean =
        roomDB.issueDao().count(SimpleSQLiteQuery("SELECT COUNT(*) FROM `Issues`")) > 0

    /**
     * Replaces the stored tree with the one from the API, keeping the API's order as display
     * positions. Cached sub-issues and solutions are dropped too, so they are fetched again.
     */
    fun parseAndStoreSelfServeData(data: List<SelfServeData>?) {
        roomDB.runInTransaction {
            roomDB.clearAllTables()
            data?.forEachIndexed { issuePosition, selfServeData ->
                roomDB.issueDao().insert(selfServeData.getIssue(issuePosition + 1))
                selfServeData.categories?.forEachIndexed { categoryPosition, categories ->
                    roomDB.categoryDao().insert(categories.getCategory(selfServeData.id, categoryPosition + 1))
                    categories.issues?.forEachIndexed { subIssuePosition, subIssuesData ->
                        roomDB.subCategoryIssuesDao().insert(
                            subIssuesData.getSubCategoryIssues(categories, subIssuePosition + 1)
                        )
                    }
                }
            }
        }
    }

    /**
     * Fills in the missing durations of stored solution videos.
     */
    fun updateVideoTime() {
        val solutions = roomDB.subIssuesSolutionDao()
            .findAll(DatabaseService.getAllDataFromRawQuery(SubIssuesSolution::class.java)).orEmpty()
        solutions.forEach { solution ->
            val video = solution.video
            if (!isEmptyString(video) && isEmptyString(solution.videoDuration)) {
                solution.videoDuration = getVideoDuration(video!!)
                roomDB.subIssuesSolutionDao().update(solution)
            }
        }
    }

    fun getIssuesList(scooterInfo: BasicScooterInfo?): List<Issues> =
        roomDB.issueDao().findAll(DatabaseService.getAllDataFromRawQuery(Issues::class.java)).orEmpty()
            .filter { appliesTo(scooterInfo, it.generation, it.model, it.platform) }
            .sortedBy { it.displayPosition ?: 0 }

    fun getCategoryList(issueId: Int, scooterInfo: BasicScooterInfo?): List<Category> =
        roomDB.categoryDao().findAll(
            SimpleSQLiteQuery("SELECT * FROM `Category` WHERE `issueId` = ?", arrayOf<Any>(issueId))
        ).orEmpty()
            .filter { appliesTo(scooterInfo, it.generation, it.model, it.platform) }
            .sortedBy { it.displayPosition ?: 0 }

    fun getSubCategoryIssuesList(categoryId: Int, scooterInfo: BasicScooterInfo?): List<SubCategoryIssues> =
        roomDB.subCategoryIssuesDao().findAll(
            SimpleSQLiteQuery("SELECT * FROM `subcategory_issues` WHERE `category_id` = ?", arrayOf<Any>(categoryId))
        ).orEmpty()
            .filter { appliesTo(scooterInfo, it.generation, it.model, it.platform) }
            .sortedBy { it.displayPosition ?: 0 }

    /**
     * The stored details of one sub-issue, or null when they were never fetched.
     */
    fun getSubIssuesList(issueId: Int): SubIssues? =
        roomDB.subIssuesDao().find(
            SimpleSQLiteQuery("SELECT * FROM `SubIssues` WHERE `id` = ?", arrayOf<Any>(issueId))
        )

    fun getSolutionsByIssueId(issueId: Int): List<SubIssuesSolution> =
        roomDB.subIssuesSolutionDao().findAll(
            SimpleSQLiteQuery("SELECT * FROM `SubIssuesSolution` WHERE `categoryIssueId` = ?", arrayOf<Any>(issueId))
        ).orEmpty().sortedBy { it.displayPosition ?: 0 }

    fun saveSubIssueDetails(subIssues: SubIssues) {
        roomDB.subIssuesDao().insert(subIssues)
    }

    fun saveSolutionList(solutions: List<SubIssuesSolution>) {
        roomDB.subIssuesSolutionDao().insertAll(solutions)
    }

    fun updateSolution(solution: SubIssuesSolution) {
        roomDB.subIssuesSolutionDao().update(solution)
    }

    private fun appliesTo(
        scooterInfo: BasicScooterInfo?,
        generation: String?,
        model: String?,
        platform: String?
    ): Boolean {
        if (scooterInfo == null) return true
        return matches(generation, scooterInfo.generation) &&
            matches(model, scooterInfo.model) &&
            matches(platform, scooterInfo.platform)
    }

    private fun matches(stored: String?, value: String): Boolean =
        isEmptyString(stored) || stored!!.split(",").map { it.trim() }.contains(value.lowercase())
}
