package unnamed

import com.dalsatix.community.CommunityWebClient
import com.dalsatix.community.FeedAsHomeFeature
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * Initializers for loggers that their owners create on first use.
 */
object LazyLoggers {
    @JvmField
    val communityWebClientLog: () -> Logger = { LoggerFactory.getLogger(CommunityWebClient::class.java) }

    @JvmField
    val feedAsHomeLog: () -> Logger = { LoggerFactory.getLogger(FeedAsHomeFeature::class.java) }
}
