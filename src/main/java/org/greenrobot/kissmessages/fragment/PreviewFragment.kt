/*
 * Shows the chosen kiss image and lets the user go forward to sharing or back. The drawable id
 * comes from the fragment arguments under "kiss-drawable_id" in onCreate. It is drawn in
 * onViewCreated and passed on unchanged in the arguments of the navigation to the share screen.
 * Both buttons hand their navigation to the activity's showInters as a callback.
 */
package org.greenrobot.kissmessages.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import org.greenrobot.kissmessages.KissMessagesActivity
import org.greenrobot.kissmessages.R
import org.greenrobot.kissmessages.databinding.KmFragmentPreviewBinding
import org.greenrobot.qwerty.common.ext.safeNavigate
import org.greenrobot.qwerty.common.ext.setSafeClickListener

class PreviewFragment : Fragment() {
    /**
     * Stays null when the fragment has no arguments; then no image is set and Continue gets no
     * listener.
     */
    private var kissDrawableId: Int? = null
    private var _binding: KmFragmentPreviewBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        kissDrawableId = arguments?.getInt("kiss-drawable_id")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = KmFragmentPreviewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        kissDrawableId?.let { id ->
            binding.ivKissImage.setImageResource(id)
            binding.btnContinue.setSafeClickListener {
                (activity as KissMessagesActivity).showInters {
                    // The current destination id is passed along with the action id.
                    findNavController().safeNavigate(
                        R.id.previewFragment,
                        R.id.action_previewFragment_to_shareFragment,
                        bundleOf("kiss-drawable_id" to kissDrawableId)
                    )

                }

            }
        }
        binding.btnCamera.setSafeClickListener {
            (activity as KissMessagesActivity).showInters {
                findNavController().navigateUp()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding stops the fragment, which can outlive its view, from holding the
        // view tree.
        _binding = null
    }
}
