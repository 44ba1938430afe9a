package app.util

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

/** Inflates [layout] under [parent] into its data binding. */
fun <T : ViewDataBinding> inflate(parent: ViewGroup, layout: Int, attachToRoot: Boolean = false): T =
    DataBindingUtil.inflate(LayoutInflater.from(parent.context), layout, parent, attachToRoot)

/** True when both hold equal items in the same order. */
fun listEquals(old: Collection<*>, new: Collection<*>): Boolean = old.toList() == new.toList()

/** Calls [onChanged] with every value of [liveData] while [owner] is started. */
fun <T> observe(liveData: LiveData<T>, owner: LifecycleOwner, onChanged: (T) -> Any?) =
    liveData.observe(owner, Observer { onChanged(it) })

/** Shows [fragment] with [args] in the container [id] of [activity], on the back stack when [addToBackStack]. */
fun replaceFragment(activity: FragmentActivity, id: Int, fragment: Fragment, tag: String, addToBackStack: Boolean, args: Bundle) {
    // Arguments are set before the transaction, while the fragment is not yet added.
    fragment.arguments = args
    val transaction = activity.supportFragmentManager.beginTransaction().replace(id, fragment, tag)
    // The tag is also the back-stack name, so back returns to the screen replaced here.
    if (addToBackStack) transaction.addToBackStack(tag)
    // commit() runs on a later main-loop pass, and it throws once the activity has saved its
    // state.
    transaction.commit()
}
