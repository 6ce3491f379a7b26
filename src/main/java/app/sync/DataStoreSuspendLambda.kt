package app.sync

import storage.StorageReader

/**
 * Suspend lambdas used by the data store.
 * Mode 0 runs when the owning flow finishes (arguments: collector and cause, both ignored).
 * Mode 1 reads from the given [StorageReader] (arguments: reader and lock flag).
 */
internal class DataStoreSuspendLambda private constructor(
  private val mode: Int,
  private val dataStore: DataStoreHandle?,
) : suspend (Any?, Any?) -> Any? {

  constructor(dataStore: DataStoreHandle) : this(0, dataStore)

  constructor() : this(1, null)

  override suspend fun invoke(first: Any?, second: Any?): Any? {
    return when (mode) {
      0 -> {
        // Mode 0 is built only through the constructor that takes a handle, so dataStore is
        // non-null here.
        dataStore!!.handleFlowCompletion()
        Unit
      }
      else -> (first as StorageReader).readLocked()
    }
  }
}
