package app.elements2

import com.dalsatix.activities.lorrirex.LorriRexActivity

/**
 * Refreshes the remote values the newsletter screens read, in the background; the activity's
 * injected RemoteConfigValues does the fetch and nothing waits for it.
 */
fun fetchNewsletterInBackground(activity: LorriRexActivity) {
    activity.remoteConfigValues.fetchRemoteValues { }
}
