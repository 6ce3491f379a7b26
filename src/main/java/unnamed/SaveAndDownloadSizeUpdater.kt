/*
 * Recomputes download estimates. Per-source tile counts come from the per-zoom counts, and route
 * and terrain sizes come from the download box. It then totals tiles and size, and every result is
 * published with postValue.
 */
package unnamed

import com.dalsatix.saveObjectFragments.viewModels.SaveAndDownloadViewModel

suspend fun updateSaveAndDownloadSizes(vm: SaveAndDownloadViewModel) {
  // Without per-zoom tile counts, nothing is recomputed or posted.
  val tileCountPerZoomMap = vm.tileCountsPerZoom ?: return
  vm.sourceRowInfo.forEach { info ->
    vm.mapDownloadCreationUtils.updateSourceTileCount(
      info,
      vm.resolution,
      tileCountPerZoomMap,
    )
  }

  // A deep copy is posted, so observers get a list separate from vm.sourceRowInfo.
  vm.sourceRowInfoLiveData.postValue(vm.deepCopy(vm.sourceRowInfo))
  // Starts from the last known size and is replaced only when download box points exist; a null
  // result counts as 0.
  var routeSize = vm.offlineRouteDataSize.value ?: 0L
  vm.downloadBoxPoints.value?.let {
    routeSize = vm.mapDownloadCreationUtils.calculateOfflineRouteTilesSize(it[3], it[1]) ?: 0L
    vm.offlineRouteDataSize.postValue(routeSize)
  }
  var terrainSize = vm.offlineTerrainDataSize.value ?: 0L
  vm.downloadBoxPoints.value?.let {
    terrainSize = vm.mapDownloadCreationUtils.calculateOfflineTerrainTilesSize(
        it[3],
        it[1],
        vm.resolution,
      ) ?: 0L
    vm.offlineTerrainDataSize.postValue(terrainSize)
  }
  // Route and terrain sizes add to the total size, not the tile count.
  var overallTiles = 0L
  var overallSize = 0L
  for (sourceRowInfo in vm.sourceRowInfo) {
    overallTiles += sourceRowInfo.tileCount
    overallSize += sourceRowInfo.size
  }
  if (vm.includeOfflineRoutingData) {
    // These use the sizes computed above rather than the posted LiveData values,
    // which apply later on the main thread.
    overallSize += routeSize
  }
  if (vm.includeOfflineTerrainTiles) {
    overallSize += terrainSize
  }
  vm.overallTiles.postValue(overallTiles)
  vm.overallSize.postValue(overallSize)
}
