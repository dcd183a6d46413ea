/*
 * Defines a Room table row for one solution entry with its title, instructions and video or image
 * fields.
 */
package com.obbetia.haveanissue.roomdb.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * assetLabel and imageUrl have no defaults, so every constructor call must pass them, though null
 * is accepted.
 */
@Entity
data class SubIssuesSolution (
    @PrimaryKey
    var id: Int? = null,
    var categoryIssueId: Int? = null,
    var title: String? = null,
    var subTitle: String? = null,
    var instructions: String? = null,
    var assetLabel: String?,
    var video: String? = null,
    var videoDuration: String? = null,
    var imageThumbnail: String? = null,
    var imageUrl: String?,
    var displayPosition: Int? = 0
)
