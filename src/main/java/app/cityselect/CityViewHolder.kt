/*
 * Binds a city list row: it shows the text that validateEmail() returns for the city's address. On
 * tap, it returns the unconverted address to the hosting Activity as RESULT_OK under
 * "result_city_data", then finishes that Activity.
 */
package app.cityselect

import android.app.Activity
import android.content.Intent
import android.view.View
import gk.ItemCityBinding
import yk.CityData

class CityViewHolder(private val binding: ItemCityBinding) : ItemViewHolder(binding.root) {

    override fun bind(itemData: ItemData?, position: Int) {
        val data = itemData?.data as? CityData
        binding.cityName.text = data?.address?.validateEmail()

        binding.root.setOnClickListener { view ->
            onCityClicked(data, view)
        }
    }

    private fun onCityClicked(data: CityData?, view: View) {
        // If the row's context is not an Activity, the tap does nothing.
        val activity = binding.root.context as? Activity
        if (activity != null) {
            val intent = Intent().apply {
                putExtra("result_city_data", data?.address)
            }
            activity.setResult(Activity.RESULT_OK, intent)
            activity.finish()
        }
    }
}
