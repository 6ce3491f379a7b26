/*
 * Runnable that passes a preset's id and name to one Itly call, chosen by actionIndex: 0 delete, 1
 * duplicate, 2 save, 3 edit, anything else apply.
 */
package unnamed

import com.dalsatix.data.MapPreset

import ly.iterative.itly.Itly

class MapPackActionRunnable(
    val preset: MapPreset,
    val actionIndex: Int,
) : Runnable {

    override fun run() {
        when (actionIndex) {
            0 -> Itly.deleteMapPack(preset.id, preset.name)
            1 -> Itly.duplicateMapPack(preset.id, preset.name)
            2 -> Itly.saveMapPack(preset.id, preset.name)
            3 -> Itly.editMapPack(preset.id, preset.name)
            else -> Itly.applyMapPack(preset.id, preset.name)
        }
    }
}
