/*
 * Hands a fixed list of already created fragments to a ViewPager2, returning the stored instance
 * for each position, with the page count equal to the list size.
 */
package app.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import java.util.ArrayList

class FragmentPageAdapter(fragmentList: List<Fragment>, fm: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fm, lifecycle) {
    var fragments: List<Fragment> = ArrayList()

    init {
        fragments = fragmentList
    }

    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }

    override fun getItemCount(): Int {
        return fragments.size
    }
}
