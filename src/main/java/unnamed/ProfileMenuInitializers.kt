package unnamed

import com.dalsatix.community.globalProfile.ProfileMenuWebClient
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/** Initializers the profile menu's web client hands to lazy. */
object ProfileMenuInitializers {
    val logger: () -> Logger = { LoggerFactory.getLogger(ProfileMenuWebClient::class.java) }
}
