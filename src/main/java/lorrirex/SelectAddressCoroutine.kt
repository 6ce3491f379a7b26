/*
 * Builds a TaskLambda callback from the view model, address, newsletters and result handler, then
 * runs ActionCoroutine with it on the repository's I/O dispatcher, suspending the caller until it
 * completes.
 */
package lorrirex

import app.photo.ActionCoroutine
import app.support.TaskLambda
import com.dalsatix.activities.lorrirex.LorriRexAddress
import com.dalsatix.activities.lorrirex.LorriRexType
import kotlinx.coroutines.withContext

internal suspend fun LorriRexViewModel.selectAddress(
    address: LorriRexAddress,
    listLocalNewsletters: ArrayList<LorriRexType?>,
    resultsActivity: LorriRexResultHandler,
) {
    val callback = TaskLambda(
        this,
        address,
        listLocalNewsletters,
        resultsActivity,
        1
    )

    withContext(
        repository.ioDispatcher,
        ActionCoroutine(repository, listLocalNewsletters, address, callback, null, 4)
    )
}
