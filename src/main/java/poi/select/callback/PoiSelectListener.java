package poi.select.callback;

import com.sdk.address.address.confirm.search.widget.SearchRecordSwitchView;
import com.sdk.poibase.PoiSelectParam;
import com.sdk.poibase.model.RpcPoi;

/**
 * Callbacks of the poi selection page. Every method gets the PoiSelectParam of the page that
 * raised the event.
 */
public interface PoiSelectListener {

    /**
     * poi切换事件
     */
    void onPoiChanged(PoiSelectParam param, RpcPoi poi);

    /**
     * 返回事件
     */
    void onBack(PoiSelectParam param);

    /**
     * 确认事件
     *
     * @param param 选址参数
     */
    void onConfirm(PoiSelectParam param);

    /**
     * poi搜索框输入事件
     *
     * @param param       选址参数
     * @param input       输入内容
     * @param isNeedReset 是否需要进行重置
     */
    void onInputChanged(PoiSelectParam param, String input, boolean isNeedReset);

    /**
     * poi选中回调
     *
     * @param poi 选中Poi
     */
    void onPoiSelected(PoiSelectParam param, RpcPoi poi);

    /**
     * Clicks are reported apart from onPoiSelected, so an implementation can react to a tap
     * differently from a selection.
     */
    void onPoiClicked(PoiSelectParam param, RpcPoi poi);

    /**
     * Long clicks come through their own callback, not through onPoiClicked.
     */
    void onPoiLongClicked(PoiSelectParam param, RpcPoi poi);

    /**
     * record切换回调
     *
     * @param param           选址参数
     * @param isRecordFocused record是否获焦
     * @param switchView      切换tab
     */
    void onRecordSwitched(PoiSelectParam param, boolean isRecordFocused, SearchRecordSwitchView switchView);
}
