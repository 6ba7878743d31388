package com.didi.tools.ultron.loader

import androidx.annotation.RestrictTo

/**
 * An exception (failure) is thrown if loading fails.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
class LibraryLoadException(library: String,
                           message: String) : RuntimeException("Could not load '$library', $message")
