/*
 * Shows five face icons. Tapping one sets currentRate to 1–5, lights the faces up to it and
 * restyles the Rate Now button. Rate Now opens a confirm layout when the rate meets the threshold;
 * otherwise it dismisses the dialog and reports the rate. Go saves the rate and opens the store
 * through the base class. Not now and Back report notNow true. Back presses and outside touches do
 * not dismiss the dialog.
 */
package org.greenrobot.rate

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import org.greenrobot.account_tikip.R
import org.greenrobot.account_tikip.databinding.MnRateFragmentRateDialogBinding

class RateDialogFragment : BaseRateDialogFragment() {

    private var _binding: MnRateFragmentRateDialogBinding? = null
    /**
     * Assigned in onCreateView. Reading it earlier throws.
     */
    private val binding
        get() = _binding!!
    private lateinit var rateIconList: List<ImageView>
    private lateinit var deactiveImageList: List<Int>
    private lateinit var activeImageList: List<Int>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The base call restores currentRate and the threshold from saved state before the views
        // are wired.
        super.onCreateView(inflater, container, savedInstanceState)

        _binding = MnRateFragmentRateDialogBinding.inflate(inflater, container, false)
        // Must run after inflation, because it reads views from the binding.
        initLists()
        // Shared by Not now and Back. The reported rate is 0 if no face was tapped.
        val cancelRate: (View) -> Unit = { _: View ->
            dismiss()
            listener?.onRateCompleted(true, true, currentRate)
        }
        binding.tvNotNow.setOnClickListener(cancelRate)
        binding.tvBack.setOnClickListener(cancelRate)
        // With a threshold of 4, a rate of 5 switches to the confirm layout. A rate of 2, or 0
        // when nothing was tapped, dismisses the dialog and reports notNow false.
        binding.tvRateNow.setOnClickListener {
            if (canRedirectToStore()) {
                binding.rateLayout.visibility = View.GONE
                binding.confirmLayout.visibility = View.VISIBLE
            } else {
                dismiss()
                listener?.onRateCompleted(true, false, currentRate)
            }
        }
        // The rate is saved before leaving, so later display checks see it. Completion is reported
        // by the base class's result callback, not here.
        binding.tvGo.setOnClickListener {
            context?.let {
                RateSharedPref.saveRate(it, currentRate)
                goToMarket(it)
            }
        }
        binding.rateLayout.visibility = View.VISIBLE
        binding.confirmLayout.visibility = View.GONE

        // Transparent so only the inflated layout's own background shows.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.setCanceledOnTouchOutside(false)
        // Turns off dismissal by the back button.
        isCancelable = false

        return binding.root
    }

    /**
     * The three lists are matched by index: icon i shows activeImageList[i] or
     * deactiveImageList[i].
     */
    private fun initLists() {
        deactiveImageList = listOf(
            R.drawable.mn_rate_deactive_face_1,
            R.drawable.mn_rate_deactive_face_2,
            R.drawable.mn_rate_deactive_face_3,
            R.drawable.mn_rate_deactive_face_4,
            R.drawable.mn_rate_deactive_face_5
        )
        activeImageList = listOf(
            R.drawable.mn_rate_active_face_1,
            R.drawable.mn_rate_active_face_2,
            R.drawable.mn_rate_active_face_3,
            R.drawable.mn_rate_active_face_4,
            R.drawable.mn_rate_active_face_5
        )
        rateIconList = listOf(
            binding.ivIcon1,
            binding.ivIcon2,
            binding.ivIcon3,
            binding.ivIcon4,
            binding.ivIcon5
        )
        rateIconList.forEach {
            it.setOnClickListener(rateIconListener)
        }
    }

    /**
     * A property initializer, so it exists from construction, before initLists attaches it.
     */
    private val rateIconListener = View.OnClickListener { view ->
        view.animate().scaleX(1.1f).scaleY(1.1f).setDuration(200).withEndAction {
            view.animate().scaleX(1f).scaleY(1f).setDuration(200)
        }
        // Tapping the third icon gives index 2 and rate 3. Icons 0–2 turn active and icons 3–4
        // inactive. A view not in the list gives index -1: the rate becomes 0 and every icon turns
        // inactive.
        val index = rateIconList.indexOf(view)
        val rateIndex = index + 1
        currentRate = rateIndex
        if (index >= 0) {
            for (i in 0..index) {
                rateIconList[i].setImageResource(activeImageList[i])
            }
        }
        for (i in rateIndex until rateIconList.size) {
            rateIconList[i].setImageResource(deactiveImageList[i])
        }
        // The label and background show whether Rate Now will lead to the store confirm step.
        if (canRedirectToStore()) {
            binding.tvRateNow.setBackgroundResource(R.drawable.mn_rate_ratenow_active_bg)
            binding.tvRateNow.setText(R.string.mn_rate_rate_now)
        } else {
            binding.tvRateNow.setBackgroundResource(R.drawable.mn_rate_ratenow_deactive_bg)
            binding.tvRateNow.setText(R.string.mn_rate_thanks)
        }
    }
}
