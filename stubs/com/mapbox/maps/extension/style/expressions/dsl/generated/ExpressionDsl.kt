// Stand-in for the Mapbox Maps SDK v10 style extension (not served here): top-level expression builders.
package com.mapbox.maps.extension.style.expressions.dsl.generated

import com.mapbox.maps.extension.style.expressions.generated.Expression

fun get(key: String): Expression = Expression.get(key)
fun has(key: String): Expression = Expression.has(key)
fun literal(value: String): Expression = Expression.literal(value)
fun literal(value: Double): Expression = Expression.literal(value)
fun literal(value: Long): Expression = Expression.literal(value)
fun literal(value: Boolean): Expression = Expression.literal(value)
fun literal(value: List<Any?>): Expression = Expression.literal(value)
fun geometryType(): Expression = Expression.geometryType()
fun zoom(): Expression = Expression.zoom()
fun interpolate(block: Expression.InterpolatorBuilder.() -> Unit): Expression = Expression.interpolate(block)
fun step(block: Expression.ExpressionBuilder.() -> Unit): Expression = Expression.step(block)
fun eq(block: Expression.ExpressionBuilder.() -> Unit): Expression = Expression.eq(block)
fun any(block: Expression.ExpressionBuilder.() -> Unit): Expression = Expression.any(block)
fun all(block: Expression.ExpressionBuilder.() -> Unit): Expression = Expression.all(block)
fun match(block: Expression.ExpressionBuilder.() -> Unit): Expression = Expression.match(block)
fun coalesce(block: Expression.ExpressionBuilder.() -> Unit): Expression = Expression.coalesce(block)
fun switchCase(block: Expression.ExpressionBuilder.() -> Unit): Expression = Expression.switchCase(block)
