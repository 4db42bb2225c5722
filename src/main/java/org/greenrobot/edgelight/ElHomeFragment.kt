/*
 * Drives the edge-light settings screen. It shows a live border preview and lets the user adjust
 * corner radii, speed, border size, notch shape, a colour preset and an optional background image.
 * It then saves these settings and opens the system live-wallpaper preview. Each control writes
 * both to borderBView and to a matching field, so the fields hold what the preview shows, and
 * those fields are what gets saved. onViewCreated builds the preset list before wiring the
 * controls, because the reset button and preset clicks use that list and its adapter. Saving runs
 * inside the host activity's showAdByTag callback, which writes every field to SharedPreferences
 * and then fires the wallpaper intent.
 */
package org.greenrobot.edgelight

import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.SeekBar.OnSeekBarChangeListener
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import org.greenrobot.edgelight.databinding.ElFragmentHomeBinding
import org.greenrobot.imagepicker.builder.ImagePicker

class ElHomeFragment : Fragment() {


    /**
     * Assigned in onCreateView. Every listener below reads it, so none of them may run before the
     * view exists.
     */
    lateinit var binding: ElFragmentHomeBinding
    /**
     * The colour presets shown in colorsRV. They are built once per view in initList and changed
     * in place only through each entry's isSelected flag.
     */
    lateinit var bgBorderList:List<BgBorder>
    lateinit var adapter: BgBordersAdapter
    /**
     * Colours currently on the preview, and the ones that get saved. initViews replaces the three
     * starting values with the first preset before any save button is wired. Preset clicks and
     * reset replace them after that.
     */
    var edgecolors: IntArray = intArrayOf(Color.BLUE, Color.RED, Color.GREEN)
    /**
     * Starting values for the border controls. The reset handler writes these same numbers back.
     */
    var topRadius: Int = 100
    var bottomRadius: Int = 100
    var cycleSpeed: Int = 10
    var borderSize: Int = 20
    lateinit var sharedPrefs: SharedPreferences
    /**
     * Turns true only after a picked image has decoded, and false when the switch turns off. It is
     * saved under two image keys.
     */
    var isImageEnable: Boolean = false
    var bgImage: Bitmap? = null
    /**
     * Uri of the last picked image. Only its string form reaches the preferences.
     */
    var bgImageUri: Uri? = null

    // notch --------
    var notchEnable: Boolean = true
    /**
     * Notch shape values passed unchanged to borderBView. The reset handler restores these same
     * defaults.
     */
    var nWidth: Int = 150
    var nHeight: Int = 80
    var nTopR: Int = 28
    var nBottomR: Int = 28
    var nFullness: Int = 82

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {}
        // Uses the activity's context with private mode. updatePrefsAndSetWallPaper writes into
        // this same preferences file.
        sharedPrefs =requireActivity().getSharedPreferences("El_Module", Context.MODE_PRIVATE)

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding= ElFragmentHomeBinding.inflate(inflater,container,false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initList must come first. The reset button and preset clicks reach bgBorderList and
        // adapter, which are lateinit and assigned only in initList.
        initList()
        initViews()
    }
    /**
     * Pushes the field values into borderBView, then wires every control. Each seek bar listener
     * copies progress into both the preview and its field. The listener also fires when code sets
     * progress, so the reset handler's progress writes go through the same path.
     */
    private fun initViews() {
        binding.borderBView.setRadiusTop(topRadius)
        binding.borderBView.setRadiusBottom(bottomRadius)
        binding.borderBView.cycleSpeed = cycleSpeed
        binding.borderBView.borderSize = borderSize
        //notch --------
        binding.borderBView.notchWidth = nWidth
        binding.borderBView.notchHeight = nHeight
        binding.borderBView.notchRadiusBottom = nBottomR
        binding.borderBView.notchRadiusTop = nTopR
        binding.borderBView.notchFullnessBottom = nFullness
        binding.borderBView.setEnableNotch(notchEnable)

        // These are the same two colours as the first preset, which initList marks as selected. As
        // a result the preview, the highlighted thumbnail and the saved colours agree when the
        // screen first shows.
        val gradientColors: IntArray = intArrayOf(-935421, -257380)

        binding.borderBView.setGradientColors(gradientColors)
        edgecolors = gradientColors
        binding.reset.setOnClickListener {

            // Fields are reset first. The widget writes further down then fire their listeners,
            // which copy the same values back into the preview and the fields.
            edgecolors=DefaultValuesHelper.edgecolors
            topRadius=100
            bottomRadius=100
            cycleSpeed=10
            borderSize=20
            notchEnable=true
            nWidth=150
            nHeight=80
            nTopR=28
            nBottomR=28
            nFullness=82
            bgImage=null
            isImageEnable=false
            bgImageUri=null

            binding.borderBView.setBackgroundImage(null)
            // The default colours are no preset, so no thumbnail stays highlighted.
            bgBorderList.forEach { it.isSelected = false }
            adapter.notifyDataSetChanged()
            binding.borderBView.setGradientColors(edgecolors)
            // Fires the image switch listener only when it was on, which also turns the preview
            // image off.
            binding.bgSwitch.isChecked = false
            binding.topRadiusSB.progress=topRadius
            binding.bottomRadiusSB.progress= bottomRadius
            binding.speedSB.progress= cycleSpeed
            binding.borderSize.progress= borderSize
            // Like bgSwitch, this fires the notch listener only when the switch was off, and that
            // listener makes notchLL visible again.
            binding.notchSWithc.isChecked = true
            binding.nWidthSB.progress = nWidth
            binding.nHeightSB.progress = nHeight
            binding.nTopRadiusSB.progress = nTopR
            binding.nbottomRadiusSB.progress = nBottomR
            binding.nfullnessSB.progress = nFullness

        }
        // When checked, the picker runs asynchronously. State and preview change only inside its
        // callback, once a uri arrives.
        binding.bgSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                ImagePicker.with(requireContext())
                    .image()
                    .exceptGif()

                    .start { uri ->
                        val bitmap = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                            ImageDecoder.decodeBitmap(
                                ImageDecoder.createSource(
                                    requireContext().contentResolver,
                                    uri
                                )
                            )
                        } else {
                            MediaStore.Images.Media.getBitmap(
                                requireContext().contentResolver,
                                uri
                            )
                        }
                        // The preview's image mode is enabled before its bitmap is set.
                        // isImageEnable and bgImageUri are set only after decoding has returned.
                        binding.borderBView.setEnableImage(true)
                        binding.borderBView.setBackgroundImage(bitmap)
                        isImageEnable=true
                        bgImageUri=uri
                    }
            } else {
                // Clears the preview image and both image fields, so a later save stores the image
                // as disabled.
                binding.borderBView.setEnableImage(false)
                binding.borderBView.setBackgroundImage(null)
                isImageEnable=false
                bgImageUri=null
            }
        }
        // The cast requires the host to be EdgeLightActivity. Saving and the wallpaper intent run
        // only when showAdByTag invokes the passed callback.
        binding.setBG.setOnClickListener {
            (activity as EdgeLightActivity).showAdByTag{

            updatePrefsAndSetWallPaper()
            }
        }

        // Radius seek bars pass raw progress, so the SeekBar's own range is the range of radius
        // values the preview and the preferences receive.
        binding.topRadiusSB.setOnSeekBarChangeListener(object:OnSeekBarChangeListener{
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                binding.borderBView.setRadiusTop(progress)
                topRadius=progress
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }

        })
        binding.bottomRadiusSB.setOnSeekBarChangeListener(object:OnSeekBarChangeListener{
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                binding.borderBView.setRadiusBottom(progress)
                bottomRadius=progress
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {

            }

        })
        // Progress goes unchanged into cycleSpeed, so a progress of 0 reaches both the preview and
        // the saved value as 0.
        binding.speedSB.setOnSeekBarChangeListener(object:OnSeekBarChangeListener{
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                binding.borderBView.cycleSpeed = progress
                cycleSpeed=progress
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {

            }

        })
        binding.borderSize.setOnSeekBarChangeListener(object:OnSeekBarChangeListener{
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                binding.borderBView.borderSize = progress
                borderSize=progress
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {

            }


        })
        binding.nWidthSB.setOnSeekBarChangeListener(object:OnSeekBarChangeListener{
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                binding.borderBView.notchWidth= progress
                nWidth=progress
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {

            }

        })
        binding.nHeightSB.setOnSeekBarChangeListener(object:OnSeekBarChangeListener{
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                binding.borderBView.notchHeight= progress
                nHeight=progress
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {

            }

        })
        binding.nTopRadiusSB.setOnSeekBarChangeListener(object:OnSeekBarChangeListener{
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                binding.borderBView.notchRadiusTop= progress
                nTopR=progress
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {

            }

        })
        binding.nbottomRadiusSB.setOnSeekBarChangeListener(object:OnSeekBarChangeListener{
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                binding.borderBView.notchRadiusBottom = progress
                nBottomR=progress
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {

            }

        })
        binding.nfullnessSB.setOnSeekBarChangeListener(object:OnSeekBarChangeListener{
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                binding.borderBView.notchFullnessBottom = progress
                nFullness=progress
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {

            }

        })
        // Hides the notch seek bars with GONE while the notch is off. Their stored values are kept
        // and are still saved.
        binding.notchSWithc.setOnCheckedChangeListener { buttonView, isChecked ->
            binding.borderBView.setEnableNotch(isChecked)
            notchEnable=isChecked
            binding.notchLL.visibility = if (isChecked)
                View.VISIBLE
            else
                View.GONE
        }

        binding.backIV.setOnClickListener {
            activity?.onBackPressed()
        }
    }

    /**
     * Builds the presets. Each entry pairs a colour array of two, three or four ints, an initial
     * selected flag and a thumbnail drawable. The flag is true only for the first entry. The !!
     * asserts that each drawable resource resolves.
     */
    private fun initList() {

        bgBorderList = listOf(
            BgBorder(
                intArrayOf(
                    -935421,
                    -257380
                ),
                true,
                ContextCompat.getDrawable(requireContext(), R.drawable.el_tmb_2col_1)!!
            ),
            BgBorder(
                intArrayOf(
                    -615416,
                    -16539142,
                ),
                false,
                ContextCompat.getDrawable(requireContext(), R.drawable.el_tmb_2col_2)!!
            ),
            BgBorder(
                intArrayOf(
                    -392491,
                    -9174306,
                ),
                false,
                ContextCompat.getDrawable(requireContext(), R.drawable.el_tmb_2col_3)!!
            ),
            BgBorder(
                intArrayOf(
                    -139258,
                    -456955,
                ),
                false,
                ContextCompat.getDrawable(requireContext(), R.drawable.el_tmb_2col_4)!!
            ),
            BgBorder(
                intArrayOf(
                    -16612627,
                    -16711936,
                ),
                false,
                ContextCompat.getDrawable(requireContext(), R.drawable.el_tmb_2col_5)!!
            ),
            BgBorder(
                intArrayOf(
                    -11148064,
                    -8882713,
                ),
                false,
                ContextCompat.getDrawable(requireContext(), R.drawable.el_tmb_2col_6)!!
            ),
            BgBorder(
                intArrayOf(
                    -524544,
                    -62250,
                ),
                false,
                ContextCompat.getDrawable(requireContext(), R.drawable.el_tmb_2col_7)!!
            ),
            BgBorder(
                intArrayOf(
                    -16743681,
                    -8448,
                ),
                false,
                ContextCompat.getDrawable(requireContext(), R.drawable.el_tmb_2col_8)!!
            ),
            BgBorder(
                intArrayOf(
                    -133888,
                    -65020,
                    -15335253,
                ),
                false,
                ContextCompat.getDrawable(requireContext(), R.drawable.el_tmb_3col_1)!!
            ),
            BgBorder(
                intArrayOf(
                    -851060,
                    -15245576,
                    -934133,
                ),
                false,
                ContextCompat.getDrawable(requireContext(), R.drawable.el_tmb_3col_2)!!
            ),
            BgBorder(
                intArrayOf(
                    -133888,
                    -65020,
                    -15335253,
                ),
                false,
                ContextCompat.getDrawable(requireContext(), R.drawable.el_tmb_3col_3)!!
            ),
            BgBorder(
                intArrayOf(
                    -11483579,
                    -933374,
                    -966618,
                ),
                false,
                ContextCompat.getDrawable(requireContext(), R.drawable.el_tmb_3col_4)!!
            ),
            BgBorder(
                intArrayOf(
                    -262635,
                    -8781350,
                    -458649,
                ),
                false,
                ContextCompat.getDrawable(requireContext(), R.drawable.el_tmb_3col_5)!!
            ),
            BgBorder(
                intArrayOf(
                    -16711681,
                    -15532286,
                    -256,
                ),
                false,
                ContextCompat.getDrawable(requireContext(), R.drawable.el_tmb_3col_6)!!
            ),
            BgBorder(
                intArrayOf(
                    -16712397,
                    -13253,
                    -14614273,
                ),
                false,
                ContextCompat.getDrawable(requireContext(), R.drawable.el_tmb_3col_7)!!
            ),
            BgBorder(
                intArrayOf(
                    -53532,
                    -65020,
                    -4864,
                ),
                false,
                ContextCompat.getDrawable(requireContext(), R.drawable.el_tmb_3col_8)!!
            ),
            BgBorder(
                intArrayOf(
                    -133888,
                    -16601858,
                    -65020,
                    -15335253,
                ),
                false,
                ContextCompat.getDrawable(requireContext(), R.drawable.el_tmb_4col_1)!!
            ),
            BgBorder(
                intArrayOf(
                    -851060,
                    -2169639,
                    -15245576,
                    -934133,
                ),
                false,
                ContextCompat.getDrawable(requireContext(), R.drawable.el_tmb_4col_2)!!
            ),
            BgBorder(
                intArrayOf(
                    -133888,
                    -109565,
                    -16332796,
                    -15335253,
                ),
                false,
                ContextCompat.getDrawable(requireContext(), R.drawable.el_tmb_4col_3)!!
            ),
            BgBorder(
                intArrayOf(
                    -11483579,
                    -157409,
                    -1113359,
                    -966618,
                ),
                false,
                ContextCompat.getDrawable(requireContext(), R.drawable.el_tmb_4col_4)!!
            ),
            BgBorder(
                intArrayOf(
                    -262635,
                    -16700043,
                    -196353,
                    -458649,
                ),
                false,
                ContextCompat.getDrawable(requireContext(), R.drawable.el_tmb_4col_5)!!
            ),
            BgBorder(
                intArrayOf(
                    -16672872,
                    -662308,
                    -13909592,
                    -869979,
                ),
                false,
                ContextCompat.getDrawable(requireContext(), R.drawable.el_tmb_4col_6)!!
            ),
            BgBorder(
                intArrayOf(
                    -531200,
                    -9628570,
                    -35328,
                    -16109200,
                ),
                false,
                ContextCompat.getDrawable(requireContext(), R.drawable.el_tmb_4col_7)!!
            ),
            BgBorder(
                intArrayOf(
                    -523345,
                    -15466482,
                    -64592,
                    -16580095,
                ),
                false,
                ContextCompat.getDrawable(requireContext(), R.drawable.el_tmb_4col_8)!!
            )
        )
        // On a click, marks as selected only the entries whose icon equals the clicked one,
        // redraws the whole list, then applies that preset's colours. Matching on the icon rather
        // than on the colours matters, because the el_tmb_3col_1 and el_tmb_3col_3 entries carry
        // identical colour arrays.
        adapter = BgBordersAdapter(bgBorderList){ bgBorder: BgBorder ->
            for (i in 0..<bgBorderList.size ){
                bgBorderList[i].isSelected = bgBorderList[i].icon==bgBorder.icon
            }
            // The lambda reads adapter only when a click arrives, and by then the assignment above
            // has completed.
            adapter.notifyDataSetChanged()
            binding.borderBView.setGradientColors(bgBorder.colors)
            edgecolors=bgBorder.colors
        }
        binding.colorsRV.adapter = adapter
    }

   /**
    * Writes every field into the El_Module preferences, then asks the system to preview this app's
    * live wallpaper service.
    */
   private fun updatePrefsAndSetWallPaper() {

        // Save values to SharedPreferences edit object
        val editPrefs = sharedPrefs.edit()

        editPrefs.putBoolean(Constants.PREF_ENABLE_NOTCH, notchEnable)

        editPrefs.putInt(Constants.PREF_RADIUS_TOP, topRadius)
        editPrefs.putInt(Constants.PREF_RADIUS_BOTTOM, bottomRadius)

        editPrefs.putInt(Constants.PREF_NOTCH_WIDTH, nWidth)
        editPrefs.putInt(Constants.PREF_NOTCH_HEIGHT, nHeight)
        editPrefs.putInt(Constants.PREF_NOTCH_RADIUS_TOP, nTopR)
        editPrefs.putInt(Constants.PREF_NOTCH_RADIUS_BOTTOM, nBottomR)
        editPrefs.putInt(Constants.PREF_NOTCH_FULLNESS_BOTTOM, nFullness)
        editPrefs.putInt(Constants.PREF_CYCLE_SPEED, cycleSpeed)

        // Both image keys receive the same flag.
        editPrefs.putBoolean(Constants.PREF_HAS_NEW_IMAGE, isImageEnable)
        editPrefs.putBoolean(Constants.PREF_ENABLE_IMAGE, isImageEnable)

        // colors are stored in SharedPreferences as one underscore-separated string
        val colorsString = getColorsString(edgecolors)
        // Stored as text because the colour count varies from two to four between presets.
        editPrefs.putString(Constants.PREF_BORDER_GRADIENT_COLORS, colorsString)
        // One borderSize value is saved under both the lockscreen key and the regular border key.
        editPrefs.putInt(Constants.PREF_BORDER_SIZE_LOCKSCREEN, borderSize)
        editPrefs.putInt(Constants.PREF_BORDER_SIZE, borderSize)

        //save in prefs the path of background image
       editPrefs.putString(
           Constants.PREF_BG_IMAGE_PATH,
            bgImageUri.toString()
        )
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // the intent below does not wait for storage.
        editPrefs.apply()
        // Activating edge light wall paper on settings
        val wallpaperIntent = Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER)
        wallpaperIntent.putExtra(
            WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
            ComponentName(requireContext(), ELWallPaperService::class.java)
        )
        startActivity(wallpaperIntent)
    }

    /**
     * Joins the colours with underscores by appending a separator after each value and then
     * cutting off the last character. Example: [-935421, -257380] builds "-935421_-257380_" and
     * returns "-935421_-257380". The array must hold at least one colour, since the cut assumes a
     * trailing separator exists.
     */
    private fun getColorsString(colors: IntArray): String {
        var colorsString = ""
        for (i in colors.indices) {
            colorsString += colors[i].toString()
            colorsString += "_"
        }
        colorsString = colorsString.substring(0, colorsString.length - 1)
        Log.e("XXXX", colorsString)
        return colorsString
    }

}
