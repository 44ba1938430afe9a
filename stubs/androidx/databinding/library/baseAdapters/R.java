// Stand-in for the androidx.databinding library's R: the view tag id that holds a view's binding.
package androidx.databinding.library.baseAdapters;

public final class R {
    public static final class id {
        public static final int dataBinding = com.bestmobs.musicplayer.R.id.dataBinding;
    }
}
