/*
 * Lists Model_Sticker_View results as rows, each with a title from text2 and a nested list of the
 * item's package images. Tapping a row's whatsapp_cardview posts a sticky MessageEvent with code
 * 4, the title, an empty string and the packages list to the default EventBus.
 */
package org.greenrobot.stickers.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import java.util.ArrayList

import org.greenrobot.eventbus.EventBus
import org.greenrobot.stickers.R
import org.greenrobot.stickers.models.MessageEvent
import org.greenrobot.stickers.models.Model_Sticker_View

class SearchItemAdapter(var list: ArrayList<Model_Sticker_View>) :
    RecyclerView.Adapter<SearchItemAdapter.MyView>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyView {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.package_items, parent, false)


        return MyView(view)
    }

    override fun onBindViewHolder(holder: MyView, position: Int) {
        val item = list[position]

        holder.search_item.text = item.text2
        // A fresh PackageAdapter on each bind keeps a recycled row's nested list in step with the
        // item now bound; it holds the same packages list, not a copy.
        val packageAdapter = PackageAdapter(item.packages)
        holder.package_item_recyclerView.adapter = packageAdapter
        holder.package_item_recyclerView.adapter!!.notifyDataSetChanged()

        holder.whatsapp_cardview.setOnClickListener {
            // The empty string fills the slot where VerticalAdapter passes a category id.
            EventBus.getDefault().postSticky(MessageEvent(4, item.text2, "", item.packages))
        }

    }

    override fun getItemCount(): Int {
        return list.size
    }

    class MyView(view: View) : RecyclerView.ViewHolder(view) {

        var search_item: TextView = view.findViewById(R.id.text1)
        var card: CardView = view.findViewById(R.id.card)
        var package_item_recyclerView: RecyclerView = view.findViewById(R.id.package_item_recyclerView)
        var whatsapp_cardview: CardView = view.findViewById(R.id.whatsapp_cardview)
    }

}
