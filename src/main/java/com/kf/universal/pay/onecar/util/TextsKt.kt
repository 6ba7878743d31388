/*
 * Set a TextView's text from a value that may be blank, and differ in what they do on blank input:
 * use a default, hide the view with GONE or INVISIBLE, or leave it unchanged. A null receiver does
 * nothing.
 */
package com.kf.universal.pay.onecar.util

import android.view.View
import android.widget.TextView

fun TextView?.setTextOrDefault(
    string: CharSequence?,
    defaultString: CharSequence
) {
    this ?: return
    this.text = if (string.isNullOrBlank()) defaultString else string
}

fun TextView?.setTextIfPresent(
    string: CharSequence?,
    customSet: ((textView: TextView, str: CharSequence) -> Boolean)? = null
): Boolean = this?.let {
    when {
        string.isNullOrBlank() -> {
            it.visibility = View.GONE
            false
        }
        // A true result from customSet means it has set the text itself, so only the visibility
        // changes; false falls through to the plain assignment.
        customSet?.invoke(it, string) == true -> {
            it.visibility = View.VISIBLE
            true
        }
        else -> {
            it.text = string
            it.visibility = View.VISIBLE
            true
        }
    }
} ?: false

fun TextView?.setTextIfNotBlank(
    string: CharSequence?
): Boolean = this?.let {
    when {
        string.isNullOrBlank() -> {
            false
        }
        else -> {
            it.text = string
            true
        }
    }
} ?: false

fun TextView?.setTextOrHide(
    string: CharSequence?
) {
    this?.apply {
        when {
            string.isNullOrBlank() -> {
                // INVISIBLE keeps the view's space in the layout, unlike GONE in setTextIfPresent.
                this.visibility = View.INVISIBLE
            }
            else -> {
                this.text = string
                this.visibility = View.VISIBLE
            }
        }
    }
}
