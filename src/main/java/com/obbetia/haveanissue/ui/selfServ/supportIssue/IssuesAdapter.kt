/*
 * Binds a list of Issues to RecyclerView rows through data binding, giving each row its position,
 * its Issues item and the shared HaveAnIssueViewModel. setListItems replaces the whole list, and
 * each row reads from whichever list is current when it is bound.
 */
package com.obbetia.haveanissue.ui.selfServ.supportIssue

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.obbetia.haveanissue.databinding.IssuesListitemBinding
import com.obbetia.haveanissue.roomdb.entity.Issues

class IssuesAdapter(
    issueViewModel: HaveAnIssueViewModel,
    private var issuesList: List<Issues>
) :

    RecyclerView.Adapter<IssuesAdapter.MyViewHolder>() {

    /**
     * The same instance goes to every row, so actions in the row layouts reach the fragment's view
     * model.
     */
    private var haveAnIssueViewModel: HaveAnIssueViewModel = issueViewModel


    inner class MyViewHolder(private val binding: IssuesListitemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindUI(position: Int) {
            binding.position = position
            // Read from the adapter's current list at bind time, so rebinding after setListItems
            // shows the new item at that index.
            binding.issueModel = issuesList[position]
            binding.viewModel = haveAnIssueViewModel
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): IssuesAdapter.MyViewHolder {
        return MyViewHolder(
            IssuesListitemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: IssuesAdapter.MyViewHolder, position: Int) {
        holder.bindUI(position)
    }

    override fun getItemCount() = issuesList.size

    fun setListItems(issuesList:List<Issues>) {
        this.issuesList = issuesList
        // Without a diff, every visible row is rebound; passing an empty list makes getItemCount
        // return 0 and clears all rows.
        notifyDataSetChanged()
    }
}
