/*
 * Holds one eagerly created ActivitiesMenuViewModel key-module provide factory in a static final
 * field, so every caller shares the same instance.
 */
package unnamed;

import com.dalsatix.activities.activitiesmenu.ActivitiesMenuViewModel_HiltModules_KeyModule_ProvideFactory;

public abstract class ActivitiesMenuFactoryHolder {
    public static final ActivitiesMenuViewModel_HiltModules_KeyModule_ProvideFactory factory = new ActivitiesMenuViewModel_HiltModules_KeyModule_ProvideFactory();
}
