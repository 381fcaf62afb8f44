/*
 * Shows a star rating dialog. Tapping a star sets the rating and redraws every star. The rate
 * button sends four- or five-star ratings to the app's store page, and either the rate button or
 * the close icon ends the dialog. On dismissal, the listener from setOnDismissListener is called
 * once with leave. onCreateView must inflate the binding before onViewCreated wires the clicks to
 * it.
 */
package dialog

import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.ui.binding.DialogRateBinding

class RatingDialog : DialogFragment() {

    private lateinit var binding: DialogRateBinding
    /**
     * 0 means no star has been chosen. After a tap on the n-th child of llRate it holds n.
     */
    private var rating = 0
    /** True only when the rate button or the close icon ends the dialog; a cancel leaves false. */
    private var leave = false
    /**
     * Makes the listener run at most once per instance, even if onDismiss runs again.
     */
    private var dismissReported = false
    private var onDismissListener: ((Boolean) -> Unit)? = null

    fun setOnDismissListener(listener: (Boolean) -> Unit) {
        onDismissListener = listener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogRateBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.setCanceledOnTouchOutside(true)
        // Tapping the i-th star selects rating i.
        for (i in 0 until binding.llRate.childCount) {
            binding.llRate.getChildAt(i).setOnClickListener {
                rating = i + 1
                showRating()
            }
        }
        showRating()
        binding.btRate.setOnClickListener {
            // With no star chosen, the button does nothing and the dialog stays open.
            if (rating == 0) return@setOnClickListener
            // Ratings 1 to 3 close the dialog without opening the store; ratings 4 and 5 open the
            // store first.
            if (rating >= 4) openStorePage()
            leave = true
            dismiss()
        }
        binding.icClose.setOnClickListener {
            leave = true
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            // A transparent window background lets the layout's own shape show instead of the
            // default dialog frame.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // The width is 85% of the screen width, so a 1080-pixel-wide screen gives a 918-pixel
            // dialog. The height follows the content.
            setLayout((resources.displayMetrics.widthPixels * 0.85f).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (!dismissReported) {
            dismissReported = true
            onDismissListener?.invoke(leave)
        }
    }

    // Stars 1..rating look selected.
    private fun showRating() {
        for (i in 0 until binding.llRate.childCount) {
            // For example, rating 3 selects children 0, 1 and 2 and clears the rest. Rating 0
            // clears all of them.
            binding.llRate.getChildAt(i).isSelected = i < rating
        }
    }

    private fun openStorePage() {
        // Once the fragment has no context, the store page is skipped and the dialog still closes.
        val context = context ?: return
        val intent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse("https://play.google.com/store/apps/details?id=${context.packageName}")
        )
        try {
            // If no app can open the link, the exception is only printed and the dialog still
            // closes.
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }
}
