/*
 * Binds Model_Sticker items to the larger mn_sticker_recycler_item_big cards, with an image, two
 * texts and a background colour. Tapping a card posts a sticky MessageEvent with code 2, the
 * item's text1 and its category_id to the default EventBus; HorizontalAdapter instead posts code 3
 * without the category.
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

class VerticalAdapter( val list: ArrayList<Model_Sticker>) : RecyclerView.Adapter<VerticalAdapter.MyView>() {



    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyView {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.mn_sticker_recycler_item_big, parent, false)
        return MyView(view)
    }

    override fun onBindViewHolder(holder: MyView, position: Int) {
        val item = list[position]
        Picasso.get().load(item.image).into(holder.imageView)

        holder.text1.text = item.text1
        holder.text2.text = item.text2
        // color has to be a string Color.parseColor accepts, such as "#2196F3"; any other value
        // throws during binding.
        holder.card.setCardBackgroundColor(Color.parseColor(item.color))

        // Set again on every bind, so a reused holder's click refers to the item it currently
        // shows.
        holder.card.setOnClickListener {
            EventBus.getDefault().postSticky(MessageEvent(2, item.text1, item.category_id))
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
