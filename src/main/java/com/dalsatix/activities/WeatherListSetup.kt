/*
 * Sets up the horizontal list of weather increments each time it is invoked with a list, giving
 * the list a fresh layout manager and an adapter made by the fragment's factory. Because it is a
 * function type, it can be passed straight to anything expecting a list callback.
 */
package com.dalsatix.activities

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import com.dalsatix.databinding.FragmentWeatherBinding
import com.dalsatix.weather.WeatherData

/**
 * @param binding binding that holds the increment list
 * @param fragment provides access to weatherIncrementAdapterFactory */
class WeatherListSetup(
    private val binding: FragmentWeatherBinding,
    private val fragment: WeatherDetailsFragment
) : (List<WeatherData>) -> Unit {

    override fun invoke(increments: List<WeatherData>) {
        val incrementRecyclerView = binding.incrementList
        val mLayoutManager = LinearLayoutManager(fragment.context, LinearLayoutManager.HORIZONTAL, false)
        incrementRecyclerView.layoutManager = mLayoutManager
        // The adapter gets a new mutable list, so changes made inside it don't reach the caller's
        // list.
        val adapter = fragment.weatherIncrementAdapterFactory.create(increments.toMutableList())
        incrementRecyclerView.adapter = adapter
        // This guard stops repeated invocations from adding one more divider each time.
        if (incrementRecyclerView.itemDecorationCount == 0) {
            incrementRecyclerView.addItemDecoration(
                DividerItemDecoration(
                    fragment.context, LinearLayoutManager.HORIZONTAL
                )
            )
        }
    }
}
