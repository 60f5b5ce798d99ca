package walkie.talkie.talk.viewmodels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import walkie.talkie.talk.base.WalkieApplication
import walkie.talkie.talk.repository.Repository

/**
 * walkieRepository is accepted but not stored.
 */
class MainViewModel(application: Application, walkieRepository: Repository) : AndroidViewModel(application) {



    /**
     * Starts IDLE; stateLiveData is the same object, not a read-only copy.
     */
    var state = MutableLiveData(ConnectionStatus.IDLE)


    val stateLiveData= state

    val purchases = (application as WalkieApplication).getBillingClientLifecycle().purchases

    override fun onCleared() {
        super.onCleared()
    }
}
