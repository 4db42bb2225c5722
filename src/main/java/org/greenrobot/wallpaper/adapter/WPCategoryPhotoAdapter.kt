/*
 * Backs a list of wallpaper photos. Each row shows an image, its tags and a favourite button. A
 * tap on the image posts a ClickPhotoEvent on the default EventBus. A tap on the favourite button
 * posts a ClickPhotoFavEvent, swaps the icon, flips the item's isExist flag and refreshes the
 * list. Both events are sticky, so a subscriber that registers later still gets the last one.
 */
package org.greenrobot.wallpaper.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import org.greenrobot.eventbus.EventBus
import org.greenrobot.wallpaper.R
import org.greenrobot.wallpaper.models.ClickPhotoEvent
import org.greenrobot.wallpaper.models.ClickPhotoFavEvent
import org.greenrobot.wallpaper.models.PhotoData

class WPCategoryPhotoAdapter(private val mContext: Context, private val arrayList: ArrayList<PhotoData>) :
    BaseAdapter() {
    private lateinit var catImage: ImageView
    private lateinit var fav_button: ImageView
    private lateinit var tags: TextView
    override fun getCount(): Int {
        return arrayList.size
    }

    /**
     * Returns the position rather than the PhotoData.
     */
    override fun getItem(i: Int): Any {
        return i
    }

    override fun getItemId(i: Int): Long {
        return i.toLong()
    }

    override fun notifyDataSetChanged() {
        super.notifyDataSetChanged()
    }

    override fun getView(i: Int, view: View?, viewGroup: ViewGroup): View {
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_w_p_photo, viewGroup, false)
        catImage = view.findViewById(R.id.cat_image)
        fav_button = view.findViewById(R.id.fav_button)
        tags = view.findViewById(R.id.tags)
        Glide.with(mContext).load(arrayList[i].app_image).into(catImage)
        tags.text = arrayList[i].tags

        // No else branch is needed because every row is freshly inflated. A photo that is not a
        // favourite keeps the icon from the inflated layout.
        if (arrayList[i].isExist) {
            fav_button.setImageResource(R.drawable.ic_favorite_result)
        }
        fav_button.setOnClickListener {
            try {

                // The event carries isExist as it was before the toggle below. The tapped item is
                // kept first: the event's handler may rebuild arrayList before the toggle.
                val item = arrayList[i]
                EventBus.getDefault().postSticky(ClickPhotoFavEvent(item.text, item.isExist, item.id))
                if (item.isExist) {
                    fav_button.setImageResource(R.drawable.btn_favortie_result)
                } else {
                    fav_button.setImageResource(R.drawable.ic_favorite_result)
                }
                item.isExist = !item.isExist
                // All rows are rebuilt, so getView redraws each favourite icon from the toggled
                // isExist flags.
                notifyDataSetChanged()

            } catch (e: Exception) {
            }
        }
        catImage.setOnClickListener {
            // Sends the item's current isExist without changing it. Only the favourite button
            // toggles the flag.
            EventBus.getDefault().postSticky(ClickPhotoEvent(arrayList[i].text, arrayList[i].isExist, arrayList[i].id))
        }
        return view
    }
}
