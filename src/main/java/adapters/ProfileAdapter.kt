/*
 * Shows server profiles as rows with a flag image, a name and a selection mark, and reports taps
 * by list position. The adapter reads the caller's list directly, so the caller must send
 * RecyclerView's notify calls after changing it. A tap passes the row's current position to the
 * listener from setOnItemClick, and the caller maps that position back into the same list.
 */
package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import app.ui.loadAssetBitmap
import com.github.shadowsocks.database.Profile
import net.welvirix.hotspotproxy.R

class ProfileAdapter(private val profiles: MutableList<Profile>) :
    RecyclerView.Adapter<ProfileAdapter.ProfileHolder>() {

    /**
     * Null until setOnItemClick is called, so taps before that do nothing.
     */
    private var onItemClick: ((Int) -> Unit)? = null

    fun setOnItemClick(listener: (Int) -> Unit) {
        onItemClick = listener
    }

    class ProfileHolder(view: View) : RecyclerView.ViewHolder(view) {
        val flag: ImageView = ViewCompat.requireViewById(view, R.id.iv_flag)
        val name: TextView = ViewCompat.requireViewById(view, R.id.tv_name)
        val mark: ImageView = ViewCompat.requireViewById(view, R.id.iv_select)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProfileHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_profile, parent, false)
        val holder = ProfileHolder(view)
        view.setOnClickListener {
            // The position is read at tap time rather than at creation because one holder is
            // reused for many rows. It is NO_POSITION while the row has no place in the adapter,
            // and such taps are dropped.
            val position = holder.bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION) onItemClick?.invoke(position)
        }
        return holder
    }

    override fun onBindViewHolder(holder: ProfileHolder, position: Int) {
        val profile = profiles[position]
        // fileName names the image asset used for the flag. If no bitmap comes back, the ImageView
        // shows nothing.
        holder.flag.setImageBitmap(profile.fileName.loadAssetBitmap())
        holder.name.text = profile.name
        holder.mark.isSelected = profile.isSelect
        // Both the mark and the whole row carry isSelect, so the state of each follows the
        // profile.
        holder.itemView.isSelected = profile.isSelect
    }

    override fun getItemCount(): Int = profiles.size
}
