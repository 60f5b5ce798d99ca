/*
 * Holds the main screen's UI state as LiveData: an RTC connection status, the connection state, a
 * list of live casters, and the application's billing purchases.
 */
package walkie.talkie.talk.viewmodels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import walkie.talkie.talk.base.WalkieApplication
import walkie.talkie.talk.repository.Repository
import walkie.talkie.talk.repository.model.FirestoreUser

class MainViewModel(application: Application, walkieRepository: Repository) : AndroidViewModel(application) {



    var state = MutableLiveData(ConnectionStatus.IDLE)


    /**
     * Refers to the object that state held at construction; if state is reassigned later, this
     * still points to the original.
     */
    val stateLiveData= state

    /** MainActivity posts the RTC connection here and draws its UI from connectionUiState. */
    val connectionState = MutableLiveData<ConnectionState>()

    val connectionUiState: LiveData<ConnectionState> = connectionState

    val liveCasters = MutableLiveData<List<FirestoreUser>>()

    val purchases = (application as WalkieApplication).billingClientLifecycle.purchases

    override fun onCleared() {
        super.onCleared()
    }
}
