/*
 * Keeps the current Identity behind a fair read-write lock and seeds it from IdentityStorage when
 * constructed. updateIdentity swaps the value under the write lock. If the identity changed, it
 * then saves only the changed fields to storage, except for Initialized updates, and pushes those
 * fields to a snapshot of the listeners. The listener set is guarded by its own monitor, separate
 * from the identity lock.
 */
package app.identity

import app.coroutine.IdentityListener
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.read
import kotlin.concurrent.write

internal class IdentityManager(
    private val identityStorage: IdentityStorage,
) {
    private val lock = ReentrantReadWriteLock(true)
    private var identity = Identity()

    // Becomes true once an Initialized update has been applied
    private var initialized = false

    /**
     * Get the current identity
     */
    fun getIdentity(): Identity {
        lock.read {
            return identity
        }
    }

    private val listeners = mutableSetOf<IdentityListener>()
    private val syncLock = Any()

    fun addIdentityListener(listener: IdentityListener) {
        synchronized(syncLock) {
            listeners.add(listener)
        }
    }

    /**
     * Must stay below the listeners and syncLock initializers, because Kotlin runs initializers in
     * textual order and updateIdentity reads both; the listener set is still empty here.
     */
    init {
        updateIdentity(identityStorage.load(), AccountViewModel.Initialized)
    }

    internal fun updateIdentity(
        newIdentity: Identity,
        updateType: AccountViewModel
    ) {
        val oldIdentity = getIdentity()
        lock.write {
            identity = newIdentity
            if (updateType == AccountViewModel.Initialized) {
                initialized = true
            }
        }
        // Uses data-class equality. For example, old (u1, d1) and new (u2, d1) saves userId u2
        // only and sends listeners setUserId(u2) only, while equal identities do nothing.
        if (newIdentity != oldIdentity) {
            val ls = synchronized(syncLock) { listeners.toSet() }
            // Don't write to the storage during initialization
            if (updateType != AccountViewModel.Initialized) {
                if (newIdentity.userId != oldIdentity.userId) {
                    identityStorage.saveUserId(newIdentity.userId)
                }

                if (newIdentity.deviceId != oldIdentity.deviceId) {
                    identityStorage.saveDeviceId(newIdentity.deviceId)
                }
            }
            ls.forEach { listener ->
                if (newIdentity.userId != oldIdentity.userId) {
                    listener.support.setUserId(newIdentity.userId)
                }

                if (newIdentity.deviceId != oldIdentity.deviceId) {
                    listener.support.setDeviceId(newIdentity.deviceId)
                }

                // On Initialized, both fields are pushed even if one was already sent just above.
                if (updateType == AccountViewModel.Initialized) {
                    listener.support.setUserId(newIdentity.userId)
                    listener.support.setDeviceId(newIdentity.deviceId)
                }
            }
        }
    }


}
