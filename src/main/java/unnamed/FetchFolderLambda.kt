package unnamed

import com.dalsatix.activities.sharing.SharingInvitationViewModel

import kotlinx.coroutines.CoroutineScope

/** Coroutine body that loads the folder with [folderId] and posts it to the view model's folder LiveData. */
internal fun fetchFolder(
    viewModel: SharingInvitationViewModel,
    folderId: Long
): suspend CoroutineScope.() -> Unit = {
    val folder = viewModel.locationsProviderUtils.getFolder(folderId)
    viewModel.folderLiveData.postValue(folder)
}
