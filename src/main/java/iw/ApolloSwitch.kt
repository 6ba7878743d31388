/*
 * Reads Apollo feature toggles: whether a switch is enabled, the "params" JSON of its experiment,
 * or one typed parameter with a fallback. Every call fetches the toggle anew, so this object keeps
 * no state.
 */
package iw

import com.didichuxing.apollo.sdk.Apollo
import org.json.JSONObject

object ApolloSwitch {

    fun isSwitchOn(switchKey: String): Boolean {
        val toggle = Apollo.getToggle(switchKey)
        return toggle.isEnabled()
    }

    /**
     * 获取开关实验中的params参数，没有实验时返回空的JSONObject
     */
    fun getParams(apolloKey: String?): JSONObject? {
        val json = Apollo
                .getToggle(apolloKey)
                .getExperiment()
        // With an experiment but no "params" object, optJSONObject yields null rather than an
        // empty object.
        return if (json == null) JSONObject() else json.toJSONObject().optJSONObject("params")
    }

    /**
     * @param switchKey 开关的key
     * @param key 通过key获取到下面的属性
     * @param defaultValue 默认值，将决定此方法的最终返回类型
     * @return 返回当前的属性，如果没有实验就使用defaultValue
     */
    fun <T : Any> getParam(switchKey: String, key: String, defaultValue: T): T {
        var value = defaultValue
        val experiment = Apollo.getToggle(switchKey).getExperiment()
        if (experiment != null) {
            value = experiment.getParam(key, defaultValue)
        }
        return value
    }

}
