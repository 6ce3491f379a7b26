/*
 * Reads one JSON element as the step of a deep recursive function, branching on the next token
 * code.
 */
package unnamed

import kotlin.DeepRecursiveScope
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.internal.JsonTreeReader

internal class JsonTreeReadFunction(private val reader: JsonTreeReader) :
    suspend DeepRecursiveScope<Unit, JsonElement>.(Unit) -> JsonElement {
  // Dispatches on the raw token code reported by the reader's lexer
  override suspend operator fun invoke(deepRecursiveScope: DeepRecursiveScope<Unit, JsonElement>, cause: Unit): JsonElement = when(reader.a.peekNextToken().toInt()) {
      // Codes 1 and 0 both call reader.b and differ only in the boolean passed.
      1 -> reader.b(true)
      0 -> reader.b(false)
      8 -> {
          reader.readArray()
      }
      6 -> {
          // Only the object branch gets the recursive scope, so nested objects recurse through it
          // instead of the thread stack. Any unlisted code throws through fail.
          reader.readObject(deepRecursiveScope)
      }
      else -> reader.a.fail("Can't begin reading element, unexpected token")
  }
}
