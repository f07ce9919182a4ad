/*
 * Renders a list of Role entries as RecyclerView rows, each showing one set of indicators chosen
 * by the role's load state. onCreateViewHolder inflates a row, and RoleViewHolder caches its views
 * along with the rotation animator of the latest bind. onBindViewHolder cancels that animator and
 * builds a new one, then sets visibility and artwork per state and wires clicks to
 * RoleActionListener. onViewRecycled also cancels the animator, so a reused holder does not keep
 * spinning. Locked rows take local artwork from getRoleDrawable, while loading and loaded rows
 * load role.path as a rounded image.
 */
package app.adapter

import app.media.DensityUtils
import android.animation.ObjectAnimator
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.imageloader.ImageLoader as GlideImageLoader
import app.media.EventReporter
import app.res.DrawableIds
import app.res.ResourceIdsA
import app.res.ViewIds

import com.ellerix.main.bean.Role
import com.ellerix.main.utils.gone
import com.ellerix.main.utils.setClick

/**
 * Binds each Role to a row whose indicators follow role.state; useAltRoleArtwork switches locked rows to
 * the alternate artwork.
 */
class RoleStateAdapter(
    private val context: Context,
    private var list: List<Role>,
    private val useAltRoleArtwork: Boolean
) : RecyclerView.Adapter<RoleStateAdapter.RoleViewHolder>() {

    /**
     * Receives row events; while null, every click handler in the row does nothing.
     */
    var listener: RoleActionListener? = null

    /**
     * The list is only read here and in onBindViewHolder, so the row count follows whatever list
     * the adapter holds.
     */
    override fun getItemCount() = list.size

    /**
     * Each click lambda captures the bind-time position, so the callbacks report the index the row
     * had when it was last bound.
     */
    override fun onBindViewHolder(holder: RoleViewHolder, position: Int) {
        val role = list[position]

        holder.nameText.text = role.name
        holder.itemView.setOnClickListener {
            listener?.onClick(position)
        }
        // Retry forwards to the same onClick as a row tap, but only while the role is FAILED; it
        // also reports a retry event.
        holder.retryView.setClick {
            if (role.state == Role.RoleLoadState.FAILED) {
                listener?.onClick(position)
                EventReporter.reportWithValue(
                    "Video_Creation_Create_Character_Show",
                    "Source",
                    "Retry"
                )
            }
        }

        holder.loadedView.setClick { listener?.onSelect(position) }

        // A recycled holder may still run the animator from its previous bind, so it is cancelled
        // before a fresh one replaces it.
        holder.spin?.cancel()
        // One full turn every 1000 ms, repeating until cancelled; it is created on every bind and
        // started only for LOADING.
        val spin = ObjectAnimator.ofFloat(holder.loadingIcon, "rotation", 0f, 360f).apply {
            duration = 1000
            repeatCount = ObjectAnimator.INFINITE
        }
        holder.spin = spin

        // Each branch sets the loading, retry and loaded indicators, the lock overlay and the
        // preview button, so nothing from a previous bind stays visible.
        when (role.state) {

            Role.RoleLoadState.LOADING -> {
                spin.start()
                holder.loadingIcon.visibility = View.VISIBLE
                holder.retryView.visibility = View.GONE
                holder.loadedView.visibility = View.GONE

                holder.lockOverlay.gone()
                holder.previewView.gone()

                // Every image in this adapter has 10 dp rounded corners and the same placeholder;
                // a null path is passed as an empty string.
                GlideImageLoader.loadRoundedUrl(
                    holder.roleImage,
                    role.path.orEmpty(),
                    DensityUtils.dp2px(context, 10f),
                    DrawableIds.PLACEHOLDER
                )
            }

            Role.RoleLoadState.FAILED -> {
                spin.cancel()
                holder.loadingIcon.visibility = View.GONE
                holder.loadedView.visibility = View.GONE
                holder.retryView.visibility = View.VISIBLE

                holder.lockOverlay.gone()
                holder.previewView.gone()

                // A failed role shows the placeholder drawable itself instead of a remote image.
                GlideImageLoader.loadRoundedResource(
                    holder.roleImage,
                    DrawableIds.PLACEHOLDER,
                    DensityUtils.dp2px(context, 10f),
                    DrawableIds.PLACEHOLDER
                )
            }

            Role.RoleLoadState.LOCK -> {
                spin.cancel()
                holder.loadingIcon.visibility = View.GONE
                holder.loadedView.visibility = View.GONE
                holder.retryView.visibility = View.GONE

                holder.lockOverlay.visibility = View.VISIBLE
                holder.previewView.gone()

                // Locked artwork depends on position, gender and useAltRoleArtwork; for example a
                // female role at position 2 gets FEMALE_ROLE_2.
                GlideImageLoader.loadRoundedResource(
                    holder.roleImage,
                    getRoleDrawable(position, role.isFemale),
                    DensityUtils.dp2px(context, 10f),
                    DrawableIds.PLACEHOLDER
                )

                // The lock button handler is assigned only in this branch.
                holder.lockButton.setClick { listener?.onLockClick() }
            }

            Role.RoleLoadState.LOADED -> {
                spin.cancel()
                holder.loadingIcon.visibility = View.GONE
                holder.loadedView.visibility = View.VISIBLE
                holder.retryView.visibility = View.GONE

                holder.lockOverlay.gone()
                holder.previewView.visibility = View.VISIBLE

                GlideImageLoader.loadRoundedUrl(
                    holder.roleImage,
                    role.path.orEmpty(),
                    DensityUtils.dp2px(context, 10f),
                    DrawableIds.PLACEHOLDER
                )

                // The preview handler is assigned only for loaded roles, where previewView is
                // visible.
                holder.previewView.setClick { listener?.onPreview(position) }
            }

            else -> {
                // Any other state shows only the default role image, with every indicator hidden.
                spin.cancel()
                holder.loadingIcon.visibility = View.GONE
                holder.loadedView.visibility = View.GONE
                holder.retryView.visibility = View.GONE

                holder.lockOverlay.gone()
                holder.previewView.gone()

                GlideImageLoader.loadRoundedResource(
                    holder.roleImage,
                    DrawableIds.DEFAULT_ROLE_IMAGE,
                    DensityUtils.dp2px(context, 10f),
                    DrawableIds.PLACEHOLDER
                )
            }
        }

        // This makes loadedView visibility depend solely on whether the state is LOADED, whichever
        // branch ran.
        holder.loadedView.visibility =
            if (role.state == Role.RoleLoadState.LOADED) View.VISIBLE else View.GONE
    }

    /**
     * Stops the infinite rotation when a row leaves the screen, so the animator does not keep
     * running for a detached view.
     */
    override fun onViewRecycled(holder: RoleViewHolder) {
        holder.spin?.cancel()
        super.onViewRecycled(holder)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RoleViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent only
        // supplies layout params.
        val view = LayoutInflater.from(parent.context)
            .inflate(ResourceIdsA.ROLE_ITEM_LAYOUT, parent, false)
        return RoleViewHolder(view)
    }

    inner class RoleViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val nameText: TextView = view.findViewById(ViewIds.ID_TEXT)
        val roleImage: ImageView = view.findViewById(ViewIds.ID_ROLE_IMAGE)
        val loadingIcon: ImageView = view.findViewById(ViewIds.ID_LOADING_ICON)
        val retryView: View = view.findViewById(ViewIds.ID_RETRY)
        val loadedView: View = view.findViewById(ViewIds.ID_LOADED)
        val lockOverlay: View = view.findViewById(ViewIds.ID_LOCK_OVERLAY)
        val lockButton: View = view.findViewById(ViewIds.ID_LOCK_BUTTON)
        val previewView: View = view.findViewById(ViewIds.ID_PREVIEW)
        /**
         * Animator of the latest bind, kept so the next bind or recycle can cancel it.
         */
        var spin: ObjectAnimator? = null
    }

    // Drawable shown for a locked role, chosen by position and gender.
    private fun getRoleDrawable(position: Int, female: Boolean): Int {
        // useAltRoleArtwork overrides gender: position 0 gets ALT_ROLE_0 and every other position
        // ALT_ROLE_1.
        if (useAltRoleArtwork) {
            // With the alternate artwork, positions 1, 2 and 7 all map to ALT_ROLE_1.
            return if (position == 0) DrawableIds.ALT_ROLE_0 else DrawableIds.ALT_ROLE_1
        }
        // Positions 0 to 3 each have their own drawable; any later position, such as 4 or 10,
        // falls back to the gender's default.
        return if (female) {
            when (position) {
                0 -> DrawableIds.FEMALE_ROLE_0
                1 -> DrawableIds.FEMALE_ROLE_1
                2 -> DrawableIds.FEMALE_ROLE_2
                3 -> DrawableIds.FEMALE_ROLE_3
                else -> DrawableIds.FEMALE_ROLE_DEFAULT
            }
        } else {
            when (position) {
                0 -> DrawableIds.MALE_ROLE_0
                1 -> DrawableIds.MALE_ROLE_1
                2 -> DrawableIds.MALE_ROLE_2
                3 -> DrawableIds.MALE_ROLE_3
                else -> DrawableIds.MALE_ROLE_DEFAULT
            }
        }
    }

    /**
     * onClick comes from a row tap or from retry on a failed role, onSelect from the loaded
     * indicator, onLockClick from the lock button and onPreview from the preview button.
     */
    interface RoleActionListener {
        fun onClick(position: Int)
        fun onSelect(position: Int)
        fun onLockClick()
        fun onPreview(position: Int)
    }
}
