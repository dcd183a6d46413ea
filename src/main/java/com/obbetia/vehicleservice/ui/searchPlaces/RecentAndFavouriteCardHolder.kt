/*
 * Wraps a generated RecentItemViewBinding as a RecyclerView view holder and keeps the binding so
 * its views need no lookups.
 */
package com.obbetia.vehicleservice.ui.searchPlaces

import androidx.recyclerview.widget.RecyclerView

import com.obbetia.vehicleservice.databinding.RecentItemViewBinding

class RecentAndFavouriteCardHolder(var binding: RecentItemViewBinding) : RecyclerView.ViewHolder(binding.root)
