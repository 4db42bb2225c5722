/*
 * Lets the user pick a source and a target translation language, kept on the activity-scoped
 * TranslateViewModel and stored in shared preferences. When the view is created, the saved
 * language codes are restored into the view model and the source spinner is filled. Each source
 * selection rebuilds the target spinner without the chosen source. The Done button starts
 * downloads for both languages, stores their codes and closes the dialog. The binding exists only
 * between onCreateView and onDestroyView, and the spinner listeners read it.
 */
package org.greenrobot.chattranslate.view.message.dialog

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import org.greenrobot.chattranslate.R
import org.greenrobot.chattranslate.databinding.MnChtFragmentSelectLanguagesBinding
import org.greenrobot.chattranslate.util.SharedPrefUtils
import org.greenrobot.chattranslate.view.message.TranslateViewModel

class SelectLanguagesDialogFragment: DialogFragment() {
    private var _binding: MnChtFragmentSelectLanguagesBinding? = null
    /**
     * Throws if read after onDestroyView has cleared _binding, so callers must only run while the
     * view exists.
     */
    private val binding: MnChtFragmentSelectLanguagesBinding
        get() = _binding!!

    /**
     * Scoped to the hosting activity, so the languages chosen here stay on the same view model
     * instance that the activity and its other fragments can read.
     */
    private val viewModel: TranslateViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = MnChtFragmentSelectLanguagesBinding.inflate(inflater, container, false)
        // Must follow the inflate above because setupViews reads binding.
        setupViews()
        return binding.root
    }

    private fun setupViews() {
        // The stored codes are matched against Language.code to find the matching entries in
        // availableLanguages.
        val savedSourceTag = SharedPrefUtils.getSourceLanguage(requireContext())
        val savedTargetTag = SharedPrefUtils.getTargetLanguage(requireContext())

        // select defaults if the saved languages were not loaded properly
        viewModel.sourceLanguage = viewModel.availableLanguages.firstOrNull { it.code == savedSourceTag } ?: TranslateViewModel.Language("en")
        viewModel.targetLanguage = viewModel.availableLanguages.firstOrNull { it.code == savedTargetTag } ?: TranslateViewModel.Language("es")

        // The target spinner gets no adapter here; it is filled only when the source listener
        // calls setupTargetList.
        binding.spTargetLanguage.onItemSelectedListener = _targetSelectedListener

        // data source
        // ---------------------------------------------------------------
        binding.spSourceLanguage.apply {
            onItemSelectedListener = _sourceSelectedListener
            // add items
            val customLanguageSpinnerAdapter = ArrayAdapter(
                context, R.layout.mn_cht_item_select_language_spinner, viewModel.availableLanguages
            )
            customLanguageSpinnerAdapter.setDropDownViewResource(R.layout.mn_cht_item_select_language_spinner)
            // Setting the adapter and selection lets the spinner report the selected item, which
            // reaches _sourceSelectedListener and in turn fills the target list.
            adapter = customLanguageSpinnerAdapter

            // select the source language
            viewModel.availableLanguages.indexOf(viewModel.sourceLanguage).let { sourceIndex ->
                setSelection(if (sourceIndex<0) 0 else sourceIndex)
            }
        }

        // The dialog is dismissed even when saving is skipped because a language is null.
        binding.btnSelectLanguageDone.setOnClickListener {
            saveLanguagePreferences()
            dismiss()
        }
    }

    private fun saveLanguagePreferences() {
        val source = viewModel.sourceLanguage
        val target = viewModel.targetLanguage
        // If either language is null, nothing is downloaded or stored, and the earlier preferences
        // stay as they were.
        if (source != null && target != null) {
            viewModel.downloadLanguage(source)
            viewModel.downloadLanguage(target)
            Log.e("Source Locale Code", source.code)
            Log.e("Target Locale Code", target.code)
            SharedPrefUtils.setSourceLanguage(requireContext(), source.code)
            SharedPrefUtils.setTargetLanguage(requireContext(), target.code)
        }
    }

    /**
     * Shows availableLanguages minus the current source. For example, with [en, es, fr], source es
     * and target es, the list is [en, fr] and indexOf(es) is -1, so position 0 (en) is shown.
     */
    private fun setupTargetList() {
        // fill target list
        binding.spTargetLanguage.apply {

            // add items
            val customLanguageSpinnerAdapter = ArrayAdapter(
                context,
                R.layout.mn_cht_item_select_language_spinner,
                viewModel.availableLanguages.filter { it != viewModel.sourceLanguage }
            )
            customLanguageSpinnerAdapter.setDropDownViewResource(R.layout.mn_cht_item_select_language_spinner)
            adapter = customLanguageSpinnerAdapter

            // select the index
            viewModel.availableLanguages.filter { it != viewModel.sourceLanguage }
                .indexOf(viewModel.targetLanguage).let { targetIndex ->
                    setSelection(if (targetIndex < 0) 0 else targetIndex)
                }
        }
    }

    /**
     * Positions index the full availableLanguages list because the source adapter holds it
     * unfiltered.
     */
    private val _sourceSelectedListener = object: AdapterView.OnItemSelectedListener {
        override fun onItemSelected(
            parent: AdapterView<*>?,
            view: View?,
            position: Int,
            id: Long
        ) {
            // Each new source rebuilds the target adapter, so the target can never equal the
            // source.
            viewModel.sourceLanguage = binding.spSourceLanguage.adapter.getItem(position) as TranslateViewModel.Language
            setupTargetList()
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {
            Log.e("Source Language Spinner", "Nothing selected")
        }
    }

    private val _targetSelectedListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(
            parent: AdapterView<*>?,
            view: View?,
            position: Int,
            id: Long
        ) {
            // The position refers to the filtered list, so the item must come from this adapter
            // and not from availableLanguages.
            viewModel.targetLanguage = binding.spTargetLanguage.adapter.getItem(position) as TranslateViewModel.Language
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {
            Log.e("Target Language Spinner", "Nothing selected")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references because the fragment can outlive its view, and the binding
        // getter then fails rather than touching stale views.
        _binding = null
    }
}
