/*
 * Routes every LevelLogger call to one SlaveLogger method with a single forwarding call, filling
 * in the arguments the short forms leave out: a missing throwable becomes null, and a missing tag
 * is replaced by the fixed tag. The class holds no state of its own, so calls need no set order
 * and each returns nothing. Nulls in tag, msg or tr are passed on unchanged, so how they are
 * treated rests with SlaveLogger. Each numbered overload goes to the logChannel method with the
 * same number, except 4, 5, 6, 10 and 13, which go to logInfo, logDebug, logError, logWarn and
 * logVerbose.
 */
package com.didi.sdk.foundation.logger

import androidx.annotation.RestrictTo

/**
 * This is a lint restriction: code outside this library group gets a warning when it uses the
 * class, but nothing blocks the use at run time.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
class DefaultLogger : SlaveLogger(), LevelLogger {
    // Calls without a tag are logged under the "default" tag.

    override fun logTagged1(tag: String?, msg: String?) {
        super.logChannel1(tag, msg, null)
    }

    override fun logDefault2(msg: String?) {
        super.logChannel2("default", msg, null)
    }

    override fun logDefault1(msg: String?) {
        super.logChannel1("default", msg, null)
    }

    override fun logTagged3(tag: String?, msg: String?) {
        super.logChannel3(tag, msg, null)
    }

    /**
     * There is no logChannel4. Both number-4 overloads go to logInfo, the same target as i(tag,
     * msg), so the three differ only in their tag and throwable.
     */
    override fun logDefaultThrowable4(msg: String?, tr: Throwable?) {
        super.logInfo("default", msg, tr)
    }

    /**
     * This goes to logDebug, the same target as logDefaultThrowable5, but passes null where that
     * method passes tr.
     */
    override fun d(msg: String?) {
        super.logDebug("default", msg, null)
    }

    /**
     * This pairs with logDefaultThrowable6 on logError in the same way, with null in place of the
     * throwable.
     */
    override fun e(msg: String?) {
        super.logError("default", msg, null)
    }

    override fun logDefault7(msg: String?) {
        super.logChannel7("default", msg, null)
    }

    /**
     * The throwable forms forward tr untouched. Calling this with tr = null makes the same super
     * call as logDefault3(msg).
     */
    override fun logDefaultThrowable3(msg: String?, tr: Throwable?) {
        super.logChannel3("default", msg, tr)
    }

    override fun logDefault8(msg: String?) {
        super.logChannel8("default", msg, null)
    }

    override fun logTagged9(tag: String?, msg: String?) {
        super.logChannel9(tag, msg, null)
    }

    override fun logDefault9(msg: String?) {
        super.logChannel9("default", msg, null)
    }

    /**
     * Warn level sits under number 10. This method, logDefault10 and w(tag, msg) all reach logWarn
     * and differ only in whether the tag is fixed or supplied and whether a throwable is passed.
     */
    override fun logDefaultThrowable10(msg: String?, tr: Throwable?) {
        super.logWarn("default", msg, tr)
    }

    override fun logDefaultThrowable5(msg: String?, tr: Throwable?) {
        super.logDebug("default", msg, tr)
    }

    override fun logTagged11(tag: String?, msg: String?) {
        super.logChannel11(tag, msg, null)
    }

    /**
     * Verbose level sits under number 13 and is shared with logDefaultThrowable13 and v(tag, msg).
     */
    override fun logDefault13(msg: String?) {
        super.logVerbose("default", msg, null)
    }

    override fun logDefaultThrowable18(msg: String?, tr: Throwable?) {
        super.logChannel18("default", msg, tr)
    }

    override fun logDefault3(msg: String?) {
        super.logChannel3("default", msg, null)
    }

    override fun logDefaultThrowable8(msg: String?, tr: Throwable?) {
        super.logChannel8("default", msg, tr)
    }

    override fun logTagged15(tag: String?, msg: String?) {
        super.logChannel15(tag, msg, null)
    }

    override fun logDefaultThrowable14(msg: String?, tr: Throwable?) {
        super.logChannel14("default", msg, tr)
    }

    override fun logDefault11(msg: String?) {
        super.logChannel11("default", msg, null)
    }

    override fun logDefault18(msg: String?) {
        super.logChannel18("default", msg, null)
    }

    override fun logDefault12(msg: String?) {
        super.logChannel12("default", msg, null)
    }

    override fun logDefault10(msg: String?) {
        super.logWarn("default", msg, null)
    }

    override fun logDefaultThrowable12(msg: String?, tr: Throwable?) {
        super.logChannel12("default", msg, tr)
    }

    override fun logTagged17(tag: String?, msg: String?) {
        super.logChannel17(tag, msg, null)
    }

    override fun logTagged16(tag: String?, msg: String?) {
        super.logChannel16(tag, msg, null)
    }

    override fun logTagged7(tag: String?, msg: String?) {
        super.logChannel7(tag, msg, null)
    }

    override fun logDefaultThrowable13(msg: String?, tr: Throwable?) {
        super.logVerbose("default", msg, tr)
    }

    override fun logDefaultThrowable16(msg: String?, tr: Throwable?) {
        super.logChannel16("default", msg, tr)
    }

    override fun logDefaultThrowable6(msg: String?, tr: Throwable?) {
        super.logError("default", msg, tr)
    }

    override fun logTagged18(tag: String?, msg: String?) {
        super.logChannel18(tag, msg, null)
    }

    override fun logDefault4(msg: String?) {
        super.logInfo("default", msg, null)
    }

    override fun logDefaultThrowable7(msg: String?, tr: Throwable?) {
        super.logChannel7("default", msg, tr)
    }

    override fun logDefault17(msg: String?) {
        super.logChannel17("default", msg, null)
    }

    override fun logDefault14(msg: String?) {
        super.logChannel14("default", msg, null)
    }

    override fun logTagged8(tag: String?, msg: String?) {
        super.logChannel8(tag, msg, null)
    }

    override fun logTagged12(tag: String?, msg: String?) {
        super.logChannel12(tag, msg, null)
    }

    override fun logDefaultThrowable17(msg: String?, tr: Throwable?) {
        super.logChannel17("default", msg, tr)
    }

    override fun logTagged14(tag: String?, msg: String?) {
        super.logChannel14(tag, msg, null)
    }

    override fun logDefaultThrowable15(msg: String?, tr: Throwable?) {
        super.logChannel15("default", msg, tr)
    }

    override fun logDefault15(msg: String?) {
        super.logChannel15("default", msg, null)
    }

    override fun logDefault16(msg: String?) {
        super.logChannel16("default", msg, null)
    }

    override fun logDefaultThrowable11(msg: String?, tr: Throwable?) {
        super.logChannel11("default", msg, tr)
    }

    /**
     * i, v, w, d and e with a tag are the only level-named tagged forms; every other tagged form
     * here is a numbered logTagged method.
     */
    override fun i(tag: String?, msg: String?) {
        super.logInfo(tag, msg, null)
    }

    override fun logTagged2(tag: String?, msg: String?) {
        super.logChannel2(tag, msg, null)
    }

    override fun logDefaultThrowable2(msg: String?, tr: Throwable?) {
        super.logChannel2("default", msg, tr)
    }

    override fun v(tag: String?, msg: String?) {
        super.logVerbose(tag, msg, null)
    }

    override fun w(tag: String?, msg: String?) {
        super.logWarn(tag, msg, null)
    }

    override fun logDefaultThrowable1(msg: String?, tr: Throwable?) {
        super.logChannel1("default", msg, tr)
    }

    override fun d(tag: String?, msg: String?) {
        super.logDebug(tag, msg, null)
    }

    override fun e(tag: String?, msg: String?) {
        super.logError(tag, msg, null)
    }

    /**
     * Channel 9 has all three forms here: logDefault9, logTagged9 and this one. Not every channel
     * does; for example, number 4 has no tagged form.
     */
    override fun logDefaultThrowable9(msg: String?, tr: Throwable?) {
        super.logChannel9("default", msg, tr)
    }
}
