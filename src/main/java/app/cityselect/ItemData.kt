package app.cityselect

/**
 * One row of the city list; data is the row's payload (e.g. a CityData).
 */
class ItemData(val data: Any?)
