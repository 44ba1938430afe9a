/*
 * Click handler that empties the bound search input by clearing its editable text in place,
 * without replacing the EditText or changing its focus.
 */
package app.ui.library;

import android.view.View;
import android.widget.EditText;

import app.ui.binding.SearchBinding;
import kotlin.jvm.internal.Intrinsics;

public final class ClearSearchClickListener implements View.OnClickListener {
    public final SearchBinding binding;

    public ClearSearchClickListener(SearchBinding searchBinding) {
        this.binding = searchBinding;
    }

    public final void onClick(View view) {
        EditText searchSrcText = this.binding.searchInput;
        Intrinsics.checkNotNullExpressionValue(searchSrcText, "searchSrcText");
        searchSrcText.getText().clear();
    }
}
