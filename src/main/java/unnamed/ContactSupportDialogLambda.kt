package unnamed

import com.dalsatix.settings.ContactSupportPreferenceDialog

/**
 * Handler 0 manages the topic list; any other value copies the given title into pbTitle.
 */
internal class ContactSupportDialogLambda(
    private val receiver: ContactSupportPreferenceDialog,
    private val handler: Int
) : (String?) -> Unit {
    override fun invoke(title: String?) {
        when (handler) {
            0 -> {
                // Check if topic array is null
                val topicArray = receiver.viewModel.topicArray
                if (topicArray == null) return

                // Get first topic in list ( sometimes the first spot is reserved for placeholder text)
                val firstTopic = topicArray.get(0)

                // If the first topic in list is not the placeholder text then do nothing
                val viewModelTopicHint = receiver.viewModel.topicHint
                if (firstTopic != viewModelTopicHint) return

                // If we have a new topic then update the values and allow to send support request
                if (title != receiver.viewModel.topicHint) {
                    // Dropping the placeholder before rebuilding the spinner keeps it from being
                    // offered again, and sending is enabled only once a real topic replaces it.
                    topicArray.removeAt(0)
                    receiver.setupTopicSpinner()
                    receiver.viewModel.enabled.value = true
                }
            }
            else -> {
                receiver.binding.pbTitle.setText(title)
            }
        }
    }
}
