/*
 * Maps self-serve data models into Room entities, one converter per level of the issue tree. Each
 * converter copies fields in constructor order and takes parent ids and display positions from the
 * caller. List fields are flattened with joinWithLowerCaseAndComma, and null lists stay null.
 */
package com.obbetia.haveanissue.utils

import com.obbetia.common.datastore.models.Categories
import com.obbetia.common.datastore.models.SelfServeData
import com.obbetia.common.datastore.models.Solution
import com.obbetia.common.datastore.models.SubIssuesData
import com.obbetia.common.utils.joinWithLowerCaseAndComma
import com.obbetia.haveanissue.roomdb.entity.Category
import com.obbetia.haveanissue.roomdb.entity.Issues
import com.obbetia.haveanissue.roomdb.entity.SubCategoryIssues
import com.obbetia.haveanissue.roomdb.entity.SubIssues
import com.obbetia.haveanissue.roomdb.entity.SubIssuesSolution

fun SelfServeData.getIssue(
    categoryDisplayPosition: Int
) = Issues(
    id,
    name,
    description,
    icon,
    categoryDisplayPosition,
    generations?.joinWithLowerCaseAndComma(),
    models?.joinWithLowerCaseAndComma(),
    platforms?.joinWithLowerCaseAndComma()
)

/**
 * The caller's issueId is stored next to the category's own id.
 */
fun Categories.getCategory(issueId: Int?, subCategoryDisplayPosition: Int) = Category(
    id,
    issueId,
    name,
    subCategoryDisplayPosition,
    geneartions?.joinWithLowerCaseAndComma(),
    models?.joinWithLowerCaseAndComma(),
    platforms?.joinWithLowerCaseAndComma()
)

/**
 * Stores categories.id next to its own id, so the caller supplies the parent category.
 */
fun SubIssuesData.getSubCategoryIssues(
    categories: Categories,
    issuesDisplayPosition: Int
) = SubCategoryIssues(
    id,
    categories.id,
    question,
    issuesDisplayPosition,
    generation?.joinWithLowerCaseAndComma(),
    model?.joinWithLowerCaseAndComma(),
    platform?.joinWithLowerCaseAndComma()
)

/**
 * Uses the data id for the first two constructor arguments and replaces a null sub_sub_category
 * with an empty string; the three labels come from the caller.
 */
fun SubIssuesData.getSubIssues(
    aditionalInfoLabel: String,
    feedBackLabel: String,
    scheduleServiceInfoLabel: String,
    issuesDisplayPosition: Int
) = SubIssues(
    id,
    id,
    question,
    solutionIntroduction,
    sub_sub_category ?: "",
    aditionalInfoLabel,
    feedBackLabel,
    scheduleServiceInfoLabel,
    scheduleService?.linkLabel,
    scheduleService?.linkURL,
    scheduleService?.icon,
    scheduleService?.type,
    issuesDisplayPosition
)

/**
 * Thumbnail and url are null when there is no image, and one slot is always an empty string.
 */
fun Solution.getSubIssuesSolution(
    categoryIssueId: Int?,
    solutionDisplayPosition: Int
) = SubIssuesSolution(
    id,
    categoryIssueId,
    title,
    subTitle,
    instructions,
    assetLabel,
    video,
    "",
    image?.thumbnail,
    image?.url,
    solutionDisplayPosition
)
