/*
 * Singleton provider that returns LogUtil's logger for UserNetworkRepository. Each call asks
 * LogUtil again, so whether the same logger comes back depends on LogUtil.
 */
package unnamed

import com.dalsatix.repositories.UserNetworkRepository
import com.dalsatix.util.LogUtil

internal class UserRepositoryLoggerProvider : () -> Any {
    
    private constructor() : super() {
    }
    public override fun invoke(): Any {
        return LogUtil.getLogger(UserNetworkRepository::class.java);
    }
    companion object {
        public final val INSTANCE: UserRepositoryLoggerProvider = UserRepositoryLoggerProvider()
    }
}
