/*
 * Serves pages from suppliers and exposes only the first pageCount of them. Each createFragment
 * call asks the supplier again, so the supplier must return a new fragment.
 */
package org.greenrobot.tutorial

import androidx.core.util.Supplier
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class TutorialPagerAdapter(
    activity: FragmentActivity,
    private val pageList: List<Supplier<Fragment>>,
    private val pageCount: Int
) : FragmentStateAdapter(activity) {

    override fun createFragment(position: Int): Fragment {
        return pageList[position].get()
    }

    override fun getItemCount(): Int = pageCount
}
