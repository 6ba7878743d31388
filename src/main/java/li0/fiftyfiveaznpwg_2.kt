/*
 * An empty interface with no members, marked available since Kotlin 1.3.
 */
package li0

import kotlin.SinceKotlin

@SinceKotlin("1.3")
interface fiftyfiveaznpwg_2
