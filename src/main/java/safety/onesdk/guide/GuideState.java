/*
 * Plain mutable holder of guide data: business type, card and binding details, bank codes, scene,
 * status, title and guide type, with public fields and no behavior.
 */
package safety.onesdk.guide;

import com.didi.safety.onesdk.BIZ_TYPE;
import com.didi.safety.onesdk.business.model.GuideResponseResult;

import java.util.List;

public class GuideState {

    public BIZ_TYPE bizType;

    public GuideResponseResult.Card card;
    public boolean cardBound;
    public String cardNumber;
    public boolean fromVendor;
    public boolean needConfirm;
    public boolean needShowGuide;
    public List<String> bankCodes;

    public int sceneType;
    public int statusCode;
    public String title;
    public int guideType;

}
