package com.obbetia.common.datastore.models

import kotlinx.serialization.Serializable

/**
 * A self-serve sub-issue (a question) with the solutions and the optional feedback, directions and
 * schedule-service sections shown under it.
 */
@Serializable
data class SubIssuesData(
    var id: Int? = null,
    var question: String? = null,
    var solutionIntroduction: String? = null,
    var sub_sub_category: String? = null,
    var generation: List<String>? = null,
    var model: List<String>? = null,
    var platform: List<String>? = null,
    var solution: List<Solution>? = null,
    var feedbackCollection: FeedbackCollection? = null,
    var additionalDirections: AdditionalDirections? = null,
    var scheduleService: ScheduleService? = null
)
