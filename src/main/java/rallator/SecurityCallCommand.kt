/*
 * Declares one parameterless action that implementers run through execute.
 */
package rallator

interface SecurityCallCommand {
    fun execute()
}
