/*
 * Listener types that mirror the three TextWatcher callbacks one to one, each also receiving the
 * EditText that changed; BindingAdapters adapts them into a single TextWatcher.
 */
package com.ruffian.android.library.common.adapter;

import android.text.Editable;
import android.widget.EditText;

/**
 * The wrapper of event object
 *
 */
public interface TextChangeListeners {

    public interface BeforeTextChangedListener {
        void onBeforeTextChanged(EditText editText, CharSequence s, int start,
                                 int count, int after);
    }

    public interface TextChangedListener {
        void onTextChanged(EditText editText, CharSequence s, int start,
                           int before, int count);
    }

    public interface AfterTextChangedListener {
        void onAfterTextChanged(EditText editText, Editable s);
    }

}
