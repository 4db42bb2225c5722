/*
 * Builds the home screen: a drawer icon and a grid of feature buttons, each of which hands its tap
 * to the hosting MainActivity2. Most buttons call onHomeMenuAppClick with their MenuApp value. The
 * funny-content button goes through showAd first and navigates to the funny-content destination
 * inside its callback. The binding is set in onCreateView and cleared in onDestroyView.
 */
package com.nortera.securechat.messengerapp.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.nortera.securechat.messengerapp.MainActivity2
import com.nortera.securechat.messengerapp.R
import com.nortera.securechat.messengerapp.databinding.FragmentHomeBinding
import com.nortera.securechat.messengerapp.model.MenuApp
import org.greenrobot.qwerty.common.ext.safeNavigate
import org.greenrobot.qwerty.common.ext.setSafeClickListener

class HomeFragment : Fragment() {
    
    private var _binding: FragmentHomeBinding? = null
    /**
     * This accessor throws if it is read while no view exists, so use it only between onCreateView
     * and onDestroyView.
     */
    private val binding get() = _binding!!
    
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentHomeBinding.inflate(inflater, container, false)
        
        // Because of the safe cast, a tap does nothing, rather than throwing, when the host is not
        // a MainActivity2.
        binding.ivMenu.setOnClickListener { 
            (activity as? MainActivity2)?.openDrawerMenu()
        }
        
        // Navigation sits in the showAd callback, so it happens only if and when showAd invokes
        // it. safeNavigate receives the nav_home id as well as the action id.
        binding.btnFunnyContent.setSafeClickListener { 
            (activity as MainActivity2).showAd {
                findNavController().safeNavigate(R.id.nav_home, R.id.action_nav_home_to_nav_funny_content)
            }
        }
        binding.btnMessenger.setSafeClickListener { 
            (activity as MainActivity2).onHomeMenuAppClick(MenuApp.MESSENGER)
        }
        binding.btnDiscoverPeople.setSafeClickListener { 
            (activity as MainActivity2).onHomeMenuAppClick(MenuApp.DISCOVER_NEW_PEOPLE)
        }
        binding.btnSecretChat.setSafeClickListener { 
            (activity as MainActivity2).onHomeMenuAppClick(MenuApp.SECRET_CHAT)
        }
        binding.btnNewPrivateChannel.setSafeClickListener { 
            (activity as MainActivity2).onHomeMenuAppClick(MenuApp.NEW_CHANNEL)
        }
        binding.btnChatTranslate.setSafeClickListener { 
            (activity as MainActivity2).onHomeMenuAppClick(MenuApp.CHAT_TRANSLATE)
        }
        binding.btnKissMessage.setSafeClickListener { 
            (activity as MainActivity2).onHomeMenuAppClick(MenuApp.KISS_MESSAGE)
        }
        binding.btnBorderLight.setSafeClickListener { 
            (activity as MainActivity2).onHomeMenuAppClick(MenuApp.BORDER_LIGHT)
        }
        binding.btnCallerThemes.setSafeClickListener { 
            (activity as MainActivity2).onHomeMenuAppClick(MenuApp.CALLER_THEMES)
        }
        return binding.root
    }
    
    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here stops the fragment, which can outlive its view on the back
        // stack, from keeping the destroyed views.
        _binding = null
    }
}
