/*
 * Shows email addresses in a RecyclerView, one row each with a remove button. The adapter keeps
 * its own copy of the addresses, filled only through setData. It never removes entries itself:
 * tapping a row's button only passes that row's index to the listener.
 */
package com.dalsatix.activities.sharing

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dalsatix.databinding.SharingInviteEmailRowBinding

class EmailListAdapter(val listener: EmailListActionListener) :
    RecyclerView.Adapter<EmailListAdapter.EmailViewHolder>() {

    interface EmailListActionListener {
        fun onEmailRemoved(index: Int)
    }

    /**
     * Holds a copy of the list passed to setData, so later changes to the caller's list show only
     * after setData is called again.
     */
    private val emails = ArrayList<String>()

    class EmailViewHolder(binding: SharingInviteEmailRowBinding) : RecyclerView.ViewHolder(
        binding.root
    ) {
        val removeBtn: ImageButton = binding.removeBtn
        val emailAddr: TextView = binding.emailAddr
    }

    override fun getItemCount(): Int {
        return emails.size
    }

    override fun onBindViewHolder(holder: EmailViewHolder, position: Int) {
        holder.emailAddr.text = emails[position]

        // The index is captured at bind time. It stays correct because setData rebinds every row.
        holder.removeBtn.setOnClickListener {
            listener.onEmailRemoved(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EmailViewHolder {
        val itemBinding = SharingInviteEmailRowBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return EmailViewHolder(itemBinding)
    }

    fun setData(emails: List<String>) {
        this.emails.clear()
        this.emails.addAll(emails)
        notifyDataSetChanged()
    }
}
