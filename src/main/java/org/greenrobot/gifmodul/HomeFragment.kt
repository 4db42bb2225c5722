/*
 * Runs a GIF browser screen with three modes: a category tag list, a GIF grid for trending or
 * search results, and a favorites grid built from files in the cache "FavGifs" folder. Results
 * come from HomeViewModel LiveData and from TenorRepository.errorResponse. They are fed into
 * initTagList or initList, which install a new adapter on tagsRV or gifsRV. Mode buttons do their
 * work inside the callback passed to GifModuleActivity.showAd, then update flags, the title and
 * the button styling through adjustTopView. Favorites are stored as downloaded "<id>.gif" cache
 * files, and preview dialogs save or share either that cached file or a fresh download written
 * under Pictures/Gifs.
 */
package org.greenrobot.gifmodul

import android.content.ContentValues
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream

import okhttp3.ResponseBody

import org.greenrobot.gifmodul.api.RetrofitClient
import org.greenrobot.gifmodul.api.TenorRepository
import org.greenrobot.gifmodul.api.model.TenorGif
import org.greenrobot.gifmodul.api.response.TenorGifCategoryResponse
import org.greenrobot.gifmodul.databinding.GifModuleFragmentHomeBinding
import org.greenrobot.gifmodul.databinding.GifModuleItemTenorGifBinding
import org.greenrobot.qwerty.common.GalleryUtils
import org.greenrobot.qwerty.common.PermissionUtils
import org.greenrobot.qwerty.common.ShareUtils

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Several handlers cast the host with "activity as GifModuleActivity", so hosting this fragment in
 * any other activity throws ClassCastException on those clicks.
 */
class HomeFragment : Fragment() {
    /**
     * Assigned in onCreateView; network callbacks and observers use it later, so reading it before
     * the view exists throws UninitializedPropertyAccessException.
     */
    lateinit var binding: GifModuleFragmentHomeBinding

    /**
     * viewModels() scopes the view model to this fragment, so it outlives configuration changes
     * but not the fragment itself.
     */
    val viewModel: HomeViewModel by viewModels()

    /**
     * Written by saveResponseBody with either the MediaStore row or a file Uri, then read later in
     * the same call when sharing; it keeps the last value between saves.
     */
    var gifUri: Uri? = null

    var isLoading = false
    var isTrending = false
    /**
     * Drives the back button: while true, back finishes the activity; otherwise back simulates a
     * tap on the categories button.
     */
    var isCategoriesShowing = true
    /**
     * Updated only when a category tag is tapped, not when the user types into the search field.
     */
    var searchTerm = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = GifModuleFragmentHomeBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Hides both lists and shows the loading text until the first categories result arrives.
        showLoading(true)
        binding.backIV.setOnClickListener {
            if (isCategoriesShowing)
                activity?.finish()
            else
                binding.categoriesButton.performClick()
        }
        // A null value means the categories request failed, so the general error is shown instead
        // of the tag list.
        viewModel.getCategories().observe(viewLifecycleOwner, {
            // showLoading(false) must run before initTagList or initList, because it hides both
            // lists and those methods then show the one they fill.
            showLoading(false)
            if (it != null) {
                initTagList(it)
            } else {
                showError(getString(R.string.gif_module_general_exception))
            }
        })
        // The ?. means that if gifListResponse is null when the view is created, no observer is
        // registered and search results never reach initList.
        viewModel.gifListResponse?.observe(viewLifecycleOwner, {
            showLoading(false)
            if (it != null) {
                initList(it.results)
            } else {
                showError(getString(R.string.gif_module_general_exception))
            }
        })
        viewModel.trendingGifsResponse?.observe(viewLifecycleOwner, {
            showLoading(false)
            if (it != null) {
                initList(it.results)
            } else {
                showError(getString(R.string.gif_module_general_exception))
            }
        })

        // Any emission, whatever its value, hides the loading state and shows the general error
        // text.
        TenorRepository.errorResponse.observe(viewLifecycleOwner, {
            showLoading(false)
            showError(getString(R.string.gif_module_general_exception))
        })

        // No request is made here: tagsRV keeps the adapter from the first categories result, and
        // only visibility, title and flags change.
        binding.categoriesButton.setOnClickListener {

            (activity as GifModuleActivity).showAd {
                binding.noFavLL.visible(false)
                adjustTopView(0)
                isTrending = false
                binding.gifsRV.visible(false)
                binding.tagsRV.visible()
                binding.titleTV.text = getString(R.string.gif_module_gifs)
                isCategoriesShowing = true
            }
        }

        binding.trendingButton.setOnClickListener {
            (activity as GifModuleActivity).showAd {
                binding.noFavLL.visible(false)
                // The fixed value "a" is written each time; the list appears only when
                // trendingGifsResponse emits and its observer calls initList.
                viewModel.trending.value = "a"
                isTrending = true
                binding.titleTV.text = getString(R.string.gif_module_trending)
                isCategoriesShowing = false
                binding.tagsRV.visible(false)
                // Hides gifsRV too, so the previous grid disappears until the trending results
                // arrive.
                showLoading(true)
                adjustTopView(1)
            }
        }


        binding.searchET.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                //do nothing
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                //do nothing

            }

            // Every edit past the length limit starts a new search with no showAd step, unlike the
            // buttons.
            override fun afterTextChanged(s: Editable?) {
                binding.noFavLL.visible(false)
                // Only text longer than 3 characters searches: "cats" (4) triggers searchGif,
                // "cat" (3) does not.
                if (s?.toString()?.length!! > 3) {
                    searchGif(s.toString())
                    binding.titleTV.text = s.toString()
                }
            }

        })

        binding.favoritesButton.setOnClickListener {

            (activity as GifModuleActivity).showAd {
                adjustTopView(2)
                isTrending = false
                isCategoriesShowing = false
                binding.titleTV.text = getString(R.string.gif_module_favorites)
                binding.tagsRV.visible(false)
                getFavGifs()
            }
        }
    }

    /**
     * Lists every file in cacheDir/FavGifs by absolute path and builds a fresh FavListAdapter each
     * time. Removing a favorite deletes the file and calls this method again, so the grid is
     * rebuilt from disk rather than updated in place.
     */
    private fun getFavGifs() {
        val cacheFav = File(activity?.cacheDir, "FavGifs")
        if (!cacheFav.exists()) {
            // Creating the folder first ensures that listFiles has a directory to read.
            cacheFav.mkdir()
        }
        val listOfFav = cacheFav.listFiles().map {
            it.absolutePath
        }
        // With no files, the empty-favorites layout replaces the grid.
        if (listOfFav.isEmpty()) {
            binding.noFavLL.visible()
            binding.gifsRV.visible(false, true)
        } else {
            binding.noFavLL.visible(false)
            binding.gifsRV.visible()
            val adapter = FavListAdapter(itemList = listOfFav,
                onFavClicked = {
                    File(it).delete()
                    getFavGifs()
                },
                onItemClicked = {
                    showFavPreviewDialog(it)
                })

            binding.gifsRV.layoutManager =
                StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            binding.gifsRV.adapter = adapter
        }
    }

    /**
     * Index 0 marks categories as selected, 1 marks trending and 2 marks favorites. Each branch
     * gives the chosen button the selected background and colour and the other two the unselected
     * ones. Any other index leaves every button unchanged.
     */
    private fun adjustTopView(index: Int) {
        when (index) {
            0 -> {
                binding.categoriesButton.background =
                    ContextCompat.getDrawable(requireContext(), R.drawable.gif_module_top_selected_bg)
                binding.favoritesButton.background = ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.gif_module_top_unselected_bg
                )
                binding.trendingButton.background = ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.gif_module_top_unselected_bg
                )
                binding.categoriesButton.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.colorSelected
                    )
                )
                binding.favoritesButton.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.colorUnSelected
                    )
                )
                binding.trendingButton.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.colorUnSelected
                    )
                )
            }
            1 -> {
                binding.categoriesButton.background = ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.gif_module_top_unselected_bg
                )
                binding.favoritesButton.background = ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.gif_module_top_unselected_bg
                )
                binding.trendingButton.background =
                    ContextCompat.getDrawable(requireContext(), R.drawable.gif_module_top_selected_bg)
                binding.categoriesButton.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.colorUnSelected
                    )
                )
                binding.favoritesButton.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.colorUnSelected
                    )
                )
                binding.trendingButton.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.colorSelected
                    )
                )
            }
            2 -> {
                binding.categoriesButton.background = ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.gif_module_top_unselected_bg
                )
                binding.favoritesButton.background =
                    ContextCompat.getDrawable(requireContext(), R.drawable.gif_module_top_selected_bg)
                binding.trendingButton.background = ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.gif_module_top_unselected_bg
                )
                binding.categoriesButton.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.colorUnSelected
                    )
                )
                binding.favoritesButton.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.colorSelected
                    )
                )
                binding.trendingButton.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.colorUnSelected
                    )
                )
            }
        }

    }

    /**
     * Clears the current lists through showLoading and writes the query to the view model;
     * matching GIFs arrive through the gifListResponse observer.
     */
    fun searchGif(searchTerm: String) {
        showLoading(true)
        isCategoriesShowing = false
        viewModel.searchQuery.value = searchTerm
    }

    /**
     * Hides only the spinner; the warning text is shown with the message on top of whatever list
     * visibility is already in place.
     */
    private fun showError(error: String) {
        binding.loading.visible(false)
        binding.warningText.visible()
        binding.warningText.text = error
    }

    /**
     * An empty result shows the "no item found" text but still installs an empty adapter and makes
     * gifsRV visible.
     */
    private fun initList(results: List<TenorGif>) {
        if (results.isEmpty())
            showError(getString(R.string.gif_module_no_item_found))
        // Tapping an item opens the preview only through showAd, while tapping the favorite icon
        // toggles the favorite at once.
        val adapter = GifListAdapter(itemList = results, onItemClicked = {
            (activity as GifModuleActivity).showAd { showPreviewDialog(it) }
        }, onFavClicked = { result, itemBinding ->
            handleFavClicked(result, itemBinding)
        })
        val manager = StaggeredGridLayoutManager(
            2,
            StaggeredGridLayoutManager.VERTICAL
        )
        binding.gifsRV.layoutManager = manager
        binding.tagsRV.visible(false)
        binding.gifsRV.visible()
        binding.gifsRV.adapter = adapter
    }

    /**
     * Toggles a favorite. If "<id>.gif" is already in the cache folder it is deleted and the icon
     * turns passive. Otherwise the GIF is downloaded, and the icon turns active only after
     * saveGifToCache writes it.
     */
    private fun handleFavClicked(result: TenorGif, itemBinding: GifModuleItemTenorGifBinding) {
        val cacheFav = File(activity?.cacheDir, "FavGifs")
        if (!cacheFav.exists()) {
            cacheFav.mkdir()
        }
        val listOfFav = cacheFav.listFiles()
        var isExist = false
        var favFile: File? = null
        listOfFav.forEach {
            // A favorite is matched by its file name, since saveGifToCache writes it as "<id>.gif".
            if (it.name == "${result.id}.gif") {
                isExist = true
                favFile = it
            }
        }
        if (isExist) {
            favFile?.delete()
            // The icon is changed directly on the tapped item's binding; the adapter is not
            // refreshed.
            itemBinding.favButton.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.gif_module_ic_fav_passive
                )
            )
            Toast.makeText(
                requireContext(),
                "Gif removed from favorite list",
                Toast.LENGTH_SHORT
            ).show()
        } else {
            downloadAndFavGif(result, itemBinding)
        }
    }

    /**
     * Requires result.media to have at least one entry, because media[0] is read without a check.
     * The request is enqueued, so the icon and toast change only after the response returns.
     */
    private fun downloadAndFavGif(result: TenorGif, itemBinding: GifModuleItemTenorGifBinding) {
        val gifUrl = result.media[0].mediumgif.url
        val call = RetrofitClient.apiInterface.downloadFileWithDynamicUrlSync(gifUrl)
        call.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                // Only code 200 counts as success; any other response shows the error toast while
                // the screen is still attached. A 200 with a null body saves nothing and shows no
                // toast.
                if (response.code() == 200) {
                    response.body()?.let {
                        saveGifToCache(it, result, itemBinding)
                    }
                    // Hides the spinner even though this path never showed it.
                    binding.loading.visible(false)
                } else if (isAdded)
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.gif_module_general_error),
                        Toast.LENGTH_SHORT
                    ).show()
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                if (isAdded) Toast.makeText(
                    requireContext(),
                    getString(R.string.gif_module_general_error),
                    Toast.LENGTH_SHORT
                ).show()
            }

        })
    }

    /**
     * Streams the body into cacheDir/FavGifs/<id>.gif in 4 KiB chunks. Any exception is swallowed,
     * so a failed write, or requireContext throwing after the fragment detaches, ends silently
     * with no icon change or toast.
     */
    private fun saveGifToCache(safeBody: ResponseBody, result: TenorGif, itemBinding: GifModuleItemTenorGifBinding) {
        try {
            val cacheFav = File(activity?.cacheDir, "FavGifs")
            if (!cacheFav.exists()) {
                cacheFav.mkdir()
            }
            // The id-based name is the key that handleFavClicked matches on, so favoriting the
            // same id again overwrites the file.
            val favGif = File(cacheFav, "${result.id}.gif")
            val fos = FileOutputStream(favGif)
            // use closes fos even if a read or write throws.
            fos.use {
                val byteArray = ByteArray(4 * 1024)
                val inputStream = safeBody.byteStream()
                while (true) {
                    // read returns -1 at end of stream and otherwise the byte count, so only len
                    // bytes of the buffer are written each pass.
                    val len = inputStream.read(byteArray)
                    if (len == -1) {
                        break
                    }
                    fos.write(byteArray, 0, len)
                }
                fos.flush()
                inputStream.close()
            }
            itemBinding.favButton.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.gif_module_ic_fav_active
                )
            )
            Toast.makeText(
                requireContext(),
                "Gif added to favorite list",
                Toast.LENGTH_SHORT
            ).show()
        } catch (e: Exception) {

        }
    }

    /**
     * Previews a cached favorite from its local path. Save and share hand that file straight to
     * GalleryUtils or ShareUtils with no permission check and no download.
     */
    private fun showFavPreviewDialog(path: String) {
        val dialog = AlertDialog.Builder(requireContext())
            .setView(R.layout.gif_module_dialog_gif_preview)
            .show()
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.findViewById<ImageView>(R.id.gifPreview)?.let {
            // CenterCrop runs before RoundedCorners(30), so the rounded corners fall on the
            // cropped bounds.
            Glide.with(it).load(path).transform(CenterCrop(), RoundedCorners(30)).into(it)
        }
        dialog.findViewById<TextView>(R.id.saveTV)?.setOnClickListener {
            dialog.dismiss()
            GalleryUtils.saveImageToGallery(requireActivity(), File(path))
        }

        dialog.findViewById<TextView>(R.id.shareTV)?.setOnClickListener {
            dialog.dismiss()
            ShareUtils.shareFile(requireContext(), File(path))
        }

        dialog.findViewById<View>(R.id.closeIV)?.setOnClickListener {
            dialog.dismiss()
        }
    }

    /**
     * Previews a remote GIF from the first media entry's mediumgif URL. Save and share both
     * download it again through getGif, after PermissionUtils.checkWritePermissionAndRun.
     */
    private fun showPreviewDialog(result: TenorGif) {
        val dialog = AlertDialog.Builder(requireContext())
            .setView(R.layout.gif_module_dialog_gif_preview)
            .show()
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        val gifUrl = result.media[0].mediumgif.url

        dialog.findViewById<ImageView>(R.id.gifPreview)?.let {
            Glide.with(it).load(gifUrl).transform(CenterCrop(), RoundedCorners(30)).into(it)
        }
        dialog.findViewById<TextView>(R.id.saveTV)?.setOnClickListener {
            dialog.dismiss()
            PermissionUtils.checkWritePermissionAndRun {
                getGif(gifUrl, false)
            }
        }

        dialog.findViewById<TextView>(R.id.shareTV)?.setOnClickListener {
            dialog.dismiss()
            PermissionUtils.checkWritePermissionAndRun {
                getGif(gifUrl, true)
            }
        }

        dialog.findViewById<View>(R.id.closeIV)?.setOnClickListener {
            dialog.dismiss()
        }
    }

    /**
     * Shows the spinner and downloads the URL asynchronously. The spinner is hidden in both
     * callbacks, including after a non-200 code or a 200 with a null body.
     */
    private fun getGif(gifUrl: String, willShare: Boolean) {
        binding.loading.visible()
        val call = RetrofitClient.apiInterface.downloadFileWithDynamicUrlSync(gifUrl)
        call.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                if (response.code() == 200) {
                    response.body()?.let {
                        saveResponseBody(it, willShare)
                    }
                } else if (isAdded)
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.gif_module_general_error),
                        Toast.LENGTH_SHORT
                    ).show()
                binding.loading.visible(false)
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                binding.loading.visible(false)
                if (isAdded) Toast.makeText(
                    requireContext(),
                    getString(R.string.gif_module_general_error),
                    Toast.LENGTH_SHORT
                ).show()
            }

        })
    }

    /**
     * Writes the download to shared storage and then either shares it or shows the saved toast.
     * Every exception is caught and only printed, so a failure gives the user no message.
     */
    private fun saveResponseBody(safeBody: ResponseBody, willShare: Boolean) {
        try {
            // A millisecond timestamp keeps names unique between saves; only the MediaStore branch
            // uses this value.
            val gifName = "${System.currentTimeMillis()}.gif"
            var output: OutputStream? = null //the resource you will save your file to
            val context = binding.root.context
            // On Android Q and above, the file goes through MediaStore with RELATIVE_PATH
            // Pictures/Gifs; older versions write directly into the public Pictures/Gifs
            // directory.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val path = "${Environment.DIRECTORY_PICTURES}${File.separator}Gifs"
                if (!File(path).exists()) {
                    File(path).mkdir()
                }
                // If contentResolver is null, the method returns before anything is written.
                context.contentResolver?.let {

                    val values = ContentValues().apply {
                        put(MediaStore.Images.Media.DISPLAY_NAME, gifName)
                        put(MediaStore.Images.Media.MIME_TYPE, "image/gif")
                        put(MediaStore.Images.Media.RELATIVE_PATH, path)
                    }
                    // If insert returns null, output stays null and the method returns at the use
                    // block without writing anything or showing a toast.
                    gifUri = it.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                    // openOutputStream runs only when insert produced a Uri.
                    output = gifUri?.let { uri ->
                        it.openOutputStream(uri)
                    }

                } ?: return
            } else {
                val savePath = "${Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).absolutePath}${File.separator}Gifs"
                if (!File(savePath).exists()) {
                    File(savePath).mkdir()
                }
                val destinationFile =
                    File(savePath, "${System.currentTimeMillis()}.gif")
                output = FileOutputStream(destinationFile)
                gifUri = destinationFile.toUri()
            }
            (output ?: return).use { outputStream ->
                val byteArray = ByteArray(4 * 1024)
                val inputStream = safeBody.byteStream()
                //Use outputStream to write the file.
                while (true) {
                    val len = inputStream.read(byteArray)
                    if (len == -1) {
                        break
                    }
                    outputStream.write(byteArray, 0, len)
                }
                outputStream.flush()
                inputStream.close()
                // Sharing uses gifUri from this same call; if it is null, nothing is shared and no
                // toast appears.
                if (willShare) {
                    gifUri?.let {
                        ShareUtils.shareUri(requireContext(), it)
                    }

                } else {
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.gif_module_saved),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Always hides both lists, whatever the flag. It also resets the warning text to the loading
     * string, so callers re-show a list or call showError afterwards.
     */
    private fun showLoading(willShow: Boolean) {
        binding.loading.visible(willShow)
        binding.warningText.visible(willShow)
        binding.warningText.text = getString(R.string.gif_module_loading)
        binding.tagsRV.visible(false)
        binding.gifsRV.visible(false)
    }

    /**
     * Fills tagsRV with a new TagListAdapter. A tap, run through showAd, searches with the
     * category's searchterm and titles the screen with its display name.
     */
    private fun initTagList(tags: TenorGifCategoryResponse) {
        binding.warningText.visible(false)
        val adapter = TagListAdapter(itemList = tags.tags, onItemClicked = { category ->
            (activity as GifModuleActivity).showAd {
                searchGif(category.searchterm)
                searchTerm = category.searchterm
                binding.titleTV.text = category.name
            }

        })
        binding.tagsRV.adapter = adapter
        binding.tagsRV.visible()

    }

}
