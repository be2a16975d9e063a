/*
 * Wraps one TipsData with a Long id kept apart from TipsData's own id.
 */
package com.syberel.basedemeo.data

data class SearchHistoryData(
    val id: Long,
    val tipsData: TipsData
)
