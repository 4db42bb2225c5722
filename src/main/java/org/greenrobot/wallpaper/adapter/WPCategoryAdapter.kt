/*
 * Backs a list or grid of wallpaper categories. Each row shows the category's text and an image
 * loaded by Glide. A tap on a row posts a sticky ClickEvent with that row's position on the
 * default EventBus, where a subscriber can look the category up.
 */
package org.greenrobot.wallpaper.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.bumptech.glide.Glide
import org.greenrobot.eventbus.EventBus
import org.greenrobot.wallpaper.R
import org.greenrobot.wallpaper.models.CategoryData
import org.greenrobot.wallpaper.models.ClickEvent

class WPCategoryAdapter(private val mContext: Context, private val arrayList: ArrayList<CategoryData>) :
    BaseAdapter() {
    /**
     * Each getView call overwrites these, so they only point at the row built most recently.
     */
    private lateinit var catImage: ImageView
    private lateinit var text: TextView
    override fun getCount(): Int {
        return arrayList.size
    }

    /**
     * Returns the position itself rather than the CategoryData, so callers of getItem get an Int.
     */
    override fun getItem(i: Int): Any {
        return i
    }

    override fun getItemId(i: Int): Long {
        return i.toLong()
    }

    /**
     * A new row is inflated on every call, so catImage and text always refer to the row built
     * here.
     */
    override fun getView(i: Int, view: View?, viewGroup: ViewGroup): View {
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_w_p_category, viewGroup, false)
        catImage = view.findViewById(R.id.cat_image)
        text = view.findViewById(R.id.text)
        text.text = arrayList[i].text
        text.setTypeface(ResourcesCompat.getFont(mContext, R.font.poppins_semibold))
        Glide.with(mContext)
            .load(
                arrayList[i].app_image
            )
            .into(
                catImage
            )
        view.setOnClickListener {
            // The event is sticky, so a subscriber that registers after the tap still receives the
            // last tapped position.
            EventBus.getDefault().postSticky(ClickEvent(i))
        }
        return view
    }

}
