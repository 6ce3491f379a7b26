/*
 * Computes a type constructor's final supertypes from a holder, disconnecting any that form loops.
 * The same class also supplies the neighbour and loop-reporting callbacks that the loop checker
 * takes, by creating instances of itself in other modes.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.types.AbstractTypeConstructor
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor

// Modes 0 and 2 compute neighbours, 1 and 3 report loops, any other mode resolves the supertypes
class SupertypeLoopFunction(val typeConstructor: AbstractTypeConstructor, val mode: Int) : Function1<Any, Any> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(any: Any): Any = when (mode) {
        0 -> { val param = (any as TypeConstructor)
            typeConstructor.computeNeighbours(param, true)
        }
        1 -> { val param = (any as KotlinType)
            typeConstructor.reportScopesLoopError(param)
        }
        2 -> { val param = (any as TypeConstructor)
            typeConstructor.computeNeighbours(param, false)
        }
        3 -> { val param = (any as KotlinType)
            typeConstructor.reportSupertypeLoopError(param)
        }
        else -> { val stuff = (any as SupertypesHolder)
            // Mode 2 walks neighbours with the flag false, and mode 3 reports supertype loops for
            // the types that are disconnected.
            var listToProcess: Collection<KotlinType> = typeConstructor.supertypeLoopChecker.findLoopsInSupertypesAndDisconnect(
                typeConstructor,
                stuff.unprocessedSupertypes,
                SupertypeLoopFunction(typeConstructor, 2) as (TypeConstructor) -> Iterable<KotlinType>,
                SupertypeLoopFunction(typeConstructor, 3) as (KotlinType) -> Unit
            )
            // If there were no supertypes or all were cut as loops, the default supertype is used,
            // or an empty list when there is no default.
            if (listToProcess.isEmpty()) {
                val defaultSupertype = typeConstructor.defaultSupertypeIfEmpty()
                listToProcess = if (defaultSupertype != null) listOf(defaultSupertype) else emptyList()
            }
            // A second pass over the result uses the flag true and mode 1, which only reports
            // scope loops; its returned list is not kept.
            if (typeConstructor.shouldReportCyclicScopeWithCompanionWarning) {
                typeConstructor.supertypeLoopChecker.findLoopsInSupertypesAndDisconnect(
                    typeConstructor,
                    listToProcess,
                    SupertypeLoopFunction(typeConstructor, 0) as (TypeConstructor) -> Iterable<KotlinType>,
                    SupertypeLoopFunction(typeConstructor, 1) as (KotlinType) -> Unit
                )
            }
            // The safe cast avoids copying when the collection is already a List.
            stuff.supertypes = typeConstructor.processSupertypesWithoutCycles(
                listToProcess as? List<KotlinType>
                    ?: listToProcess.toList())
            // Returns Unit to match the Any result type.
            Unit
        }
    }
}
