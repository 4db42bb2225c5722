/*
 * Hosts a sticker browser that swaps fragments in one container, filters a sticker list from a
 * search box, and downloads a pack of sticker images to register it with WhatsApp through a
 * content provider. Navigation is driven by MessageEvent posts received over EventBus while the
 * activity is resumed. page_index records which screen is shown so the back arrow and the back key
 * can step back by hand, because fragments are replaced without a back stack. Downloads run per
 * URL in GlobalScope. Once every image is saved, setStickers writes the pack metadata to the
 * provider, sends an add-pack intent, then shows an interstitial.
 */
package org.greenrobot.stickers

import android.content.ActivityNotFoundException
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SearchView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.net.MalformedURLException
import java.net.URL
import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.greenrobot.qwerty.common.BaseIntersLoader
import org.greenrobot.qwerty.common.TalkyRunner
import org.greenrobot.stickers.adapters.SearchItemAdapter
import org.greenrobot.stickers.fragments.Fragment_Main
import org.greenrobot.stickers.fragments.Fragment_Packages
import org.greenrobot.stickers.fragments.Fragment_Stickers
import org.greenrobot.stickers.models.Categories
import org.greenrobot.stickers.models.MessageEvent
import org.greenrobot.stickers.models.Model_Sticker
import org.greenrobot.stickers.models.Model_Sticker_View
import org.greenrobot.stickers.whatsapp.FileUtils
import org.greenrobot.stickers.whatsapp.Sticker
import org.greenrobot.stickers.whatsapp.StickerPack
import org.greenrobot.stickers.whatsapp.StickerPacksContainer
import org.greenrobot.stickers.whatsapp.StickerPacksManager
import org.greenrobot.stickers.whatsapp.WhitelistCheck

class StickerModuleMainActivity : AppCompatActivity() {
    lateinit var back_image: ImageView
    lateinit var text_top: TextView
    /**
     * Screen being shown. It is 0 at start while Fragment_Stickers is loaded, and 0 again after a
     * step back to Fragment_Main. It is 1 for the all-packs Fragment_Stickers, 2 for
     * Fragment_Packages, and 3 for a Fragment_Stickers opened by an index 3 event. Both back
     * handlers switch on it.
     */
    var page_index = 0


    /**
     * Pack last written by setStickers. addStickerPackToWhatsApp reads its identifier and name, so
     * it must be set before that call.
     */
    var stickerPackDb:StickerPack?=null
    /**
     * Request code attached to all three add-pack launches.
     */
    private val ADD_PACK=200
   var mainurl=""
    /**
     * Set to the app's package name in applyConf and used as the prefix of the content provider
     * authority.
     */
    var providerName=""



    /**
     * For pages 2 and 3 the back key does the same as goBackPage. On page 0 and page 1 it falls
     * through to the default, closing the activity with a slide-right animation, while the back
     * arrow on page 1 returns to Fragment_Main instead.
     */
    override fun onBackPressed() {
        when (page_index) {
            2 -> {
                loadFragment(Fragment_Stickers.newInstance(), true);
                text_top.text = getString(R.string.all_pack_stickers)
                page_index = 1
                back_image.visibility = View.INVISIBLE

            }
            3 -> {
                back_image.visibility = View.INVISIBLE
                loadFragment(Fragment_Main.newInstance(), true);
                text_top.text = getString(R.string.sticker)
                page_index = 0
            }else->{
                super.onBackPressed()
                overridePendingTransition(
                    R.anim.qw_cmn_from_left, R.anim.qw_cmn_to_right
                );
            }
        }
    }




    lateinit var fragment_container: FrameLayout
    lateinit var intersAd: BaseIntersLoader.IntersAd
    lateinit var searchView: SearchView
    /**
     * Category id of the last opened Fragment_Packages page; each index 2 event overwrites it, and
     * it starts as "animals".
     */
    var main_category_id = "animals"



    var sticker_categoris = ArrayList<Categories>()


    lateinit var search_recyclerView: RecyclerView


    private var all_stickers = ArrayList<Model_Sticker>()
    var popular_stickers = ArrayList<Model_Sticker_View>()
    private var matchedStickers = ArrayList<Model_Sticker_View>()
    /**
     * Replaced in onCreate by the adapter actually attached to search_recyclerView, so that
     * updateRecyclerView changes what is displayed.
     */
    private var stickersAdapter = SearchItemAdapter(popular_stickers)


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.mn_sticker_activity_main)
        fragment_container = findViewById<FrameLayout>(R.id.fragment_container)

        searchView = findViewById(R.id.searchView)

        search_recyclerView = findViewById(R.id.search_recyclerView)


        // applyConf needs only the Context, so it can run before the remaining views are found.
        // finish() only schedules the close, so the setup below still runs when StickerModule is
        // unset.
        applyConf()
        back_image = findViewById(R.id.back_image)
        text_top = findViewById(R.id.text_top)
        mainurl = TalkyRunner.getUrl(this)

        back_image.visibility = View.INVISIBLE

        back_image.setOnClickListener {
            goBackPage()
        }

        // The first screen is loaded with the forward animation while page_index stays 0.
        loadFragment(Fragment_Stickers.newInstance());






        searchView

            .setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                // search first sets the layout from the match count, then this branch overrides it
                // from the query alone. For a query "zzz" with no matches, search collapses the
                // list, but the else branch expands it again, so an empty list replaces the
                // fragment.
                override fun onQueryTextSubmit(query: String): Boolean {
                    search(query)
                    if (query.isEmpty()) {
                        val params: LinearLayout.LayoutParams =
                            LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.MATCH_PARENT
                            )

                        val params2: LinearLayout.LayoutParams =
                            LinearLayout.LayoutParams(
                                0,
                                0
                            )
                        fragment_container.layoutParams = params;
                        search_recyclerView.layoutParams=params2;
                    } else {
                        val params: LinearLayout.LayoutParams =
                            LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.MATCH_PARENT
                            )
                        search_recyclerView.layoutParams=params;

                        val params2: LinearLayout.LayoutParams =
                            LinearLayout.LayoutParams(
                                0,
                                0
                            )
                        fragment_container.layoutParams = params2;

                    }
                    return true
                }

                // Runs on every keystroke. Clearing the box restores the fragment container to
                // full size and collapses the results list.
                override fun onQueryTextChange(newText: String): Boolean {
                    search(newText)
                    if (newText.isEmpty()) {
                        val params: LinearLayout.LayoutParams =
                            LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.MATCH_PARENT
                            )

                        val params2: LinearLayout.LayoutParams =
                            LinearLayout.LayoutParams(
                                0,
                                0
                            )
                        fragment_container.layoutParams = params;
                        search_recyclerView.layoutParams=params2;
                    } else {
                        val params: LinearLayout.LayoutParams =
                            LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.MATCH_PARENT
                            )
                        search_recyclerView.layoutParams=params;

                        val params2: LinearLayout.LayoutParams =
                            LinearLayout.LayoutParams(
                                0,
                                0
                            )
                        fragment_container.layoutParams = params2;

                    }
                    return true
                }

            })
        // A fresh adapter over the same popular_stickers list; storing it in stickersAdapter keeps
        // later updates aimed at the attached one.
        val adapter = SearchItemAdapter(popular_stickers)
        search_recyclerView.adapter = adapter
            search_recyclerView.adapter!!.notifyDataSetChanged()
        stickersAdapter = adapter

        changeStatusBarColor("#000000")


    }


    /**
     * Drawing system bar backgrounds must be enabled and translucent status cleared for
     * statusBarColor to take effect. Color.parseColor throws IllegalArgumentException on a string
     * it cannot parse, so callers pass "#RRGGBB" form.
     */
    private fun changeStatusBarColor(color: String?) {
        val window: Window = getWindow()
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.statusBarColor = Color.parseColor(color)
    }


    /**
     * Matching is a case-insensitive substring test on text1, so "CAT" matches "Black cat", and an
     * empty query matches every item. A new list is filled before the adapter gets it.
     */
    private fun search(query: String) {
        matchedStickers = ArrayList<Model_Sticker_View>()
        for (sticker in popular_stickers) {
            if (sticker.text1.contains(query, true)) {
                matchedStickers.add(sticker)
            }
        }
        updateRecyclerView()

        // With no matches, the fragment takes the full area and the results list shrinks to 0×0;
        // otherwise the two swap.
        if (matchedStickers.isEmpty()) {
            val params: LinearLayout.LayoutParams =
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT
                )

            val params2: LinearLayout.LayoutParams =
                LinearLayout.LayoutParams(
                    0,
                    0
                )

            fragment_container.layoutParams = params;
            search_recyclerView.layoutParams=params2;

        } else {
            val params: LinearLayout.LayoutParams =
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT
                )
            search_recyclerView.layoutParams = params;

            val params2: LinearLayout.LayoutParams =
                LinearLayout.LayoutParams(
                    0,
                    0
                )
            fragment_container.layoutParams = params2

        }
        updateRecyclerView()
    }


    /**
     * Hands over the current match list and redraws every row; a full notify fits because search
     * replaces the list instead of editing it.
     */
    private fun updateRecyclerView() {
        stickersAdapter.list = matchedStickers
        stickersAdapter.notifyDataSetChanged()
    }


    /**
     * Handles the on-screen back arrow. Pages 1 and 3 both return to Fragment_Main at page 0, page
     * 2 returns to the all-packs list at page 1, and page 0 falls back to the default back
     * behaviour. Every step hides the arrow again, including the one from page 2 to page 1.
     */
    private fun goBackPage() {
        when (page_index) {
            1 -> {
                back_image.visibility = View.INVISIBLE
                loadFragment(Fragment_Main.newInstance(), true);
                text_top.text = getString(R.string.sticker)

                page_index = 0

            }

            2 -> {
                back_image.visibility = View.INVISIBLE
                loadFragment(Fragment_Stickers.newInstance(), true);
                text_top.text = getString(R.string.all_pack_stickers)
                page_index = 1

            }
            3 -> {
                back_image.visibility = View.INVISIBLE
                loadFragment(Fragment_Main.newInstance(), true);
                text_top.text = getString(R.string.sticker)
                page_index = 0
            }
            else -> {

                super.onBackPressed()
            }
        }
    }


    /**
     * Replaces whatever is in fragment_container without addToBackStack, which is why back
     * navigation is driven by page_index. isBack true plays the slide-from-left pair, while false
     * or null plays the slide-from-right pair. commit() is asynchronous, so the new fragment
     * attaches on a later main-thread pass.
     */
    private fun loadFragment(fragment: Fragment, isBack: Boolean? = false) {
        val fragmentManager = supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        if (isBack == true) {
            fragmentTransaction.setCustomAnimations(
                R.anim.qw_cmn_from_left, R.anim.qw_cmn_to_right
            )
        } else {
            fragmentTransaction.setCustomAnimations(
                R.anim.qw_cmn_from_right,
                R.anim.qw_cmn_to_left
            )
        }
        fragmentTransaction.replace(R.id.fragment_container, fragment)
        fragmentTransaction.commit()
    }








    /**
     * Blocking network read, so it must be called off the main thread, as the async in
     * downloadStickers does. Returns null on an IOException and also when BitmapFactory cannot
     * decode the stream; other exceptions propagate.
     */
    fun URL.toBitmap(): Bitmap? {
        return try {
            openStream().use { BitmapFactory.decodeStream(it) }
        } catch (e: IOException) {
            null
        }
    }

    /**
     * Files go to filesDir/pkgName, one random-named .webp per URL. Sticker entries join
     * stickersList in URL order, while packageUris fill in the order downloads finish. Only
     * successful saves count, so one failed or malformed URL keeps savedCount below packages.size
     * and setStickers is not called. With 5 URLs and one null bitmap, savedCount stops at 4.
     */
    fun downloadStickers(pkgName: String, packages: ArrayList<String>) {
        val fileFolder =
            filesDir.absolutePath + "/" + pkgName
        val pkgDir = File(fileFolder)
        val stickersList = ArrayList<Sticker>()

        if (!pkgDir.exists()) {
            // mkdir creates a single level, which is enough because filesDir already exists.
            pkgDir.mkdir()
        }


        var packageUris = ArrayList<Uri>()
        var savedCount = 0
        // Set by the first sticker that fails, so the user is told once that the pack is not added.
        var failed = false
        val tellFailedOnce = {
            if (!failed) {
                failed = true
                Toast.makeText(this, R.string.mn_sticker_download_failed, Toast.LENGTH_LONG).show()
            }
        }
        for (stickerUrl in packages) {
            try {
                // The file name is fixed before the download so the Sticker entry and the saved
                // file share it.
                val imagename = FileUtils.generateRandomIdentifier() + ".webp"
                val sticker_image = Sticker(imagename, null)
                stickersList.add(sticker_image)

                val url = URL(stickerUrl)
                val deferred = GlobalScope.async { url.toBitmap() }
                // Each download runs on GlobalScope's default dispatcher, but the handling below
                // runs on the main thread, so savedCount and packageUris are only touched from one
                // thread and the increments cannot race.
                GlobalScope.launch(Dispatchers.Main) {
                    val bitmap = deferred.await()
                    // A null bitmap reports the failure once and leaves savedCount unchanged for
                    // this URL.
                    if (bitmap == null) tellFailedOnce()
                    bitmap?.apply {
                        savedCount++
                        val uri = bitmap.saveToInternalStorage(
                            pkgDir,
                            sticker_image.imageFileName,
                            this@StickerModuleMainActivity
                        )
                        packageUris.add(uri!!)
                        // Once every sticker is saved, the last bitmap also becomes the tray icon
                        if(savedCount==packages.size){
                            // The tray icon comes from whichever download finished last, not
                            // necessarily from the last URL in the list.
                            val trayIcon = bitmap.saveToInternalStorage(File(fileFolder),
                                "trayicon.png",this@StickerModuleMainActivity)

                            StickerPacksManager.createStickerPackTrayIconFile(
                                trayIcon,
                                File(fileFolder,"trayicon.png").absolutePath,
                                this@StickerModuleMainActivity
                            )
                            // Runs on the main thread, so the intents and toasts started from
                            // setStickers can be shown directly.
                            setStickers(pkgName,packageUris,stickersList,"trayicon.png")

                        }
                    }
                }

            } catch (e: MalformedURLException) {
                // The Sticker already added to stickersList for this URL stays, but savedCount can
                // no longer reach packages.size.
                e.printStackTrace()
                tellFailedOnce()
            }

        }

    }

    fun Bitmap.saveToInternalStorage(
        directory: File,
        fileName: String,
        context: Context
    ): Uri? {
        // Create a ContextWrapper object to extract the application's directory
        val contextWrapper = ContextWrapper(context)

        // Create the app's images directory if it doesn't exist
        val mainDir = contextWrapper.getDir("images", MODE_PRIVATE)


        // Create a file object for the image in the directory
        val imageFile = File(directory, fileName)

        // Save the bitmap to the internal storage directory
        var fos: OutputStream? = null
        try {
            fos = FileOutputStream(imageFile)
            compress(Bitmap.CompressFormat.WEBP, 70, fos)
            fos.flush()

            fos.close()
            return Uri.fromFile(imageFile)
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return null
    }






















    /**
     * Reads the module singleton for the interstitial loader and derives the provider authority
     * from the package name. The authority is stored in the companion, so it is shared beyond this
     * instance.
     */
    private fun applyConf() {
        if (StickerModule.INSTANCE == null) {
            Log.e("Sticker", "StickerModule is not configured")
            finish()
            return
        }
        intersAd = StickerModule.INSTANCE!!.moduleInters.loadIntersAd(this)


        providerName=packageName
        // This authority string must stay identical to the one built in
        // createIntentToAddStickerPack, addStickerPackToWhatsApp and setStickers. The provider is looked
        // up by it.
        content_provider_name=providerName+".mn_stickers.stickercontentprovider"
    }









    /**
     * Only forwards to super, so the outcome of an ADD_PACK request is not inspected here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }




    /**
     * setPackage limits resolution to that one app. If it is absent or lacks the action,
     * startActivityForResult throws ActivityNotFoundException and a toast asks the user to update
     * WhatsApp.
     */
    private fun launchIntentToAddPackToSpecificPackage(
        identifier: String,
        stickerPackName: String,
        whatsappPackageName: String
    ) {
        val intent: Intent = createIntentToAddStickerPack(identifier, stickerPackName)
        intent.setPackage(whatsappPackageName)
        try {
            startActivityForResult(intent, ADD_PACK)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(
                this,
                R.string.add_pack_fail_prompt_update_whatsapp,
                Toast.LENGTH_LONG
            )
                .show()
        }
    }
    /**
     * Wraps the intent in a system chooser so the user picks which installed app receives the
     * pack.
     */
    private fun launchIntentToAddPackToChooser(identifier: String, stickerPackName: String) {
        val intent: Intent = createIntentToAddStickerPack(identifier, stickerPackName)
        try {
            startActivityForResult(
                Intent.createChooser(
                    intent,
                    getString(R.string.add_to_whatsapp)
                ), ADD_PACK
            )
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(
                this,
                R.string.add_pack_fail_prompt_update_whatsapp,
                Toast.LENGTH_LONG
            )
                .show()
        }
    }
    /**
     * Builds the enable-sticker-pack intent with three extras: the pack id, the provider authority
     * the receiving app can query for pack data, and the display name. The caller in this class
     * passes pkgName as both id and name.
     */
    private fun createIntentToAddStickerPack(identifier: String, stickerPackName: String): Intent {
        val intent = Intent()
        intent.action = "com.whatsapp.intent.action.ENABLE_STICKER_PACK"
        intent.putExtra("sticker_pack_id", identifier)
        intent.putExtra(
            "sticker_pack_authority",
            "${providerName}.mn_stickers.stickercontentprovider"
        )
        intent.putExtra("sticker_pack_name", stickerPackName)
        return intent
    }



    /**
     * POSTING delivers on the poster's thread, and this handler loads fragments and edits views,
     * so events must be posted from the main thread. Index 1 opens the all-packs list, 2 opens a
     * category after the interstitial, 3 opens a sticker list and shows the ad without waiting,
     * and 4 downloads a pack. The back arrow becomes visible for every index, including 4, which
     * does not change page.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    fun onMessageEvent(event: MessageEvent) {
        back_image.visibility = View.VISIBLE

        if (event.index == 1) {
            loadFragment(Fragment_Stickers.newInstance());
            text_top.text = getString(R.string.all_pack_stickers)
            page_index = 1
        } else if (event.index == 2) {
            // For index 2 the fragment swap and the page_index update happen only inside the ad
            // callback, so nothing changes until intersAd.show invokes it.
            showAd {
                loadFragment(Fragment_Packages.newInstance());
                text_top.text = event.pageName
                main_category_id = event.category_id
                page_index = 2

            }
        } else if (event.index == 3) {

            loadFragment(Fragment_Stickers.newInstance());
            text_top.text = event.pageName
            page_index = 3
            try {

                showAd {

                }

            } catch (e: Exception) {

            }
        } else if (event.index == 4) {


                // Spaces become "xyz" and the name is lowercased for the folder and the pack id,
                // so "Cute Cats" becomes "cutexyzcats".
                downloadStickers(event.pageName.replace(" ","xyz").lowercase(Locale.getDefault()),event.packages)

        }
    }

    /**
     * Needs at least one WhatsApp app installed; otherwise it shows an "err" toast and returns.
     * The pack metadata is written before any add intent so it can be read through the authority
     * the intent carries. Any exception shows a toast and returns, skipping the ad.
     */
    fun setStickers(
        pkgName: String,
        packages: List<Uri>,
        stickerList: List<Sticker>,
        trayIconFile: String
    ) {
        try {
            WhitelistCheck.isWhatsAppConsumerAppInstalled(packageManager)
            // Four outcomes follow, after the pack metadata is written. If neither app has the
            // pack, a chooser opens. If only the consumer app lacks it, the consumer intent is
            // sent. If only the business app lacks it, that package is targeted. Otherwise a toast
            // is shown. The ad at the end runs only when no branch returned early.
            if (WhitelistCheck.isWhatsAppConsumerAppInstalled(packageManager) || WhitelistCheck.isWhatsAppSmbAppInstalled(
                    packageManager
                )
            ) {
                val isWhitelisted = WhitelistCheck.isStickerPackWhitelistedInWhatsAppConsumer(
                    this,
                    pkgName
                )
                val isWhitelistedForSmb =
                    WhitelistCheck.isStickerPackWhitelistedInWhatsAppSmb(this, pkgName)

                // Every branch below that adds the pack needs its metadata in the provider first.
                    val newStickerPack = StickerPack(
                        pkgName,
                        pkgName,
                        "sticker_module",
                        trayIconFile,
                        "",
                        "",
                        "",
                        ""
                    )
                    newStickerPack.stickers = stickerList

                    // The container holds only this pack, and it replaces StickerPacksManager's
                    // shared container, so that field now lists just this pack.
                    val container = StickerPacksContainer("","",listOf(newStickerPack))
                    StickerPacksManager.stickerPacksContainer = container
                    StickerPacksManager.saveStickerPacksToJson(container, this)
                    val values = ContentValues()
                    // The provider receives the whole pack, sticker list included, as one JSON
                    // string under the "stickerPack" key.
                    values.put("stickerPack", Gson().toJson(newStickerPack))

                    AUTHORITY_URI = Uri.Builder().scheme(ContentResolver.SCHEME_CONTENT)
                        .authority("$providerName.mn_stickers.stickercontentprovider").appendPath("metadata").build()

                    contentResolver?.insert(AUTHORITY_URI, values)
                    stickerPackDb = newStickerPack
                if (!isWhitelisted&&!isWhitelistedForSmb) {
                    // add pack to whatsapp
                    launchIntentToAddPackToChooser(pkgName, pkgName)
                }else  if (!isWhitelisted) {
                    // add pack to whatsapp
                    // addStickerPackToWhatsApp dereferences stickerPackDb with !!, so it must run after
                    // the assignment above.
                    addStickerPackToWhatsApp()


                } else if (!isWhitelistedForSmb) {

                    // add pack to smb
                    launchIntentToAddPackToSpecificPackage(
                        pkgName,
                        pkgName,
                        "com.whatsapp.w4b"
                    )


                } else {
                    Toast.makeText(
                        this,
                        R.string.add_pack_fail_prompt_update_whatsapp,
                        Toast.LENGTH_LONG
                    ).show()
                }
            } else {


                Toast.makeText(
                    this,
                    "err",
                    Toast.LENGTH_LONG
                ).show()
                return

            }
        } catch (e: Exception) {
            // Any exception from the checks, the insert or an intent launch lands here, and the
            // return then skips the ad below.
            Log.e("TAG", "error adding sticker pack to WhatsApp", e)
            Toast.makeText(
                this,
                R.string.add_pack_fail_prompt_update_whatsapp,
                Toast.LENGTH_LONG
            ).show()
            return
        }
        try {
            // Shown after an add intent or a toast. The empty callback means nothing follows the
            // ad, and the try swallows any exception from show.
            showAd {

            }

        } catch (e: Exception) {

        }

    }
    /**
     * Builds the same intent as createIntentToAddStickerPack, but from stickerPackDb and with no
     * package or chooser. The system therefore resolves it among the apps handling the action.
     */
    private fun addStickerPackToWhatsApp(){

        val identifier: String = stickerPackDb!!.identifier.toString()
        val stickerPackName: String = stickerPackDb!!.name!!
        val intent = Intent()

        intent.action = "com.whatsapp.intent.action.ENABLE_STICKER_PACK"
        intent.putExtra("sticker_pack_id", identifier)
        intent.putExtra(
            "sticker_pack_authority",
            "${providerName}.mn_stickers.stickercontentprovider"
        )
        intent.putExtra("sticker_pack_name", stickerPackName)
        try {
            startActivityForResult(intent, ADD_PACK)

        } catch (e: ActivityNotFoundException) {
            Toast.makeText(
                this,
                R.string.add_pack_fail_prompt_update_whatsapp,
                Toast.LENGTH_LONG
            )
                .show()
        }
    }



    /**
     * Shows the "stickers_inters" placement with the module's showRCKey, and cb runs only when
     * intersAd.show calls back. StickerModule.INSTANCE must still be set, or the !! throws.
     */
    private fun showAd(cb: () -> Unit) {
        intersAd.show(
            "stickers_inters",
            this,
            StickerModule.INSTANCE!!.moduleInters.showRCKey
        ) { cb.invoke() }
    }

    /**
     * Registering here and unregistering in onPause pairs each call, so events reach this activity
     * only while it is in the foreground. EventBus throws if the same subscriber registers twice.
     */
    override fun onResume() {
        super.onResume()
        EventBus.getDefault().register(this)
    }

    override fun onPause() {
        super.onPause()
        EventBus.getDefault().unregister(this)

    }
    /**
     * Static and shared by every instance of the activity. content_provider_name is set in
     * applyConf and AUTHORITY_URI in setStickers. Reading either before it is set throws
     * UninitializedPropertyAccessException.
     */
    companion object {
        lateinit var content_provider_name:String
        lateinit var AUTHORITY_URI:Uri
    }

}
