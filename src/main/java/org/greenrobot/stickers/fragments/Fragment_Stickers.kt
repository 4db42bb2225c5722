/*
 * Fetches the category list and shows one vertical row per category. Each row carries the category
 * image, the name, a pack count followed by the localized packs label, the category id and a
 * background colour. onCreateView binds the recycler. onActivityCreated sets a vertical layout
 * manager, stores the server URL and requests the categories. The main-thread callback passes a
 * non-empty list to setDataToList, which builds the rows and installs a VerticalAdapter.
 */
package org.greenrobot.stickers.fragments

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.greenrobot.qwerty.common.TalkyRunner
import org.greenrobot.stickers.R
import org.greenrobot.stickers.adapters.VerticalAdapter
import org.greenrobot.stickers.api.Interface
import org.greenrobot.stickers.models.Categories
import org.greenrobot.stickers.models.Model_Sticker
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class Fragment_Stickers : Fragment() {
    /**
     * Filled in onActivityCreated before getCategories runs, because that method reads it when
     * building the client.
     */
    private lateinit var mainurl: String
    companion object {
        fun newInstance(): Fragment_Stickers {
            return Fragment_Stickers()
        }
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view= inflater.inflate(R.layout.mn_sticker_fragment_stickers, container, false)
        recycler=view.findViewById(R.id.sticker_module_recycler2)
        return view
    }
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        recycler.layoutManager= LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL,false)
        mainurl=TalkyRunner.getUrl(context)
        getCategories()
    }
    /**
     * Bound in onCreateView, which runs before onActivityCreated gives it a layout manager.
     */
    lateinit var recycler: RecyclerView
    fun getCategories() {
        Interface.create(mainurl+"v1/").getCategories().enqueue(object : Callback<List<Categories>> {
            override fun onResponse(call: Call<List<Categories>>, response: Response<List<Categories>>) {
                if (response.isSuccessful) {
                    val categories = response.body()!!
                    // An empty list returns early, so any adapter set by an earlier load is kept.
                    if (categories.isNullOrEmpty()){
                        return
                    }
                    // The cast relies on Gson building a List-typed body as an ArrayList.
                    setDataToList(categories as ArrayList<Categories>)
                } else {
                    Log.e("MainActivity", "response error: ${response?.errorBody()?.string()}")
                }
            }
            override fun onFailure(call: Call<List<Categories>>, t: Throwable) {
                Log.e("MainActivity", "", t)
            }
        })
    }

    fun setDataToList(categories:ArrayList<Categories>){
        // Any exception while building rows is logged, for example getString throwing on a
        // detached fragment. In that case the adapter stays unchanged.
        try {
            val list=ArrayList<Model_Sticker>()
            // Counts the rows built so far. It is used only to pick each row's colour.
            var i=0
            // background colours, cycled over the categories
            val colorArr = arrayOf("#EEEAFF", "#FFF9D2", "#CDFBF3", "#FFE6EE", "#CAE3FF", "#FFD9D9", "#FDE2FF", "#FFE9D2", "#E5F9D3", "#D7E4FF")
            for (category in categories) {
                // The colour index is i modulo 10, the length of the array. The 11th category (i =
                // 10) wraps back to the first colour. The pack text is packs, a space and the
                // string resource, so packs "12" gives "12" followed by the label.
                list.add(Model_Sticker(category.image, category.name, category.packs + " " + getString(R.string.packs), category.category_id, colorArr[i % 10]))
                i++
            }
            // The adapter is set only after every row is built, so an exception partway through
            // leaves the old adapter in place.
            recycler.adapter=VerticalAdapter(list)
        } catch (e: Exception) {
            Log.e("MainActivity", "", e)
        }
    }
}
