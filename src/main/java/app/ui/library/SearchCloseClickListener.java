/*
 * Click handler that closes search. It finds the text field inside the held search view, clears
 * its focus, hides the soft keyboard for that field's window, then runs the activity's back
 * handling. Each step follows the previous one. A missing context, input method service or
 * activity throws NullPointerException, and the close does not finish.
 */
package app.ui.library;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.activity.ComponentActivity;

import app.di.ViewIds;
import kotlin.jvm.internal.Intrinsics;

public final class SearchCloseClickListener implements View.OnClickListener {
    public final SearchFragment searchFragment;
    public final View searchView;

    public SearchCloseClickListener(SearchFragment searchFragment, View view) {
        this.searchFragment = searchFragment;
        this.searchView = view;
    }

    public final void onClick(View view) {
        Context context = this.searchFragment.getContext();
        // The field is looked up in the view given to the constructor, not in the clicked view.
        View searchField = this.searchView.findViewById(ViewIds.search_src_text);
        Intrinsics.checkNotNullExpressionValue(searchField, "view.search_src_text");
        EditText editText = (EditText) searchField;
        if (editText != null) {
            editText.clearFocus();
            if (context != null) {
                Object systemService = context.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (systemService != null) {
                    InputMethodManager inputMethodManager = (InputMethodManager) systemService;
                    // The field's window token tells hideSoftInputFromWindow which window's
                    // keyboard to hide, so it must come from the same field.
                    inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                    ComponentActivity activity = this.searchFragment.getActivity();
                    if (activity != null) {
                        // Back is triggered only after the keyboard has been hidden.
                        activity.onBackPressed();
                    } else {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                } else {
                    Intrinsics.throwNpe();
                    throw null;
                }
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        } else {
            Intrinsics.checkNotNullParameter(editText, "editText");
            throw null;
        }
    }
}
