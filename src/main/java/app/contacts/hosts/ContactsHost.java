package app.contacts.hosts;

/**
 * Marks the fragment that hosts a contacts list adapter.
 */
public interface ContactsHost {
}
