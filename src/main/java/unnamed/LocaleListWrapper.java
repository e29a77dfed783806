/*
 * Adapts an android.os.LocaleList to LocaleListBridge, passing each query straight to the wrapped
 * list.
 */
package unnamed;

import android.os.LocaleList;

import java.util.Locale;

public final class LocaleListWrapper implements LocaleListBridge {
    public final LocaleList localeList;

    public LocaleListWrapper(Object localeList) {
        // The argument is cast, so an object that is not a LocaleList throws ClassCastException.
        this.localeList = (LocaleList) localeList;
    }

    @Override
    public final Object unwrap() {
        return localeList;
    }

    @Override
    public final boolean equals(Object obj) {
        // The argument is cast to LocaleListBridge, then the two unwrapped objects are compared,
        // so two wrappers of equal lists are equal.
        return Equality.areEqual(((LocaleListBridge) obj).unwrap(), localeList);
    }

    @Override
    public final Locale get(int index) {
        return localeList.get(index);
    }

    @Override
    public final int hashCode() {
        // Hashing the same list that equals compares gives equal wrappers equal hashes.
        return localeList.hashCode();
    }

    @Override
    public final boolean isEmpty() {
        return localeList.isEmpty();
    }

    @Override
    public final String getLanguageTags() {
        return localeList.toLanguageTags();
    }

    @Override
    public final int size() {
        return localeList.size();
    }

    @Override
    public final String toString() {
        return localeList.toString();
    }
}
