/*
 * A fragment base whose onCreateView inflates the subclass's binding, keeps it in binding, and
 * returns its root as the fragment's view.
 */
package walkie.talkie.talk.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/** Base of the app's fragments: holds the binding between onCreateView and onDestroyView. */
abstract class BaseFragment<VB : ViewBinding> : Fragment() {

    /**
     * Null before onCreateView runs and after onDestroyView, so check it before use.
     */
    var binding: VB? = null

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): VB

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        createBinding(inflater, container).also { binding = it }.root

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the old views, which a fragment kept on the back stack would otherwise go on
        // holding.
        binding = null
    }
}
