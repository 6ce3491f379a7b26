/*
 * A RecyclerView adapter with two modes fixed by its constructor. Built with a Context, it lists
 * stat view names in text rows. Built with an EmailListListener, it lists email recipients with
 * remove buttons. Creation, item count and binding each pick the mode by whether
 * removeClickListener is set. Callers fill items themselves: in email mode it starts as an empty
 * list, while in stat mode it starts null and the list reports zero rows until it is set.
 */
package com.dalsatix.statViews

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SharingInviteEmailRowBinding
import app.sharing.EmailListListener
import app.sharing.EmailRemoveClickListener
import app.sharing2.EmailRecipientViewHolder
import com.dalsatix.android.gaiagps.pro.R

class StatListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Holds StatView entries in stat mode and CharSequence addresses in email mode;
     * onBindViewHolder casts each entry to match the mode.
     */
    var items : ArrayList<Any>? = null

    constructor(context: Context) {
        this.context = context
    }

    constructor(listener: EmailListListener) {
        this.removeClickListener = listener
        items = ArrayList()
    }

    private var context : Context? = null
    private var removeClickListener : EmailListListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val removeClickListener = this.removeClickListener

        if(removeClickListener != null) {
            val layoutInflater : LayoutInflater = LayoutInflater.from(parent.context)
            val binding : SharingInviteEmailRowBinding = DataBindingUtil.inflate(layoutInflater, R.layout.sharing_invite_email_row,
                parent,false)
            return EmailRecipientViewHolder(binding)
        }
        else {
            // Stat mode inflates from the constructor's Context rather than the parent's; only the
            // Context constructor sets it.
            val layoutInflater : LayoutInflater = LayoutInflater.from(context!!)
            val return_view : View = layoutInflater.inflate(R.layout.stats_list_item, parent, false)
            val holder = TextViewHolder(return_view)
            holder.label = return_view.findViewById(R.id.tv_stat_item)
            val frameLayout: FrameLayout = return_view.findViewById(R.id.fr_stat_item)
            return holder
        }
    }

    override fun getItemCount(): Int {

        if (removeClickListener != null) {
            // Email mode asserts items is non-null, relying on its constructor having set an empty
            // list.
            return items!!.size
        } else {
            if (items == null) return 0
            else return items!!.size
        }

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val removeClickListener = removeClickListener

        if(removeClickListener != null) {
            val email : TextView = (holder as EmailRecipientViewHolder).emailAddressView
            val removeButton : View = holder.removeButton
            email.text = items!![position] as CharSequence
            // The remove listener receives this adapter and the row position as it was at bind
            // time.
            removeButton.setOnClickListener(EmailRemoveClickListener(this, position, 1))
        }
        else {
            val label: String = (items!![position] as StatView).name()
            val tv : TextView = (holder as TextViewHolder).label
            tv.text = label
            // Auto-size is switched on and then narrowed by the next call to 10–16 sp in 2 sp
            // steps, so a label can take 16, 14, 12 or 10 sp to fit its row.
            tv.setAutoSizeTextTypeWithDefaults(TextView.AUTO_SIZE_TEXT_TYPE_UNIFORM)
            tv.setAutoSizeTextTypeUniformWithConfiguration(
                10,
                16,
                2,
                TypedValue.COMPLEX_UNIT_SP,
            )
        }
    }
}
