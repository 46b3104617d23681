package viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Activity-scoped search state: MainActivity's search field writes its text and focus, and
 * ContactsFragment restarts its loader with the text.
 */
public final class ContactsViewModel extends ViewModel {
    public final MutableLiveData<String> searchQuery = new MutableLiveData<>();
    public final MutableLiveData<Boolean> searchFocused = new MutableLiveData<>();
}
