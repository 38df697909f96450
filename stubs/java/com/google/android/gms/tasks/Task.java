package com.google.android.gms.tasks;

/**
 * Stand-in for com.google.android.gms.tasks.Task (Google Play services, not available here). The
 * stand-in's tasks are complete when handed out (made by Tasks.forResult / Tasks.forException) and
 * are never canceled. A listener runs at once on the thread that adds it; the real library posts
 * it to the main thread.
 */
public class Task<TResult> {

    private final TResult result;
    private final Exception exception;

    Task(TResult result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    public boolean isSuccessful() {
        return exception == null;
    }

    /** Throws (as RuntimeExecutionException does in the real library) when the task failed. */
    public TResult getResult() {
        if (exception != null) {
            throw new IllegalStateException(exception);
        }
        return result;
    }

    /** Throws the failure itself when it is of the given type. */
    public <X extends Throwable> TResult getResult(Class<X> exceptionType) throws X {
        if (exceptionType.isInstance(exception)) {
            throw exceptionType.cast(exception);
        }
        return getResult();
    }

    public Exception getException() {
        return exception;
    }

    public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
        listener.onComplete(this);
        return this;
    }

    public Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener) {
        if (exception == null) {
            listener.onSuccess(result);
        }
        return this;
    }

    public Task<TResult> addOnFailureListener(OnFailureListener listener) {
        if (exception != null) {
            listener.onFailure(exception);
        }
        return this;
    }

    /** The stand-in's tasks are never canceled, so the listener is never called. */
    public Task<TResult> addOnCanceledListener(OnCanceledListener listener) {
        return this;
    }
}
