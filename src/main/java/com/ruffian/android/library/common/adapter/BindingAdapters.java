/*
 * Data binding adapters for EditText and ImageView. The first turns up to three optional
 * per-callback listeners into one TextWatcher and replaces any watcher that an earlier binding
 * installed. The second passes an image address to ImageLoader.
 */
package com.ruffian.android.library.common.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.databinding.BindingAdapter;
import androidx.databinding.adapters.ListenerUtil;

import com.ruffian.android.library.common.R;
import com.ruffian.android.library.common.media.ImageLoader;

/**
 * Binding adapters
 */

public class BindingAdapters {
    /**
     * Bind the text change listener, the object corresponds to {@link EditText}
     */
    @BindingAdapter(value = {
            "beforeTextChangedEvent",
            "onTextChangedEvent",
            "afterTextChangedEvent"
    }, requireAll = false)
    public static void bindTextWatchers(EditText editText,
                                        final TextChangeListeners.BeforeTextChangedListener beforeTextChangedListener,
                                        final TextChangeListeners.TextChangedListener textChangedListener,
                                        final TextChangeListeners.AfterTextChangedListener afterTextChangedListener) {
        // With requireAll false, any subset of the three attributes may be set, and the unset ones
        // arrive as null. When all three are null no watcher is built, so the steps below only
        // remove the old one.
        final TextWatcher newValue;
        if(beforeTextChangedListener == null
                && afterTextChangedListener == null
                && textChangedListener == null) {
            newValue = null;
        } else {
            // Each callback checks its own listener, so binding only afterTextChangedEvent gives a
            // watcher whose other two callbacks do nothing. The EditText is passed along with each
            // event.
            newValue = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    if(beforeTextChangedListener != null) {
                        beforeTextChangedListener.onBeforeTextChanged(editText, s, start, count, after);
                    }
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if(textChangedListener != null) {
                        textChangedListener.onTextChanged(editText, s, start, before, count);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if(afterTextChangedListener != null) {
                        afterTextChangedListener.onAfterTextChanged(editText, s);
                    }
                }
            };
        }
        // trackListener stores the new watcher in the view's tag under R.id.textWatcher and
        // returns the one stored there before. Removing that old watcher keeps repeated bindings
        // from stacking watchers that would all fire.
        TextWatcher oldValue = ListenerUtil.trackListener(editText, newValue, R.id.textWatcher);
        if(oldValue != null) {
            editText.removeTextChangedListener(oldValue);
        }
        if(newValue != null) {
            editText.addTextChangedListener(newValue);
        }
    }


    /**
     * Runs when imageUrl is set in layout XML and hands the view's own Context, the view and the
     * address to ImageLoader.displayDrawable.
     */
    @BindingAdapter({"imageUrl"})
    public static void loadImage(ImageView view, String imageUrl) {
        ImageLoader.displayDrawable(view.getContext(), view, imageUrl);
    }
}
