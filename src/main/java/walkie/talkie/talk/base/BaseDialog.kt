/*
 * A dialog base whose onCreateView inflates and stores the subclass's binding, and whose
 * onViewCreated passes the view on to a one-argument hook.
 */
package walkie.talkie.talk.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding

/** Base of the app's dialogs: holds the binding between onCreateView and onDestroyView. */
abstract class BaseDialog<VB : ViewBinding> : DialogFragment() {

    /**
     * Null before onCreateView runs and after onDestroyView.
     */
    var binding: VB? = null

    abstract fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?): VB

    open fun onViewCreated(view: View) {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        createViewBinding(inflater, container).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Forwards to the one-argument hook, which does nothing by default, so overrides need not
        // call super.
        onViewCreated(view)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the destroyed view hierarchy, because the fragment can outlive its view.
        binding = null
    }
}
