/*
 * Lists the categories as expandable rows and builds the nested issue list only for the row at
 * clickedPosition. setListItems replaces the whole list and redraws every row. setSelection
 * redraws only the previously selected row and the newly selected one, so each rebinds against the
 * new clickedPosition. Every row's binding receives the view model, the category name, the row's
 * index and the selected index.
 */
package com.obbetia.haveanissue.ui.selfServ.supportCategoryIssues

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.obbetia.common.datastore.models.Categories
import com.obbetia.haveanissue.databinding.SublistMainchilditemBinding

class IssuesSublistAdapter(viewModel: IssueSublistViewModel, categoryList: List<Categories>) :
    RecyclerView.Adapter<IssuesSublistAdapter.MyViewHolder>() {
    var categoryList: List<Categories> = categoryList
    var issueSublistViewModel: IssueSublistViewModel = viewModel
    var clickedPosition = -1
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val binding = SublistMainchilditemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MyViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MyViewHolder,position: Int) {
        holder.bindUI(position)

    }
    override fun getItemCount() = categoryList.size
    fun setListItems(categoryList: List<Categories>) {
        this.categoryList = categoryList
        notifyDataSetChanged()
    }
    /**
     * Example: selecting 4 after 1 rebinds row 1, now unselected, and row 4, which then gets its
     * inner adapter.
     */
    fun setSelection(position: Int) {
        notifyItemChanged(clickedPosition)
        clickedPosition = position
        notifyItemChanged(clickedPosition)
    }
    inner class MyViewHolder(private val binding: SublistMainchilditemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindUI(position: Int) {
            binding.viewModel = issueSublistViewModel
            binding.categoryName = categoryList[position].name
            binding.selectedPosition = clickedPosition
            binding.position = position
            // Only the selected row gets a new inner adapter, created again on every rebind; a
            // category with null issues sets the adapter to null.
            if (clickedPosition == position) {
                binding.subIssueRecyclerViewList.adapter =
                    categoryList[position].issues?.let { IssueSubListInnerAdapter(issueSublistViewModel, position, it) }
            }
        }
    }
}
