package hybrid.common

/**
 * Exposes an additional object attached to the implementing instance.
 */
interface ExtraHolder{
  /**
   * May return null; each implementation decides the object's type and meaning.
   */
  fun getExtra(): Any?
}
