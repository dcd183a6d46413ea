/*
 * Shows the issues of one category as rows of a nested list. Each row's data binding gets the
 * shared view model, the issue, the row's own index and the index of the enclosing category, so a
 * click handled in the layout can reach the view model with both indices. IssuesSublistAdapter
 * creates one of these only for the selected category row.
 */
package com.obbetia.haveanissue.ui.selfServ.supportCategoryIssues

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.obbetia.common.datastore.models.SubIssuesData
import com.obbetia.haveanissue.databinding.IssueSublistItemBinding

class IssueSubListInnerAdapter(val issueSublistViewModel: IssueSublistViewModel,
                               val categoryPosition:Int,
                               val issuesList:List<SubIssuesData>)
    : RecyclerView.Adapter<IssueSubListInnerAdapter.MyViewHolder>() {

    inner class MyViewHolder(private val binding: IssueSublistItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindUI(position: Int) {
            // Only the first row loses its top padding; its left, right and bottom padding keep
            // the layout's values.
            if(position == 0) {
                binding.issueItemView.setPadding(  binding.issueItemView.paddingLeft,
                    0,
                    binding.issueItemView.paddingRight,
                    binding.issueItemView.paddingBottom)
            }
            binding.viewModel = issueSublistViewModel
            binding.issue = issuesList[position]
            binding.position = position
            binding.parentPosition = categoryPosition
        }
    }
     override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(
            IssueSublistItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
      holder.bindUI(position)
    }

    override fun getItemCount() = issuesList.size
}
