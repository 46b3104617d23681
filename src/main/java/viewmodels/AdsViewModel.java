package viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Holds the ads counter that MainActivity observes.
 */
public class AdsViewModel extends ViewModel {
    public final MutableLiveData<Integer> adsCount = new MutableLiveData<>();
}
