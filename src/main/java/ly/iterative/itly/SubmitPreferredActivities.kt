/*
 * Builds the "Submit Preferred Activities" event with two required properties. The activities
 * array goes into the map as an Array<String>, not joined into text, while label contributes only
 * its value string.
 */
package ly.iterative.itly

class SubmitPreferredActivities(
  activities: Array<String>,
  label: Label,
): Event(
  "Submit Preferred Activities",
  mapOf(
    "activities" to activities,
    "label" to label.value,
  ),
  "cfd26453-1af3-482d-b78a-9a535f43eff8",
  "5.0.0",
)
{
  /**
   * Constant names differ from the sent strings, e.g. I_OS_MAIN_MAP sends "iOS Main Map".
   */
  @Suppress("EnumEntryName")
  enum class Label(val value: String) {
    WEB_ONBOARDING("Web Onboarding"),
    I_OS_ACCOUNT_SETTINGS("iOS Account Settings"),
    I_OS_MAIN_MAP("iOS Main Map"),
    I_OS_OBJECT_DETAILS("iOS Object Details"),
    I_OS_OBJECT_SHARE("iOS Object Share"),
    I_OS_ONBOARDING("iOS Onboarding"),
    I_OS_PROFILE_HEADER("iOS Profile Header"),
    I_OS_PURCHASE_SCREEN("iOS Purchase Screen"),
    ANDROID_ON_BOARDING("Android OnBoarding"),
  }
}
