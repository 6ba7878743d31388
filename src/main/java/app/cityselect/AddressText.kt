package app.cityselect

/**
 * The address as a row shows it: surrounding blanks dropped.
 */
fun String.validateEmail(): String = trim()
