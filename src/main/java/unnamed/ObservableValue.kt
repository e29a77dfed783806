package unnamed

import androidx.lifecycle.MediatorLiveData

/** Observable screen data that can follow other sources (`addSource`). */
typealias ObservableValue<T> = MediatorLiveData<T>
