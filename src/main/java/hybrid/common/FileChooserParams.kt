package hybrid.common

import android.content.Intent
import android.net.Uri

/**
 * createIntent builds the chooser launch, and parseResult turns the returned Activity result into
 * URIs.
 */
interface FileChooserParams : ExtraHolder {
    fun getMode(): Int
    fun isCaptureEnabled(): Boolean
    /**
     * The array and each entry are nullable, so callers check both.
     */
    fun getAcceptTypes(): Array<String?>?
    fun getFilenameHint(): String?
    fun createIntent(): Intent?
    fun getTitle(): CharSequence?

    /**
     * Processes the file chooser result, then returns whatever is relevant for the
     * WebEngine.
     *
     * @param resultCode Result code from the Activity started by the WebEngine.
     * @param data The result data from the Activity.
     */
    fun parseResult(resultCode: Int, data: Intent?): Array<Uri?>?
}
