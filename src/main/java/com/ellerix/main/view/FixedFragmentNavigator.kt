package com.ellerix.main.view

import android.content.Context
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import androidx.navigation.fragment.FragmentNavigator
import com.google.android.material.bottomnavigation.BottomNavigationView

/**
 * A fragment navigator for the bottom tabs that keeps every tab's fragment: the current one is
 * hidden and the target shown (added the first time, tagged with its class name), instead of being
 * replaced, so a tab keeps its state when the user comes back to it.
 */
@Navigator.Name("fixFragment")
class FixedFragmentNavigator(
    private val context: Context,
    private val manager: FragmentManager,
    private val containerId: Int
) : FragmentNavigator(context, manager, containerId) {

    /**
     * A controller that navigates with this navigator and checks the bottom item of the
     * destination it arrives at.
     */
    fun initNavController(bottomNavigationView: BottomNavigationView): NavController {
        val controller = NavController(context)
        controller.navigatorProvider.addNavigator(this)
        controller.addOnDestinationChangedListener { _, destination, _ ->
            bottomNavigationView.menu.findItem(destination.id)?.isChecked = true
        }
        return controller
    }

    override fun navigate(
        entries: List<NavBackStackEntry>,
        navOptions: NavOptions?,
        navigatorExtras: Navigator.Extras?
    ) {
        if (manager.isStateSaved) return
        for (entry in entries) {
            val destination = entry.destination as Destination
            val tag = destination.className
            val transaction = manager.beginTransaction()
            manager.primaryNavigationFragment?.let { transaction.hide(it) }
            var fragment = manager.findFragmentByTag(tag)
            if (fragment == null) {
                fragment = manager.fragmentFactory.instantiate(context.classLoader, destination.className)
                fragment.arguments = entry.arguments
                transaction.add(containerId, fragment, tag)
            } else {
                transaction.show(fragment)
            }
            transaction.setPrimaryNavigationFragment(fragment)
            transaction.setReorderingAllowed(true)
            transaction.commit()
            state.push(entry)
        }
    }
}
