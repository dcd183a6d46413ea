/*
 * Defines a Room table row for one sub-issue, carrying its question, solution introduction and
 * schedule-service link fields, keyed by id.
 */
package com.obbetia.haveanissue.roomdb.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room names the table after the class; categoryIssueId is a plain column with no declared foreign
 * key, and displayPosition defaults to 0.
 */
@Entity
data class SubIssues(
    @PrimaryKey
    var id: Int? = null,
    var categoryIssueId: Int? = null,
    var question: String? = null,
    var solutionIntroduction: String? = null,
    var subSubCategory: String? = null,
    var additionalDirectionsInfo: String? = null,
    var feedbackCollectionLabel: String? = null,
    var scheduleServiceInfo: String? = null,
    var scheduleServiceLinkLabel: String? = null,
    var scheduleServiceLinkURL: String? = null,
    var scheduleServiceIcon: String? = null,
    var scheduleServiceType: String? = null,
    var displayPosition: Int? = 0
)
