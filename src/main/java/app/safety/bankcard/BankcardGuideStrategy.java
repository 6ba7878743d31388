/*
 * Turns bank-card detection results into a guide state for the capture screen. checkBankcardResult
 * passes frames with result_flag 0 or 1 to updateState, which writes the shared state field.
 * getGuideState, getTipMessage and isStateReady then read only that field and ignore their own
 * arguments, so they describe whichever frame was checked last. The remaining overrides play step
 * sounds, show the adjust tip, crop the card region, pick the higher-quality result, and read the
 * algorithm-model switch.
 */
package app.safety.bankcard;

import android.graphics.Bitmap;

import com.didichuxing.alphaonesdk.databean.DetectResultBean;
import com.didichuxing.alphaonesdk.databean.bankcard.BankcardResultBean;
import com.didichuxing.alphaonesdk.databean.bankcard.bankcardinner.BankcardDetectBean;
import com.didichuxing.security.ocr.R;
import com.didichuxing.security.ocr.GuideStrategy;
import com.didichuxing.security.ocr.GuideController;

import app.res.ResourceUtils;

import app.core.ImageUtils;

public class BankcardGuideStrategy extends GuideStrategy {
    /**
     * These values are internal only; getGuideState maps them to a separate set of outward codes.
     */
    public final int stateIdle = 0; // 空闲态
    public final int stateDetecting = 1; // 检测中
    public final int stateNotDetected = 2; // 未检测到银行卡
    public final int stateMisaligned = 3; // 错位
    public final int stateTooFar = 4; // 画面太远
    public final int stateTooClose = 5; // 画面太近
    /**
     * Written only by updateState and read by the getters below, so it is only meaningful after a
     * result has been checked.
     */
    public int state; //状态

    public BankcardGuideStrategy(GuideController controller) {
        super(controller);
    }

    /**
     * Returns false, after updating state, when result_flag is 1 or 0. It returns true for a null
     * result, a null bank-card bean, or any other flag value, and in those cases it does not touch
     * state.
     */
    @Override
    public  boolean checkBankcardResult(DetectResultBean detectResult, int frameWidth, int frameHeight, boolean isTapRecognizeMode) {
        if (detectResult == null) {
            return true;
        }

        if (detectResult.bankcardResultBean == null) {
            return true;
        }

        if (1 == detectResult.bankcardResultBean.result_flag) {
            updateState(detectResult, frameWidth, frameHeight);
            return false;
        }

        if (0 == detectResult.bankcardResultBean.result_flag) {
            updateState(detectResult, frameWidth, frameHeight);
            return false;
        }
        return true;
    }

    @Override
    public void playRecognizeSound() {
        controller.getManager().playSound("safety_god_sound_step_recognize.mp3");
    }

    @Override
    public void showAdjustTip() {
        final String adjustTip = ResourceUtils.getString(R.string.safety_jalnovel_please_adjust_bankcard);
        controller.showTip(adjustTip, 0);
    }

    /**
     * Starts from detecting, so a null result or bean leaves state at detecting. With flag 1, the
     * first box is checked in order: misaligned if the card is not complete or not centred (a null
     * box skips the centring check), then too far if ratio is below 0.16, then too close if it is
     * above 0.53, else idle. For example, ratio 0.10 gives too far, 0.60 too close, and 0.30 idle.
     * Flag 0 gives not detected, and any other flag stays detecting.
     */
    public final void updateState(DetectResultBean detectResult, int frameWidth, int frameHeight) {
        state = stateDetecting;
        if (detectResult == null) {
            return;
        }

        if (detectResult.bankcardResultBean == null) {
            return;
        }

        if (1 == detectResult.bankcardResultBean.result_flag) {
            BankcardDetectBean bankcardDetectBean = detectResult.bankcardResultBean.detection_result[0];
            // 检查完整度、和屏幕中点偏移
            if (1 != detectResult.bankcardResultBean.complete || (bankcardDetectBean != null && !controller.getManager()
                     .isCardCentered(frameWidth, frameHeight, bankcardDetectBean.x1,
                            bankcardDetectBean.y1, bankcardDetectBean.x2, bankcardDetectBean.y2))) {
                state = stateMisaligned;
                return;
            }

            // 检查距离
            if (detectResult.bankcardResultBean.ratio < 0.16f) {
                state = stateTooFar;
                return;
            }
            if (detectResult.bankcardResultBean.ratio > 0.53f) {
                state = stateTooClose;
                return;
            }
            state = stateIdle;
            return;
        }

        if (0 == detectResult.bankcardResultBean.result_flag) {
            state = stateNotDetected;
        }
    }


    @Override
    public void playUploadSound() {
        controller.getManager().playSound("safety_god_sound_step_upload.mp3");
    }

    /**
     * Maps the internal state to the outward code: idle gives 0, too close 2, too far 3,
     * misaligned 4, and detecting, not detected or anything else gives 1.
     */
    @Override
    public int getGuideState(DetectResultBean detectResult, int frameWidth, int frameHeight) {
        switch (state) {
            case stateIdle:
                return 0;
            case stateMisaligned:
                return 4;
            case stateTooFar:
                return 3;
            case stateTooClose:
                return 2;
            case stateDetecting:
            case stateNotDetected:
            default:
                return 1;
        }
    }

    /**
     * Idle and detecting both return null. The too-far and too-close cases also play their sound
     * on every call, so calling this repeatedly repeats the audio.
     */
    @Override
    public String getTipMessage(DetectResultBean detectResult, int frameWidth, int frameHeight) {
        String message = null;
        switch (state) {
            case stateIdle:
                break;
            case stateNotDetected:
                message = ResourceUtils.getString(R.string.safety_jalnovel_please_adjust_bankcard);
                break;
            case stateMisaligned: {
                message = ResourceUtils.getString(R.string.safety_jalnovel_please_adjust_bankcard);
                break;
            }
            case stateTooFar: {
                message = ResourceUtils.getString(R.string.safety_jalnovel_too_far);
                controller.getManager().playSound("safety_god_sound_too_far.mp3");
                break;
            }
            case stateTooClose: {
                message = ResourceUtils.getString(R.string.safety_jalnovel_too_close);
                controller.getManager().playSound("safety_god_sound_too_close.mp3");
                break;
            }
        }
        return message;
    }

    @Override
    public Bitmap cropCardImage(Bitmap bitmap, Bitmap bitmap2, DetectResultBean detectResult) {
        // The input bitmap is returned uncropped unless a detection array with a non-null first
        // entry exists. Otherwise it is cropped to the first box.
        Bitmap ret = bitmap;
        if (detectResult != null && detectResult.bankcardResultBean != null && detectResult.bankcardResultBean.detection_result != null) {
            BankcardDetectBean bankcardDetectBean = detectResult.bankcardResultBean.detection_result[0];
            if (bankcardDetectBean != null) {
                ret = ImageUtils.cropBitmap(bitmap, bankcardDetectBean.x1, bankcardDetectBean.y1, bankcardDetectBean.x2, bankcardDetectBean.y2);
            }
        }
        return ret;
    }

    /**
     * True whenever the manager config has algoModelSwitch turned off.
     */
    @Override
    public boolean isAlgoModelDisabled() {
        return !controller.getManager().getConfig().algoModelSwitch;
    }

    /**
     * The candidate wins only when it is non-null and either there is no current result or its
     * quality is strictly higher. With equal quality, for example 0.5 against 0.5, current is
     * kept.
     */
    @Override
    public  boolean isBetterQuality(DetectResultBean current, DetectResultBean candidate) {
        if (candidate == null) {
            return false;
        }
        if (current == null || current.bankcardResultBean.quality < candidate.bankcardResultBean.quality) {
            return true;
        }
        return false;
    }

    /**
     * Ready only in the idle state, which updateState sets only for a flag-1 frame that is
     * complete, centred and has a ratio between 0.16 and 0.53 inclusive.
     */
    @Override
    public boolean isStateReady(DetectResultBean detectResult, int frameWidth, int frameHeight) {
        return state == stateIdle;
    }
}
