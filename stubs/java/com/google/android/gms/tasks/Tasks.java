// Stand-in for com.google.android.gms.tasks.Tasks (Google Play services tasks): completed tasks.
package com.google.android.gms.tasks;

/**
 * Offers only forResult; the real class also has forException and await.
 */
public final class Tasks {

    private Tasks() {
    }

    public static <TResult> Task<TResult> forResult(final TResult result) {
        return new Task<TResult>() {
            @Override
            public boolean isSuccessful() {
                return true;
            }

            @Override
            public TResult getResult() {
                return result;
            }

            @Override
            public <X extends Throwable> TResult getResult(Class<X> exceptionType) {
                return result;
            }
        };
    }
}
