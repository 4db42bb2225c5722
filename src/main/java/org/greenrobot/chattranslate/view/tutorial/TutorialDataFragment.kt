/*
 * Shows one tutorial page: a title, a text and an image read from its arguments. newInstance packs
 * the three values into a Bundle, and onCreate unpacks them into fields. onCreateView then
 * inflates the binding and fills the views from those fields. Because the values travel in the
 * arguments, they survive the fragment being recreated.
 */
package org.greenrobot.chattranslate.view.tutorial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.bumptech.glide.Glide

import org.greenrobot.chattranslate.databinding.MnChtFragmentTutorialDataBinding

class TutorialDataFragment : Fragment() {
    private var paramTitle: String? = null
    private var paramText: String? = null
    private var paramImageId: Int? = null

    private var _binding: MnChtFragmentTutorialDataBinding? = null
    /**
     * This throws if read before onCreateView sets _binding.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            paramTitle = it.getString("param_title")
            paramText = it.getString("param_text")
            // getInt returns 0 when the key is missing, so paramImageId is never null once
            // arguments exist.
            paramImageId = it.getInt("param_image_id")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        _binding = MnChtFragmentTutorialDataBinding.inflate(inflater, container, false)

        setupViews()

        return binding.root
    }

    private fun setupViews() {
        paramTitle?.let { binding.tvTutorialTitle.setText(it) }
        paramText?.let { binding.tvTutorialText.setText(it) }
        // Glide loads the drawable resource id and ties the request to this fragment's lifecycle.
        paramImageId?.let { imageId ->
            Glide.with(this).load(imageId).into(binding.ivTutorialContent)
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(title: String, text: String, imageId: Int) =
            TutorialDataFragment().apply {
                arguments = Bundle().apply {
                    putString("param_title", title)
                    putString("param_text", text)
                    putInt("param_image_id", imageId)
                }
            }
    }
}
