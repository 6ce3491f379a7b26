/*
 * Predicate that matches an element model on both its id and the string form of its type.
 */
package unnamed

import com.dalsatix.elements.models.ElementModel
import kotlin.jvm.internal.Lambda

internal class ElementMatcher(
  private val id: Long,
  private val type: String
) : Lambda<Boolean>(1), Function1<ElementModel?, Boolean> {
  override fun invoke(elementModel: ElementModel?): Boolean {
    // A null argument throws NullPointerException.
    val modelId: Long? = elementModel!!.id
    return modelId != null && modelId == this.id && (elementModel.type.toString() == this.type)
  }
}
