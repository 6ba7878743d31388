package speech.config

/**
 * Resource list used when the remote config gives none.
 */
object EnvProvider {

    /** No resources unless the config lists some. */
    fun defaultJson(): String = "[]"
}
