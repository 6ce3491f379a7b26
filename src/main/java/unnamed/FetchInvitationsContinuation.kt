/*
 * A suspend lambda that asks the folder invite endpoint for a syncable's invitations and passes
 * the JsonNode response to a FetchInvitationsCallback, together with the view model and onResult.
 * create copies the captured values into a new instance tied to the given completion. invoke
 * builds such an instance and runs its body at once.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import com.fasterxml.jackson.databind.JsonNode
import com.dalsatix.activities.sharing.SharingOptionsViewModel
import com.dalsatix.activities.sharing.FetchInvitationsCallback
import com.dalsatix.gaiaCloud.Syncable
import com.dalsatix.subscription.EndPoint
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineScope

internal class FetchInvitationsContinuation(
    val syncable: Syncable, val viewModel: SharingOptionsViewModel, val onResult: () -> Unit,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    override fun invokeSuspend(result: Result<Any?>): Any {
        // A failure delivered on resume is rethrown here, so no request is sent.
        result.getOrThrow()
        val url =
            EndPoint.gaiaGpsUrl("api/objects/folder/" + syncable.guid + "/invite/")
        this.viewModel.httpUtils.get(
            url,
            null,
            JsonNode::class.java,
            FetchInvitationsCallback(this.viewModel, this.onResult)
        )
        // Returns as soon as the request is issued; the response arrives later through the
        // callback.
        return Unit
    }

    public override fun create(`value`: Any?, completion: Continuation<*>): Continuation<Unit> {
        return FetchInvitationsContinuation(
            syncable,
            viewModel,
            onResult,
            completion as Continuation<Any?>
        )
    }

    public override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as CoroutineScope, p2 as Continuation<*>) as FetchInvitationsContinuation).invokeSuspend(
            Result.success(Unit)
        )
    }
}
