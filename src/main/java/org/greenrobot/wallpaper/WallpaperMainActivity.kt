/*
 * Runs a wallpaper browser screen that moves between a category grid, a photo list (search results
 * or favorites) and a full-screen preview, all inside one layout whose section heights are
 * swapped. Taps in the list adapters arrive as EventBus events, which are delivered only between
 * onResume and onPause, and most of them run behind an interstitial ad. Favorites are stored in
 * SharedPreferences as two comma-joined strings, image URLs and ids, whose entries line up by
 * position. The flags favPage, isHomePage and showFullImage record which view is showing, and
 * onBackPressed and the favorite toggles read them. From the preview, an image can be set as the
 * home or lock wallpaper through Glide and WallpaperManager, or downloaded with DownloadManager.
 */
package org.greenrobot.wallpaper

import android.annotation.SuppressLint
import android.app.Dialog
import android.app.DownloadManager
import android.app.WallpaperManager
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SearchView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.InputStream
import kotlin.properties.Delegates
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.greenrobot.qwerty.common.AdUtils
import org.greenrobot.qwerty.common.BaseIntersLoader
import org.greenrobot.qwerty.common.PermissionUtils
import org.greenrobot.qwerty.common.ShareUtils
import org.greenrobot.wallpaper.adapter.WPCategoryAdapter
import org.greenrobot.wallpaper.adapter.WPCategoryPhotoAdapter
import org.greenrobot.wallpaper.databinding.WallpaperActivityMainBinding
import org.greenrobot.wallpaper.models.CategoryData
import org.greenrobot.wallpaper.models.ClickEvent
import org.greenrobot.wallpaper.models.ClickPhotoEvent
import org.greenrobot.wallpaper.models.ClickPhotoFavEvent
import org.greenrobot.wallpaper.models.M_Photos_Pixabay
import org.greenrobot.wallpaper.models.M_Wallpaper_Pixabay
import org.greenrobot.wallpaper.models.PhotoData
import org.greenrobot.wallpaper.remote.WallpaperApi
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class WallpaperMainActivity : AppCompatActivity() {

    private lateinit var binding: WallpaperActivityMainBinding
    /**
     * Assigned only in applyConf at the end of onCreate, so showAd must not run before that; if
     * the module is missing, the activity finishes and this stays unassigned.
     */
    private lateinit var intersAd: BaseIntersLoader.IntersAd
    /**
     * Reading this before it is set throws; onCreate sets it to 0.
     */
    private var adsCounter by Delegates.notNull<Int>()
    private var catAdapter: WPCategoryAdapter? = null
    private var phoAdapter: WPCategoryPhotoAdapter? = null
    /**
     * True while the preview fills the screen; onBackPressed checks it before any other state so
     * that back closes the preview first.
     */
    private var showFullImage = false
    /**
     * Category rows in display order; ClickEvent.index is an index into this list.
     */
    private var arrayList = ArrayList<CategoryData>()
    /**
     * Shared by the search results and the favorites list: each rebuild clears it, refills it and
     * hands it to a new adapter.
     */
    private var arrayPhotoList = ArrayList<PhotoData>()
    /**
     * True only while the category grid is shown; then back leaves the activity instead of
     * returning to the grid.
     */
    private var isHomePage = true
    /**
     * True while the favorites list is shown; after a favorite toggle it decides whether the
     * favorites list or the last search is rebuilt.
     */
    private var favPage = false
	/**
	 * Last query sent by searchPhotos, set in both the success and failure callbacks; starts
	 * empty.
	 */
	var mainSearchText: String = ""
    private val PREFS_FILENAME = "com.arabisoft.android.wallpapers"
    /**
     * Holds the comma-joined image URLs, and the next key holds the ids in the same order, so
     * entry i of one belongs to entry i of the other.
     */
    private val KEY_NAME = "FAV__IMAGES"
    private val KEY_NAME_IDS = "FAV__IMAGES__IDS"

    override fun onPause() {
        super.onPause()
        // Pairs with the register call in onResume, so events posted while the activity is paused
        // are not delivered here.
        EventBus.getDefault().unregister(this)
    }

    /**
     * Chooses one of three cases in order: close the preview, leave the activity from the grid, or
     * go from a list back to the grid. Every press first shows the favorites icon and clears
     * favPage.
     */
    override fun onBackPressed() {
        binding.favImage.visibility = View.VISIBLE
        favPage = false
        if (showFullImage) {
            showFullImage = false
            binding.searchImage.visibility = View.VISIBLE
            binding.favImage.visibility = View.VISIBLE
            binding.backImage.visibility = View.VISIBLE
            // A height of 0 hides the preview and gives the list its full height back, which
            // undoes the swap made in onClickPhotoEvent.
            binding.wallpaperLayout.layoutParams = LinearLayout.LayoutParams(MATCH_PARENT, 0)
            binding.title.visibility = View.VISIBLE
            binding.puzleLayout.layoutParams = LinearLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT)
        } else if (isHomePage) {
            super.onBackPressed()
        } else {
            // Reached from the search results or the favorites list; rebuilding the grid and
            // setting isHomePage means the next back press leaves the activity.
            setAdapterCat()
            isHomePage = true
            binding.searchImage.visibility = View.VISIBLE
            binding.shareApp.visibility = View.VISIBLE
            binding.backImage.visibility = View.INVISIBLE
            binding.title.text = getString(R.string.wallab_app_name)
        }
    }

    /*
    Exit confirmation dialog
     */
    private fun showDialog() {
        // Not cancelable, so only the exit or continue image closes it; exit calls the superclass
        // back handling directly, which skips the state checks in the override above.
        val dialog = Dialog(this)
        if (dialog.window != null) {
            // The transparent window background lets the custom layout's own shape show without
            // the default dialog frame.
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.custom_dialog)
        val exitView = dialog.findViewById<ImageView>(R.id.exit)
        val contView = dialog.findViewById<ImageView>(R.id.cont)
        exitView.setOnClickListener {
            dialog.dismiss()
            super.onBackPressed()
        }
        contView.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    /**
     * The three rows set the home wallpaper, the lock wallpaper, or both in that order, and each
     * call starts its own Glide load. The confirmation appears as soon as the loads start, not
     * after the wallpaper is applied.
     */
    fun showSetDialog(event: ClickPhotoEvent) {
        // An exception while building the dialog is swallowed, so nothing is shown in that case.
        try {
            val dialog = Dialog(this)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setCancelable(true)
            dialog.setContentView(R.layout.custom_dialog_w)
            val homeView = dialog.findViewById<LinearLayout>(R.id.home_screen)
            val lockView = dialog.findViewById<LinearLayout>(R.id.lock_screen)
            val bothView = dialog.findViewById<LinearLayout>(R.id.both_screen)
            homeView.setOnClickListener(View.OnClickListener {
                setHomeScreen(event)
                dialog.dismiss()
                showResultDialog(getString(R.string.wallpaper_set))
            })
            lockView.setOnClickListener(View.OnClickListener {
                setLockScreen(event)
                dialog.dismiss()
                showResultDialog(getString(R.string.wallpaper_set))
            })
            bothView.setOnClickListener(View.OnClickListener {
                setHomeScreen(event)
                setLockScreen(event)
                dialog.dismiss()
                showResultDialog(getString(R.string.wallpaper_set))
            })
            dialog.show()
        } catch (ignored: Exception) {
        }
    }

    /*
    Shows a short message that closes itself after three seconds
     */
    private fun showResultDialog(dialogText: String) {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(true)
        dialog.setContentView(R.layout.custom_res_dialog)
        val text = dialog.findViewById<TextView>(R.id.text)
        text.text = dialogText
        text.typeface = ResourcesCompat.getFont(this, R.font.poppins_semibold)
        // The worker thread only waits and dismisses; show() is called after start(), on the
        // calling thread.
        val thread: Thread = object : Thread() {
            override fun run() {
                try {
                    sleep(3000)
                    dialog.dismiss()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        thread.start()
        dialog.show()
    }

    override fun onResume() {
        super.onResume()
        EventBus.getDefault().register(this)
    }

    /**
     * POSTING delivers on the thread that posted the event. The category at event.index is
     * searched by its label once the ad step completes, and a new back-arrow listener replaces any
     * earlier one.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    fun onClickEvent(event: ClickEvent) {
        showAd {
            searchPhotos(arrayList[event.index].text)
            binding.searchImage.visibility = View.INVISIBLE
            binding.shareApp.visibility = View.INVISIBLE
            binding.backImage.visibility = View.VISIBLE
            binding.backImage.setOnClickListener {
                binding.searchImage.visibility = View.VISIBLE
                binding.shareApp.visibility = View.VISIBLE
                binding.favImage.visibility = View.VISIBLE
                binding.backImage.visibility = View.INVISIBLE
                setAdapterCat()
                binding.title.visibility = View.VISIBLE
                binding.title.text = getString(R.string.wallab_app_name)
            }
        }
    }

    /**
     * Opens the tapped photo in the preview: Glide loads event.text into the image view, then the
     * preview takes the full height and the list gets 0. The buttons are rebound for this photo,
     * so set, save and favorite act on the event that was tapped last.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    fun onClickPhotoEvent(event: ClickPhotoEvent) {
        showAd {
            Glide.with(this)
                .load(event.text)
                .into(binding.wallpaperImage)

            binding.wallpaperLayout.layoutParams = LinearLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT)
            binding.puzleLayout.layoutParams = LinearLayout.LayoutParams(MATCH_PARENT, 0)
            binding.title.visibility = View.INVISIBLE
            binding.searchImage.visibility = View.INVISIBLE
            binding.shareApp.visibility = View.INVISIBLE
            binding.favImage.visibility = View.INVISIBLE
            binding.backImage.visibility = View.VISIBLE
            showFullImage = true
            binding.backImage.setOnClickListener {
                binding.searchImage.visibility = View.VISIBLE
                binding.shareApp.visibility = View.VISIBLE
                binding.favImage.visibility = View.VISIBLE
                binding.backImage.visibility = View.INVISIBLE
                showFullImage = false
                binding.wallpaperLayout.layoutParams = LinearLayout.LayoutParams(MATCH_PARENT, 0)
                binding.puzleLayout.layoutParams = LinearLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT)
                binding.title.visibility = View.VISIBLE
            }
            // event.isExist comes from the list item and picks the filled or the outlined heart.
            if (!event.isExist) {
                binding.favlayoutFavImage.setImageResource(R.drawable.btn_favortie_result)
            } else binding.favlayoutFavImage.setImageResource(R.drawable.ic_favorite_result)
            // Action 1 opens the set-wallpaper dialog and action 2 downloads; see setPermissions.
            binding.setLayout.setOnClickListener { setPermissions(1, event) }
            binding.saveLayout.setOnClickListener { setPermissions(2, event) }
            binding.favoriteLayout.setOnClickListener {
                try {
                    val prefs = getSharedPreferences(PREFS_FILENAME, MODE_PRIVATE)
                    val editor = prefs.edit()
                    var listStr = prefs.getString(KEY_NAME, null)
                    var listIdsStr = prefs.getString(KEY_NAME_IDS, null)
                    // event.isExist is flipped on the same object, so a second tap on this preview
                    // reverses the first.
                    if (event.isExist) {
                        event.isExist = false
                        binding.favlayoutFavImage.setImageResource(R.drawable.btn_favortie_result)
                        // Drops the entry at the id's position from both strings, e.g. "a,b,c"
                        // without b gives "a,c", and the only entry leaves two empty strings.
                        val index = listIdsStr!!.split(",").indexOf(event.id)
                        // If the id is not found, index is -1 and no entry is removed from either
                        // string.
                        listStr = listStr!!.split(",").filterIndexed { i, _ -> i != index }.joinToString(",")
                        listIdsStr = listIdsStr.split(",").filterIndexed { i, _ -> i != index }.joinToString(",")
                    } else {
                        event.isExist = true
                        binding.favlayoutFavImage.setImageResource(R.drawable.ic_favorite_result)
                        // An absent or empty string starts fresh so that no leading comma is
                        // written; for example, empty gives "u1" and then "u1" gives "u1,u2", with
                        // the ids built in step.
                        if (listStr.isNullOrEmpty()) {
                            listStr = event.text
                            listIdsStr = event.id
                        } else {
                            listStr += ",${event.text}"
                            listIdsStr += ",${event.id}"
                        }
                    }
                    editor.putString(KEY_NAME, listStr)
                    editor.putString(KEY_NAME_IDS, listIdsStr)
                    editor.apply()
                    // Rebuilding the list under the image (the favorites page, or the last search)
                    // reads each item's favorite flag again from the updated id string.
                    if (favPage) setPhotosAdapterFavorites() else searchPhotos(mainSearchText)
                } catch (e: Exception) {
                    // Any failure, such as a missing string when removing, is only printed, and
                    // the stored favorites stay unchanged.
                    println("HATAAAA2")
                    println(e.toString())
                }
            }
        }
    }

    /**
     * Glide fetches the image as a Bitmap, which is re-encoded to PNG bytes because setStream
     * takes an InputStream. The wallpaper is applied later, when onResourceReady runs, not when
     * this method returns.
     */
    private fun setLockScreen(event: ClickPhotoEvent) {
        val myWallpaperManager = WallpaperManager.getInstance(this)
        Glide.with(this).asBitmap().load(event.text).into<CustomTarget<Bitmap?>>(object :
            CustomTarget<Bitmap?>() {
            override fun onResourceReady(bitmap: Bitmap, transition: Transition<in Bitmap?>?) {
                val stream = ByteArrayOutputStream()
                bitmap.compress(Bitmap.CompressFormat.PNG, 0 /*ignored for PNG*/, stream)
                val bytearray = stream.toByteArray()
                val inputStream: InputStream = ByteArrayInputStream(bytearray)
                // The setStream overload that takes a flag exists from API 24; below that this
                // branch is skipped and the lock screen is left unchanged.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // A null crop hint uses the whole image, and true allows the wallpaper to be
                    // backed up.
                    myWallpaperManager.setStream(inputStream, null, true, WallpaperManager.FLAG_LOCK)
                }
            }

            // Nothing is held to release, because the bitmap is used once inside onResourceReady.
            override fun onLoadCleared(placeholder: Drawable?) {}
        })
    }

    /**
     * Same Bitmap-to-PNG-stream path as setLockScreen, but with the home-screen flag; it is also
     * applied only when Glide's load finishes.
     */
    private fun setHomeScreen(event: ClickPhotoEvent) {
        val myWallpaperManager = WallpaperManager.getInstance(this)
        Glide.with(this).asBitmap().load(event.text).into<CustomTarget<Bitmap?>>(object :
            CustomTarget<Bitmap?>() {
            override fun onResourceReady(bitmap: Bitmap, transition: Transition<in Bitmap?>?) {
                val stream = ByteArrayOutputStream()
                bitmap.compress(Bitmap.CompressFormat.PNG, 0 /*ignored for PNG*/, stream)
                val bytearray = stream.toByteArray()
                val inputStream: InputStream = ByteArrayInputStream(bytearray)
                // FLAG_SYSTEM sets the home wallpaper only; without flags setStream sets the lock
                // screen too.
                myWallpaperManager.setStream(inputStream, null, true, WallpaperManager.FLAG_SYSTEM)
            }

            override fun onLoadCleared(placeholder: Drawable?) {}
        })
    }

    /*
    Shows an interstitial ad, then runs the callback
     */
    private fun showAd(afterAd: () -> Unit) {
        // Passes a placement name, this activity and a remote-config key from the module; afterAd
        // is wrapped in the trailing lambda, and when it runs depends on the ad loader. INSTANCE
        // is asserted non-null here.
        intersAd.show(
            "wallpaper_inters",
            this,
            WallpaperModule.INSTANCE!!.moduleInters.showRCKey
        ) { afterAd() }
    }

    /**
     * Queues the image at [url] with DownloadManager and polls its status
     * on a background thread.
     */
    @SuppressLint("Range")
    fun downloadImage(url: String) {
        try {
            // Environment.DIRECTORY_PICTURES is a directory-type name, and directory.toString()
            // gives back that same name for setDestinationInExternalPublicDir below.
            val directory = File(Environment.DIRECTORY_PICTURES)
            if (!directory.exists()) {
                directory.mkdirs()
            }
            val mgr = getSystemService(DOWNLOAD_SERVICE) as DownloadManager
            val downloadUri = Uri.parse(url)
            val request = DownloadManager.Request(
                downloadUri
            )

            // Allows Wi-Fi or mobile data but not roaming. The title and file name are the text
            // after the last slash, so ".../abc_1280.jpg" gives "abc_1280.jpg", and a URL with no
            // slash uses the whole string because -1 + 1 is 0.
            request.setAllowedNetworkTypes(
                DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE
            )
                .setAllowedOverRoaming(false).setTitle(url.substring(url.lastIndexOf("/") + 1))
                .setDescription("")
                .setDestinationInExternalPublicDir(directory.toString(), url.substring(url.lastIndexOf("/") + 1))

            // The id returned by enqueue is the filter for the status query, so the polling loop
            // reads only this download's row.
            val refid = mgr.enqueue(request)
            val query = DownloadManager.Query()
            query.setFilterById(refid)
            // The loop ends on a successful or failed status, or when the query returns no row.
            // Each pass opens and closes its own cursor.
            val thread = Thread {
                var downloading = true
                while (downloading) {
                    val cursor = mgr.query(query)
                    // The row is gone once the download is cancelled from its notification.
                    if (!cursor.moveToFirst()) {
                        cursor.close()
                        break
                    }
                    // getColumnIndex can return -1, which is why the method carries the Range lint
                    // suppression.
                    val status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))
                    if (status == DownloadManager.STATUS_SUCCESSFUL || status == DownloadManager.STATUS_FAILED) {
                        downloading = false
                    }
                    statusMessage(
                        url,
                        directory,
                        cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))
                    )
                    cursor.close()
                }
            }
            thread.start()
            // Shown right after the download is queued, while the polling thread is still running.
            showResultDialog(getString(R.string.wallpaper_save))
        } catch (ignored: Exception) {
        }
    }

    /*
    Maps a DownloadManager status to a readable message
     */
    private fun statusMessage(url: String, directory: File, status: Int): String {
        // Maps each DownloadManager status to text; the success message rebuilds the saved path
        // from the directory and the same last-slash file name.
        return when (status) {
            DownloadManager.STATUS_FAILED -> "Download has been failed, please try again"
            DownloadManager.STATUS_PAUSED -> "Paused"
            DownloadManager.STATUS_PENDING -> "Pending"
            DownloadManager.STATUS_RUNNING -> "Downloading..."
            DownloadManager.STATUS_SUCCESSFUL -> "Image downloaded successfully in " + directory.toString() + File.separator + url.substring(
                url.lastIndexOf("/") + 1
            )
            else -> "There's nothing to download"
        }
    }

    /**
     * Toggles a favorite from the list's heart without opening the preview. Here isExist is the
     * state before the tap: true removes the entry at the id's position and false appends, using
     * the same string rules as the preview's button. Only the favorites page is rebuilt, so
     * removed items disappear from it, while search results are left as they are.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    fun onClickPhotoFavEvent(event: ClickPhotoFavEvent) {
        try {
            val prefs = getSharedPreferences(PREFS_FILENAME, MODE_PRIVATE)
            val editor = prefs.edit()
            var listStr = prefs.getString(KEY_NAME, null)
            var listIdsStr = prefs.getString(KEY_NAME_IDS, null)
            if (event.isExist) {
                val index = listIdsStr!!.split(",").indexOf(event.id)
                listStr = listStr!!.split(",").filterIndexed { i, _ -> i != index }.joinToString(",")
                listIdsStr = listIdsStr.split(",").filterIndexed { i, _ -> i != index }.joinToString(",")
            } else {
                if (listStr.isNullOrEmpty()) {
                    listStr = event.text
                    listIdsStr = event.id
                } else {
                    listStr += ",${event.text}"
                    listIdsStr += ",${event.id}"
                }
            }
            editor.putString(KEY_NAME, listStr)
            editor.putString(KEY_NAME_IDS, listIdsStr)
            editor.apply()
            if (favPage) {
                setPhotosAdapterFavorites()
            }
        } catch (e: Exception) {
            println("HATAAAA3")
            println(e.toString())
        }
    }

    /**
     * Order matters: the binding must exist before setAdapterCat and the listeners use it.
     * applyConf comes last, and the listeners that call showAd fire only on later taps.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding= WallpaperActivityMainBinding.inflate(layoutInflater)

        setContentView(binding.root)
        adsCounter = 0
        setAdapterCat()
        with(binding) {
            shareApp.setOnClickListener { ShareUtils.shareApp(this@WallpaperMainActivity) }
            favImage.setOnClickListener {
                // A tap while favorites are already showing does nothing, so the ad and the list
                // rebuild are not repeated.
                if (!favPage) { // If favorite screen is not opened
                    showAd { clickFavorites() }
                }
            }
            title.typeface = ResourcesCompat.getFont(this@WallpaperMainActivity, R.font.montserrat_bold)
            searchImage.setOnClickListener {
                // Opens the search view by growing it to its content height and expanding it with
                // focus; the close and submit handlers shrink it back to 0.
                searchview.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                searchview.requestLayout()
                searchview.isIconifiedByDefault = true
                searchview.isFocusable = true
                searchview.isIconified = false
                searchview.requestFocusFromTouch()
            }
            searchview.setOnCloseListener {
                binding.searchview.layoutParams.height = 0
                binding.searchview.requestLayout()
                // Returning false lets SearchView also run its own close handling.
                false
            }
            searchview.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                // Runs the query, shows the back arrow that returns to the grid, and hides the
                // search view again. Returning false leaves the default submit handling to
                // SearchView.
                override fun onQueryTextSubmit(query: String): Boolean {
                    searchPhotos(query)
                    binding.searchImage.visibility = View.INVISIBLE
                    binding.shareApp.visibility = View.INVISIBLE
                    binding.backImage.visibility = View.VISIBLE
                    binding.backImage.setOnClickListener {
                        binding.searchImage.visibility = View.VISIBLE
                        binding.shareApp.visibility = View.VISIBLE
                        binding.favImage.visibility = View.VISIBLE
                        binding.backImage.visibility = View.INVISIBLE
                        setAdapterCat()
                        binding.title.visibility = View.VISIBLE
                        binding.title.text = getString(R.string.wallab_app_name)
                    }
                    binding.searchview.layoutParams.height = 0
                    binding.searchview.requestLayout()
                    return false
                }

                override fun onQueryTextChange(newText: String): Boolean {
                    // Typing alone never searches; only a submit does.
                    return false
                }
            })
        }
        applyConf()
    }

    private fun applyConf() {
        // finish() does not end this method, but the else branch is skipped, so no ad loader is
        // created.
        if (WallpaperModule.INSTANCE == null) {
            Log.e("Wallpaper", "WallpaperModule is not configured")
            finish()
        } else {
            intersAd = WallpaperModule.INSTANCE!!.moduleInters.loadIntersAd(this)
        }
    }

    /**
     * The block is handed to PermissionUtils, which decides when it runs; action 1 opens the
     * wallpaper dialog and any other value downloads event.text.
     */
    private fun setPermissions(action: Int, event: ClickPhotoEvent) {
        PermissionUtils.checkWritePermissionAndRun {
            if (action == 1)
                showSetDialog(event)
            else
                downloadImage(event.text)
        }
    }

    /*
   Here we show favorites and deal with RV appearance
     */
    fun clickFavorites() {
        // Set before the list is built so that a favorite toggle during this page rebuilds
        // favorites and not a search.
        favPage = true
        with(binding) {
            title.text = getString(R.string.favorite)
            searchImage.visibility = View.INVISIBLE
            shareApp.visibility = View.INVISIBLE
            favImage.visibility = View.INVISIBLE
            backImage.visibility = View.VISIBLE
            // This back-arrow listener replaces any earlier one and also clears favPage when it
            // returns to the grid.
            backImage.setOnClickListener {
                searchImage.visibility = View.VISIBLE
                shareApp.visibility = View.VISIBLE
                favImage.visibility = View.VISIBLE
                backImage.visibility = View.INVISIBLE
                setAdapterCat()
                title.text = getString(R.string.wallab_app_name)
                favPage = false
            }
            setPhotosAdapterFavorites()
            isHomePage = false
        }
    }

    /*
    Here we render the list of photos
     */
    fun setPhotosAdapterCat(photos: Array<M_Photos_Pixabay>) {
        // Search results are not the favorites page, so later toggles re-run mainSearchText
        // instead.
        favPage = false
		
        arrayPhotoList.clear()
        val prefs = getSharedPreferences(PREFS_FILENAME, MODE_PRIVATE)
        var listIdsStrLocal = prefs.getString(KEY_NAME_IDS, null)
        val photosIds: List<String>?
        if (listIdsStrLocal == null || listIdsStrLocal.isEmpty()) {
            photosIds = null
        } else
            photosIds = listIdsStrLocal.split(",")

        for (photo in photos) {
            // A photo counts as a favorite when its numeric id, as text, is among the stored ids.
            val isPhotoExist = if (photosIds == null || photosIds.isEmpty()) {
                false
            } else
                photosIds.contains(photo.id.toString())
            var tags = ""
            // Joins the tags as hashtags and stops before the next tag once the text reaches 20
            // characters, so it can end longer. For example, "sky, clouds, blue, sunset, red"
            // gives "#sky" (4), "#sky #clouds" (12), "#sky #clouds #blue" (18), then adds
            // "#sunset" (26) and stops before "red".
            for (tag in photo.tags.split(", ")) {
                if (tags.length >= 20)
                    break
                tags = if (tags == "") "#$tag"
                else
                    "$tags #$tag"
            }
            // The large image URL fills both of the first two PhotoData fields.
            arrayPhotoList.add(
                PhotoData(
                    photo.largeImageURL,
                    photo.largeImageURL,
                    photo.id.toString(),
                    isPhotoExist,
				tags
                )
            )
        }
        // A new adapter is created on every rebuild instead of refreshing the old one.
        phoAdapter = WPCategoryPhotoAdapter(this, arrayPhotoList)
        binding.puzzleList.adapter = phoAdapter
        isHomePage = false
        // Hides the favorites-empty label, which may still be visible from an empty favorites
        // page.
        binding.tvNoFavorite.visibility = View.GONE
    }

    /**
     * Rebuilds the list from storage, pairing ids and URLs by position. The URL string decides
     * whether anything is stored, and the id list drives the loop.
     */
    private fun setPhotosAdapterFavorites() {
        try {
            arrayPhotoList.clear()
            val prefs = getSharedPreferences(PREFS_FILENAME, MODE_PRIVATE)
            var listStr = prefs.getString(KEY_NAME, null)
            var listIdsStr = prefs.getString(KEY_NAME_IDS, null)
            val favoritePhotos: List<String>?
            val favoritePhotosIds: List<String>?
            if (listStr == null || listStr.isEmpty()) {
                favoritePhotos = null
                favoritePhotosIds = null
            } else {
                favoritePhotos = listStr.split(",")
                // Asserted non-null because both strings are always written together.
                favoritePhotosIds = listIdsStr!!.split(",")
            }
            if (!(favoritePhotosIds == null || favoritePhotosIds.isEmpty()))
                for ((index, id) in favoritePhotosIds.withIndex()) {
                    // Each entry has its own try, so an id with no URL at the same position drops
                    // only that entry.
                    try {
                        // A null String? joined with "+" turns into the text "null", and such
                        // entries are skipped.
                        if (id != "null")
                            arrayPhotoList.add(
                                PhotoData(
                                    favoritePhotos!![index],
                                    favoritePhotos[index],
                                    id,
                                    true,
                                    ""
                                )
                            )
                    } catch (e: Exception) {
                    }
                }
            phoAdapter = WPCategoryPhotoAdapter(this, arrayPhotoList)
            binding.puzzleList.adapter = phoAdapter
            isHomePage = false
            // With no entries left, the empty-favorites label is shown in place of a blank list.
            if (arrayPhotoList.isEmpty()) {
                binding.tvNoFavorite.visibility = View.VISIBLE
            } else {
                binding.tvNoFavorite.visibility = View.GONE
            }
        } catch (e: Exception) {
            print(e.toString())
        }
    }

    /*
    This one is for the main screen (categories of wallpapers)
     */
    fun setAdapterCat() {
        favPage = false
        arrayList.clear()
        arrayList.add(CategoryData(R.drawable.background_result, "Background"))
        arrayList.add(CategoryData(R.drawable.anime_result, "Anime"))
        arrayList.add(CategoryData(R.drawable.game_result, "Game"))
        arrayList.add(CategoryData(R.drawable.aesthetic_result, "Aesthetic"))
        arrayList.add(CategoryData(R.drawable.four_k_result, "4K"))
        arrayList.add(CategoryData(R.drawable.three_d_result, "3D"))
        arrayList.add(CategoryData(R.drawable.animal_result, "Animal"))
        arrayList.add(CategoryData(R.drawable.black_result, "Black"))
        arrayList.add(CategoryData(R.drawable.abstract_result, "Abstract"))
        arrayList.add(CategoryData(R.drawable.building_result, "Building"))
        arrayList.add(CategoryData(R.drawable.sky_result, "Sky"))
        arrayList.add(CategoryData(R.drawable.nature_result, "Nature"))
        arrayList.add(CategoryData(R.drawable.flower_result, "Flower"))
        arrayList.add(CategoryData(R.drawable.movie_result, "Movie"))
        arrayList.add(CategoryData(R.drawable.neon_result, "Neon"))
        arrayList.add(CategoryData(R.drawable.lights_result, "Lights"))
        arrayList.add(CategoryData(R.drawable.character_result, "Character"))
        arrayList.add(CategoryData(R.drawable.mixed_result, "Mixed"))
        arrayList.add(CategoryData(R.drawable.modern_result, "Modern"))
        arrayList.add(CategoryData(R.drawable.love_result, "Love"))
        arrayList.add(CategoryData(R.drawable.techno_result, "Techno"))
        arrayList.add(CategoryData(R.drawable.colorful_result, "Colorful"))
        arrayList.add(CategoryData(R.drawable.baby_result, "Baby"))
        arrayList.add(CategoryData(R.drawable.sports_result, "Sports"))
        catAdapter = WPCategoryAdapter(this, arrayList)
        binding.puzzleList.adapter = catAdapter
        binding.tvNoFavorite.visibility = View.GONE
    }

    /*
    Searches Pixabay for the given text and shows the results
     */
    fun searchPhotos(searchText: String) {
        // The base URL can be overridden with the system property "wallpaper.base.url", and a new
        // client is created for each search. The call is asynchronous, and Retrofit runs these
        // callbacks on the Android main thread.
        val wallpaperList = WallpaperApi.create(System.getProperty("wallpaper.base.url", "https://pixabay.com"))
        wallpaperList.getWallpapers("YOUR_PIXABAY_API_KEY", searchText, "photo")
            .enqueue(object : Callback<M_Wallpaper_Pixabay> {
                override fun onResponse(
                    call: Call<M_Wallpaper_Pixabay>,
                    response: retrofit2.Response<M_Wallpaper_Pixabay>
                ) {
                    if (response.isSuccessful) {
                        // A successful response is assumed to have a body.
                        val photos = response.body()!!
                        // The list and title are updated only if AdUtils does not report this
                        // activity as invalid, which covers a response that arrives after the
                        // screen is gone.
                        if (!AdUtils.isInvalidContext(this@WallpaperMainActivity)) {
                            setPhotosAdapterCat(photos.hits)
                            binding.title.text = searchText
                        }
                    } else {
                        Log.e("MainActivity", "response error: ${response.errorBody()?.string()}");
                    }
                    // Recorded even when the response is an error, so a later favorite toggle
                    // re-runs this same query.
                    mainSearchText = searchText
                }

                override fun onFailure(call: Call<M_Wallpaper_Pixabay>, t: Throwable) {
                    Log.e("MainActivity", "", t)
                    mainSearchText = searchText
                }
            })
    }
}
