/*
 * Outcomes of a directions request: Success holds the parsed route, two failure cases carry server
 * or exception text, and the objects mark JSON or empty-response failures.
 */
package com.dalsatix.directions

sealed class TrackDirectionDownloadResult {
    data class Success(val trackDirectionData: TrackDirectionData) : TrackDirectionDownloadResult()
    data class RoutingFailure(val networkError: String): TrackDirectionDownloadResult()
    data class NetworkFailure(val networkError: String): TrackDirectionDownloadResult()
    object CouldNotMapJson: TrackDirectionDownloadResult()
    object CouldNotParseJson: TrackDirectionDownloadResult()
    object NoResponse: TrackDirectionDownloadResult()
}
