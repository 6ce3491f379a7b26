/*
 * A shared function object that returns true only for classes whose simple name is empty, such as
 * anonymous classes.
 */
package unnamed

class EmptyNameFilter : kotlin.jvm.internal.Lambda<kotlin.Boolean>(1), kotlin.jvm.functions.Function1<java.lang.Class<*>, kotlin.Boolean> {
    override fun invoke(clazz : java.lang.Class<*>): kotlin.Boolean {
        return clazz.simpleName.length == 0
    }
    companion object {
        val EMPTY_NAME_FILTER = EmptyNameFilter()
    }
}
