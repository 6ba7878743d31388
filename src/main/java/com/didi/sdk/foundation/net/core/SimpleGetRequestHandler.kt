/*
 * Declares a GET handler that adds nothing to GetRequestHandler.
 */
package com.didi.sdk.foundation.net.core

class SimpleGetRequestHandler : GetRequestHandler()
