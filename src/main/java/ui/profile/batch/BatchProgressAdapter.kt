package ui.profile.batch

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.SeekBar
import androidx.recyclerview.widget.RecyclerView
import co.classplus.app.data.model.studentprofile.batch.BatchProgressModel
import co.lenord.gsfjz.R

/**
 * Shows one row per batch, each with a checkbox labelled by the batch name and a seek bar for its
 * progress, and reports user changes through Callback.
 */
class BatchProgressAdapter(
        // Handed to every view holder this adapter creates.
        val isSelectable: Boolean) : RecyclerView.Adapter<BatchProgressViewHolder>() {

    private var items: ArrayList<BatchProgressModel> = ArrayList(0)
    private var callback: Callback? = null

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Copies the given entries into the adapter's own list and redraws every row, so later changes
     * to the caller's list are not shown.
     */
    fun setItems(items: ArrayList<BatchProgressModel>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: BatchProgressViewHolder, position: Int) {
        // Rows bound before setCallback is called keep a null callback and report nothing until
        // they are bound again.
        holder.bind(items[position], callback)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BatchProgressViewHolder {
        return BatchProgressViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.layout_user_profile_batch_item, parent, false), isSelectable)
    }

    fun setCallback(callback: Callback) {
        this.callback = callback
    }

    interface Callback {
        fun onItemToggled(selected: Boolean, name: String)
        /**
         * Gets the row's id, name and status unchanged, with the seek bar's new progress.
         */
        fun onProgressUpdated(id: Int, name: String, progress: Int, status: String)
    }
}

class BatchProgressViewHolder(view: View, isSelectable: Boolean) : RecyclerView.ViewHolder(view) {

    /**
     * When isSelectable is false the checkbox is disabled, so the user cannot toggle it.
     */
    private val checkBox = view.findViewById<CheckBox>(R.id.cb_batch)!!.apply { isEnabled = isSelectable }
    private val seekBar = view.findViewById<SeekBar>(R.id.sb_batch)!!

    fun bind(item: BatchProgressModel, callback: BatchProgressAdapter.Callback?) {
        checkBox.text = item.name
        checkBox.setOnCheckedChangeListener { _, selected -> callback?.onItemToggled(selected, item.name) }
        // Setting progress on a recycled holder can fire the previous row's listener, but only
        // with fromUser false, which it ignores.
        seekBar.progress = item.progress
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(bar: SeekBar, progress: Int, fromUser: Boolean) {
                // Only drags made by the user are reported; changes made from code are skipped.
                if (fromUser) callback?.onProgressUpdated(item.id, item.name, progress, item.status)
            }

            override fun onStartTrackingTouch(bar: SeekBar) {}
            override fun onStopTrackingTouch(bar: SeekBar) {}
        })
    }
}
