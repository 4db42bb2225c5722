/*
 * Binds a list of Model_Sticker items to small cards showing an image, two texts and a background
 * colour. A tap on a card posts a sticky MessageEvent with code 3 and the item's text1 to the
 * default EventBus, so a subscriber that registers after the tap still gets the latest such event.
 */
package org.greenrobot.stickers.adapters

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.squareup.picasso.Picasso

import java.util.ArrayList

import org.greenrobot.eventbus.EventBus
import org.greenrobot.stickers.R
import org.greenrobot.stickers.models.MessageEvent
import org.greenrobot.stickers.models.Model_Sticker

class HorizontalAdapter( val list: ArrayList<Model_Sticker>) : RecyclerView.Adapter<HorizontalAdapter.MyView>() {



    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyView {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.mn_sticker_recycler_item, parent, false)

        return MyView(view)
    }


    override fun onBindViewHolder(holder: MyView, position: Int) {
        val item = list[position]


        // Picasso cancels any earlier request into the same ImageView, so a recycled holder ends
        // up showing this item's image.
        Picasso.get().load(item.image).into(holder.imageView)

        holder.text1.text = item.text1
        holder.text2.text = item.text2
        // color has to be a string Color.parseColor accepts, such as "#FF8800"; any other value
        // throws while binding.
        holder.card.setCardBackgroundColor(Color.parseColor(item.color))

        holder.card.setOnClickListener {
            EventBus.getDefault().postSticky(MessageEvent(3, item.text1))
        }

    }

    override fun getItemCount(): Int {
        return list.size
    }

    class MyView(view: View) : RecyclerView.ViewHolder(view) {

        var imageView: ImageView = view.findViewById<ImageView>(R.id.image)
        var text1: TextView = view.findViewById<TextView>(R.id.text1)
        var text2: TextView = view.findViewById<TextView>(R.id.text2)
        var card: CardView = view.findViewById(R.id.card)

    }

}
