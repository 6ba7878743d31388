/*
 * Creates a ProgressDialog for a context and passes dimEnable through to implementations.
 */
package widgets

import android.content.Context
import du.ProgressDialog

interface WidgetFactory {

    fun createWidget(context: Context, dimEnable: Boolean): ProgressDialog
}
