/*
 * Turns touches on the contacts side index into list jumps. A press shows the letter bubble and
 * stops parents from intercepting the gesture, and a release hides the bubble and gives
 * interception back. Every event maps the touch y to a section letter and scrolls that letter's
 * first contact to the top.
 */
package contacts.ui;

import android.view.MotionEvent;
import android.view.View;

import java.util.List;

public final class ContactsIndexTouchListener implements View.OnTouchListener {

	public final List entries;
	public final ContactsFragment fragment;

	public ContactsIndexTouchListener(ContactsFragment contactsFragment, List list) {
		fragment = contactsFragment;
		entries = list;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent motionEvent) {
		int action = motionEvent.getAction();
		// 0 is ACTION_DOWN and 1 is ACTION_UP; move events change neither the bubble nor
		// interception.
		if (action != 0) {
			if (action == 1) {
				view.getParent().requestDisallowInterceptTouchEvent(false);
				fragment.indexTextView.setVisibility(View.GONE);
			}
		} else {
			view.getParent().requestDisallowInterceptTouchEvent(true);
			fragment.indexTextView.setVisibility(View.VISIBLE);
		}
		view.onTouchEvent(motionEvent);
		fragment.touchY = motionEvent.getY();
		if (entries != null) {
			ContactsFragment contactsFragment = fragment;
			float touchY = contactsFragment.touchY;
			int sideIndexHeight = contactsFragment.sideIndex.getHeight();
			// Map the touch height onto one of the evenly sized section letters.
			int index;
			if (contactsFragment.sectionLetters.size() > 0) {
				// The height per letter uses integer division, e.g. a 520px strip with 26 letters
				// gives 20px each, so y 45 maps to index 2. Indexes outside the letter list are
				// ignored below.
				index = (int) (touchY / (sideIndexHeight / contactsFragment.sectionLetters.size()));
			} else {
				index = 0;
			}
			if (index >= 0 && index < contactsFragment.sectionLetters.size()) {
				String s = contactsFragment.sectionTitles[index];
				contactsFragment.layoutManager.scrollToPositionWithOffset(contactsFragment.sectionPositions.get(s), 0);
				contactsFragment.indexTextView.setText(s);
			}
		}
		// The event is always consumed, so the strip keeps receiving move and up events.
		return true;
	}
}
