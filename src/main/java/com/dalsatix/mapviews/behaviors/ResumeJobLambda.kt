package com.dalsatix.mapviews.behaviors

import kotlinx.coroutines.CoroutineScope

/**
 * Collects one of the area editor's view model states into a [MarkingEventCollector].
 * Collecting a state flow never completes, so this runs until the scope is cancelled.
 */
class ResumeJobLambda(val editor: AreaEditor, val ctx: Int) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // ctx 0 collects areaState and any other value collects markingsState. The collector is
        // given the matching index, 0 or 1, so it knows which state it is receiving.
        when (ctx) {
            0 -> {
                val state = editor.viewModel.areaState
                val collector = MarkingEventCollector(editor, 0)
                state.collect(collector)
            }
            else -> {
                val state = editor.viewModel.markingsState
                val collector = MarkingEventCollector(editor, 1)
                state.collect(collector)
            }
        }
    }
}
