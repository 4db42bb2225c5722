/*
 * Shows a fixed list of categories, each with an image and a label, and reports a tapped category
 * through cb. A category with _import set is labelled with the gallery string; any other gets the
 * text from generateName.
 */
package org.greenrobot.callscreenthemes.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import org.greenrobot.callscreenthemes.R
import org.greenrobot.callscreenthemes.databinding.MnCstItemCategoryBinding
import org.greenrobot.callscreenthemes.model.Category

/**
 * The list is fixed at construction, so getItemCount and positions always refer to it.
 */
class CategoryAdapter(
    private val categories: List<Category>,
    private val cb: (Category) -> Unit
): RecyclerView.Adapter<CategoryAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = MnCstItemCategoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(categories[position])
    }

    override fun getItemCount(): Int {
        return categories.size
    }

    inner class ViewHolder(private val binding: MnCstItemCategoryBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(category: Category) {
            Glide.with(binding.root)
                .load(category.image)
                .into(binding.image)
            // Both branches set the label, so a recycled holder never keeps the previous
            // category's text.
            if (category._import) binding.name.setText(R.string.mn_cst_gallery)
            else binding.name.text = category.generateName()

            // The listener captures this bind's category, so each rebind replaces it with the
            // current one.
            binding.root.setOnClickListener {
                cb.invoke(category)
            }
        }
    }
}
