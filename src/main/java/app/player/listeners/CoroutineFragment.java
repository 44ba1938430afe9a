/*
 * Gives fragments a coroutine scope that runs on the main dispatcher under one parentJob, plus a
 * default-argument bridge for launching into that scope. Cancelling parentJob cancels every
 * coroutine started from scope.
 */
package app.player.listeners;

import androidx.fragment.app.Fragment;

import kotlinx.coroutines.BuildersKt;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.CoroutineScopeKt;

public class CoroutineFragment extends Fragment {
    /**
     * A Job with no parent, so cancellation or failure here does not spread upward.
     */
    public final CompletableJob parentJob = JobKt.Job((Job) null);
    public final CoroutineScope scope;

    public CoroutineFragment() {
        // The scope's context joins parentJob with the main dispatcher, so every launched
        // coroutine becomes a child of parentJob.
        CoroutineContext context = this.parentJob.plus(Dispatchers.getMain());
        this.scope = CoroutineScopeKt.CoroutineScope(context);
    }

    public void initViews() {
        throw null;
    }

    /**
     * Bit 1 of mask replaces context with the main dispatcher and bit 2 replaces start with
     * CoroutineStart.DEFAULT; for example, mask 3 launches on Main with default start. A non-null
     * marker throws UnsupportedOperationException.
     */
    public static Job launch$default(CoroutineFragment fragment, CoroutineContext context, CoroutineStart start, Function2 block, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: launch");
        }
        if ((mask & 1) != 0) {
            context = Dispatchers.getMain();
        }
        if ((mask & 2) != 0) {
            start = CoroutineStart.DEFAULT;
        }
        return BuildersKt.launch(fragment.scope, context, start, block);
    }
}
