/*
 * Links a ChannelCache to its response and the job assigned later.
 */
package net.solrefen

import app.waypoint.util.l_2
import vq.f0_2
import vq.r_2

internal class ResponseHolder(val owner: ChannelCache) {
    val response: r_2 = f0_2.b()

    lateinit var job: l_2
}
