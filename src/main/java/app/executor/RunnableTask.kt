/*
 * Declares a Runnable subtype that adds no members of its own.
 */
package app.executor

interface RunnableTask : Runnable
