/*
 * Shows the home screen: a paged list of call-screen backgrounds, a category drawer on the start
 * side and a flash-setting drawer on the end side. Picking a category either stores it in the view
 * model and rebuilds the paged list, or, for the import entry, opens the image picker and copies
 * the chosen image to a local file. Picking a background downloads its file when no non-empty
 * local copy exists, then navigates to the preview screen with that background as an argument.
 * Storage reads and writes run on the IO dispatcher, while view updates run on the main thread in
 * the view lifecycle scope. Category and background picks run only inside the interstitial-ad
 * callback of a CallScreenThemesActivity host.
 */
package org.greenrobot.callscreenthemes.ui.home

import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.core.view.GravityCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collectLatest
import okhttp3.ResponseBody
import org.greenrobot.callscreenthemes.R
import org.greenrobot.callscreenthemes.activity.CallScreenThemesActivity
import org.greenrobot.callscreenthemes.adapter.BackgroundAdapter
import org.greenrobot.callscreenthemes.adapter.CategoryAdapter
import org.greenrobot.callscreenthemes.databinding.MnCstFragmentHomeBinding
import org.greenrobot.callscreenthemes.model.Background
import org.greenrobot.callscreenthemes.model.Category
import org.greenrobot.callscreenthemes.remote.CallScreenThemesApi
import org.greenrobot.callscreenthemes.util.PaperUtil
import org.greenrobot.callscreenthemes.util.SharedPrefUtil
import org.greenrobot.callscreenthemes.util.StorageUtil
import org.greenrobot.imagepicker.builder.ImagePicker
import org.greenrobot.qwerty.common.AdUtils
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class HomeFragment : Fragment() {

    companion object {
        private const val TAG = "HomeFragment"
    }

    /**
     * Holds the view binding only between onCreateView and onDestroyView; it is null before and
     * after.
     */
    private var _binding: MnCstFragmentHomeBinding? = null

    /**
     * Throws a NullPointerException if read while _binding is null, so code that can run after the
     * view is destroyed must not touch it unguarded.
     */
    private val binding get() = _binding!!

    lateinit var homeViewModel: HomeViewModel

    /**
     * The collector started by the latest setBackgroundRVData call, kept so the next call can
     * cancel it.
     */
    private var backgroundJob: Job? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Scoped to this fragment, so the stored current category outlives a recreated view while
        // the fragment itself lives.
        homeViewModel = ViewModelProvider(this)[HomeViewModel::class.java]
        _binding = MnCstFragmentHomeBinding.inflate(inflater, container, false)

        binding.contentHome.ivCategoriesBtn.setOnClickListener {
            binding.drawerLayout.openDrawer(GravityCompat.START)
        }
        binding.categoriesMenu.ivCloseDrawer.setOnClickListener {
            binding.drawerLayout.closeDrawer(GravityCompat.START)
        }

        binding.contentHome.ivFlashBtn.setOnClickListener {
            binding.drawerLayout.openDrawer(GravityCompat.END)
        }
        binding.flashMenu.ivCloseDrawer.setOnClickListener {
            binding.drawerLayout.closeDrawer(GravityCompat.END)
        }

        initFlashMenu()

        // The observer is tied to the view lifecycle; each non-null list replaces the drawer
        // adapter, and a null value keeps the previous one.
        homeViewModel.categories.observe(viewLifecycleOwner) {
            if (it != null) {
                val categoryAdapter = CategoryAdapter(
                    it,
                    this::onCategorySelected
                )
                binding.categoriesMenu.rvCategories.apply {
                    setHasFixedSize(true)
                    adapter = categoryAdapter
                }
            }
        }

        // Rebuilds the background list for whatever category the view model already holds, so a
        // recreated view shows the same filter.
        setBackgroundRVData(homeViewModel.currentCategory.value)

        return binding.root
    }

    private fun initFlashMenu() {
        // Skipped when the fragment has no context; the switch starts from the stored torch flag
        // and writes every toggle straight back.
        context?.let {
            binding.flashMenu.swFlash.isChecked = SharedPrefUtil.isTorchEnabled(it)
            binding.flashMenu.swFlash.setOnCheckedChangeListener { buttonView, isChecked ->
                SharedPrefUtil.setTorchEnabled(it, isChecked)
            }
        }
    }

    fun setBackgroundRVData(category: Category?) {
        // Every call builds a fresh adapter from the current liked and theme data, and starts its
        // own collector in place of the previous one; the collector ends with the view.
        backgroundJob?.cancel()
        // The three storage reads run one after another on the IO dispatcher, and the adapter is
        // attached only once all of them have finished.
        backgroundJob = viewLifecycleOwner.lifecycleScope.launch {
            val contactThemes = withContext(Dispatchers.IO) {
                PaperUtil.getContactThemes()
            }
            val commonTheme = withContext(Dispatchers.IO) {
                PaperUtil.getCommonTheme()
            }
            val likedBackgrounds = withContext(Dispatchers.IO) {
                PaperUtil.getLikedBackgrounds().toMutableList()
            }
            val backgroundAdapter = BackgroundAdapter(
                commonTheme,
                contactThemes,
                likedBackgrounds,
                ::onBackgroundLike,
                ::onBackgroundSelected
            )
            binding.contentHome.rvBackgrounds.adapter = backgroundAdapter

            // collectLatest abandons a submission still in progress when a newer PagingData
            // arrives; this call suspends until the job is cancelled.
            homeViewModel.getBackgroundFlow().collectLatest { pagingData ->
                backgroundAdapter.submitData(pagingData)
            }
        }
        // The label is set at once, before the launched coroutine has loaded anything; a null
        // category shows the all-categories text.
        if (category == null) {
            binding.contentHome.tvCategoryName.setText(R.string.mn_cst_category_all)
        } else {
            binding.contentHome.tvCategoryName.text = category.generateName()
        }
    }

    fun onCategorySelected(category: Category) {
        (activity as? CallScreenThemesActivity)?.showIntersAd {
            // The _import entry is not a filter: it leaves the current category unchanged and
            // opens the gallery instead.
            if (category._import) {
                selectBackgroundFromGallery()
            } else {
                homeViewModel.setCurrentCategory(category)
                // Reads the value back from the view model, so the list follows what
                // setCurrentCategory stored rather than the argument itself.
                setBackgroundRVData(homeViewModel.currentCategory.value)
            }
            binding.drawerLayout.closeDrawer(GravityCompat.START)
        }
    }

    private fun selectBackgroundFromGallery() {
        ImagePicker.with(
            requireContext()
        ).exceptGif().start { uri: Uri ->
            viewLifecycleOwner.lifecycleScope.launch {
                // Ends quietly when the fragment has been detached by the time the picker returns.
                val ctx = context ?: return@launch

                // The preview later receives a Background whose two path fields both point to this
                // local file, with the type "image".
                val galleryFile = StorageUtil.getGalleryFile(ctx)
                try {
                    copyUriToFile(uri, galleryFile)
                    goToPreviewFragment(
                        Background(
                            "gallery",
                            galleryFile.absolutePath,
                            galleryFile.absolutePath,
                            "image",
                            1,
                            false
                        )
                    )
                } catch (e: Exception) {
                    // Any failure, whether in copying or in navigating, ends here with a log entry
                    // and a long toast.
                    Log.e(TAG, "Error copying from gallery", e)
                    Toast.makeText(
                        requireContext(),
                        R.string.mn_cst_copy_from_gallery_error,
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        }
    }

    /**
     * If the context, resolver or input stream is missing, this returns without writing and
     * without an error, so the caller still goes on to the preview.
     */
    private suspend fun copyUriToFile(uri: Uri, destFile: File) = withContext(Dispatchers.IO) {
        val ctx = context ?: return@withContext
        val contentResolver = ctx.contentResolver ?: return@withContext
        val inputStream = contentResolver.openInputStream(uri) ?: return@withContext
        inputStream.use { input ->
            destFile.outputStream().use { output ->
                val buffer = ByteArray(4 * 1024) // buffer size
                while (true) {
                    val byteCount = input.read(buffer)
                    // read returns -1 at end of stream; a count of zero writes nothing and the
                    // loop reads again.
                    if (byteCount < 0) break
                    output.write(buffer, 0, byteCount)
                }
            }
        }
    }

    private fun onBackgroundLike(
        background: Background,
        newValue: Boolean,
        backgroundAdapter: BackgroundAdapter,
        position: Int
    ) {
        // The stored like is changed first, then the whole liked list is re-read, so the adapter
        // reflects storage rather than the toggle alone; only the row at position is redrawn.
        viewLifecycleOwner.lifecycleScope.launch {
            if (newValue) {
                withContext(Dispatchers.IO) {
                    PaperUtil.likeBackground(background)
                }
            } else {
                withContext(Dispatchers.IO) {
                    PaperUtil.dislikeBackground(background)
                }
            }

            val likedBackgrounds = withContext(Dispatchers.IO) {
                PaperUtil.getLikedBackgrounds()
            }
            backgroundAdapter.likedBackgrounds = likedBackgrounds
            backgroundAdapter.notifyItemChanged(position)
        }
    }

    private fun onBackgroundSelected(background: Background) {
        (activity as? CallScreenThemesActivity)?.showIntersAd {
            viewLifecycleOwner.lifecycleScope.launch {
                val ctx = context ?: return@launch

                val destFile = StorageUtil.getDownloadFile(ctx, background)
                try {
                    showDownloadProgress(true)

                    // A missing or zero-length file counts as not downloaded, while a non-empty
                    // existing file is reused with no network call.
                    if (!destFile.exists() || destFile.length() <= 0) {
                        withContext(Dispatchers.IO) {
                            val callScreenThemesApi = CallScreenThemesApi()
                            val response = callScreenThemesApi
                                .downloadFile(background.url)

                            // A successful response with a null body writes nothing, and the code
                            // still navigates to the preview.
                            if (response.isSuccessful) {
                                response.body()?.let {
                                    saveFile(it, destFile.absolutePath)
                                }
                            } else {
                                // Thrown inside the IO block, this reaches the outer catch, which
                                // shows the error toast and deletes any partly written file.
                                throw IllegalStateException(response.errorBody()?.string())
                            }
                        }
                    }

                    goToPreviewFragment(background)
                } catch (e: Exception) {
                    Log.e(TAG, "Error downloading background", e)
                    showDownloadError()
                    // Wrapped so that an error while deleting is only logged and the finally block
                    // still runs.
                    try {
                        destFile.delete()
                    } catch (inner: Exception) {
                        Log.e(TAG, "", inner)
                    }
                } finally {
                    // Runs on success and failure alike, so the progress overlay is hidden after
                    // every attempt.
                    showDownloadProgress(false)
                }
            }
        }
    }

    private fun showDownloadProgress(show: Boolean) {
        // Returns without touching the view when AdUtils reports this fragment's context as
        // invalid; the two helpers below use the same guard.
        if (AdUtils.isInvalidContext(this)) {
            return
        }

        binding.contentHome.progressLayout.visibility = if (show) View.VISIBLE else View.GONE
    }

    private fun showDownloadError() {
        if (AdUtils.isInvalidContext(this)) {
            return
        }

        Toast.makeText(
            context,
            R.string.mn_cst_error_downloading_theme_file,
            Toast.LENGTH_LONG
        ).show()
    }

    private fun goToPreviewFragment(background: Background) {
        if (AdUtils.isInvalidContext(this)) {
            return
        }

        // The preview destination reads the key "background"; bundleOf throws at runtime if
        // Background is not a type a Bundle can hold.
        findNavController().navigate(
            R.id.action_nav_home_to_nav_preview,
            bundleOf("background" to background)
        )
    }

    @Throws(IOException::class)
    private fun saveFile(body: ResponseBody, filePath: String) {
        body.byteStream().use { inputStream ->
            FileOutputStream(filePath).use { outputStream ->
                val data = ByteArray(4096)
                var count: Int
                // Copies the response in 4096-byte chunks until read returns -1.
                while ((inputStream.read(data).also { count = it }) != -1) {
                    outputStream.write(data, 0, count)
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        context?.let {
            // The demo overlay appears once, because the flag is cleared as soon as the overlay is
            // shown, so later starts skip it.
            if (SharedPrefUtil.isDemoEnabled(it)) {
                binding.contentHome.demoView.root.visibility = View.VISIBLE
                SharedPrefUtil.disableDemo(it)
                binding.contentHome.demoView.root.setOnClickListener {
                    binding.contentHome.demoView.root.visibility = View.GONE
                }
                // Tapping the category area both hides the overlay and opens the category drawer,
                // guiding the user to it.
                binding.contentHome.demoView.categoryOverlay.setOnClickListener {
                    binding.contentHome.demoView.root.visibility = View.GONE
                    binding.drawerLayout.openDrawer(GravityCompat.START)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view is not retained; any binding read after this
        // throws.
        _binding = null
    }
}
