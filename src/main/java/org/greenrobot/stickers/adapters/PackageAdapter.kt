/*
 * Shows each string of the list as one image, loaded by Picasso into a recycler_package_item view;
 * SearchItemAdapter uses it for the nested package row of each result.
 */
package org.greenrobot.stickers.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.squareup.picasso.Picasso

import java.util.ArrayList

import org.greenrobot.stickers.R

class PackageAdapter(val list: ArrayList<String>) : RecyclerView.Adapter<PackageAdapter.MyView>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyView {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.recycler_package_item, parent, false)
        return MyView(view)
    }

    override fun onBindViewHolder(holder: MyView, position: Int) {



        val item = list[position]

        Picasso.get().load(item).into(holder.imageView)

    }


    override fun getItemCount(): Int {

        // The size is read from the list as passed in, so items added to it later appear only
        // after a notify call on this adapter.
        return list.size
    }

    class MyView(view: View) : RecyclerView.ViewHolder(view) {

        var imageView: ImageView = view.findViewById<ImageView>(R.id.image)
    }

}
