/*
 * Holds the numeric codes the car-status flow compares against: a business code for start-off face
 * verification and, in RespCode, the server response codes.
 */
package com.didi.sdk.business.core.carstatus

class CarStatusConstants {

    companion object {
        const val START_OFF_FACE_VERITY_BIZ_CODE = 80000
    }

    class RespCode {
        companion object {
            const val RESPONSE_ACCOUNT_BANNED = -1008
            const val RESPONSE_FACE_VERIFY = -1001
            const val RESPONSE_END_OFF_INTERVENE = -1002
            const val RESPONSE_OFFLINE_RED_ENVELOPE_ERROR = -1000
            const val RESPONSE_GRAB_ORDER_NUM_IS_ZERO = -1003
            const val RESPONSE_START_OFF_ERROR = -1005
            /**
             * Not all codes are negative: 118100, 118101, 13004 and 2188 are positive, so the sign
             * alone cannot classify a code.
             */
            const val RESPONSE_START_OFF_OCCUPY_ERROR = 118100
            const val RESPONSE_START_OFF_ERR_NEED_RECORD_PERMIS = 118101
            const val RESPONSE_NEED_VERIFY_ID_CARD = -1006
            const val RESPONSE_START_OFF_ERR_NEED_CONFIRM_PROTOCOL = -1007
            const val RESPONSE_START_OFF_INTERVENE = -1009

            const val  RESPONSE_OFFLINE_ORDER_BOOM_ERROR = -1010
            const val RESPONSE_VERSION_LOW = 13004
            const val RESPONSE_DRIVER_PREPARATION = 2188
        }
    }
}
