/*
 * Supplies a new, empty SettingsModel each time it is invoked.
 */
package app.settings

import kotlin.jvm.functions.Function0

internal object SettingsModelSupplier : Function0<SettingsModel> {
    override fun invoke(): SettingsModel {
        return SettingsModel()
    }
}
