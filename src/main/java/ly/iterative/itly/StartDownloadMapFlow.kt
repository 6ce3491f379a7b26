/*
 * Builds the "Start Download Map Flow" event from a required objectType and an optional fromView,
 * passing Event a name, a property map, a fixed UUID-formatted string and a version string. A null
 * fromView is dropped by listOfNotNull, so the map holds one or two entries.
 */
package ly.iterative.itly

class StartDownloadMapFlow(
  objectType: ObjectType,
  fromView: FromView? = null,
): Event(
  "Start Download Map Flow",
  mapOf(
    *listOfNotNull(
      fromView?.let { "fromView" to it.value },
      "objectType" to objectType.value,
    ).toTypedArray(),
  ),
  "2bea2308-0d1c-4693-be8f-731d91507aa1",
  "2.0.0",
)
{
  @Suppress("EnumEntryName")
  enum class ObjectType(val value: String) {
    WAYPOINT("waypoint"),
    TRACK("track"),
    ROUTE("route"),
    AREA("area"),
    MAP_DOWNLOAD("map_download"),
    FOLDER("folder"),
    MAPSOURCE("mapsource"),
  }

  @Suppress("EnumEntryName")
  enum class FromView(val value: String) {
    MAIN_MAP_DOWNLOAD_TIP("mainMapDownloadTip"),
    LAYERS_MENU("layersMenu"),
    NAME_AND_SAVE("nameAndSave"),
  }
}
