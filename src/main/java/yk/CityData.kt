package yk

/**
 * 城市选择结果
 */
class CityData(var address: String? = null)
