/*
 * Shows the conversation with one sender of one messenger package, where the user can send a new
 * message or translate a listed message in place. onCreateView reads the package and sender
 * arguments, wires the click handlers and list adapter, asks the screen-scoped view model to load
 * messages, and then starts observing. Translation goes through a view model scoped to the
 * activity. The tapped item and its position are kept in fields so that the shared translatedText
 * result can be attached to that item, redrawn and saved. The binding is set in onCreateView and
 * cleared in onDestroyView.
 */
package org.greenrobot.chattranslate.view.message

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import org.greenrobot.chattranslate.ChatTranslateMainActivity
import org.greenrobot.chattranslate.R
import org.greenrobot.chattranslate.databinding.MnChtFragmentSenderMessageBinding
import org.greenrobot.chattranslate.util.SharedPrefUtils
import org.greenrobot.chattranslate.view.message.dialog.SelectLanguagesDialogFragment

class SenderMessageFragment : Fragment() {

    private var _binding: MnChtFragmentSenderMessageBinding? = null
    /**
     * Throws if read before inflation or after onDestroyView has cleared _binding.
     */
    private val binding get() = _binding!!

    private var paramPackage: String? = null
    private var paramSender: String? = null

    /**
     * Set by startTranslate before a translation is requested and read back when translatedText
     * changes; while selectedMessage is null, results are ignored.
     */
    private var selectedPosition: Int? = null
    private var selectedMessage: SenderMessageItem? = null

    private val viewModel: SenderMessageViewModel by viewModels()
    /**
     * Scoped to the activity, so its translation state is shared with other fragments of the same
     * activity and outlives this view.
     */
    private val viewModelTranslate: TranslateViewModel by activityViewModels()

    private lateinit var adapter: SenderMessageAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = MnChtFragmentSenderMessageBinding.inflate(inflater, container, false)
        // setupViews must run before observeChanges, because the message observer calls submitList
        // on the lateinit adapter.
        setupViews()
        observeChanges()
        return binding.root
    }

    private fun setupViews() {
        paramSender = arguments?.getString(ARG_PARAM_SENDER)
        paramPackage = arguments?.getString(ARG_PARAM_PACKAGE)
        // A missing or empty argument leaves the screen, and the early return skips creating the
        // adapter and listeners.
        if (paramPackage.isNullOrEmpty() || paramSender.isNullOrEmpty()) {
            Log.e("Arg Param", "Where are the params?")
            findNavController().navigateUp()
            return
        }
        // The row callback passes the tapped item and its list position to startTranslate.
        adapter = SenderMessageAdapter { item, position ->
            startTranslate(item, position)
        }
        binding.btnSenderMessageBack.setOnClickListener {
            findNavController().navigateUp()
        }
        binding.btnSenderMessageSend.setOnClickListener {
            val text = binding.etSenderMessageNewMessage.text.toString()
            // Empty input is ignored; otherwise the message is stored through the view model
            // before being shared.
            if (text.length > 0) {
                viewModel.sendMessage(paramPackage!!, paramSender!!, text)
                // Hand the text over to the messenger app as a plain-text share
                val packageManager = context?.packageManager
                // With no launcher activity for the package this is null, so nothing opens, but
                // the message is still stored and the field cleared.
                val launchIntent = packageManager?.getLaunchIntentForPackage(paramPackage!!)
                if (launchIntent != null) {
                    launchIntent.action = Intent.ACTION_SEND
                    launchIntent.putExtra(Intent.EXTRA_TEXT, text)
                    launchIntent.type = "text/plain"
                    startActivity(launchIntent)
                }
                // Cleaning
                binding.etSenderMessageNewMessage.text.clear()
            }
        }
        binding.btnSenderMessageSelectLanguages.setOnClickListener {
            (activity as ChatTranslateMainActivity).checkPermissions {
                val dialog = SelectLanguagesDialogFragment()
                dialog.show(childFragmentManager, "tag_fr_select_languages")
            }
        }
        binding.tvSenderName.text = paramSender
        binding.rvSenderMessageList.adapter = adapter
        // Both arguments were checked non-empty at the top, so the assertions hold here.
        viewModel.loadMessages(paramPackage!!, paramSender!!)
    }

    private fun observeChanges() {
        viewModel.senderMessages.observe(viewLifecycleOwner) {
            adapter.submitList(it)
        }
        viewModelTranslate.translatedText.observe(viewLifecycleOwner) {
            // Updates with a null result, or before any message was tapped, are dropped.
            if (it.result != null && selectedMessage != null) {
                // The item is changed in place, so its row is redrawn explicitly by the stored
                // position.
                selectedMessage!!.translation = ItemTranslation(
                    text = it.result!!,
                    languageCode = viewModelTranslate.targetLanguage!!.code
                )
                if (selectedPosition != null) {
                    adapter.notifyItemChanged(selectedPosition!!)
                }
                // Persists the translation together with the target language used for it.
                viewModel.saveTranslation(selectedMessage!!, viewModelTranslate.targetLanguage!!)
            }
        }
        viewModelTranslate.isLoading.observe(viewLifecycleOwner) { isLoading ->
            binding.flTranslateProcessLoading.visibility = if (isLoading) View.VISIBLE else View.INVISIBLE
        }
    }

    private fun startTranslate(item: SenderMessageItem, position: Int) {
        selectedMessage = item
        selectedPosition = position
        // Codes saved in preferences; if either is missing, a toast is shown and nothing is
        // translated, though the selection fields are already updated.
        var sourceLang = SharedPrefUtils.getSourceLanguage(requireContext())
        var targetLang = SharedPrefUtils.getTargetLanguage(requireContext())
        if (sourceLang == null || targetLang == null) {
            Toast.makeText(context, R.string.mn_cht_warning_languages_not_chosen, Toast.LENGTH_SHORT).show()
        } else {
            // A saved code not found in availableLanguages falls back, so an unknown source
            // becomes Language("en") and an unknown target Language("es").
            viewModelTranslate.sourceLanguage = viewModelTranslate.availableLanguages.firstOrNull {
                it.code == sourceLang
            } ?: TranslateViewModel.Language("en")
            viewModelTranslate.targetLanguage = viewModelTranslate.availableLanguages.firstOrNull {
                it.code == targetLang
            } ?: TranslateViewModel.Language("es")
            viewModelTranslate.translate(item)
        }
    }

    /**
     * On API 23 and up it checks the active network's transports; on older versions it uses
     * activeNetworkInfo.isConnected. A null context, manager or network yields false.
     */
    private fun checkInternetConnection(context: Context?): Boolean {
        val connectivityManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        return when {
            // Connected if the active network goes over wifi, cellular or ethernet
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.M -> {
                connectivityManager?.activeNetwork?.let { network ->
                    connectivityManager.getNetworkCapabilities(network)?.let { capabilities ->
                        when {
                            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
                            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
                            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
                            else -> false
                        }
                    }
                } ?: false
            }

            // if no network is available networkInfo will be null, otherwise check if we are connected
            else -> {
                connectivityManager?.activeNetworkInfo?.let {networkInfo ->
                    networkInfo.isConnected
                } ?: false
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references once the view is gone, while the fragment itself may live on.
        _binding = null
    }

    companion object {
        /**
         * Argument keys the caller's bundle must fill with the sender name and the messenger
         * package.
         */
        const val ARG_PARAM_SENDER = "param_sender"
        const val ARG_PARAM_PACKAGE = "param_package"
    }
}
