/*
 * Adds emoji handling to an EditText by wrapping its input connection and key listener, watching
 * its text and installing a shared EditableFactory. The constructor attaches the
 * TextWatcherDelegate and sets up the factory once per process. setEnabled flips the watcher's
 * enabled flag and refreshes the editor info through the CapsHelper singleton.
 */
package unnamed;

import android.text.method.KeyListener;
import android.text.method.NumberKeyListener;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class EditTextHelper extends EditTextHelperBase {
    public final EditText editText;
    public final TextWatcherDelegate textWatcher;

    public EditTextHelper(EditText editText) {
        super(7);
        this.editText = editText;
        this.textWatcher = new TextWatcherDelegate(editText);
        this.editText.addTextChangedListener(this.textWatcher);
        // The factory is shared by every helper: the unlocked check skips the lock once it exists,
        // and the second check under the lock stops two threads that both saw null from each
        // creating one.
        if (EditableFactory.instance == null) {  // Double-Checked Locking
            synchronized (EditableFactory.lock) {
                if (EditableFactory.instance == null) {
                    EditableFactory.instance = new EditableFactory();
                }
            }
        }
        this.editText.setEditableFactory(EditableFactory.instance);
    }

    @Override
    public final InputConnection onCreateInputConnection(InputConnection inputConnection, EditorInfo editorInfo) {
        // An already wrapped connection is returned as is, so a second call does not nest one
        // wrapper inside another.
        return inputConnection instanceof EmojiInputConnection
                ? inputConnection
                : new EmojiInputConnection(editText, inputConnection, editorInfo);
    }

    @Override
    public final void setEnabled(boolean enabled) {
        TextWatcherDelegate textWatcherDelegate = this.textWatcher;
        // Nothing happens when the flag already has the requested value, so repeated calls with
        // the same value leave the registered callback in place.
        if (textWatcherDelegate.enabled != enabled) {
            if (textWatcherDelegate.initCallback != null) {
                CapsHelper capsHelper = CapsHelper.getInstance();
                InitCallback initCallback = textWatcherDelegate.initCallback;
                Preconditions.checkNotNull(initCallback, "initCallback cannot be null");
                // initCallbacks is changed only while the write lock is held; the finally releases
                // it even if remove throws.
                ReentrantReadWriteLock lock = capsHelper.lock;
                ((ReadWriteLock) lock).writeLock().lock();
                try {
                    capsHelper.initCallbacks.remove(initCallback);
                } finally {
                    ((ReadWriteLock) lock).writeLock().unlock();
                }
            }
            textWatcherDelegate.enabled = enabled;
            // Only enabling pushes the current emoji status into the target's editor info;
            // disabling just clears the flag.
            if (enabled) {
                TextWatcherDelegate.updateEditorInfo(textWatcherDelegate.target, CapsHelper.getInstance().getEmojiStatus());
            }
        }
    }

    @Override
    public final KeyListener filterKeyListener(KeyListener keyListener) {
        if (keyListener instanceof EmojiKeyListener) {
            return keyListener;
        }
        // A null listener and a NumberKeyListener are passed through unwrapped, and an
        // EmojiKeyListener is returned as is, so only other listeners gain one wrapping layer.
        return (keyListener == null || (keyListener instanceof NumberKeyListener)) ? keyListener : new EmojiKeyListener(keyListener);
    }
}
