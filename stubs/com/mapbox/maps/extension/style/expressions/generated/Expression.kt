// Stand-in for the Mapbox Maps SDK v10 style extension (not served here): style expressions as plain operator trees that print as JSON.
package com.mapbox.maps.extension.style.expressions.generated

import org.json.JSONArray
import org.json.JSONObject

/** An operator with its arguments, or a literal when [operator] is null; [raw] keeps JSON given as text. */
class Expression private constructor(val operator: String?, val arguments: List<Any?>, private val raw: String? = null) {
    constructor(literal: Any?) : this(null, listOf(literal))

    fun toJson(): String = raw ?: if (operator == null) json(arguments[0]).toString() else JSONArray().apply {
        put(operator); arguments.forEach { put(json(it)) }
    }.toString()
    override fun toString(): String = toJson()
    override fun equals(other: Any?) = other is Expression && other.toJson() == toJson()
    override fun hashCode() = toJson().hashCode()

    open class ExpressionBuilder(internal val operator: String) {
        internal val arguments = ArrayList<Any?>()
        fun addArgument(e: Expression) = apply { arguments.add(e) }
        private fun op(name: String, block: ExpressionBuilder.() -> Unit) = apply { arguments.add(ExpressionBuilder(name).apply(block).build()) }
        fun literal(value: String) = apply { arguments.add(Expression(value)) }
        fun literal(value: Double) = apply { arguments.add(Expression(value)) }
        fun literal(value: Long) = apply { arguments.add(Expression(value)) }
        fun literal(value: Boolean) = apply { arguments.add(Expression(value)) }
        fun literal(value: List<Any?>) = apply { arguments.add(Expression(value)) }
        fun literal(value: HashMap<String, Any>) = apply { arguments.add(Expression(value)) }
        fun get(key: String) = apply { arguments.add(Expression.get(key)) }
        fun get(block: ExpressionBuilder.() -> Unit) = op("get", block)
        fun has(key: String) = apply { arguments.add(Expression.has(key)) }
        fun zoom() = apply { arguments.add(Expression.zoom()) }
        fun skyRadialProgress() = apply { arguments.add(Expression("sky-radial-progress", emptyList())) }
        fun geometryType() = apply { arguments.add(Expression.geometryType()) }
        fun eq(block: ExpressionBuilder.() -> Unit) = op("==", block)
        fun neq(block: ExpressionBuilder.() -> Unit) = op("!=", block)
        fun any(block: ExpressionBuilder.() -> Unit) = op("any", block)
        fun all(block: ExpressionBuilder.() -> Unit) = op("all", block)
        fun match(block: ExpressionBuilder.() -> Unit) = op("match", block)
        fun switchCase(block: ExpressionBuilder.() -> Unit) = op("case", block)
        fun coalesce(block: ExpressionBuilder.() -> Unit) = op("coalesce", block)
        fun concat(block: ExpressionBuilder.() -> Unit) = op("concat", block)
        fun product(block: ExpressionBuilder.() -> Unit) = op("*", block)
        fun zoom(block: ExpressionBuilder.() -> Unit) = op("zoom", block)
        fun interpolate(block: InterpolatorBuilder.() -> Unit) = apply { arguments.add(Expression.interpolate(block)) }
        fun step(block: ExpressionBuilder.() -> Unit) = op("step", block)
        /** A stop's input and output, written flat into the parent. */
        fun stop(block: ExpressionBuilder.() -> Unit) = apply { arguments.addAll(ExpressionBuilder("stop").apply(block).arguments) }
        fun build(): Expression = Expression(operator, ArrayList(arguments))
    }

    class InterpolatorBuilder(operator: String) : ExpressionBuilder(operator) {
        fun linear() = apply { arguments.add(Expression("linear", emptyList())) }
        fun exponential(base: Double) = apply { arguments.add(Expression("exponential", listOf(Expression(base)))) }
    }

    companion object {
        private fun json(v: Any?): Any? = when (v) {
            is Expression -> if (v.raw != null) JSONArray(v.raw) else if (v.operator == null) json(v.arguments[0]) else JSONArray(v.toJson())
            is List<*> -> JSONArray().apply { v.forEach { put(json(it)) } }
            is Map<*, *> -> JSONObject().apply { v.forEach { (k, x) -> put(k.toString(), json(x)) } }
            null -> JSONObject.NULL
            else -> v
        }
        private fun of(op: String, vararg args: Expression) = Expression(op, args.toList())
        private fun build(op: String, block: ExpressionBuilder.() -> Unit) = ExpressionBuilder(op).apply(block).build()

        /**
         * The text is kept unchecked and printed back as given. Nested in another expression it is
         * parsed as a JSON array, so a scalar or object throws only then, while the SDK parses the
         * text as soon as fromRaw is called and fails there on bad input.
         */
        @JvmStatic fun fromRaw(json: String): Expression = Expression(null, emptyList(), json)
        @JvmStatic fun literal(value: String) = Expression(value)
        @JvmStatic fun literal(value: Double) = Expression(value)
        @JvmStatic fun literal(value: Long) = Expression(value)
        @JvmStatic fun literal(value: Boolean) = Expression(value)
        @JvmStatic fun literal(value: List<Any?>) = Expression(value)
        @JvmStatic fun get(key: String) = Expression("get", listOf(Expression(key)))
        @JvmStatic fun get(key: Expression) = Expression("get", listOf(key))
        @JvmStatic fun has(key: String) = Expression("has", listOf(Expression(key)))
        @JvmStatic fun zoom() = Expression("zoom", emptyList())
        @JvmStatic fun geometryType() = Expression("geometry-type", emptyList())
        @JvmStatic fun eq(vararg args: Expression) = of("==", *args)
        @JvmStatic fun eq(block: ExpressionBuilder.() -> Unit) = build("==", block)
        @JvmStatic fun neq(vararg args: Expression) = of("!=", *args)
        @JvmStatic fun neq(block: ExpressionBuilder.() -> Unit) = build("!=", block)
        @JvmStatic fun any(vararg args: Expression) = of("any", *args)
        @JvmStatic fun any(block: ExpressionBuilder.() -> Unit) = build("any", block)
        @JvmStatic fun all(vararg args: Expression) = of("all", *args)
        @JvmStatic fun all(block: ExpressionBuilder.() -> Unit) = build("all", block)
        @JvmStatic fun concat(vararg args: Expression) = of("concat", *args)
        @JvmStatic fun concat(block: ExpressionBuilder.() -> Unit) = build("concat", block)
        @JvmStatic fun coalesce(vararg args: Expression) = of("coalesce", *args)
        @JvmStatic fun coalesce(block: ExpressionBuilder.() -> Unit) = build("coalesce", block)
        @JvmStatic fun product(vararg args: Expression) = of("*", *args)
        @JvmStatic fun product(block: ExpressionBuilder.() -> Unit) = build("*", block)
        @JvmStatic fun match(vararg args: Expression) = of("match", *args)
        @JvmStatic fun match(block: ExpressionBuilder.() -> Unit) = build("match", block)
        @JvmStatic fun switchCase(vararg args: Expression) = of("case", *args)
        @JvmStatic fun switchCase(block: ExpressionBuilder.() -> Unit) = build("case", block)
        @JvmStatic fun step(block: ExpressionBuilder.() -> Unit) = build("step", block)
        @JvmStatic fun interpolate(block: InterpolatorBuilder.() -> Unit): Expression = InterpolatorBuilder("interpolate").apply(block).build()
    }
}
