/*
 * Adapts TextWatcher so that a subclass only implements onItemSelected, which gets the whole
 * current text after each edit. The other two callbacks are final and do nothing.
 */
package com.gartalor.tracker.microcotton.helpers;

import android.text.Editable;
import android.text.TextWatcher;

public abstract class OnItemSelectedListener implements TextWatcher {


    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public final void afterTextChanged(final Editable s) {
        onItemSelected(s.toString());
    }

    protected abstract void onItemSelected(final String selectedvalue);
}
