package unnamed

import kotlin.reflect.KClass
import kotlin.reflect.full.superclasses

/** Property reference to [KClass.superclasses]. */
val SuperclassesProperty = KClass<*>::superclasses
