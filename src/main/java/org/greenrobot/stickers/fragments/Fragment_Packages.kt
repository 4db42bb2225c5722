/*
 * Lists, vertically, the stickers of the category currently chosen in StickerModuleMainActivity.
 * onActivityCreated reads the category id and title text from the host activity, stores the server
 * URL and requests that category's stickers. The callback turns the first returned group into
 * Model_Sticker_View rows labelled with the category name. It copies them into the activity's own
 * popular_stickers and shows them through a new SearchItemAdapter.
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
import org.greenrobot.stickers.StickerModuleMainActivity
import org.greenrobot.stickers.adapters.SearchItemAdapter
import org.greenrobot.stickers.api.Interface
import org.greenrobot.stickers.models.Model_Sticker_View
import org.greenrobot.stickers.models.Stickers
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class Fragment_Packages : Fragment() {
    lateinit var recycler:RecyclerView
    /**
     * Refilled by every successful getStickers call, so a recreated view lists each pack once.
     */
    private  var popular_stickers: ArrayList<Model_Sticker_View> = arrayListOf()
    private var stickersAdapter: SearchItemAdapter = SearchItemAdapter(popular_stickers)
    /**
     * Set in onActivityCreated before getStickers runs. getStickers reads it to build the client,
     * so calling it earlier throws.
     */
    private lateinit var mainurl:String
    companion object {
        fun newInstance(): Fragment_Packages {
            return Fragment_Packages()
        }
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view= inflater.inflate(R.layout.mn_sticker_fragment_packages, container, false)
        recycler=view.findViewById(R.id.recycler2)
        return view
    }
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        recycler.layoutManager=LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL,false)

        // These casts require the host to be StickerModuleMainActivity. Any other host throws
        // ClassCastException here.
        val categoryID=(activity as StickerModuleMainActivity).main_category_id
        // The text currently shown in the activity's top view becomes the pack label on every row.
        val categoryName=(activity as StickerModuleMainActivity).text_top.text.toString()
        mainurl=TalkyRunner.getUrl(context)
        getStickers(categoryID,categoryName)
    }

    fun getStickers(category_id:String,name:String) {
        Interface.create(mainurl+"v1/").getStickers("YOUR_PROJECT_ID",category_id).enqueue(object :
            Callback<List<Stickers>> {
            override fun onResponse(call: Call<List<Stickers>>, response: Response<List<Stickers>>) {
                if (response.isSuccessful) {
                    val stickers = response.body()!!
                    // An empty list returns before clear(), so the rows from an earlier load stay
                    // in place.
                    if (stickers.isNullOrEmpty()){
                        return
                    }
                    popular_stickers.clear()
                    // Only the first group is read. For example, a body with two groups of 3 and 5
                    // stickers yields 3 rows.
                    for (value in stickers[0].stickers) {
                        popular_stickers.add(Model_Sticker_View(name,value.name,value.values))
                    }
                    // The activity's search looks through every pack listed so far, each once.
                    (activity as? StickerModuleMainActivity)?.popular_stickers?.apply { removeAll(popular_stickers); addAll(popular_stickers) }
                    // The new adapter wraps the same list object that was just cleared and
                    // refilled.
                    recycler.adapter=SearchItemAdapter(popular_stickers)
                } else {
                    Log.e("MainActivity", "response error: ${response?.errorBody()?.string()}")
                }
            }
            override fun onFailure(call: Call<List<Stickers>>, t: Throwable) {
                Log.e("MainActivity", "", t)
            }
        })
    }
}
