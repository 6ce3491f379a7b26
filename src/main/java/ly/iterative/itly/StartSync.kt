/*
 * Builds the "Start Sync" event with one required location property.
 */
package ly.iterative.itly

class StartSync(
  location: Location,
): Event(
  "Start Sync",
  mapOf(
    "location" to location.value,
  ),
  "dd03dffa-602b-414f-a7c4-e27b7db64672",
  "1.0.0",
)
{
  /**
   * The value string, not the constant name, is sent.
   */
  @Suppress("EnumEntryName")
  enum class Location(val value: String) {
    ACCOUNT_SETTINGS("Account Settings"),
    SAVED_LIST("Saved List"),
    AUTOMATIC("Automatic"),
  }
}
