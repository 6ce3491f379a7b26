/*
 * Creates loggers for four element row definition classes. The class is picked by an index fixed
 * at construction, and the companion holds one shared instance per index.
 */
package unnamed

import com.dalsatix.elementpages.rowdefinitions.ChooseFolderElementRowDefinition
import com.dalsatix.elementpages.rowdefinitions.FeatureDetailsFieldsElementRowGroupDefinition
import com.dalsatix.elementpages.rowdefinitions.MapElementRowDefinition
import com.dalsatix.elementpages.rowdefinitions.RelatedHikeElementRowDefinition
import com.dalsatix.util.LogUtil
import org.slf4j.Logger

class RowDefinitionLoggerLambda(private val index: Int) : () -> Logger {
  override fun invoke(): Logger {
    // Index 0 gives ChooseFolder, 1 FeatureDetailsFields and 2 Map, and any other value gives
    // RelatedHike; LogUtil is asked again on each call.
    return when (index) {
      0 -> LogUtil.getLogger(ChooseFolderElementRowDefinition::class.java)
      1 -> LogUtil.getLogger(FeatureDetailsFieldsElementRowGroupDefinition::class.java)
      2 -> LogUtil.getLogger(MapElementRowDefinition::class.java)
      else -> LogUtil.getLogger(RelatedHikeElementRowDefinition::class.java)
    }
  }

  companion object {
    val chooseFolderLoggerFactory = RowDefinitionLoggerLambda(0)
    val featureDetailsLoggerFactory = RowDefinitionLoggerLambda(1)
    val mapRowLoggerFactory = RowDefinitionLoggerLambda(2)
    val relatedHikeLoggerFactory = RowDefinitionLoggerLambda(3)
  }
}
