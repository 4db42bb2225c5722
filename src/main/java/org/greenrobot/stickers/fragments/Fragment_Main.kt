/*
 * Shows a horizontal row built from the category list fetched from the server, and a text view
 * whose taps post a sticky event on the default EventBus. onCreateView binds both views.
 * onActivityCreated sets the layout manager, starts the request and attaches the click listener.
 * The asynchronous callback hands a successful body to setDataToList, which installs a
 * HorizontalAdapter.
 */
package org.greenrobot.stickers.fragments

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.qwerty.common.TalkyRunner
import org.greenrobot.stickers.R
import org.greenrobot.stickers.adapters.HorizontalAdapter
import org.greenrobot.stickers.api.Interface
import org.greenrobot.stickers.models.Categories
import org.greenrobot.stickers.models.MessageEvent
import org.greenrobot.stickers.models.Model_Sticker
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class Fragment_Main : Fragment() {
    /**
     * Both views are bound in onCreateView. Reading them before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var textView2:TextView
    lateinit var recycler:RecyclerView
    companion object {
        fun newInstance(): Fragment_Main {
            return Fragment_Main()
        }
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view= inflater.inflate(R.layout.mn_sticker_fragment_main, container, false)
        recycler=view.findViewById(R.id.recycler)
        textView2=view.findViewById(R.id.textView2)
        return view
    }

    fun getCategories() {
        // The request goes to the TalkyRunner URL plus "v1/categories". enqueue runs it off the
        // main thread, and on Android Retrofit delivers the callback on the main thread, so the
        // adapter can be set directly.
        Interface.create(TalkyRunner.getUrl(context)+"v1/").getCategories().enqueue(object : Callback<List<Categories>> {
            override fun onResponse(call: Call<List<Categories>>, response: Response<List<Categories>>) {
                if (response.isSuccessful) {
                    // The cast relies on Gson building a List-typed body as an ArrayList.
                    setDataToList(response.body() as ArrayList<Categories>)
                } else {
                    Log.e("MainActivity", "response error: ${response?.errorBody()?.string()}")
                }
            }
            override fun onFailure(call: Call<List<Categories>>, t: Throwable) {
                Log.e("MainActivity", "", t)
            }
        })
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        recycler.layoutManager=LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL,false)
        // Runs after the layout manager is set, so a response that arrives quickly finds the
        // recycler fully configured.
        getCategories()
        textView2.setOnClickListener {
            // A sticky post keeps this event as the latest MessageEvent on the bus, so a
            // subscriber that registers later still receives it.
            EventBus.getDefault().postSticky(MessageEvent(1,""))
        }
    }
    fun setDataToList(categories:ArrayList<Categories>){
        val list=ArrayList<Model_Sticker>()
        for (category in categories) {

        }
        recycler.adapter=HorizontalAdapter(list)
    }
}
