/*
 * Builds one collection of a deserialized member scope for each kind: the full function or
 * property list with the members the scope adds (0, 1), the loaded type aliases, functions and
 * properties (2 to 4), and lookups by name over owner's aggregated lists (5 and up). invoke and
 * both helpers switch on the same kind, so each instance always yields the same value.
 */
package unnamed

/**
 * Lazily computed members of a deserialized member scope.
 *
 * [kind] selects the value: 0 to 4 build member lists ([computeMembers]),
 * 5 and above build the by-name lookups ([groupByName]).
 */
class MemberScopeSupplier(val owner: DeserializationContext2, val kind: Int) : () -> Any {

    override operator fun invoke(): Any =
        when (kind) {
            0 -> {
                computeMembers()
            }

            1 -> {
                computeMembers()
            }

            2 -> {
                computeMembers()
            }

            3 -> {
                computeMembers()
            }

            4 -> {
                computeMembers()
            }

            else -> {
                groupByName()
            }
        }

    fun computeMembers(): List<*> =
        when (kind) {
            0 -> {
                val declared = owner.declaredFunctions

                // For each non-declared name, the list starts with the declared functions of that
                // name, so the scope sees them. For example, with two declared functions named foo
                // and one appended, oldSize is 2, size becomes 3, and subList(2, 3) keeps only the
                // appended one.
                val nonDeclared = owner.scope.nonDeclaredFunctionNames.flatMap { name ->
                    val functions = owner.declaredFunctions.filterTo(ArrayList()) { it.name == name }

                    val oldSize = functions.size

                    // the scope appends the non-declared functions to the list; keep only the added ones
                    owner.scope.computeNonDeclaredFunctions(name, functions)
                    functions.subList(oldSize, functions.size)
                }

                declared + nonDeclared
            }

            1 -> {
                val declared = owner.declaredProperties

                val nonDeclared = owner.scope.nonDeclaredVariableNames.flatMap { name ->
                    val functions = owner.declaredProperties.filterTo(ArrayList()) { it.name == name }

                    val oldSize = functions.size

                    // Same steps as for functions: only the properties the scope appends are kept.
                    owner.scope.computeNonDeclaredProperties(name, functions)
                    functions.subList(oldSize, functions.size)
                }

                declared + nonDeclared
            }

            2 -> {
                owner.typeAliasProtos
                    .mapNotNull { owner.scope.c.memberDeserializer.loadTypeAlias(it) }
            }

            3 -> {
                // Functions the scope does not report as available are dropped, as are loads that
                // return null.
                owner.functionProtos
                    .mapNotNull { owner.scope.c.memberDeserializer.loadFunction(it).takeIf(owner.scope::isDeclaredFunctionAvailable) }
            }

            else -> {
                owner.propertyProtos
                    .mapNotNull { owner.scope.c.memberDeserializer.loadProperty(it) }
            }
        }

    fun groupByName(): Map<*, *> =
        when (kind) {
            5 -> {
                // Functions and properties may share a name, so each name maps to a list.
                owner.allFunctions.groupBy { it.name }
            }

            6 -> {
                owner.allProperties.groupBy { it.name }
            }

            else -> {
                // Type aliases map one per name; with duplicate names associateBy keeps the last.
                owner.typeAliases.associateBy { it.name }
            }
        }
}
