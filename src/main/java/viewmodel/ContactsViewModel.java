package viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Activity-scoped search text: MainActivity's search field writes it and ContactsFragment
 * restarts its loader with it.
 */
public final class ContactsViewModel extends ViewModel {
    public final MutableLiveData<String> searchQuery = new MutableLiveData<>();
    public final MutableLiveData<Boolean> searchFocused = new MutableLiveData<>();
}
