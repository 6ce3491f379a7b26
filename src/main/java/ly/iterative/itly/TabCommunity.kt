/*
 * Builds the "Tab - Community" event; category and platform are free strings, each kept only when
 * non-null.
 */
package ly.iterative.itly

class TabCommunity(
  category: String? = null,
  platform: String? = null,
): Event(
  "Tab - Community",
  mapOf(
    *listOfNotNull(
      category?.let { "category" to it },
      platform?.let { "platform" to it },
    ).toTypedArray(),
  ),
  "a28b5cb0-4c43-42f1-a817-a3a171b3d609",
  "1.0.0",
)
