/*
 * Feeds the tutorial pager one TutorialDataFragment per list entry, so the page count equals the
 * list size and each position maps to its entry.
 */
package org.greenrobot.chattranslate.view.tutorial

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class TutorialPagerAdapter(
    fragment: Fragment,
    private val dataList: List<TutorialViewData>
) :
    FragmentStateAdapter(fragment) {
    override fun getItemCount(): Int = dataList.size

    override fun createFragment(position: Int): Fragment {
        val data = dataList[position]
        return TutorialDataFragment.newInstance(data.title, data.text, data.imageId)
    }
}
