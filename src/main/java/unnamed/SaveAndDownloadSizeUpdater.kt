package unnamed

import com.dalsatix.saveObjectFragments.viewModels.SaveAndDownloadViewModel

suspend fun updateSaveAndDownloadSizes(vm: SaveAndDownloadViewModel) {
  // Without per-zoom tile counts nothing is recalculated or posted.
  val tileCountPerZoomMap = vm.tileCountsPerZoom ?: return
  vm.sourceRowInfo.forEach { info ->
    vm.mapDownloadCreationUtils.updateSourceTileCount(
      info,
      vm.resolution,
      tileCountPerZoomMap,
    )
  }

  vm.sourceRowInfoLiveData.postValue(vm.deepCopy(vm.sourceRowInfo))
  vm.downloadBoxPoints.value?.let {
    vm.offlineRouteDataSize.postValue(
      vm.mapDownloadCreationUtils.calculateOfflineRouteTilesSize(it[3], it[1]) ?: 0L
    )
  }
  vm.downloadBoxPoints.value?.let {
    vm.offlineTerrainDataSize.postValue(
      vm.mapDownloadCreationUtils.calculateOfflineTerrainTilesSize(
        it[3],
        it[1],
        vm.resolution,
      ) ?: 0L
    )
  }
  var overallTiles = 0L
  var overallSize = 0L
  for (sourceRowInfo in vm.sourceRowInfo) {
    overallTiles += sourceRowInfo.tileCount
    overallSize += sourceRowInfo.size
  }
  if (vm.includeOfflineRoutingData) {
    // These read LiveData values just set with postValue, which applies later on the main thread,
    // so they may still hold earlier sizes.
    overallSize += vm.offlineRouteDataSize.value ?: 0L
  }
  if (vm.includeOfflineTerrainTiles) {
    overallSize += vm.offlineTerrainDataSize.value ?: 0L
  }
  vm.overallTiles.postValue(overallTiles)
  vm.overallSize.postValue(overallSize)
}
