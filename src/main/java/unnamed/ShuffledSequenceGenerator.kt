/*
 * Lazily yields the source elements in random order by copying them to a list and drawing one per
 * step.
 */
package unnamed

import kotlin.random.Random
import kotlin.sequences.Sequence

fun ShuffledSequenceGenerator(source: Sequence<Any?>, random: Random): Sequence<Any?> = sequence {
    val buffer=source.toMutableList()
    while(buffer.isNotEmpty()){
      val j=random.nextInt(buffer.size)
      var result=buffer.removeLast()
      if(j<buffer.size){
        result=buffer.set(j,result)
      }
yield(result)}}
