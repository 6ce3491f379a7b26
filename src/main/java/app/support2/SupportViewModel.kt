/*
 * Holds the form fields, screenshot list, status text and one-shot events of a support request
 * screen, plus the managers and application that SupportRequestSubmitter reads while sending.
 */
package app.support2

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.subscription.AuthManager
import app.subscription.SubscriptionManager
import app.util3.LogSetup
import app.util3.PhotoImportUtil
import com.dalsatix.MapApplication
import com.dalsatix.util.SingleLiveEvent
import kotlinx.coroutines.CoroutineDispatcher
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class SupportViewModel : ViewModel() {
    val contactEmail by lazy { MutableLiveData<String?>() }
    val description by lazy { MutableLiveData<String?>() }
    val subject by lazy { MutableLiveData<String?>() }
    /**
     * Starts as an empty list, so the submitter's screenshot block runs but uploads nothing.
     */
    val screenshots = MutableLiveData<List<Uri>>(arrayListOf())

    val statusMessage = MutableLiveData<String>()

    val events = SingleLiveEvent<Boolean>()

    val isLoading = MutableLiveData<Boolean>(false)

    /**
     * These lateinit fields must be assigned before a submit, which reads all of them.
     */
    lateinit var subscriptionController: SubscriptionManager
    lateinit var accountController: AuthManager
    var isCallback = false

    lateinit var photoImportUtil: PhotoImportUtil
    lateinit var app: MapApplication

    var job: CoroutineDispatcher? = null

    private var pendingMessage: String? = null

    private var attachments: ArrayList<Any>? = null

    companion object {
        val logger: Logger

        init {
            // Referencing LogSetup first lets its initialization run before the logger is created.
            LogSetup.__init
            logger = LoggerFactory.getLogger(SupportViewModel::class.java)
        }
    }
}
