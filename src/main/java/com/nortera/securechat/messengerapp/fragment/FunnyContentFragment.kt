/*
 * Shows a sub-menu of three content buttons whose taps are forwarded to the hosting MainActivity2
 * through onHomeMenuAppClick, plus a back arrow that pops the navigation stack. The view binding
 * exists only between onCreateView and onDestroyView.
 */
package com.nortera.securechat.messengerapp.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.nortera.securechat.messengerapp.MainActivity2
import com.nortera.securechat.messengerapp.databinding.FragmentFunnyContentBinding
import com.nortera.securechat.messengerapp.model.MenuApp

class FunnyContentFragment : Fragment() {
    
    private var _binding: FragmentFunnyContentBinding? = null
    /**
     * This accessor throws if it is read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!
    
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentFunnyContentBinding.inflate(inflater, container, false)
        
        binding.ivBack.setOnClickListener { findNavController().navigateUp() }
        // Only this button passes a second argument, false. Each hard cast throws if the host
        // activity is not a MainActivity2.
        binding.btnStickerPack.setOnClickListener {
            (activity as MainActivity2).onHomeMenuAppClick(MenuApp.STICKER_PACK, false)
        }
        binding.btnGifs.setOnClickListener {
            (activity as MainActivity2).onHomeMenuAppClick(MenuApp.GIFS)
        }
        binding.btnWallpapers.setOnClickListener {
            (activity as MainActivity2).onHomeMenuAppClick(MenuApp.WALLPAPERS)
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
