package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.work.WorkInfo

/**
 * State of the TV guide settings screen: the guide work (update or clear, both under the unique
 * name "tv_guide_work") and a one-shot event when the purchases change, after which the screen
 * refreshes its rows.
 */
class TvGuideSettingsViewModel : ViewModel(), BillingManager.DatabaseHolder {
    val workStatusList: LiveData<List<WorkInfo>> = TvGuideRepository.observeWorkInfo("tv_guide_work")
    val singleEvent = SingleEventLiveData<Event>()

    init {
        // Removed in onCleared, so the billing manager never calls a cleared model.
        BillingManager.instance.addListener(this)
    }

    override fun onChanged() {
        singleEvent.value = Event.PurchasesUpdated
    }

    override fun onCleared() {
        BillingManager.instance.removeListener(this)
    }

    sealed class Event {
        object PurchasesUpdated : Event()
    }
}
